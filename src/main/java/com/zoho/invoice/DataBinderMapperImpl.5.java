package com.zoho.invoice;

import android.util.SparseArray;
import android.util.SparseIntArray;
import androidx.databinding.DataBinderMapper;
import com.zoho.zsm.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the tags written into data-bound layout files to layout resource ids, and binding-variable
 * ids to their names. The layout table is keyed by resource folder plus layout name plus a "_0"
 * suffix. Both tables are filled once in static initializers and only read afterwards.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  public static final SparseIntArray layoutIdLookup = new SparseIntArray(171);
  
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The capacity is 1 because exactly one dependency is added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final String convertBrIdToString(int localizedId) {
    // The null start value is always overwritten by the lookup on the next line. It matters only
    // in that a miss leaves the result null.
    String localizedName = null;
    localizedName = (String)InnerBrLookup.sKeys.get(localizedId);
    return localizedName;
  }
  
  @Override
  public final int getLayoutId(String tag) {
    // HashMap would accept a null key, so this check is not what prevents a failure. It makes a
    // null tag give the "not found" result 0 explicitly, without a map lookup.
    if (tag == null)
      return 0; 
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing the Integer directly would throw on a miss, so null is turned into 0 first.
    return (tmpVal == null) ? 0 : tmpVal;
  }
  
  /**
   * Each key is "<resource folder>/<layout name>_0". The value is the R.layout id for that name.
   * The same layout name can appear under several folders, such as "layout" and
   * "layout-large-land", and all of them map to one id. For example, both
   * "layout/contact_details_layout_0" and "layout-large-land/contact_details_layout_0" resolve to
   * R.layout.contact_details_layout.
   */
  public static final class InnerLayoutIdLookup {
    /**
     * There are 179 entries below. A capacity of 179 rounds up to a table of 256 buckets. At the
     * 0.75 load factor that table resizes only after 192 entries, so filling it never rehashes.
     * Adding more than 13 entries would cross that threshold, and the capacity would need raising
     * to avoid a rehash.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(179);
    
    static {
      sKeys.put("layout/addon_line_item_0", Integer.valueOf(R.layout.addon_line_item));
      sKeys.put("layout/address_details_layout_0", Integer.valueOf(R.layout.address_details_layout));
      sKeys.put("layout/advance_inventory_details_missing_layout_0", Integer.valueOf(R.layout.advance_inventory_details_missing_layout));
      sKeys.put("layout/announcement_list_item_0", Integer.valueOf(R.layout.announcement_list_item));
      sKeys.put("layout/applied_credits_line_item_0", Integer.valueOf(R.layout.applied_credits_line_item));
      sKeys.put("layout/applied_invoices_line_item_0", Integer.valueOf(R.layout.applied_invoices_line_item));
      sKeys.put("layout/associated_item_details_layout_0", Integer.valueOf(R.layout.associated_item_details_layout));
      sKeys.put("layout/associated_items_layout_0", Integer.valueOf(R.layout.associated_items_layout));
      sKeys.put("layout/batch_details_label_value_layout_0", Integer.valueOf(R.layout.batch_details_label_value_layout));
      sKeys.put("layout/bill_payment_item_list_0", Integer.valueOf(R.layout.bill_payment_item_list));
      sKeys.put("layout/bill_reconciliation_banner_layout_0", Integer.valueOf(R.layout.bill_reconciliation_banner_layout));
      sKeys.put("layout/bills_line_item_0", Integer.valueOf(R.layout.bills_line_item));
      sKeys.put("layout/bills_list_item_0", Integer.valueOf(R.layout.bills_list_item));
      sKeys.put("layout/card_details_line_item_0", Integer.valueOf(R.layout.card_details_line_item));
      sKeys.put("layout/child_lvl_associated_line_item_layout_0", Integer.valueOf(R.layout.child_lvl_associated_line_item_layout));
      sKeys.put("layout/cm_record_list_item_0", Integer.valueOf(R.layout.cm_record_list_item));
      sKeys.put("layout/common_contact_details_description_0", Integer.valueOf(R.layout.common_contact_details_description));
      sKeys.put("layout/communication_channel_icons_0", Integer.valueOf(R.layout.communication_channel_icons));
      sKeys.put("layout/communication_channel_list_item_0", Integer.valueOf(R.layout.communication_channel_list_item));
      sKeys.put("layout/configure_bhim_qr_layout_0", Integer.valueOf(R.layout.configure_bhim_qr_layout));
      sKeys.put("layout/contact_balance_summary_layout_0", Integer.valueOf(R.layout.contact_balance_summary_layout));
      sKeys.put("layout/contact_details_header_0", Integer.valueOf(R.layout.contact_details_header));
      // The qualified folder shares the R.layout id of the default "layout" entry that follows it.
      // The lookup therefore resolves to the same id whichever variant the layout was loaded from.
      sKeys.put("layout-large-land/contact_details_layout_0", Integer.valueOf(R.layout.contact_details_layout));
      sKeys.put("layout/contact_details_layout_0", Integer.valueOf(R.layout.contact_details_layout));
      sKeys.put("layout/contact_notes_layout_0", Integer.valueOf(R.layout.contact_notes_layout));
      sKeys.put("layout/contact_other_details_0", Integer.valueOf(R.layout.contact_other_details));
      sKeys.put("layout/contact_persons_layout_0", Integer.valueOf(R.layout.contact_persons_layout));
      sKeys.put("layout/contact_persons_selector_list_item_0", Integer.valueOf(R.layout.contact_persons_selector_list_item));
      sKeys.put("layout/correction_invoice_status_layout_0", Integer.valueOf(R.layout.correction_invoice_status_layout));
      sKeys.put("layout/coupon_details_activity_0", Integer.valueOf(R.layout.coupon_details_activity));
      sKeys.put("layout/coupon_line_item_0", Integer.valueOf(R.layout.coupon_line_item));
      sKeys.put("layout/creation_toolbar_0", Integer.valueOf(R.layout.creation_toolbar));
      sKeys.put("layout/credit_note_line_item_0", Integer.valueOf(R.layout.credit_note_line_item));
      sKeys.put("layout/credit_note_list_item_0", Integer.valueOf(R.layout.credit_note_list_item));
      sKeys.put("layout/credited_bills_line_item_0", Integer.valueOf(R.layout.credited_bills_line_item));
      sKeys.put("layout/currency_list_item_0", Integer.valueOf(R.layout.currency_list_item));
      sKeys.put("layout/customer_credit_line_item_0", Integer.valueOf(R.layout.customer_credit_line_item));
      sKeys.put("layout/customer_deliverchallan_line_item_0", Integer.valueOf(R.layout.customer_deliverchallan_line_item));
      sKeys.put("layout/customer_estimate_line_item_0", Integer.valueOf(R.layout.customer_estimate_line_item));
      sKeys.put("layout/customer_expense_line_item_0", Integer.valueOf(R.layout.customer_expense_line_item));
      sKeys.put("layout/customer_payment_line_item_0", Integer.valueOf(R.layout.customer_payment_line_item));
      sKeys.put("layout/customer_paymentlink_line_item_0", Integer.valueOf(R.layout.customer_paymentlink_line_item));
      sKeys.put("layout/customer_project_line_item_0", Integer.valueOf(R.layout.customer_project_line_item));
      sKeys.put("layout/customer_recurringinvoice_line_item_0", Integer.valueOf(R.layout.customer_recurringinvoice_line_item));
      sKeys.put("layout/customer_sales_receipt_0", Integer.valueOf(R.layout.customer_sales_receipt));
      sKeys.put("layout/customers_compact_list_item_0", Integer.valueOf(R.layout.customers_compact_list_item));
      sKeys.put("layout/customers_list_item_0", Integer.valueOf(R.layout.customers_list_item));
      sKeys.put("layout/dashboard_invoice_item_list_0", Integer.valueOf(R.layout.dashboard_invoice_item_list));
      sKeys.put("layout/debit_note_line_item_0", Integer.valueOf(R.layout.debit_note_line_item));
      sKeys.put("layout/delivery_challan_list_item_0", Integer.valueOf(R.layout.delivery_challan_list_item));
      sKeys.put("layout/details_toolbar_0", Integer.valueOf(R.layout.details_toolbar));
      sKeys.put("layout/documents_list_item_0", Integer.valueOf(R.layout.documents_list_item));
      sKeys.put("layout/estimate_list_item_0", Integer.valueOf(R.layout.estimate_list_item));
      sKeys.put("layout/ewaybill_list_item_0", Integer.valueOf(R.layout.ewaybill_list_item));
      sKeys.put("layout/expense_normal_list_item_0", Integer.valueOf(R.layout.expense_normal_list_item));
      sKeys.put("layout/expenses_list_item_0", Integer.valueOf(R.layout.expenses_list_item));
      sKeys.put("layout/first_lvl_associated_line_item_layout_0", Integer.valueOf(R.layout.first_lvl_associated_line_item_layout));
      sKeys.put("layout/folders_list_item_0", Integer.valueOf(R.layout.folders_list_item));
      sKeys.put("layout/invite_user_layout_0", Integer.valueOf(R.layout.invite_user_layout));
      sKeys.put("layout/invoice_classic_item_list_0", Integer.valueOf(R.layout.invoice_classic_item_list));
      sKeys.put("layout/invoice_payment_item_list_0", Integer.valueOf(R.layout.invoice_payment_item_list));
      sKeys.put("layout/invoices_line_item_0", Integer.valueOf(R.layout.invoices_line_item));
      sKeys.put("layout/item_associate_deliverychallan_list_0", Integer.valueOf(R.layout.item_associate_deliverychallan_list));
      sKeys.put("layout/item_associated_cn_list_0", Integer.valueOf(R.layout.item_associated_cn_list));
      sKeys.put("layout/item_associated_estimate_list_0", Integer.valueOf(R.layout.item_associated_estimate_list));
      sKeys.put("layout/item_associated_invoice_list_0", Integer.valueOf(R.layout.item_associated_invoice_list));
      sKeys.put("layout/item_associated_recurring_inv_list_0", Integer.valueOf(R.layout.item_associated_recurring_inv_list));
      sKeys.put("layout/item_associated_sales_receipt_list_0", Integer.valueOf(R.layout.item_associated_sales_receipt_list));
      sKeys.put("layout/item_batch_storage_list_layout_0", Integer.valueOf(R.layout.item_batch_storage_list_layout));
      sKeys.put("layout/item_batches_line_item_0", Integer.valueOf(R.layout.item_batches_line_item));
      sKeys.put("layout/item_code_details_view_0", Integer.valueOf(R.layout.item_code_details_view));
      sKeys.put("layout/item_details_header_0", Integer.valueOf(R.layout.item_details_header));
      sKeys.put("layout-large-land/item_details_layout_0", Integer.valueOf(R.layout.item_details_layout));
      sKeys.put("layout/item_details_layout_0", Integer.valueOf(R.layout.item_details_layout));
      sKeys.put("layout/item_name_with_kit_chip_layout_0", Integer.valueOf(R.layout.item_name_with_kit_chip_layout));
      sKeys.put("layout/item_other_details_0", Integer.valueOf(R.layout.item_other_details));
      sKeys.put("layout/item_serial_numbers_line_item_0", Integer.valueOf(R.layout.item_serial_numbers_line_item));
      sKeys.put("layout/item_stock_detail_layout_0", Integer.valueOf(R.layout.item_stock_detail_layout));
      sKeys.put("layout/item_stock_processing_details_0", Integer.valueOf(R.layout.item_stock_processing_details));
      sKeys.put("layout/item_warehouse_opening_stock_layout_0", Integer.valueOf(R.layout.item_warehouse_opening_stock_layout));
      sKeys.put("layout/item_warehouse_opening_stock_line_item_0", Integer.valueOf(R.layout.item_warehouse_opening_stock_line_item));
      sKeys.put("layout/items_list_item_0", Integer.valueOf(R.layout.items_list_item));
      sKeys.put("layout/late_fee_invoice_line_items_0", Integer.valueOf(R.layout.late_fee_invoice_line_items));
      sKeys.put("layout/list_footer_progressbar_0", Integer.valueOf(R.layout.list_footer_progressbar));
      sKeys.put("layout/manual_journal_list_item_0", Integer.valueOf(R.layout.manual_journal_list_item));
      sKeys.put("layout/notification_list_item_0", Integer.valueOf(R.layout.notification_list_item));
      sKeys.put("layout/organization_list_item_0", Integer.valueOf(R.layout.organization_list_item));
      sKeys.put("layout/payment_bills_line_item_0", Integer.valueOf(R.layout.payment_bills_line_item));
      sKeys.put("layout/payment_details_body_layout_0", Integer.valueOf(R.layout.payment_details_body_layout));
      sKeys.put("layout/payment_details_header_layout_0", Integer.valueOf(R.layout.payment_details_header_layout));
      sKeys.put("layout/payment_invoices_line_item_0", Integer.valueOf(R.layout.payment_invoices_line_item));
      sKeys.put("layout-large-land/payment_links_details_layout_0", Integer.valueOf(R.layout.payment_links_details_layout));
      sKeys.put("layout/payment_links_details_layout_0", Integer.valueOf(R.layout.payment_links_details_layout));
      sKeys.put("layout/payment_made_list_item_0", Integer.valueOf(R.layout.payment_made_list_item));
      sKeys.put("layout/payment_received_list_item_0", Integer.valueOf(R.layout.payment_received_list_item));
      sKeys.put("layout/payment_retainer_line_item_0", Integer.valueOf(R.layout.payment_retainer_line_item));
      sKeys.put("layout/payment_sub_details_0", Integer.valueOf(R.layout.payment_sub_details));
      sKeys.put("layout/payments_details_layout_0", Integer.valueOf(R.layout.payments_details_layout));
      // Here the default folder is listed before the "layout-large" variant. Order does not matter
      // in a HashMap, because the keys differ.
      sKeys.put("layout-large/payments_details_layout_0", Integer.valueOf(R.layout.payments_details_layout));
      sKeys.put("layout/payments_line_item_0", Integer.valueOf(R.layout.payments_line_item));
      sKeys.put("layout/payments_link_list_item_0", Integer.valueOf(R.layout.payments_link_list_item));
      sKeys.put("layout/plan_line_item_0", Integer.valueOf(R.layout.plan_line_item));
      sKeys.put("layout-large-land/product_details_fragment_0", Integer.valueOf(R.layout.product_details_fragment));
      sKeys.put("layout/product_details_fragment_0", Integer.valueOf(R.layout.product_details_fragment));
      sKeys.put("layout/product_details_header_layout_0", Integer.valueOf(R.layout.product_details_header_layout));
      sKeys.put("layout/product_list_item_0", Integer.valueOf(R.layout.product_list_item));
      sKeys.put("layout/projects_list_item_0", Integer.valueOf(R.layout.projects_list_item));
      sKeys.put("layout/purchase_order_line_item_0", Integer.valueOf(R.layout.purchase_order_line_item));
      sKeys.put("layout/purchase_order_list_item_0", Integer.valueOf(R.layout.purchase_order_list_item));
      sKeys.put("layout/purchase_order_to_bill_bottom_sheet_layout_0", Integer.valueOf(R.layout.purchase_order_to_bill_bottom_sheet_layout));
      sKeys.put("layout/purchase_order_to_bill_header_layout_0", Integer.valueOf(R.layout.purchase_order_to_bill_header_layout));
      sKeys.put("layout/purchase_receive_to_bill_line_item_layout_0", Integer.valueOf(R.layout.purchase_receive_to_bill_line_item_layout));
      sKeys.put("layout/receipt_inbox_list_item_0", Integer.valueOf(R.layout.receipt_inbox_list_item));
      sKeys.put("layout/recurring_invoice_list_item_0", Integer.valueOf(R.layout.recurring_invoice_list_item));
      sKeys.put("layout/refund_line_item_0", Integer.valueOf(R.layout.refund_line_item));
      sKeys.put("layout/requested_details_banner_0", Integer.valueOf(R.layout.requested_details_banner));
      sKeys.put("layout/retainer_invoice_drawn_status_layout_0", Integer.valueOf(R.layout.retainer_invoice_drawn_status_layout));
      sKeys.put("layout/retainer_invoice_list_item_0", Integer.valueOf(R.layout.retainer_invoice_list_item));
      sKeys.put("layout/retainer_invoices_line_item_0", Integer.valueOf(R.layout.retainer_invoices_line_item));
      sKeys.put("layout/sales_receipt_list_item_0", Integer.valueOf(R.layout.sales_receipt_list_item));
      sKeys.put("layout/salesorder_line_item_0", Integer.valueOf(R.layout.salesorder_line_item));
      sKeys.put("layout/salesorder_list_item_0", Integer.valueOf(R.layout.salesorder_list_item));
      sKeys.put("layout/search_list_item_0", Integer.valueOf(R.layout.search_list_item));
      sKeys.put("layout/self_invoice_number_layout_0", Integer.valueOf(R.layout.self_invoice_number_layout));
      sKeys.put("layout/single_line_divider_with_padding_0", Integer.valueOf(R.layout.single_line_divider_with_padding));
      sKeys.put("layout/single_textview_0", Integer.valueOf(R.layout.single_textview));
      sKeys.put("layout/stock_location_layout_0", Integer.valueOf(R.layout.stock_location_layout));
      sKeys.put("layout/subscription_details_fragment_0", Integer.valueOf(R.layout.subscription_details_fragment));
      // This is the qualified variant of the layout on the line above, listed after the default
      // folder. It maps to the same id.
      sKeys.put("layout-large-land/subscription_details_fragment_0", Integer.valueOf(R.layout.subscription_details_fragment));
      sKeys.put("layout/subscription_details_header_layout_0", Integer.valueOf(R.layout.subscription_details_header_layout));
      sKeys.put("layout/subscription_list_item_0", Integer.valueOf(R.layout.subscription_list_item));
      sKeys.put("layout/subscription_more_details_fragment_0", Integer.valueOf(R.layout.subscription_more_details_fragment));
      sKeys.put("layout/subscription_overview_0", Integer.valueOf(R.layout.subscription_overview));
      sKeys.put("layout/subscription_unbilled_charge_lineitem_0", Integer.valueOf(R.layout.subscription_unbilled_charge_lineitem));
      sKeys.put("layout/subscription_unbilled_charges_fragment_0", Integer.valueOf(R.layout.subscription_unbilled_charges_fragment));
      sKeys.put("layout/subscriptions_line_item_0", Integer.valueOf(R.layout.subscriptions_line_item));
      sKeys.put("layout/tax_authority_list_item_0", Integer.valueOf(R.layout.tax_authority_list_item));
      sKeys.put("layout/tax_category_line_item_0", Integer.valueOf(R.layout.tax_category_line_item));
      sKeys.put("layout/tax_exemption_list_item_0", Integer.valueOf(R.layout.tax_exemption_list_item));
      sKeys.put("layout/tax_list_item_0", Integer.valueOf(R.layout.tax_list_item));
      sKeys.put("layout/template_details_layout_0", Integer.valueOf(R.layout.template_details_layout));
      sKeys.put("layout/timesheet_list_item_0", Integer.valueOf(R.layout.timesheet_list_item));
      sKeys.put("layout/transaction_address_redacted_warning_layout_0", Integer.valueOf(R.layout.transaction_address_redacted_warning_layout));
      sKeys.put("layout/transaction_associated_line_item_layout_0", Integer.valueOf(R.layout.transaction_associated_line_item_layout));
      sKeys.put("layout/transaction_customer_details_layout_0", Integer.valueOf(R.layout.transaction_customer_details_layout));
      sKeys.put("layout/transaction_details_header_label_value_layout_0", Integer.valueOf(R.layout.transaction_details_header_label_value_layout));
      sKeys.put("layout/transaction_details_header_layout_0", Integer.valueOf(R.layout.transaction_details_header_layout));
      sKeys.put("layout-large-land/transaction_details_layout_0", Integer.valueOf(R.layout.transaction_details_layout));
      sKeys.put("layout/transaction_details_layout_0", Integer.valueOf(R.layout.transaction_details_layout));
      sKeys.put("layout/transaction_details_line_item_0", Integer.valueOf(R.layout.transaction_details_line_item));
      sKeys.put("layout/transaction_details_line_item_header_0", Integer.valueOf(R.layout.transaction_details_line_item_header));
      sKeys.put("layout/transaction_details_line_item_quantity_status_0", Integer.valueOf(R.layout.transaction_details_line_item_quantity_status));
      sKeys.put("layout/transaction_details_line_item_subtotal_0", Integer.valueOf(R.layout.transaction_details_line_item_subtotal));
      sKeys.put("layout/transaction_details_line_items_layout_0", Integer.valueOf(R.layout.transaction_details_line_items_layout));
      sKeys.put("layout/transaction_einvoice_details_layout_0", Integer.valueOf(R.layout.transaction_einvoice_details_layout));
      sKeys.put("layout/transaction_invoice_bill_date_layout_0", Integer.valueOf(R.layout.transaction_invoice_bill_date_layout));
      sKeys.put("layout/transaction_late_fee_invoice_details_0", Integer.valueOf(R.layout.transaction_late_fee_invoice_details));
      sKeys.put("layout/transaction_more_information_layout_0", Integer.valueOf(R.layout.transaction_more_information_layout));
      sKeys.put("layout/transaction_other_details_layout_0", Integer.valueOf(R.layout.transaction_other_details_layout));
      sKeys.put("layout/transaction_po_associated_status_layout_0", Integer.valueOf(R.layout.transaction_po_associated_status_layout));
      sKeys.put("layout/transaction_recurring_date_layout_0", Integer.valueOf(R.layout.transaction_recurring_date_layout));
      sKeys.put("layout/transaction_sales_receipt_payment_details_layout_0", Integer.valueOf(R.layout.transaction_sales_receipt_payment_details_layout));
      sKeys.put("layout/transaction_so_asociated_status_layout_0", Integer.valueOf(R.layout.transaction_so_asociated_status_layout));
      sKeys.put("layout/transaction_tax_summary_layout_0", Integer.valueOf(R.layout.transaction_tax_summary_layout));
      sKeys.put("layout/unit_conversions_line_item_layout_0", Integer.valueOf(R.layout.unit_conversions_line_item_layout));
      sKeys.put("layout/user_list_item_0", Integer.valueOf(R.layout.user_list_item));
      sKeys.put("layout/vendor_associated_credits_0", Integer.valueOf(R.layout.vendor_associated_credits));
      sKeys.put("layout/vendor_associated_journals_0", Integer.valueOf(R.layout.vendor_associated_journals));
      sKeys.put("layout/vendor_associated_purchase_orders_0", Integer.valueOf(R.layout.vendor_associated_purchase_orders));
      sKeys.put("layout/vendor_credit_list_item_0", Integer.valueOf(R.layout.vendor_credit_list_item));
      sKeys.put("layout/vendor_credits_line_item_0", Integer.valueOf(R.layout.vendor_credits_line_item));
      sKeys.put("layout-large-land/vendor_invite_details_0", Integer.valueOf(R.layout.vendor_invite_details));
      sKeys.put("layout/vendor_invite_details_0", Integer.valueOf(R.layout.vendor_invite_details));
      sKeys.put("layout/vendors_list_item_0", Integer.valueOf(R.layout.vendors_list_item));
      sKeys.put("layout/vertical_label_value_red_color_view_0", Integer.valueOf(R.layout.vertical_label_value_red_color_view));
      sKeys.put("layout/vertical_label_value_view_0", Integer.valueOf(R.layout.vertical_label_value_view));
      sKeys.put("layout/vertical_label_value_view_with_edit_0", Integer.valueOf(R.layout.vertical_label_value_view_with_edit));
      sKeys.put("layout/vertical_label_value_view_with_info_0", Integer.valueOf(R.layout.vertical_label_value_view_with_info));
      sKeys.put("layout/whats_next_layout_0", Integer.valueOf(R.layout.whats_next_layout));
    }
  }
  
  /**
   * Holds the binding-variable ids and their names. The ids run from 0 to 54 with no gaps, and the
   * names are in alphabetical order. Each id has to match the id the bindings use for that
   * variable. Renumbering one entry without the other would make convertBrIdToString report the
   * wrong name.
   */
  public static final class InnerBrLookup {
    /**
     * A capacity of 55 matches the 55 ids from 0 to 54, so filling the array never grows it.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(55);
    
    static {
      // Id 0 is the reserved "_all" entry. Every other name gets an id from 1 upward.
      sKeys.put(0, "_all");
      sKeys.put(1, "balanceType");
      sKeys.put(2, "charge");
      sKeys.put(3, "chargeItem");
      sKeys.put(4, "clickHandler");
      sKeys.put(5, "comboType");
      sKeys.put(6, "comboTypeFormatted");
      sKeys.put(7, "communicationChannelData");
      sKeys.put(8, "contactBalance");
      sKeys.put(9, "contactDetails");
      sKeys.put(10, "contactPerson");
      sKeys.put(11, "contactPersonSelector");
      sKeys.put(12, "coupon");
      sKeys.put(13, "creditCard");
      sKeys.put(14, "data");
      sKeys.put(15, "depth");
      sKeys.put(16, "detail");
      sKeys.put(17, "details");
      sKeys.put(18, "eInvoiceHandler");
      sKeys.put(19, "index");
      sKeys.put(20, "inventoryDetails");
      sKeys.put(21, "isEdit");
      sKeys.put(22, "isFirst");
      sKeys.put(23, "isFirstLine");
      sKeys.put(24, "isFromContactDetails");
      sKeys.put(25, "isLast");
      sKeys.put(26, "isListItemSelected");
      sKeys.put(27, "isLoading");
      sKeys.put(28, "isPhysicalValuationEnabled");
      sKeys.put(29, "isSelected");
      sKeys.put(30, "isShownInHeader");
      sKeys.put(31, "isTaxInclusive");
      sKeys.put(32, "item");
      sKeys.put(33, "itemDetails");
      sKeys.put(34, "label");
      // The name is kept exactly as it is used in the layouts. A lookup by this id returns "mType"
      // unchanged.
      sKeys.put(35, "mType");
      sKeys.put(36, "module");
      sKeys.put(37, "name");
      sKeys.put(38, "paymentDetails");
      sKeys.put(39, "paymentLinkDetails");
      sKeys.put(40, "primaryText");
      sKeys.put(41, "secondaryText");
      sKeys.put(42, "selectableData");
      sKeys.put(43, "shouldDismissLoading");
      sKeys.put(44, "showWithholdingTaxLayout");
      sKeys.put(45, "stockLabel");
      sKeys.put(46, "stockValue");
      sKeys.put(47, "subscription");
      sKeys.put(48, "templateName");
      sKeys.put(49, "title");
      sKeys.put(50, "topPadding");
      sKeys.put(51, "unit");
      sKeys.put(52, "value");
      sKeys.put(53, "warehouseDetails");
      // This is the highest id, 54. Any id above it, or below 0, returns null from
      // convertBrIdToString.
      sKeys.put(54, "warehouseList");
    }
  }
}
