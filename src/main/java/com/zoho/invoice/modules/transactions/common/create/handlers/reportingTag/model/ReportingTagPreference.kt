/*
 * Holds a serializable pair of tag option ID and name that can be set directly, copied from
 * another instance, or cleared to nulls, all through the two-argument setter.
 */
package com.zoho.invoice.modules.transactions.common.create.handlers.reportingTag.model

import java.io.Serializable

data class ReportingTagPreference (
    var tagOptionID: String? = null,
    var tagOptionName: String? = null
): Serializable {

    fun setValues(tagOptionID: String?, tagOptionName: String?) {
        this.tagOptionID = tagOptionID
        this.tagOptionName = tagOptionName
    }

    fun setValues(reportingTagPreference: ReportingTagPreference) {
        setValues(reportingTagPreference.tagOptionID, reportingTagPreference.tagOptionName)
    }

    fun resetValues() {
        setValues(null, null)
    }
}
