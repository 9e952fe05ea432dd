package com.zoho.invoice.model.projects

import com.google.gson.annotations.SerializedName
import com.zoho.invoice.modules.taxes.model.Tax
import java.io.Serializable

/**
 * How a project is invoiced: the view type of the time lines, the placeholders put into the item
 * name and description, whether unbilled expenses and bills are offered, and the project's tax.
 */
class ProjectInvoiceSettings : Serializable {
    @SerializedName("view_type")
    var view_type: String? = null

    @SerializedName("project_tax_id")
    var project_tax_id: String? = null

    @SerializedName("show_expenses")
    var show_expenses: Boolean = false

    @SerializedName("show_bills")
    var show_bills: Boolean = false

    @SerializedName("item_name_placeholders")
    var item_name_placeholders: ArrayList<String>? = null

    @SerializedName("item_desc_placeholders")
    var item_desc_placeholders: ArrayList<String>? = null

    @SerializedName("view_types")
    var view_types: ArrayList<ViewTypeDetails>? = null

    @SerializedName("view_types_placeholders")
    var view_types_placeholders: ArrayList<ViewTypePlaceHolderDetails>? = null

    /** The date up to which unbilled time and expenses are billed (standard date). */
    @SerializedName("to_date")
    var to_date: String? = null

    @SerializedName("exclude_time_entries")
    var exclude_time_entries: Boolean = false

    @SerializedName("taxes")
    var taxes: ArrayList<Tax>? = null
}
