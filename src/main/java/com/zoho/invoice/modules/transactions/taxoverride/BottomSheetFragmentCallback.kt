package com.zoho.invoice.modules.transactions.taxoverride

/**
 * What a sheet tells the screen that opened it: an event (an [OnClickEventType] ordinal) and its
 * data. The tax override sheet sends CREATETAXOVERRIDE from its done button; the receiver reads the
 * edited amounts from the sheet.
 */
interface BottomSheetFragmentCallback {
    fun onFragmentClick(eventType: Int, data: Any?)

    enum class OnClickEventType {
        CREATETAXOVERRIDE,
    }
}
