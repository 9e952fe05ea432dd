package com.zoho.invoice.modules.common.metafields

/**
 * A presenter's metafield section, bound to its view through viewProvider (read each time, so it
 * follows the view's attach and detach). Its only caller, ContactAddressPresenter, builds it and
 * calls nothing on it yet.
 */
class MetaFieldsHelper(private val viewProvider: () -> Any?) {

    val view: Any?
        get() = viewProvider()
}
