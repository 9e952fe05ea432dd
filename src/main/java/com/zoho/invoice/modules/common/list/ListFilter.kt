package com.zoho.invoice.modules.common.list

import java.io.Serializable

/**
 * One field of a list's advanced search (ListFilters builds them): its label, the kind of input
 * ("edit_text", "spinner", "zf_autocomplete", date or amount ranges ...), the view it is bound to,
 * the request key it is sent under (startKey/endKey for ranges), where an autocomplete field looks
 * its choices up, and the value chosen.
 */
class ListFilter : Serializable {
    var label: String? = null
    var type: String? = null
    var viewId: String? = null
    var key: String? = null
    var startKey: String? = null
    var endKey: String? = null
    var autocompleteUrl: String? = null
    var urlSuffix: String? = null
    var filterValue: String? = null
}
