package com.zoho.invoice.model.organization

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * What the user may do with one module (or one report): the common create / edit / view / delete
 * flags plus the flags that only some modules send. A flag the server leaves out is false.
 */
class EntityPermissions : Serializable {
    var full_access: Boolean = false
    var can_create: Boolean = false
    var can_edit: Boolean = false
    var can_view: Boolean = false
    var can_delete: Boolean = false
    var can_approve: Boolean = false
    var can_edit_approved: Boolean = false
    var can_count: Boolean = false
    var can_export: Boolean = false
    var can_show_item_categories: Boolean = false
    var statement: Boolean = false
    var email: Boolean = false
    var ewaybill_cancel: Boolean = false
    var ewaybill_generate: Boolean = false
    var view_other_users_todo: Boolean = false

    @SerializedName("can_access")
    var canAccess: Boolean = false

    @SerializedName("vendor_approval")
    var vendorApproval: Boolean = false

    @SerializedName("can_view_all_purchase_request")
    var canViewAllPurchaseRequest: Boolean = false

    @SerializedName("can_approve_all_purchase_request")
    var canApproveAllPurchaseRequest: Boolean = false

    @SerializedName("can_close_purchase_request")
    var canClosePurchaseRequest: Boolean = false

    // items
    var item_group: Boolean = false

    // accounts
    @SerializedName("opening_balance")
    var openingBalance: Boolean = false

    // projects
    var dont_allow_expense_timesheet: Boolean = false
    var manage_other_user_timeentry: Boolean = false

    // customers
    var customer_credit_limit: Boolean = false

    @SerializedName("assign_owner")
    var assignOwner: Boolean = false

    // vendors: either the sub entities, or the single bank account flag
    @SerializedName("sub_entities")
    var subEntities: ArrayList<SubEntityPermission>? = null

    var vendor_bank_account: Boolean? = null
}

/** The permission on a part of a module, such as the bank accounts of vendors. */
class SubEntityPermission : Serializable {
    var entity: String? = null

    @SerializedName("can_view")
    var canView: Boolean = false

    @SerializedName("can_manage")
    var canManage: Boolean = false
}
