/*
 * Closed set of lookup targets, each fixing the relative URL path its suggestions come from.
 */
package com.zoho.invoice.modules.autoComplete.kotlin.domain.constants

import java.io.Serializable

sealed class AutoCompleteEntity(val url: String) : Serializable {
    data object Customer : AutoCompleteEntity("autocomplete/contact")
    /**
     * Shares Customer's path, so only the object type tells the two apart.
     */
    data object Vendor : AutoCompleteEntity("autocomplete/contact")
    data object Project : AutoCompleteEntity("autocomplete/projects")
    data class ReportingTagOption(val tagId: String) :
        AutoCompleteEntity("autocomplete/telrifen/${tagId}/options")

    data object AccountGroupCode : AutoCompleteEntity("meta/accountgroupcodes")
}
