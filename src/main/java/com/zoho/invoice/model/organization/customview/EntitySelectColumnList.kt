package com.zoho.invoice.model.organization.customview

import com.zoho.invoice.model.list.SortDetails
import java.io.Serializable

/** The columns a module's list may show; picklists keep theirs in the Picklist table. */
class EntitySelectColumnList : Serializable {
    var picklist: ArrayList<SortDetails>? = null
}
