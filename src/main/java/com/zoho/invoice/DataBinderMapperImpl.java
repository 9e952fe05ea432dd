package com.zoho.invoice;

import android.util.SparseIntArray;
import androidx.databinding.DataBinderMapper;
import com.zoho.zsm.R;

/**
 * This class holds a fixed table from generated layout resource ids to small consecutive integers,
 * numbered 1 through 171. The keys come from R.layout, so their values are whatever the resource
 * build assigns. For that reason the table is filled at class initialisation rather than written
 * as constants. Every mapped layout has exactly one entry, and the local values here are all
 * distinct.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    // Maps layout resource ids to local integer ids for the data binding mapper.
    public static final SparseIntArray layoutIdLookup = new SparseIntArray(171);

    static {
        // Local ids start at 1, not 0, because SparseIntArray.get(key) returns 0 for a key that
        // was never put. A lookup result of 0 can therefore only mean the layout is not in this
        // table. Giving any layout the value 0 would make it look unmapped.
        layoutIdLookup.put(R.layout.addon_line_item, 1);
        // Local ids run in the alphabetical order of the layout names, with no gaps. If a new
        // layout is inserted in the middle, every value after it shifts by one. Anything that
        // stores or compares these numbers has to be kept in step with the new numbering.
        layoutIdLookup.put(R.layout.address_details_layout, 2);
        layoutIdLookup.put(R.layout.advance_inventory_details_missing_layout, 3);
        layoutIdLookup.put(R.layout.announcement_list_item, 4);
        layoutIdLookup.put(R.layout.applied_credits_line_item, 5);
        layoutIdLookup.put(R.layout.applied_invoices_line_item, 6);
        layoutIdLookup.put(R.layout.associated_item_details_layout, 7);
        layoutIdLookup.put(R.layout.associated_items_layout, 8);
        layoutIdLookup.put(R.layout.batch_details_label_value_layout, 9);
        layoutIdLookup.put(R.layout.bill_payment_item_list, 10);
        layoutIdLookup.put(R.layout.bill_reconciliation_banner_layout, 11);
        layoutIdLookup.put(R.layout.bills_line_item, 12);
        layoutIdLookup.put(R.layout.bills_list_item, 13);
        layoutIdLookup.put(R.layout.card_details_line_item, 14);
        layoutIdLookup.put(R.layout.child_lvl_associated_line_item_layout, 15);
        layoutIdLookup.put(R.layout.cm_record_list_item, 16);
        layoutIdLookup.put(R.layout.common_contact_details_description, 17);
        layoutIdLookup.put(R.layout.communication_channel_icons, 18);
        layoutIdLookup.put(R.layout.communication_channel_list_item, 19);
        layoutIdLookup.put(R.layout.configure_bhim_qr_layout, 20);
        layoutIdLookup.put(R.layout.contact_balance_summary_layout, 21);
        layoutIdLookup.put(R.layout.contact_details_header, 22);
        layoutIdLookup.put(R.layout.contact_details_layout, 23);
        layoutIdLookup.put(R.layout.contact_notes_layout, 24);
        layoutIdLookup.put(R.layout.contact_other_details, 25);
        layoutIdLookup.put(R.layout.contact_persons_layout, 26);
        layoutIdLookup.put(R.layout.contact_persons_selector_list_item, 27);
        layoutIdLookup.put(R.layout.correction_invoice_status_layout, 28);
        layoutIdLookup.put(R.layout.coupon_details_activity, 29);
        layoutIdLookup.put(R.layout.coupon_line_item, 30);
        layoutIdLookup.put(R.layout.creation_toolbar, 31);
        layoutIdLookup.put(R.layout.credit_note_line_item, 32);
        layoutIdLookup.put(R.layout.credit_note_list_item, 33);
        layoutIdLookup.put(R.layout.credited_bills_line_item, 34);
        layoutIdLookup.put(R.layout.currency_list_item, 35);
        layoutIdLookup.put(R.layout.customer_credit_line_item, 36);
        layoutIdLookup.put(R.layout.customer_deliverchallan_line_item, 37);
        layoutIdLookup.put(R.layout.customer_estimate_line_item, 38);
        layoutIdLookup.put(R.layout.customer_expense_line_item, 39);
        layoutIdLookup.put(R.layout.customer_payment_line_item, 40);
        layoutIdLookup.put(R.layout.customer_paymentlink_line_item, 41);
        layoutIdLookup.put(R.layout.customer_project_line_item, 42);
        layoutIdLookup.put(R.layout.customer_recurringinvoice_line_item, 43);
        layoutIdLookup.put(R.layout.customer_sales_receipt, 44);
        layoutIdLookup.put(R.layout.customers_compact_list_item, 45);
        layoutIdLookup.put(R.layout.customers_list_item, 46);
        layoutIdLookup.put(R.layout.dashboard_invoice_item_list, 47);
        layoutIdLookup.put(R.layout.debit_note_line_item, 48);
        layoutIdLookup.put(R.layout.delivery_challan_list_item, 49);
        // SparseIntArray keeps its keys sorted and finds them by binary search. The order of these
        // put calls therefore has no effect on lookups, only on how much shifting happens while
        // the array fills. Putting a key that is already present replaces its old value instead of
        // adding a second entry. A duplicate layout would silently take the later number, and the
        // earlier number would no longer be reachable from any key.
        layoutIdLookup.put(R.layout.details_toolbar, 50);
        layoutIdLookup.put(R.layout.documents_list_item, 51);
        layoutIdLookup.put(R.layout.estimate_list_item, 52);
        layoutIdLookup.put(R.layout.ewaybill_list_item, 53);
        layoutIdLookup.put(R.layout.expense_normal_list_item, 54);
        layoutIdLookup.put(R.layout.expenses_list_item, 55);
        layoutIdLookup.put(R.layout.first_lvl_associated_line_item_layout, 56);
        layoutIdLookup.put(R.layout.folders_list_item, 57);
        layoutIdLookup.put(R.layout.invite_user_layout, 58);
        layoutIdLookup.put(R.layout.invoice_classic_item_list, 59);
        layoutIdLookup.put(R.layout.invoice_payment_item_list, 60);
        layoutIdLookup.put(R.layout.invoices_line_item, 61);
        layoutIdLookup.put(R.layout.item_associate_deliverychallan_list, 62);
        layoutIdLookup.put(R.layout.item_associated_cn_list, 63);
        layoutIdLookup.put(R.layout.item_associated_estimate_list, 64);
        layoutIdLookup.put(R.layout.item_associated_invoice_list, 65);
        layoutIdLookup.put(R.layout.item_associated_recurring_inv_list, 66);
        layoutIdLookup.put(R.layout.item_associated_sales_receipt_list, 67);
        layoutIdLookup.put(R.layout.item_batch_storage_list_layout, 68);
        layoutIdLookup.put(R.layout.item_batches_line_item, 69);
        layoutIdLookup.put(R.layout.item_code_details_view, 70);
        layoutIdLookup.put(R.layout.item_details_header, 71);
        layoutIdLookup.put(R.layout.item_details_layout, 72);
        layoutIdLookup.put(R.layout.item_name_with_kit_chip_layout, 73);
        layoutIdLookup.put(R.layout.item_other_details, 74);
        layoutIdLookup.put(R.layout.item_serial_numbers_line_item, 75);
        layoutIdLookup.put(R.layout.item_stock_detail_layout, 76);
        layoutIdLookup.put(R.layout.item_stock_processing_details, 77);
        layoutIdLookup.put(R.layout.item_warehouse_opening_stock_layout, 78);
        layoutIdLookup.put(R.layout.item_warehouse_opening_stock_line_item, 79);
        layoutIdLookup.put(R.layout.items_list_item, 80);
        layoutIdLookup.put(R.layout.late_fee_invoice_line_items, 81);
        layoutIdLookup.put(R.layout.list_footer_progressbar, 82);
        layoutIdLookup.put(R.layout.manual_journal_list_item, 83);
        layoutIdLookup.put(R.layout.notification_list_item, 84);
        layoutIdLookup.put(R.layout.organization_list_item, 85);
        layoutIdLookup.put(R.layout.payment_bills_line_item, 86);
        layoutIdLookup.put(R.layout.payment_details_body_layout, 87);
        layoutIdLookup.put(R.layout.payment_details_header_layout, 88);
        layoutIdLookup.put(R.layout.payment_invoices_line_item, 89);
        layoutIdLookup.put(R.layout.payment_links_details_layout, 90);
        layoutIdLookup.put(R.layout.payment_made_list_item, 91);
        layoutIdLookup.put(R.layout.payment_received_list_item, 92);
        layoutIdLookup.put(R.layout.payment_retainer_line_item, 93);
        layoutIdLookup.put(R.layout.payment_sub_details, 94);
        layoutIdLookup.put(R.layout.payments_details_layout, 95);
        layoutIdLookup.put(R.layout.payments_line_item, 96);
        layoutIdLookup.put(R.layout.payments_link_list_item, 97);
        layoutIdLookup.put(R.layout.plan_line_item, 98);
        layoutIdLookup.put(R.layout.product_details_fragment, 99);
        layoutIdLookup.put(R.layout.product_details_header_layout, 100);
        layoutIdLookup.put(R.layout.product_list_item, 101);
        // Each local id here stays fixed for as long as this file is unchanged. The resource ids
        // used as keys, however, can differ from one build to the next. Compare layouts through
        // this table or through R.layout, never through a literal resource id number.
        layoutIdLookup.put(R.layout.projects_list_item, 102);
        layoutIdLookup.put(R.layout.purchase_order_line_item, 103);
        layoutIdLookup.put(R.layout.purchase_order_list_item, 104);
        layoutIdLookup.put(R.layout.purchase_order_to_bill_bottom_sheet_layout, 105);
        layoutIdLookup.put(R.layout.purchase_order_to_bill_header_layout, 106);
        layoutIdLookup.put(R.layout.purchase_receive_to_bill_line_item_layout, 107);
        layoutIdLookup.put(R.layout.receipt_inbox_list_item, 108);
        layoutIdLookup.put(R.layout.recurring_invoice_list_item, 109);
        layoutIdLookup.put(R.layout.refund_line_item, 110);
        layoutIdLookup.put(R.layout.requested_details_banner, 111);
        layoutIdLookup.put(R.layout.retainer_invoice_drawn_status_layout, 112);
        layoutIdLookup.put(R.layout.retainer_invoice_list_item, 113);
        layoutIdLookup.put(R.layout.retainer_invoices_line_item, 114);
        layoutIdLookup.put(R.layout.sales_receipt_list_item, 115);
        layoutIdLookup.put(R.layout.salesorder_line_item, 116);
        layoutIdLookup.put(R.layout.salesorder_list_item, 117);
        layoutIdLookup.put(R.layout.search_list_item, 118);
        layoutIdLookup.put(R.layout.self_invoice_number_layout, 119);
        layoutIdLookup.put(R.layout.single_line_divider_with_padding, 120);
        layoutIdLookup.put(R.layout.single_textview, 121);
        layoutIdLookup.put(R.layout.stock_location_layout, 122);
        layoutIdLookup.put(R.layout.subscription_details_fragment, 123);
        layoutIdLookup.put(R.layout.subscription_details_header_layout, 124);
        layoutIdLookup.put(R.layout.subscription_list_item, 125);
        layoutIdLookup.put(R.layout.subscription_more_details_fragment, 126);
        layoutIdLookup.put(R.layout.subscription_overview, 127);
        layoutIdLookup.put(R.layout.subscription_unbilled_charge_lineitem, 128);
        layoutIdLookup.put(R.layout.subscription_unbilled_charges_fragment, 129);
        layoutIdLookup.put(R.layout.subscriptions_line_item, 130);
        layoutIdLookup.put(R.layout.tax_authority_list_item, 131);
        layoutIdLookup.put(R.layout.tax_category_line_item, 132);
        layoutIdLookup.put(R.layout.tax_exemption_list_item, 133);
        layoutIdLookup.put(R.layout.tax_list_item, 134);
        layoutIdLookup.put(R.layout.template_details_layout, 135);
        layoutIdLookup.put(R.layout.timesheet_list_item, 136);
        layoutIdLookup.put(R.layout.transaction_address_redacted_warning_layout, 137);
        layoutIdLookup.put(R.layout.transaction_associated_line_item_layout, 138);
        layoutIdLookup.put(R.layout.transaction_customer_details_layout, 139);
        layoutIdLookup.put(R.layout.transaction_details_header_label_value_layout, 140);
        layoutIdLookup.put(R.layout.transaction_details_header_layout, 141);
        layoutIdLookup.put(R.layout.transaction_details_layout, 142);
        layoutIdLookup.put(R.layout.transaction_details_line_item, 143);
        layoutIdLookup.put(R.layout.transaction_details_line_item_header, 144);
        layoutIdLookup.put(R.layout.transaction_details_line_item_quantity_status, 145);
        layoutIdLookup.put(R.layout.transaction_details_line_item_subtotal, 146);
        layoutIdLookup.put(R.layout.transaction_details_line_items_layout, 147);
        layoutIdLookup.put(R.layout.transaction_einvoice_details_layout, 148);
        layoutIdLookup.put(R.layout.transaction_invoice_bill_date_layout, 149);
        layoutIdLookup.put(R.layout.transaction_late_fee_invoice_details, 150);
        layoutIdLookup.put(R.layout.transaction_more_information_layout, 151);
        layoutIdLookup.put(R.layout.transaction_other_details_layout, 152);
        layoutIdLookup.put(R.layout.transaction_po_associated_status_layout, 153);
        layoutIdLookup.put(R.layout.transaction_recurring_date_layout, 154);
        layoutIdLookup.put(R.layout.transaction_sales_receipt_payment_details_layout, 155);
        layoutIdLookup.put(R.layout.transaction_so_asociated_status_layout, 156);
        layoutIdLookup.put(R.layout.transaction_tax_summary_layout, 157);
        layoutIdLookup.put(R.layout.unit_conversions_line_item_layout, 158);
        // A lookup costs a binary search over the 171 keys, which takes at most about eight
        // comparisons. That is cheap enough to run each time a layout is resolved, with no extra
        // caching needed.
        layoutIdLookup.put(R.layout.user_list_item, 159);
        layoutIdLookup.put(R.layout.vendor_associated_credits, 160);
        layoutIdLookup.put(R.layout.vendor_associated_journals, 161);
        layoutIdLookup.put(R.layout.vendor_associated_purchase_orders, 162);
        layoutIdLookup.put(R.layout.vendor_credit_list_item, 163);
        layoutIdLookup.put(R.layout.vendor_credits_line_item, 164);
        layoutIdLookup.put(R.layout.vendor_invite_details, 165);
        layoutIdLookup.put(R.layout.vendors_list_item, 166);
        layoutIdLookup.put(R.layout.vertical_label_value_red_color_view, 167);
        layoutIdLookup.put(R.layout.vertical_label_value_view, 168);
        layoutIdLookup.put(R.layout.vertical_label_value_view_with_edit, 169);
        layoutIdLookup.put(R.layout.vertical_label_value_view_with_info, 170);
        // This is the last entry, and its value, 171, equals the initial capacity passed to the
        // SparseIntArray. The array therefore holds every entry without growing. If layouts are
        // added, raise the capacity to match. Otherwise the array still works but has to
        // reallocate while the class loads.
        layoutIdLookup.put(R.layout.whats_next_layout, 171);
    }

}
