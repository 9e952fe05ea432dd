/*
 * Builds the filter definitions for each entity list, with one builder per list, and each builder
 * returns a new ArrayList of ListFilter entries. Every entry is a plain ListFilter set up inside
 * apply. It gets a localized label, a widget type string ("edit_text", "spinner", "date_range",
 * "number_range", "zf_autocomplete" or "autocomplete"), and either one key or a startKey/endKey
 * pair, plus a viewId or autocomplete endpoint where needed. The list builders reuse shared
 * single-filter helpers. Helpers gated on a module, feature flag, tax setting or stored preference
 * return null when the gate fails, and callers add them through ?.let, so the entry is simply left
 * out. The only shared state written here is the cached location flag on LocationKeyHelper, set by
 * the location helper.
 */
package com.zoho.invoice.modules.common.list

import android.content.Context
import com.zoho.finance.util.Version
import com.zoho.invoice.base.BaseActivity
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.invoice.util.LocationKeyHelper
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.zsm.R
import util.FeatureAccess

/**
 * Keeps no state of its own, and every helper call constructs a new ListFilter. A caller may
 * therefore change a returned entry, as the preferred-vendor relabel does, without affecting
 * entries built by later calls.
 */
object ListFilters {
    /**
     * Builds the payments list filters. The result holds seven to nine entries: the vendor filter
     * is included only when the vendors module is usable, and the currency filter only with
     * multi-currency customers. For example, an organisation without either gets payment number,
     * reference, date range, amount range, status, payment method and notes. List order is the
     * order of these add calls.
     */
    fun getPaymentFilters(activity: BaseActivity): ArrayList<ListFilter> {
        val listFilter = arrayListOf<ListFilter>()
        getVendorFilter(activity)?.let { listFilter.add(it) }
        // Built with apply and passed to add through let, which is equivalent to wrapping the
        // apply block in add directly.
        ListFilter().apply {
            label = activity.getString(R.string.payment_number)
            type = "edit_text"
            key = "payment_number"
        }.let { listFilter.add(it) }
        listFilter.add(getReferenceNumberFilter(activity))
        listFilter.add(getDateRangeFilter(activity))
        getCurrencyFilter(activity)?.let { listFilter.add(it) }
        listFilter.add(getAmountRangeFilter(activity))
        // Reuses the shared "entity_status" view id but sends the key "paymentstatus", not the
        // "status" key that getStatusFilter sets, so the generic status helper is not used here.
        listFilter.add(
            ListFilter().apply {
                label = activity.getString(R.string.zb_common_status)
                type = "spinner"
                viewId = "entity_status"
                key = "paymentstatus"
            }
        )
        listFilter.add(
            ListFilter().apply {
                label = activity.getString(R.string.zb_payment_method)
                type = "spinner"
                viewId = "payment_mode_spinner"
                key = "payment_mode"
            }
        )
        listFilter.add(getNotesFilter(activity))
        return listFilter
    }

    /**
     * Mirrors the payment filters, but the customer autocomplete replaces the vendor filter and
     * there is no status entry. The customer entry is unconditional, so the list always has seven
     * entries, or eight when the currency filter is available.
     */
    fun getPaymentMethodFilters(activity: BaseActivity): ArrayList<ListFilter> {
        val listFilter = arrayListOf<ListFilter>()
        listFilter.add(getCustomerFilter(activity))
        ListFilter().apply {
            label = activity.getString(R.string.payment_number)
            type = "edit_text"
            key = "payment_number"
        }.let { listFilter.add(it) }
        listFilter.add(getReferenceNumberFilter(activity))
        listFilter.add(getDateRangeFilter(activity))
        getCurrencyFilter(activity)?.let { listFilter.add(it) }
        listFilter.add(getAmountRangeFilter(activity))
        listFilter.add(
            ListFilter().apply {
                label = activity.getString(R.string.zb_payment_method)
                type = "spinner"
                viewId = "payment_mode_spinner"
                key = "payment_mode"
            }
        )
        listFilter.add(getNotesFilter(activity))
        return listFilter
    }

    /**
     * Project list filters. The customer, name, description, billing method, budget type and
     * status entries are always present. The currency filter is appended last, and only when
     * multi-currency customers are enabled.
     */
    fun getProjectFilters(activity: BaseActivity): ArrayList<ListFilter> {
        val listFilter = arrayListOf<ListFilter>()
        listFilter.add(getCustomerFilter(activity))
        listFilter.add(
            ListFilter().apply {
                label = activity.getString(R.string.zohoinvoice_android_project_projName_label)
                type = "edit_text"
                key = "project_name_contains"
            }
        )
        listFilter.add(
            ListFilter().apply {
                label = activity.getString(R.string.zohoinvoice_android_invoice_description)
                type = "edit_text"
                key = "description_contains"
            }
        )
        listFilter.add(
            ListFilter().apply {
                label = activity.getString(R.string.zohoinvoice_android_project_bill)
                type = "spinner"
                viewId = "project_billing_methods"
                key = "billing_type"
            }
        )
        listFilter.add(
            ListFilter().apply {
                label = activity.getString(R.string.zohoinvoice_android_project_budget_type)
                type = "spinner"
                viewId = "project_budget_type"
                key = "budget_type"
            }
        )
        listFilter.add(getStatusFilter(activity))
        getCurrencyFilter(activity)?.let { listFilter.add(it) }
        return listFilter
    }

    /**
     * Purchase receive filters. The date range uses receive_date_start and receive_date_end
     * instead of the shared date_start/date_end keys, and the optional vendor filter comes last.
     */
    fun getPurchaseReceiveFilters(activity: BaseActivity): ArrayList<ListFilter> {
        val listFilter = arrayListOf<ListFilter>()
        listFilter.add(
            ListFilter().apply {
                label = activity.getString(R.string.zb_purchase_receive_number)
                type = "edit_text"
                key = "purchasereceive_number_contains"
            }
        )
        listFilter.add(
            ListFilter().apply {
                label = activity.getString(R.string.zohoinvoice_android_po_number)
                type = "edit_text"
                key = "purchaseorder_number_contains"
            }
        )
        listFilter.add(
            ListFilter().apply {
                label = activity.getString(R.string.zb_receive_date)
                type = "date_range"
                startKey = "receive_date_start"
                endKey = "receive_date_end"
            }
        )
        listFilter.add(getStatusFilter(activity))
        getVendorFilter(activity)?.let { listFilter.add(it) }
        return listFilter
    }

    /**
     * Purchase request filters. Besides the shared reference and date range entries, it adds a
     * second date range keyed on expected_date_start/expected_date_end, and an item autocomplete
     * limited by the "purchases" item type.
     */
    fun getPurchaseRequestFilters(activity: BaseActivity): ArrayList<ListFilter> {
        val listFilter = arrayListOf<ListFilter>()
        ListFilter().apply {
            // The label is the shared hashtag template filled with the localized purchase request
            // word. It is not a fixed string.
            label = activity.getString(R.string.zb_entity_hashtag, activity.getString(R.string.purchase_request))
            type = "edit_text"
            key = "purchase_request_number_contains"
        }.let { listFilter.add(it) }
        listFilter.add(getReferenceNumberFilter(activity))
        listFilter.add(getDateRangeFilter(activity))
        // The label is resolved before the apply block and then assigned as a plain value.
        val expectedDate = activity.getString(R.string.pr_expectedDate)
        ListFilter().apply {
            label = expectedDate
            type = "date_range"
            startKey = "expected_date_start"
            endKey = "expected_date_end"
        }.let { listFilter.add(it) }
        listFilter.add(getItemFilter(activity, "purchases"))
        return listFilter
    }

    /**
     * Sales receipt filters. The item autocomplete is limited to sales items. Location, account
     * and currency are each optional, and the salesperson spinner closes the list.
     */
    fun getSalesReceiptFilters(activity: BaseActivity): ArrayList<ListFilter> {
        val listFilter = arrayListOf<ListFilter>()
        listFilter.add(
            ListFilter().apply {
                label = activity.getString(R.string.zb_sales_receipt_no)
                type = "edit_text"
                key = "receipt_number_contains"
            }
        )
        listFilter.add(
            ListFilter().apply {
                label = activity.getString(R.string.zb_invoice_Ref)
                type = "edit_text"
                key = "reference_number_contains"
            }
        )
        listFilter.add(getDateRangeFilter(activity))
        getLocationFilter(activity)?.let { listFilter.add(it) }
        listFilter.add(getItemFilter(activity, "sales"))
        listFilter.add(getDescriptionFilter(activity))
        getAccountFilter(activity)?.let { listFilter.add(it) }
        getCurrencyFilter(activity)?.let { listFilter.add(it) }
        listFilter.add(getTotalFilter(activity))
        listFilter.add(getCustomerFilter(activity))
        listFilter.add(
            ListFilter().apply {
                label = activity.getString(R.string.zb_payment_method)
                type = "spinner"
                viewId = "payment_mode_spinner"
                // Here the payment method spinner sends "payment_mode_contains", while the payment
                // lists use "payment_mode" with the same view id.
                key = "payment_mode_contains"
            }
        )
        listFilter.add(getSalespersonFilter(activity))
        return listFilter
    }

    /**
     * Shipment filters: five fixed entries, none gated. The date range has its own label but the
     * same date_start/date_end keys that getDateRangeFilter uses.
     */
    fun getShipmentFilters(activity: BaseActivity): ArrayList<ListFilter> {
        val listFilter = arrayListOf<ListFilter>()
        listFilter.add(
            ListFilter().apply {
                label = activity.getString(R.string.zb_shipment_order_number)
                type = "edit_text"
                key = "shipment_number_contains"
            }
        )
        listFilter.add(
            ListFilter().apply {
                label = activity.getString(R.string.zb_android_shipment_date_range)
                type = "date_range"
                startKey = "date_start"
                endKey = "date_end"
            }
        )
        listFilter.add(
            ListFilter().apply {
                label = activity.getString(R.string.zb_carrier)
                type = "edit_text"
                key = "carrier"
            }
        )
        listFilter.add(
            ListFilter().apply {
                label = activity.getString(R.string.zb_tracking_number)
                type = "edit_text"
                key = "tracking_number_contains"
            }
        )
        listFilter.add(getStatusFilter(activity))
        return listFilter
    }

    /**
     * Returns true only when tax and VAT are both enabled, the country version is Kenya, and the
     * item sales info feature (isSales true) or item purchase info feature (isSales false) is
     * available. Because && short-circuits, the FeatureAccess check runs only after the three
     * preference checks pass. For example, a Kenya organisation with tax and VAT on and only sales
     * info gives true for isSales = true and false for isSales = false.
     */
    fun isKenyaTaxEnabled(context: Context, isSales: Boolean): Boolean {
        return (PreferenceUtil.isTaxEnabled(context) && PreferenceUtil.isVatEnabled(context) &&
                PreferenceUtil.getCountryVersion(context) == Version.kenya &&
                if (isSales) FeatureAccess.hasItemSalesInfo() else FeatureAccess.hasItemPurchaseInfo())
    }

    /**
     * Composite item filters. The associated-item autocomplete queries the product endpoint with
     * no item-type suffix and sends the chosen id as mapped_item_id. Location is the only optional
     * entry.
     */
    fun getCompositeItemFilters(activity: BaseActivity): ArrayList<ListFilter> {
        val listFilter = arrayListOf<ListFilter>()
        listFilter.add(
            ListFilter().apply {
                label = activity.getString(R.string.zb_composite_item_name)
                type = "edit_text"
                key = "name_contains"
            }
        )
        listFilter.add(
            ListFilter().apply {
                label = activity.getString(R.string.zb_assembly_number)
                type = "edit_text"
                key = "reference_number_contains"
            }
        )
        listFilter.add(
            ListFilter().apply {
                label = activity.getString(R.string.zb_associated_item)
                type = "zf_autocomplete"
                viewId = "associated_item_autocomplete"
                key = "mapped_item_id"
                autocompleteUrl = "autocomplete/product"
            }
        )
        listFilter.add(
            ListFilter().apply {
                label = activity.getString(R.string.zohoinvoice_android_invoice_description)
                type = "edit_text"
                key = "description_contains"
            }
        )
        getLocationFilter(activity)?.let { listFilter.add(it) }
        listFilter.add(getStatusFilter(activity))
        listFilter.add(getDateRangeFilter(activity))
        return listFilter
    }

    /**
     * Bill filters, the longest list here. It has ten fixed entries, and up to six optional ones:
     * location, serial number, currency, vendor, account and project. The count therefore ranges
     * from 10 to 16. The item autocomplete is limited to purchase items.
     */
    fun getBillFilters(activity: BaseActivity): ArrayList<ListFilter> {
        val listFilter = arrayListOf<ListFilter>()
        listFilter.add(
            ListFilter().apply {
                label = activity.getString(R.string.zb_bill_number_symbol)
                type = "edit_text"
                key = "bill_number_contains"
            }
        )
        // The purchase order number label is paired with the generic "reference_number_contains"
        // key, so this field searches the reference number.
        listFilter.add(
            ListFilter().apply {
                label = activity.getString(R.string.zohoinvoice_android_po_number)
                type = "edit_text"
                key = "reference_number_contains"
            }
        )
        listFilter.add(getDateRangeFilter(activity))
        listFilter.add(
            ListFilter().apply {
                label = activity.getString(R.string.zohoinvoice_android_invoice_duedate)
                type = "date_range"
                startKey = "due_date_start"
                endKey = "due_date_end"
            }
        )
        listFilter.add(getStatusFilter(activity))
        getLocationFilter(activity)?.let { listFilter.add(it) }
        listFilter.add(getItemFilter(activity, "purchases"))
        listFilter.add(getDescriptionFilter(activity))
        getSerialNumberFilter(activity)?.let { listFilter.add(it) }
        getCurrencyFilter(activity)?.let { listFilter.add(it) }
        listFilter.add(getTotalFilter(activity))
        listFilter.add(getNotesFilter(activity))
        getVendorFilter(activity)?.let { listFilter.add(it) }
        getAccountFilter(activity)?.let { listFilter.add(it) }
        listFilter.add(getCustomerFilter(activity))
        getProjectFilter(activity)?.let { listFilter.add(it) }
        return listFilter
    }

    /**
     * Credit note filters: nine fixed entries, plus optional account, currency, project and tax,
     * for nine to thirteen in total. The item autocomplete is limited to sales items.
     */
    fun getCreditNoteFilters(activity: BaseActivity): ArrayList<ListFilter> {
        val listFilter = arrayListOf<ListFilter>()
        listFilter.add(
            ListFilter().apply {
                label = activity.getString(R.string.zb_creditnotes_CNNo)
                type = "edit_text"
                key = "creditnote_number_contains"
            }
        )
        listFilter.add(getReferenceNumberFilter(activity))
        listFilter.add(getDateRangeFilter(activity))
        listFilter.add(getStatusFilter(activity))
        listFilter.add(getItemFilter(activity, "sales"))
        listFilter.add(getDescriptionFilter(activity))
        getAccountFilter(activity)?.let { listFilter.add(it) }
        getCurrencyFilter(activity)?.let { listFilter.add(it) }
        listFilter.add(getTotalFilter(activity))
        listFilter.add(getNotesFilter(activity))
        listFilter.add(getCustomerFilter(activity))
        getProjectFilter(activity)?.let { listFilter.add(it) }
        getTaxFilter(activity)?.let { listFilter.add(it) }
        return listFilter
    }

    /**
     * Delivery challan filters: eight fixed entries, plus the currency and tax filters when their
     * settings allow.
     */
    fun getDeliveryChallanFilters(activity: BaseActivity): ArrayList<ListFilter> {
        val listFilter = arrayListOf<ListFilter>()
        listFilter.add(
            ListFilter().apply {
                label = activity.getString(R.string.zohoinvoice_android_dc_number)
                type = "edit_text"
                key = "deliverychallan_number_contains"
            }
        )
        listFilter.add(getReferenceNumberFilter(activity))
        listFilter.add(getDateRangeFilter(activity))
        listFilter.add(getStatusFilter(activity))
        listFilter.add(getItemFilter(activity, "sales"))
        listFilter.add(getDescriptionFilter(activity))
        getCurrencyFilter(activity)?.let { listFilter.add(it) }
        listFilter.add(getTotalFilter(activity))
        getTaxFilter(activity)?.let { listFilter.add(it) }
        listFilter.add(getCustomerFilter(activity))
        return listFilter
    }

    /**
     * Estimate filters. Project and tax are optional, and the salesperson spinner sits between
     * them.
     */
    fun getEstimateFilters(activity: BaseActivity): ArrayList<ListFilter> {
        val listFilter = arrayListOf<ListFilter>()
        listFilter.add(
            ListFilter().apply {
                // The number label is built from the entity number prefix stored in preferences,
                // so its text depends on organisation settings rather than a fixed resource.
                label = activity.getString(R.string.zb_entity_hashtag, PreferenceUtil.getEntityNumberPrefix(activity))
                type = "edit_text"
                key = "estimate_number_contains"
            }
        )
        listFilter.add(getReferenceNumberFilter(activity))
        listFilter.add(getDateRangeFilter(activity))
        listFilter.add(getItemFilter(activity, "sales"))
        listFilter.add(getDescriptionFilter(activity))
        getCurrencyFilter(activity)?.let { listFilter.add(it) }
        listFilter.add(getTotalFilter(activity))
        listFilter.add(getCustomerFilter(activity))
        getProjectFilter(activity)?.let { listFilter.add(it) }
        listFilter.add(getSalespersonFilter(activity))
        getTaxFilter(activity)?.let { listFilter.add(it) }
        return listFilter
    }

    /**
     * Expense filters. The expense account spinner is always added, while the paid-through spinner
     * needs the account feature. Vendor, project and tax are each optional.
     */
    fun getExpenseFilters(activity: BaseActivity): ArrayList<ListFilter> {
        val listFilter = arrayListOf<ListFilter>()
        listFilter.add(
            ListFilter().apply {
                label = activity.getString(R.string.itemization_expense_account)
                type = "spinner"
                viewId = "expense_account_spinner"
                key = "account_id"
            }
        )
        if (FeatureAccess.hasAccount()) {
            listFilter.add(
                ListFilter().apply {
                    label = activity.getString(R.string.paid_through)
                    type = "spinner"
                    viewId = "paid_through_account_spinner"
                    key = "paid_through_account_id"
                }
            )
        }
        listFilter.add(
            ListFilter().apply {
                // Shows the notes label but sends "description_contains", so this field searches
                // the expense description.
                label = activity.getString(R.string.zohoinvoice_android_invoice_notes)
                type = "edit_text"
                key = "description_contains"
            }
        )
        listFilter.add(getReferenceNumberFilter(activity))
        listFilter.add(getDateRangeFilter(activity))
        listFilter.add(getStatusFilter(activity))
        listFilter.add(getAmountRangeFilter(activity))
        listFilter.add(
            ListFilter().apply {
                label = activity.getString(R.string.zb_source)
                type = "spinner"
                viewId = "source_spinner"
                key = "source"
            }
        )
        listFilter.add(getCustomerFilter(activity))
        getVendorFilter(activity)?.let { listFilter.add(it) }
        getProjectFilter(activity)?.let { listFilter.add(it) }
        getTaxFilter(activity)?.let { listFilter.add(it) }
        return listFilter
    }

    /**
     * Returns the account spinner only when the account feature is available, otherwise null.
     * Sales receipts, bills and credit notes add it through ?.let.
     */
    fun getAccountFilter(context: Context): ListFilter? {
        return if (FeatureAccess.hasAccount()) {
            ListFilter().apply {
                label = context.getString(R.string.account)
                type = "spinner"
                viewId = "accounts"
                key = "account_id"
            }
        } else null
    }

    /**
     * Uses the same label as getTotalFilter but sends amount_start/amount_end. Payments and
     * expenses use this amount-range helper, while the document lists use the total-range helper.
     */
    fun getAmountRangeFilter(context: Context): ListFilter {
        return ListFilter().apply {
            label = context.getString(R.string.zb_total_range)
            type = "number_range"
            startKey = "amount_start"
            endKey = "amount_end"
        }
    }

    /**
     * The gate reads the "ServicePrefs" shared preferences and passes them to FeatureAccess.
     * Without multi-currency customers the method returns null and no currency filter appears.
     */
    fun getCurrencyFilter(context: Context): ListFilter? {
        return if (FeatureAccess.hasMultiCurrencyCustomers(context.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE))) {
            ListFilter().apply {
                label = context.getString(R.string.currency)
                type = "spinner"
                viewId = "currencies"
                key = "currency"
            }
        } else null
    }

    /**
     * Queries the contact autocomplete endpoint with a customer contact-type suffix.
     * getVendorFilter uses the same endpoint with a vendor suffix, and the two differ only in key,
     * view id, label and suffix.
     */
    fun getCustomerFilter(context: Context): ListFilter {
        return ListFilter().apply {
            label = context.getString(R.string.zb_customer_name)
            type = "zf_autocomplete"
            viewId = "customer_autocomplete"
            key = "customer_id"
            autocompleteUrl = "autocomplete/contact"
            urlSuffix = "&contact_type=customer"
        }
    }

    /**
     * Generic document date range. Its date_start/date_end keys also appear in the shipment date
     * range, which has a different label.
     */
    fun getDateRangeFilter(context: Context): ListFilter {
        return ListFilter().apply {
            label = context.getString(R.string.project_invoice_array_item_daterange)
            type = "date_range"
            startKey = "date_start"
            endKey = "date_end"
        }
    }

    /**
     * Generic status spinner keyed "status". Payment filters build their own entry with a
     * different key.
     */
    fun getStatusFilter(context: Context): ListFilter {
        return ListFilter().apply {
            label = context.getString(R.string.zb_common_status)
            type = "spinner"
            viewId = "entity_status"
            key = "status"
        }
    }

    /**
     * Searches item line descriptions through "item_description_contains". The project, composite
     * item and item lists build separate entries with "description_contains".
     */
    fun getDescriptionFilter(context: Context): ListFilter {
        return ListFilter().apply {
            label = context.getString(R.string.zb_item_description)
            type = "edit_text"
            key = "item_description_contains"
        }
    }

    /**
     * Builds the item autocomplete against the product endpoint, and the suffix is chosen from
     * itemType by exact, case-sensitive match. For example, "purchases" gives
     * "&item_type=purchases", while any unlisted value such as "Sales" gives an empty suffix.
     * Callers here pass only "sales" or "purchases".
     */
    fun getItemFilter(context: Context, itemType: String): ListFilter {
        return ListFilter().apply {
            label = context.getString(R.string.zohoinvoice_android_common_items_name)
            type = "zf_autocomplete"
            viewId = "item_autocomplete"
            key = "item_id"
            autocompleteUrl = "autocomplete/product"
            urlSuffix = when (itemType) {
                "sales" -> "&item_type=sales"
                "purchases" -> "&item_type=purchases"
                "inventory" -> "&item_type=inventory"
                else -> ""
            }
        }
    }

    /**
     * Free-text notes search keyed "notes_contains". Payments, bills and credit notes share this
     * helper.
     */
    fun getNotesFilter(context: Context): ListFilter {
        return ListFilter().apply {
            label = context.getString(R.string.zohoinvoice_android_invoice_notes)
            type = "edit_text"
            key = "notes_contains"
        }
    }

    /**
     * Picklist filters. The assignee autocomplete queries the users endpoint with no suffix and
     * sends assignee_id. Location is optional.
     */
    fun getPicklistFilters(activity: BaseActivity): ArrayList<ListFilter> {
        val listFilter = arrayListOf<ListFilter>()
        listFilter.add(getItemFilter(activity, "sales"))
        listFilter.add(
            ListFilter().apply {
                label = activity.getString(R.string.zb_picklist_number)
                type = "edit_text"
                key = "picklist_number"
            }
        )
        listFilter.add(getStatusFilter(activity))
        listFilter.add(
            ListFilter().apply {
                label = activity.getString(R.string.zb_assignee)
                type = "zf_autocomplete"
                viewId = "user_autocomplete"
                key = "assignee_id"
                autocompleteUrl = "autocomplete/users"
            }
        )
        getLocationFilter(activity)?.let { listFilter.add(it) }
        listFilter.add(getCustomerFilter(activity))
        listFilter.add(getDateRangeFilter(activity))
        return listFilter
    }

    /**
     * Returns the project autocomplete only when the "projects" module can be used, otherwise
     * null, so bills, credit notes, estimates and expenses drop it.
     */
    fun getProjectFilter(context: Context): ListFilter? {
        return if (FeatureAccess.canUseModule(context, "projects")) {
            ListFilter().apply {
                label = context.getString(R.string.zohoinvoice_android_project_projName_label)
                type = "zf_autocomplete"
                viewId = "project_autocomplete"
                key = "project_id"
                autocompleteUrl = "autocomplete/projects"
            }
        } else null
    }

    /**
     * Generic reference-number text search, shared by most document lists.
     */
    fun getReferenceNumberFilter(context: Context): ListFilter {
        return ListFilter().apply {
            label = context.getString(R.string.zb_invoice_Ref)
            type = "edit_text"
            key = "reference_number_contains"
        }
    }

    /**
     * Salesperson spinner keyed salesperson_id, used by sales receipts and estimates.
     */
    fun getSalespersonFilter(context: Context): ListFilter {
        return ListFilter().apply {
            label = context.getString(R.string.zb_salesperson)
            type = "spinner"
            viewId = "sales_person"
            key = "salesperson_id"
        }
    }

    /**
     * Sales return filters. It contains two date ranges with distinct key pairs:
     * receive_date_start/receive_date_end, and the shared date_start/date_end added last.
     */
    fun getSalesReturnFilters(activity: BaseActivity): ArrayList<ListFilter> {
        val listFilter = arrayListOf<ListFilter>()
        listFilter.add(getItemFilter(activity, "sales"))
        listFilter.add(
            ListFilter().apply {
                label = activity.getString(R.string.zb_rma_number)
                type = "edit_text"
                key = "salesreturn_number_contains"
            }
        )
        listFilter.add(
            ListFilter().apply {
                label = activity.getString(R.string.zb_so_no)
                type = "edit_text"
                key = "salesorder_number_contains"
            }
        )
        listFilter.add(
            ListFilter().apply {
                label = activity.getString(R.string.zb_creditnotes_CNNo)
                type = "edit_text"
                key = "creditnote_number_contains"
            }
        )
        listFilter.add(getStatusFilter(activity))
        listFilter.add(
            ListFilter().apply {
                label = activity.getString(R.string.zb_receive_date)
                type = "date_range"
                startKey = "receive_date_start"
                endKey = "receive_date_end"
            }
        )
        listFilter.add(
            ListFilter().apply {
                label = activity.getString(R.string.zohoinvoice_android_cn_reason)
                type = "edit_text"
                key = "reason_contains"
            }
        )
        listFilter.add(getDescriptionFilter(activity))
        listFilter.add(getCustomerFilter(activity))
        listFilter.add(getDateRangeFilter(activity))
        return listFilter
    }

    /**
     * Both checks must pass before the filter is built. First, the enabled feature list must
     * contain "serial_number_tracking". Second, the "is_serial_number_enabled" flag in
     * "ServicePrefs" must be true. A missing flag reads as false, so the result is null.
     */
    fun getSerialNumberFilter(context: Context): ListFilter? {
        return if (FeatureAccess.getEnabledFeatures().contains("serial_number_tracking")) {
            if (context.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE).getBoolean("is_serial_number_enabled", false)) {
                ListFilter().apply {
                    label = context.getString(R.string.zb_serial_number)
                    type = "edit_text"
                    viewId = "serial_number"
                    key = "serial_number"
                }
            } else null
        } else null
    }

    /**
     * Tax autocomplete, gated only on tax being enabled. Unlike the item list's tax spinner, it is
     * not withheld for the Kenya country version.
     */
    fun getTaxFilter(context: Context): ListFilter? {
        return if (PreferenceUtil.isTaxEnabled(context)) {
            ListFilter().apply {
                label = context.getString(R.string.tax)
                type = "zf_autocomplete"
                viewId = "tax_autocomplete"
                key = "tax_id"
                autocompleteUrl = "autocomplete/tax"
            }
        } else null
    }

    /**
     * Total range with the same label as the amount range but keys total_start/total_end.
     */
    fun getTotalFilter(context: Context): ListFilter {
        return ListFilter().apply {
            label = context.getString(R.string.zb_total_range)
            type = "number_range"
            startKey = "total_start"
            endKey = "total_end"
        }
    }

    /**
     * Returns the vendor autocomplete only when the "vendors" module can be used. A new instance
     * is built on each call, so relabelling one result leaves others unchanged.
     */
    fun getVendorFilter(context: Context): ListFilter? {
        return if (FeatureAccess.canUseModule(context, "vendors")) {
            ListFilter().apply {
                label = context.getString(R.string.zb_vendor_name)
                type = "zf_autocomplete"
                viewId = "vendor_autocomplete"
                key = "vendor_id"
                autocompleteUrl = "autocomplete/contact"
                urlSuffix = "&contact_type=vendor"
            }
        } else null
    }

    /**
     * Returns the location spinner only when warehouses can be used, otherwise null. The spinner's
     * label and key depend on the shared location state in LocationKeyHelper.
     */
    fun getLocationFilter(context: Context): ListFilter? {
        return if (FeatureAccess.canUseWarehouses(context)) {
            ListFilter().apply {
                // The location flag is computed once and cached
                if (LocationKeyHelper.locationEnabled == null) {
                    LocationKeyHelper.locationEnabled = com.stripe.android.LocationCheck.isLocationEnabled(InvoiceUtil.instance)
                }
                // If the stored value is still null, the label falls back to the warehouse text
                // for this call, and the next call runs the check again.
                val isLocationEnabled = LocationKeyHelper.locationEnabled ?: false
                label = if(isLocationEnabled) {
                    context.getString(R.string.zohoinvoice_warehouse_location)
                } else {
                    context.getString(R.string.warehouse)
                }
                type = "spinner"
                viewId = "location"
                // The key is supplied by LocationKeyHelper rather than being a fixed string, so
                // different lists may send whatever key that helper returns.
                key = LocationKeyHelper.getLocationKey()
            }
        } else null
    }

    /**
     * Item list filters, mostly gated on organisation settings or features. The name, description,
     * rate and status entries are always present. The others appear only when their checks pass,
     * in the order written here.
     */
    fun getItemListFilters(activity: BaseActivity): ArrayList<ListFilter> {
        val listFilter = arrayListOf<ListFilter>()
        listFilter.add(
            ListFilter().apply {
                label = activity.getString(R.string.zohoinvoice_android_common_items_name)
                type = "edit_text"
                key = "name_contains"
            }
        )
        // SKU
        if (PreferenceUtil.isSkuEnabled(PreferenceUtil.getOrgSettings(activity))) {
            listFilter.add(
                ListFilter().apply {
                    label = activity.getString(R.string.zf_sku)
                    type = "edit_text"
                    viewId = "sku"
                    key = "sku_contains"
                }
            )
        }
        // Category
        if (FeatureAccess.canShowItemCategories(activity)) {
            listFilter.add(
                ListFilter().apply {
                    label = activity.getString(R.string.zb_common_category)
                    type = "zf_autocomplete"
                    viewId = "category_autocomplete"
                    key = "category_id"
                    autocompleteUrl = "autocomplete/category"
                }
            )
        }
        // Description
        listFilter.add(
            ListFilter().apply {
                label = activity.getString(R.string.zohoinvoice_android_invoice_description)
                type = "edit_text"
                key = "description_contains"
            }
        )
        // All six entries below are added together under one feature check. Manufacturer and brand
        // use the "autocomplete" type with no autocompleteUrl, unlike the "zf_autocomplete"
        // entries elsewhere. The other four are plain text searches.
        if (FeatureAccess.canViewDocuments(activity)) {
            listFilter.add(
                ListFilter().apply {
                    label = activity.getString(R.string.manufacturer)
                    type = "autocomplete"
                    viewId = "manufacturer_autocomplete"
                    key = "manufacturer"
                }
            )
            listFilter.add(
                ListFilter().apply {
                    label = activity.getString(R.string.brand)
                    type = "autocomplete"
                    viewId = "brand_autocomplete"
                    key = "brand"
                }
            )
            listFilter.add(
                ListFilter().apply {
                    label = activity.getString(R.string.ean)
                    type = "edit_text"
                    viewId = "ean"
                    key = "ean_contains"
                }
            )
            listFilter.add(
                ListFilter().apply {
                    label = activity.getString(R.string.upc)
                    type = "edit_text"
                    viewId = "upc"
                    key = "upc_contains"
                }
            )
            listFilter.add(
                ListFilter().apply {
                    label = activity.getString(R.string.mpn)
                    type = "edit_text"
                    viewId = "mpn"
                    key = "part_number_contains"
                }
            )
            listFilter.add(
                ListFilter().apply {
                    label = activity.getString(R.string.isbn)
                    type = "edit_text"
                    viewId = "isbn"
                    key = "isbn_contains"
                }
            )
        }

        // Rate
        listFilter.add(
            ListFilter().apply {
                label = activity.getString(R.string.zf_rate)
                type = "edit_text"
                // Unlike most text filters, the rate key has no "_contains" suffix.
                key = "rate"
            }
        )

        // Status
        listFilter.add(getStatusFilter(activity))

        // Tax
        if (PreferenceUtil.isTaxEnabled(activity) &&
            PreferenceUtil.getCountryVersion(activity) != Version.kenya) {
            listFilter.add(
                ListFilter().apply {
                    label = activity.getString(R.string.tax)
                    type = "spinner"
                    viewId = "tax_spinner"
                    key = "tax_id"
                }
            )
        }

        // VAT Tax Rule for Kenya country
        if (isKenyaTaxEnabled(activity, true)) {
            listFilter.add(
                ListFilter().apply {
                    label = activity.getString(R.string.zb_sales_vat_rule)
                    type = "spinner"
                    viewId = "sales_tax_rule_spinner"
                    key = "sales_tax_rule_id"
                }
            )
        }
        if (isKenyaTaxEnabled(activity, false)) {
            listFilter.add(
                ListFilter().apply {
                    label = activity.getString(R.string.zb_purchase_vat_rule)
                    type = "spinner"
                    viewId = "purchase_tax_rule_spinner"
                    key = "purchase_tax_rule_id"
                }
            )
        }

        // Sales Account
        if (FeatureAccess.hasAccount()) {
            listFilter.add(
                ListFilter().apply {
                    label = activity.getString(R.string.sales_account)
                    type = "spinner"
                    viewId = "sales_account_spinner"
                    key = "account_id"
                }
            )
        }

        // Purchase Account
        if (FeatureAccess.hasItemPurchaseInfo()) {
            listFilter.add(
                ListFilter().apply {
                    label = activity.getString(R.string.purchase_account)
                    type = "spinner"
                    viewId = "purchase_account_spinner"
                    key = "purchase_account_id"
                }
            )
        }

        // Preferred Vendor
        if (PreferenceUtil.isPreferredVendorEnabled(PreferenceUtil.getOrgSettings(activity))) {
            getVendorFilter(activity)?.apply {
                label = activity.getString(R.string.preferred_vendor)
            }?.let { listFilter.add(it) }
        }
        // The serial number search is added last, under the same two-step check used for bills.
        getSerialNumberFilter(activity)?.let { listFilter.add(it) }
        return listFilter
    }
}
