/*
 * Lets the androidx data binding runtime turn an inflated layout into its binding object, and
 * convert between view tags, layout resource ids and binding property ids. getDataBinder is the
 * main path. It turns a layout resource id into a small index through layoutIdLookup, checks the
 * root view's tag against the tag strings that index accepts, and constructs the matching binding
 * class. getLayoutId runs the other way, from a root tag to a resource id, through
 * InnerLayoutIdLookup, and convertBrIdToString reads names from InnerBrLookup. All three tables
 * are static maps filled in static initializers and only read by the methods here, so the mapper
 * keeps no per-instance state.
 */
package com.zoho.invoice;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.databinding.AddonLineItemRowBinding;
import app.databinding.ApprovalActionsBindingImpl;
import app.databinding.ApprovalHistoryBindingImpl;
import app.databinding.InvoicesLineItemBinding;
import app.databinding.BillListItemBinding;
import app.databinding.InvoiceDetailsBinding;
import app.databinding.BindingHolder;
import app.databinding.CommunicationDetailsBinding;
import app.databinding.ContactBalanceSummaryLayoutBinding;
import app.databinding.ContactDetailsBindingImpl;
import app.databinding.AddressInfoBinding;
import app.databinding.RequestedDetailsBannerBinding;
import app.databinding.ContactNotesBinding;
import app.databinding.ContactPersonsLayoutBinding;
import app.databinding.CouponDetailsBindingImpl;
import app.databinding.DetailsActivityBindingImpl;
import app.databinding.CouponHeaderBindingImpl;
import app.databinding.CreditCardBinding;
import app.databinding.CreditCardItemBinding;
import app.databinding.CreditsBindingImpl;
import app.databinding.CustomerDetailsBinding;
import app.databinding.CustomersListItemBinding;
import app.databinding.CylaRelBindingImpl;
import app.databinding.EditableFieldBinding;
import app.databinding.InvoiceClassicItemListBinding;
import app.databinding.InvoiceSummaryBinding;
import app.databinding.ItemCodeDetailsBinding;
import app.databinding.ItemsListItemBinding;
import app.databinding.NotificationListItemBinding;
import app.databinding.AnnouncementListItemBinding;
import app.databinding.OrganizationListItemBinding;
import app.databinding.PaymentDetailsBindingImpl;
import app.databinding.PaymentListItemBindingImpl;
import app.databinding.PlanItemBinding;
import app.databinding.PaymentMadeItemBinding;
import app.databinding.PaymentLinkDetailBinding;
import app.databinding.PaymentReceivedListItemBinding;
import app.databinding.ProductDetailsFragmentBindingImpl;
import app.databinding.ProductDetailsBindingImpl;
import app.databinding.ProjectListItemBinding;
import app.databinding.PurchaseOrderBindingImpl;
import app.databinding.VendorAssociatedPurchaseOrdersBindingImpl;
import app.databinding.RefundDetailBinding;
import app.databinding.SalesReceiptListItemBinding;
import app.databinding.SearchHistoryItemBinding;
import app.databinding.SelfInvoiceNumberBinding;
import app.databinding.StatusBinding;
import app.databinding.SubscriptionCardBinding;
import app.databinding.SubscriptionDetailBinding;
import app.databinding.SubscriptionDetailsBindingImpl;
import app.databinding.SubscriptionMoreDetailsFragmentBinding;
import app.databinding.SubscriptionsLineItemBinding;
import app.databinding.UnBilledChargeItemBinding;
import app.databinding.UnBilledChargesBinding;
import app.databinding.TitleTextBinding;
import app.databinding.TitleValueBinding;
import app.databinding.TransactionDetailsHeaderLabelValueLayoutBinding;
import app.databinding.TransactionDetailsHeaderLayoutBindingImpl;
import app.databinding.TransactionDetailsLayoutBindingImpl;
import app.databinding.TransactionSummaryBinding;
import app.databinding.UnitConversionBindingImpl;
import app.databinding.UserDetailBinding;
import app.databinding.ValueInfoBinding;
import app.databinding.VendorCreditBinding;
import app.databinding.VendorInviteDetailsBinding;
import app.databinding.VendorInviteDetailsLandBinding;
import app.databinding.VerticalLabelValueViewBindingImpl;
import app.databinding.WarehouseLocationBindingImpl;
import app.databinding.WhatsNextBinding;
import com.zoho.zsm.R;
import databinding.ListItemProductBinding;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements the abstract methods of the androidx DataBinderMapper: two getDataBinder overloads,
 * getLayoutId, convertBrIdToString and collectDependencies. The class has no instance fields, so
 * every instance answers the same way. For getDataBinder to return a binding for a new layout, the
 * layout needs an index in layoutIdLookup and a switch case for that index that accepts its tag.
 * For getLayoutId to resolve the layout's tag, the tag also needs a key in InnerLayoutIdLookup.
 * Keeping these places consistent is the main rule when editing this class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    // Maps layout resource ids to local integer ids for the data binding mapper.
    public static final SparseIntArray layoutIdLookup = new SparseIntArray(171);

    static {
        // Keys are R.layout resource ids and values are indexes from 1 to 172, given out in
        // alphabetical order of layout name up to 171. No entry has the value 0, because
        // SparseIntArray.get returns 0 for a missing key. getDataBinder relies on that to treat 0
        // as "not a layout this mapper knows". For example, the id of addon_line_item gives 1, and
        // a resource id that was never put here gives 0.
        layoutIdLookup.put(R.layout.addon_line_item, 1);
        layoutIdLookup.put(R.layout.address_details_layout, 2);
        // Index 3 has no case in getDataBinder's switch, as with several other indexes in this
        // table. A tagged root view of advance_inventory_details_missing_layout therefore reaches
        // the default branch and gets null instead of a binding.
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
        // contact_details_layout also has a large landscape variant. Both variants share this one
        // resource id, so they share index 23, and only the root tag tells them apart. Index 23
        // has no switch case, so getDataBinder returns null for a tagged view of either variant.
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
        // single_line_divider_with_padding at 120 and single_textview at 121 have no switch case
        // in getDataBinder. Once their root tag passes the null check, the call falls to default
        // and returns null.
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
        layoutIdLookup.put(R.layout.user_list_item, 159);
        layoutIdLookup.put(R.layout.vendor_associated_credits, 160);
        layoutIdLookup.put(R.layout.vendor_associated_journals, 161);
        layoutIdLookup.put(R.layout.vendor_associated_purchase_orders, 162);
        layoutIdLookup.put(R.layout.vendor_credit_list_item, 163);
        layoutIdLookup.put(R.layout.vendor_credits_line_item, 164);
        // vendor_invite_details keeps a single index, 165, even though getDataBinder builds two
        // different binding classes for it. The choice between them is made by comparing the root
        // tag inside case 165, not by the index.
        layoutIdLookup.put(R.layout.vendor_invite_details, 165);
        layoutIdLookup.put(R.layout.vendors_list_item, 166);
        layoutIdLookup.put(R.layout.vertical_label_value_red_color_view, 167);
        layoutIdLookup.put(R.layout.vertical_label_value_view, 168);
        layoutIdLookup.put(R.layout.vertical_label_value_view_with_edit, 169);
        layoutIdLookup.put(R.layout.vertical_label_value_view_with_info, 170);
        layoutIdLookup.put(R.layout.whats_next_layout, 171);
        // details_activity takes 172 and sits after whats_next_layout rather than in alphabetical
        // order. Its place in this block has no effect, because the index alone selects case 172.
        // A new layout can take the next unused index, 173, provided the switch gets a case with
        // that number and the layout's tag literal.
        layoutIdLookup.put(R.layout.details_activity, 172);
    }


  /**
   * Reports the other mappers the data binding runtime should consult in addition to this one.
   * Each call builds a new list holding exactly one entry, a fresh instance of the androidx base
   * adapters mapper. Nothing is cached, so the caller owns the returned list and the mapper inside
   * it.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The fully qualified name is required because that class has the same simple name,
    // DataBinderMapperImpl, as this one; an import would clash with the declaring class.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Turns a BR property id back into its name by reading InnerBrLookup. For example, 49 gives
   * "title" and 0 gives "_all". SparseArray.get returns null for a missing key, so an id outside 0
   * to 54, such as 55 or -1, yields null rather than throwing.
   */
  @Override
  public final String convertBrIdToString(int localizedId) {
    String localizedName = null;
    localizedName = InnerBrLookup.sKeys.get(localizedId);
    return localizedName;
  }
  
  /**
   * Reverses the tag naming used by getDataBinder. Given a root tag such as
   * "layout/whats_next_layout_0", it returns R.layout.whats_next_layout. A null tag returns 0
   * before the map is read. Matching is exact and case-sensitive, so "layout/Whats_next_layout_0"
   * or a tag without the "_0" suffix also gives 0.
   */
  @Override
  public final int getLayoutId(String tag) {
    if (tag == null)
      return 0; 
    // A layout with a large or large landscape variant has a key for each folder, and both keys
    // hold the same value. For example, "layout-large-land/item_details_layout_0" and
    // "layout/item_details_layout_0" both return R.layout.item_details_layout, so the returned id
    // names the layout but not the variant.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check guards the unboxing of tmpVal. Without it, an unknown tag would throw
    // NullPointerException instead of yielding 0.
    return (tmpVal == null) ? 0 : tmpVal;
  }
  
  /**
   * Holds the tag-to-resource table, which in this class is read only by getLayoutId. As a static
   * nested class it is initialized on its own first use, not when the outer class loads. Its map
   * of string keys is therefore built on the first getLayoutId call that passes a non-null tag.
   */
  public static final class InnerLayoutIdLookup {
    /**
     * Keys are strings made of a resource folder, a slash, the layout name and "_0"; values are
     * boxed R.layout ids. Several ids appear under two keys, one per folder variant. The map is
     * public and mutable, but this class only reads it after the static block has filled it.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(179);
    
    static {
      // getDataBinder compares tags against these same literal strings. A renamed layout therefore
      // needs its key changed here and its literal changed in the switch, or getLayoutId and
      // getDataBinder will stop agreeing on the same view.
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
      // The large landscape key for contact_details_layout is stored alongside the default key on
      // the next line. Both map to R.layout.contact_details_layout, so a caller of getLayoutId
      // learns which layout a tag belongs to, but not which folder it came from.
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
      // The variant of payments_details_layout lives under layout-large rather than
      // layout-large-land. The folder part must match exactly, so
      // "layout-large-land/payments_details_layout_0" is not a key and getLayoutId returns 0 for
      // it.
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
      // Here the default key comes before the large landscape one. Insertion order has no effect
      // on a HashMap lookup, so each of the two tags resolves to
      // R.layout.subscription_details_fragment whichever is put first.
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
      // Both vendor_invite_details keys hold the same resource id, yet case 165 in getDataBinder
      // builds a different binding class for each tag. Removing one key here affects only
      // getLayoutId; the switch still accepts both tags.
      sKeys.put("layout-large-land/vendor_invite_details_0", Integer.valueOf(R.layout.vendor_invite_details));
      sKeys.put("layout/vendor_invite_details_0", Integer.valueOf(R.layout.vendor_invite_details));
      sKeys.put("layout/vendors_list_item_0", Integer.valueOf(R.layout.vendors_list_item));
      sKeys.put("layout/vertical_label_value_red_color_view_0", Integer.valueOf(R.layout.vertical_label_value_red_color_view));
      sKeys.put("layout/vertical_label_value_view_0", Integer.valueOf(R.layout.vertical_label_value_view));
      sKeys.put("layout/vertical_label_value_view_with_edit_0", Integer.valueOf(R.layout.vertical_label_value_view_with_edit));
      sKeys.put("layout/vertical_label_value_view_with_info_0", Integer.valueOf(R.layout.vertical_label_value_view_with_info));
      sKeys.put("layout/whats_next_layout_0", Integer.valueOf(R.layout.whats_next_layout));
      // The last key is for details_activity, whose index 172 is the highest in layoutIdLookup.
      // This literal is the one tag accepted by case 172.
      sKeys.put("layout/details_activity_0", Integer.valueOf(R.layout.details_activity));
    }
  }
  
  /**
   * Holds the BR id-to-name table, read only by convertBrIdToString. Like the other nested table,
   * it is initialized on first access, so the names are not built until a conversion is requested.
   */
  public static final class InnerBrLookup {
    /**
     * Keys run without gaps from 0 to 54, and the names after "_all" are in alphabetical order.
     * SparseArray stores these small int keys without boxing them, and returns null for any key
     * that was never put.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(55);
    
    static {
      // Id 0 is "_all", the data binding id for a change to all properties at once. Ids 1 to 54
      // name the variables and observable properties used by this module's layouts, so
      // convertBrIdToString(0) gives "_all" rather than null.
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
      // warehouseList at 54 is the highest id. A property added later needs its own put here for
      // convertBrIdToString to return its name instead of null.
      sKeys.put(54, "warehouseList");
    }
  }

    /**
     * Builds the binding for a single inflated root view, where n is a layout resource id. The id
     * is first turned into an index, and only then is the root tag read and compared with the
     * literals of that index's case. A match constructs and returns the binding. A non-matching
     * tag throws IllegalArgumentException naming the layout and the tag received. An unknown
     * layout id returns null.
     */
    @Override
    public final ViewDataBinding getDataBinder(final DataBindingComponent dataBindingComponent, final View view, final int n) {
        // An unknown id gives 0, and only positive indexes are real.
        final int value = DataBinderMapperImpl.layoutIdLookup.get(n);
        // This return happens before the view is inspected. A view of a layout missing from
        // layoutIdLookup is therefore never checked for a tag and never causes an exception here.
        if (value <= 0) {
            return null;
        }
        // The root tag carries the layout path and name, for example "layout/single_textview_0".
        final Object tag = view.getTag();
        // This check runs before the switch, so it also applies to known indexes that have no
        // case. For single_textview, index 121, an untagged root throws here, while a root tagged
        // with any value passes on to default and returns null.
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // Each binding maps its own tagged views; a tag of another layout variant is rejected.
        switch (value) {
            // Each case calls equals on the string literal rather than on the tag. A tag that is
            // not a String, such as an Integer set with setTag, simply fails the match and reaches
            // the IllegalArgumentException, with no ClassCastException. The order of the case
            // labels has no effect on which case a given index selects.
            case 29:
                if ("layout/coupon_details_activity_0".equals(tag)) {
                    return new CouponDetailsBindingImpl(view, dataBindingComponent);
                }
                throw new IllegalArgumentException("The tag for coupon_details_activity is invalid. Received: " + tag);
            case 50:
                if ("layout/details_toolbar_0".equals(tag)) {
                    return new TitleTextBinding(view, dataBindingComponent);
                }
                throw new IllegalArgumentException("The tag for details_toolbar is invalid. Received: " + tag);
            case 1:
                if ("layout/addon_line_item_0".equals(tag)) {
                    return new AddonLineItemRowBinding(view, dataBindingComponent);
                }
                throw new IllegalArgumentException("The tag for addon_line_item is invalid. Received: " + tag);
            // InvoiceClassicItemListBinding is built here for invoices_line_item and again at case
            // 59 for invoice_classic_item_list. A change to that class's constructor or view
            // lookups affects views of both layouts.
            case 61:
                if ("layout/invoices_line_item_0".equals(tag)) {
                    return new InvoiceClassicItemListBinding(view, dataBindingComponent);
                }
                throw new IllegalArgumentException("The tag for invoices_line_item is invalid. Received: " + tag);
            case 130:
                if ("layout/subscriptions_line_item_0".equals(tag)) {
                    return new SubscriptionsLineItemBinding(view, dataBindingComponent);
                }
                throw new IllegalArgumentException("The tag for subscriptions_line_item is invalid. Received: " + tag);
            case 143:
                if ("layout/transaction_details_line_item_0".equals(tag)) {
                    return new InvoicesLineItemBinding(view, dataBindingComponent);
                }
                throw new IllegalArgumentException("The tag for transaction_details_line_item is invalid. Received: " + tag);
            case 98:
                if ("layout/plan_line_item_0".equals(tag)) {
                    return new PlanItemBinding(view, dataBindingComponent);
                }
                throw new IllegalArgumentException("The tag for plan_line_item is invalid. Received: " + tag);
            // Two tags are accepted for product_details_fragment, the default one and the large
            // landscape one, and both produce ProductDetailsFragmentBindingImpl. That single class
            // is constructed over the root of either variant.
            case 99:
                if ("layout/product_details_fragment_0".equals(tag) || "layout-large-land/product_details_fragment_0".equals(tag)) {
                    return new ProductDetailsFragmentBindingImpl(view, dataBindingComponent);
                }
                throw new IllegalArgumentException("The tag for product_details_fragment is invalid. Received: " + tag);
            case 4:
                if ("layout/announcement_list_item_0".equals(tag)) {
                    return new AnnouncementListItemBinding(view, dataBindingComponent);
                }
                throw new IllegalArgumentException("The tag for announcement_list_item is invalid. Received: " + tag);
            case 5:
                if ("layout/applied_credits_line_item_0".equals(tag)) {
                    return new CreditsBindingImpl(view, dataBindingComponent);
                }
                throw new IllegalArgumentException("The tag for applied_credits_line_item is invalid. Received: " + tag);
            case 6:
                if ("layout/applied_invoices_line_item_0".equals(tag)) {
                    return new InvoiceSummaryBinding(view, dataBindingComponent);
                }
                throw new IllegalArgumentException("The tag for applied_invoices_line_item is invalid. Received: " + tag);
            case 14:
                if ("layout/card_details_line_item_0".equals(tag)) {
                    return new CreditCardItemBinding(view, dataBindingComponent);
                }
                throw new IllegalArgumentException("The tag for card_details_line_item is invalid. Received: " + tag);
            case 16:
                if ("layout/cm_record_list_item_0".equals(tag)) {
                    return new TransactionSummaryBinding(view, dataBindingComponent);
                }
                throw new IllegalArgumentException("The tag for cm_record_list_item is invalid. Received: " + tag);
            case 19:
                if ("layout/communication_channel_list_item_0".equals(tag)) {
                    return new CommunicationDetailsBinding(view, dataBindingComponent);
                }
                throw new IllegalArgumentException("The tag for communication_channel_list_item is invalid. Received: " + tag);
            case 21:
                if ("layout/contact_balance_summary_layout_0".equals(tag)) {
                    return new ContactBalanceSummaryLayoutBinding(view, dataBindingComponent);
                }
                throw new IllegalArgumentException("The tag for contact_balance_summary_layout is invalid. Received: " + tag);
            case 24:
                if ("layout/contact_notes_layout_0".equals(tag)) {
                    return new ContactNotesBinding(view, dataBindingComponent);
                }
                throw new IllegalArgumentException("The tag for contact_notes_layout is invalid. Received: " + tag);
            case 2:
                if ("layout/address_details_layout_0".equals(tag)) {
                    return new AddressInfoBinding(view, dataBindingComponent);
                }
                throw new IllegalArgumentException("The tag for address_details_layout is invalid. Received: " + tag);
            case 111:
                if ("layout/requested_details_banner_0".equals(tag)) {
                    return new RequestedDetailsBannerBinding(view, dataBindingComponent);
                }
                throw new IllegalArgumentException("The tag for requested_details_banner is invalid. Received: " + tag);
            // contact_other_details, index 25, is bound with ContactDetailsBindingImpl. The class
            // chosen for each index is set by this switch alone, so the binding used for a layout
            // has to be found here rather than guessed from the class name.
            case 25:
                if ("layout/contact_other_details_0".equals(tag)) {
                    return new ContactDetailsBindingImpl(view, dataBindingComponent);
                }
                throw new IllegalArgumentException("The tag for contact_other_details is invalid. Received: " + tag);
            case 26:
                if ("layout/contact_persons_layout_0".equals(tag)) {
                    return new ContactPersonsLayoutBinding(view, dataBindingComponent);
                }
                throw new IllegalArgumentException("The tag for contact_persons_layout is invalid. Received: " + tag);
            case 30:
                if ("layout/coupon_line_item_0".equals(tag)) {
                    return new CouponHeaderBindingImpl(view, dataBindingComponent);
                }
                throw new IllegalArgumentException("The tag for coupon_line_item is invalid. Received: " + tag);
            case 34:
                if ("layout/credited_bills_line_item_0".equals(tag)) {
                    return new BillListItemBinding(view, dataBindingComponent);
                }
                throw new IllegalArgumentException("The tag for credited_bills_line_item is invalid. Received: " + tag);
            case 36:
                if ("layout/customer_credit_line_item_0".equals(tag)) {
                    return new CreditCardBinding(view, dataBindingComponent);
                }
                throw new IllegalArgumentException("The tag for customer_credit_line_item is invalid. Received: " + tag);
            case 45:
                if ("layout/customers_compact_list_item_0".equals(tag)) {
                    return new CustomerDetailsBinding(view, dataBindingComponent);
                }
                throw new IllegalArgumentException("The tag for customers_compact_list_item is invalid. Received: " + tag);
            case 46:
                if ("layout/customers_list_item_0".equals(tag)) {
                    return new CustomersListItemBinding(view, dataBindingComponent);
                }
                throw new IllegalArgumentException("The tag for customers_list_item is invalid. Received: " + tag);
            case 58:
                if ("layout/invite_user_layout_0".equals(tag)) {
                    return new InvoiceDetailsBinding(view, dataBindingComponent);
                }
                throw new IllegalArgumentException("The tag for invite_user_layout is invalid. Received: " + tag);
            case 148:
                if ("layout/transaction_einvoice_details_layout_0".equals(tag)) {
                    return new ApprovalActionsBindingImpl(view, dataBindingComponent);
                }
                throw new IllegalArgumentException("The tag for transaction_einvoice_details_layout is invalid. Received: " + tag);
            case 87:
                if ("layout/payment_details_body_layout_0".equals(tag)) {
                    return new PaymentDetailsBindingImpl(view, dataBindingComponent);
                }
                throw new IllegalArgumentException("The tag for payment_details_body_layout is invalid. Received: " + tag);
            // ApprovalActionsBindingImpl is constructed here for payment_details_header_layout and
            // at case 148 for transaction_einvoice_details_layout. Each layout passes its own tag
            // check before the shared class is built.
            case 88:
                if ("layout/payment_details_header_layout_0".equals(tag)) {
                    return new ApprovalActionsBindingImpl(view, dataBindingComponent);
                }
                throw new IllegalArgumentException("The tag for payment_details_header_layout is invalid. Received: " + tag);
            // InvoiceSummaryBinding serves payment_invoices_line_item here and
            // applied_invoices_line_item at case 6. The two layouts keep separate indexes, 89 and
            // 6, and separate tag literals, but share the binding class.
            case 89:
                if ("layout/payment_invoices_line_item_0".equals(tag)) {
                    return new InvoiceSummaryBinding(view, dataBindingComponent);
                }
                throw new IllegalArgumentException("The tag for payment_invoices_line_item is invalid. Received: " + tag);
            case 94:
                if ("layout/payment_sub_details_0".equals(tag)) {
                    return new ApprovalHistoryBindingImpl(view, dataBindingComponent);
                }
                throw new IllegalArgumentException("The tag for payment_sub_details is invalid. Received: " + tag);
            case 59:
                if ("layout/invoice_classic_item_list_0".equals(tag)) {
                    return new InvoiceClassicItemListBinding(view, dataBindingComponent);
                }
                throw new IllegalArgumentException("The tag for invoice_classic_item_list is invalid. Received: " + tag);
            case 70:
                if ("layout/item_code_details_view_0".equals(tag)) {
                    return new ItemCodeDetailsBinding(view, dataBindingComponent);
                }
                throw new IllegalArgumentException("The tag for item_code_details_view is invalid. Received: " + tag);
            case 74:
                if ("layout/item_other_details_0".equals(tag)) {
                    return new BindingHolder(view, dataBindingComponent);
                }
                throw new IllegalArgumentException("The tag for item_other_details is invalid. Received: " + tag);
            case 80:
                if ("layout/items_list_item_0".equals(tag)) {
                    return new ItemsListItemBinding(view, dataBindingComponent);
                }
                throw new IllegalArgumentException("The tag for items_list_item is invalid. Received: " + tag);
            case 84:
                if ("layout/notification_list_item_0".equals(tag)) {
                    return new NotificationListItemBinding(view, dataBindingComponent);
                }
                throw new IllegalArgumentException("The tag for notification_list_item is invalid. Received: " + tag);
            case 85:
                if ("layout/organization_list_item_0".equals(tag)) {
                    return new OrganizationListItemBinding(view, dataBindingComponent);
                }
                throw new IllegalArgumentException("The tag for organization_list_item is invalid. Received: " + tag);
            // payment_links_details_layout accepts both its default and its large landscape tag,
            // and both lead to PaymentLinkDetailBinding. A tag from a folder not listed, such as
            // layout-large, fails both comparisons and throws.
            case 90:
                if ("layout/payment_links_details_layout_0".equals(tag) || "layout-large-land/payment_links_details_layout_0".equals(tag)) {
                    return new PaymentLinkDetailBinding(view, dataBindingComponent);
                }
                throw new IllegalArgumentException("The tag for payment_links_details_layout is invalid. Received: " + tag);
            case 91:
                if ("layout/payment_made_list_item_0".equals(tag)) {
                    return new PaymentMadeItemBinding(view, dataBindingComponent);
                }
                throw new IllegalArgumentException("The tag for payment_made_list_item is invalid. Received: " + tag);
            // ExpenseItemBinding is referenced by its full package name because it is not
            // imported. Case 39 builds the same class for customer_expense_line_item, so
            // expense_normal_list_item and customer_expense_line_item share one binding.
            case 54:
                if ("layout/expense_normal_list_item_0".equals(tag)) {
                    return new app.databinding.ExpenseItemBinding(view, dataBindingComponent);
                }
                throw new IllegalArgumentException("The tag for expense_normal_list_item is invalid. Received: " + tag);
            case 82:
                if ("layout/list_footer_progressbar_0".equals(tag)) {
                    return new app.databinding.ListFooterProgressbarBinding(view, dataBindingComponent);
                }
                throw new IllegalArgumentException("The tag for list_footer_progressbar is invalid. Received: " + tag);
            case 53:
                if ("layout/ewaybill_list_item_0".equals(tag)) {
                    return new app.databinding.EWayBillListItemBinding(view, dataBindingComponent);
                }
                throw new IllegalArgumentException("The tag for ewaybill_list_item is invalid. Received: " + tag);
            // PaymentReceivedListItemBinding is built for customer_payment_line_item here and for
            // payment_received_list_item at case 92.
            case 40:
                if ("layout/customer_payment_line_item_0".equals(tag)) {
                    return new PaymentReceivedListItemBinding(view, dataBindingComponent);
                }
                throw new IllegalArgumentException("The tag for customer_payment_line_item is invalid. Received: " + tag);
            case 38:
                if ("layout/customer_estimate_line_item_0".equals(tag)) {
                    return new app.databinding.EstimateListItemBinding(view, dataBindingComponent);
                }
                throw new IllegalArgumentException("The tag for customer_estimate_line_item is invalid. Received: " + tag);
            // This case does not call a constructor. It obtains the binding from a static bind
            // method of PaymentsLinkListItemBinding, passing the component before the view. Case
            // 97 calls the same method for payments_link_list_item, and cases 133 and 134 follow
            // the same pattern for their own classes.
            case 41:
                if ("layout/customer_paymentlink_line_item_0".equals(tag)) {
                    return app.databinding.PaymentsLinkListItemBinding.bind(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for customer_paymentlink_line_item is invalid. Received: " + tag);
            // RetainerInvoiceListItemBinding backs retainer_invoices_line_item here and
            // retainer_invoice_list_item at case 113.
            case 114:
                if ("layout/retainer_invoices_line_item_0".equals(tag)) {
                    return new app.databinding.RetainerInvoiceListItemBinding(view, dataBindingComponent);
                }
                throw new IllegalArgumentException("The tag for retainer_invoices_line_item is invalid. Received: " + tag);
            // DeliveryChallanListItemBinding backs customer_deliverchallan_line_item here and
            // delivery_challan_list_item at case 49.
            case 37:
                if ("layout/customer_deliverchallan_line_item_0".equals(tag)) {
                    return new app.databinding.DeliveryChallanListItemBinding(view, dataBindingComponent);
                }
                throw new IllegalArgumentException("The tag for customer_deliverchallan_line_item is invalid. Received: " + tag);
            // RecurringInvoiceListItemBinding is shared between
            // customer_recurringinvoice_line_item here and recurring_invoice_list_item at case
            // 109.
            case 43:
                if ("layout/customer_recurringinvoice_line_item_0".equals(tag)) {
                    return new app.databinding.RecurringInvoiceListItemBinding(view, dataBindingComponent);
                }
                throw new IllegalArgumentException("The tag for customer_recurringinvoice_line_item is invalid. Received: " + tag);
            case 39:
                if ("layout/customer_expense_line_item_0".equals(tag)) {
                    return new app.databinding.ExpenseItemBinding(view, dataBindingComponent);
                }
                throw new IllegalArgumentException("The tag for customer_expense_line_item is invalid. Received: " + tag);
            // ProjectListItemBinding covers customer_project_line_item here and projects_list_item
            // at case 102.
            case 42:
                if ("layout/customer_project_line_item_0".equals(tag)) {
                    return new ProjectListItemBinding(view, dataBindingComponent);
                }
                throw new IllegalArgumentException("The tag for customer_project_line_item is invalid. Received: " + tag);
            // CreditNoteItemBinding is built for credit_note_line_item here and for
            // credit_note_list_item at case 33. Case 52 and case 38 pair EstimateListItemBinding
            // in the same way.
            case 32:
                if ("layout/credit_note_line_item_0".equals(tag)) {
                    return new app.databinding.CreditNoteItemBinding(view, dataBindingComponent);
                }
                throw new IllegalArgumentException("The tag for credit_note_line_item is invalid. Received: " + tag);
            // SalesReceiptListItemBinding is built for customer_sales_receipt here and for
            // sales_receipt_list_item at case 115.
            case 44:
                if ("layout/customer_sales_receipt_0".equals(tag)) {
                    return new SalesReceiptListItemBinding(view, dataBindingComponent);
                }
                throw new IllegalArgumentException("The tag for customer_sales_receipt is invalid. Received: " + tag);
            case 92:
                if ("layout/payment_received_list_item_0".equals(tag)) {
                    return new PaymentReceivedListItemBinding(view, dataBindingComponent);
                }
                throw new IllegalArgumentException("The tag for payment_received_list_item is invalid. Received: " + tag);
            case 96:
                if ("layout/payments_line_item_0".equals(tag)) {
                    return new PaymentListItemBindingImpl(view, dataBindingComponent);
                }
                throw new IllegalArgumentException("The tag for payments_line_item is invalid. Received: " + tag);
            case 100:
                if ("layout/product_details_header_layout_0".equals(tag)) {
                    return new ProductDetailsBindingImpl(view, dataBindingComponent);
                }
                throw new IllegalArgumentException("The tag for product_details_header_layout is invalid. Received: " + tag);
            // ListItemProductBinding comes from the databinding package, while the other bindings
            // in this switch come from app.databinding. Moving either package means updating its
            // import.
            case 101:
                if ("layout/product_list_item_0".equals(tag)) {
                    return new ListItemProductBinding(view, dataBindingComponent);
                }
                throw new IllegalArgumentException("The tag for product_list_item is invalid. Received: " + tag);
            case 102:
                if ("layout/projects_list_item_0".equals(tag)) {
                    return new ProjectListItemBinding(view, dataBindingComponent);
                }
                throw new IllegalArgumentException("The tag for projects_list_item is invalid. Received: " + tag);
            case 104:
                if ("layout/purchase_order_list_item_0".equals(tag)) {
                    return new PurchaseOrderBindingImpl(view, dataBindingComponent);
                }
                throw new IllegalArgumentException("The tag for purchase_order_list_item is invalid. Received: " + tag);
            case 110:
                if ("layout/refund_line_item_0".equals(tag)) {
                    return new RefundDetailBinding(view, dataBindingComponent);
                }
                throw new IllegalArgumentException("The tag for refund_line_item is invalid. Received: " + tag);
            case 112:
                if ("layout/retainer_invoice_drawn_status_layout_0".equals(tag)) {
                    return new StatusBinding(view, dataBindingComponent);
                }
                throw new IllegalArgumentException("The tag for retainer_invoice_drawn_status_layout is invalid. Received: " + tag);
            case 115:
                if ("layout/sales_receipt_list_item_0".equals(tag)) {
                    return new SalesReceiptListItemBinding(view, dataBindingComponent);
                }
                throw new IllegalArgumentException("The tag for sales_receipt_list_item is invalid. Received: " + tag);
            case 118:
                if ("layout/search_list_item_0".equals(tag)) {
                    return new SearchHistoryItemBinding(view, dataBindingComponent);
                }
                throw new IllegalArgumentException("The tag for search_list_item is invalid. Received: " + tag);
            case 119:
                if ("layout/self_invoice_number_layout_0".equals(tag)) {
                    return new SelfInvoiceNumberBinding(view, dataBindingComponent);
                }
                throw new IllegalArgumentException("The tag for self_invoice_number_layout is invalid. Received: " + tag);
            case 122:
                if ("layout/stock_location_layout_0".equals(tag)) {
                    return new WarehouseLocationBindingImpl(view, dataBindingComponent);
                }
                throw new IllegalArgumentException("The tag for stock_location_layout is invalid. Received: " + tag);
            case 124:
                if ("layout/subscription_details_header_layout_0".equals(tag)) {
                    return new SubscriptionDetailBinding(view, dataBindingComponent);
                }
                throw new IllegalArgumentException("The tag for subscription_details_header_layout is invalid. Received: " + tag);
            case 125:
                if ("layout/subscription_list_item_0".equals(tag)) {
                    return new SubscriptionCardBinding(view, dataBindingComponent);
                }
                throw new IllegalArgumentException("The tag for subscription_list_item is invalid. Received: " + tag);
            case 126:
                if ("layout/subscription_more_details_fragment_0".equals(tag)) {
                    return new SubscriptionMoreDetailsFragmentBinding(view, dataBindingComponent);
                }
                throw new IllegalArgumentException("The tag for subscription_more_details_fragment is invalid. Received: " + tag);
            case 127:
                if ("layout/subscription_overview_0".equals(tag)) {
                    return new SubscriptionDetailsBindingImpl(view, dataBindingComponent);
                }
                throw new IllegalArgumentException("The tag for subscription_overview is invalid. Received: " + tag);
            case 128:
                if ("layout/subscription_unbilled_charge_lineitem_0".equals(tag)) {
                    return new UnBilledChargeItemBinding(view, dataBindingComponent);
                }
                throw new IllegalArgumentException("The tag for subscription_unbilled_charge_lineitem is invalid. Received: " + tag);
            case 129:
                if ("layout/subscription_unbilled_charges_fragment_0".equals(tag)) {
                    return new UnBilledChargesBinding(view, dataBindingComponent);
                }
                throw new IllegalArgumentException("The tag for subscription_unbilled_charges_fragment is invalid. Received: " + tag);
            case 33:
                if ("layout/credit_note_list_item_0".equals(tag)) {
                    return new app.databinding.CreditNoteItemBinding(view, dataBindingComponent);
                }
                throw new IllegalArgumentException("The tag for credit_note_list_item is invalid. Received: " + tag);
            case 52:
                if ("layout/estimate_list_item_0".equals(tag)) {
                    return new app.databinding.EstimateListItemBinding(view, dataBindingComponent);
                }
                throw new IllegalArgumentException("The tag for estimate_list_item is invalid. Received: " + tag);
            case 109:
                if ("layout/recurring_invoice_list_item_0".equals(tag)) {
                    return new app.databinding.RecurringInvoiceListItemBinding(view, dataBindingComponent);
                }
                throw new IllegalArgumentException("The tag for recurring_invoice_list_item is invalid. Received: " + tag);
            case 113:
                if ("layout/retainer_invoice_list_item_0".equals(tag)) {
                    return new app.databinding.RetainerInvoiceListItemBinding(view, dataBindingComponent);
                }
                throw new IllegalArgumentException("The tag for retainer_invoice_list_item is invalid. Received: " + tag);
            case 49:
                if ("layout/delivery_challan_list_item_0".equals(tag)) {
                    return new app.databinding.DeliveryChallanListItemBinding(view, dataBindingComponent);
                }
                throw new IllegalArgumentException("The tag for delivery_challan_list_item is invalid. Received: " + tag);
            case 97:
                if ("layout/payments_link_list_item_0".equals(tag)) {
                    return app.databinding.PaymentsLinkListItemBinding.bind(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for payments_link_list_item is invalid. Received: " + tag);
            case 133:
                if ("layout/tax_exemption_list_item_0".equals(tag)) {
                    return app.databinding.TaxExemptionListItemBinding.bind(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for tax_exemption_list_item is invalid. Received: " + tag);
            case 134:
                if ("layout/tax_list_item_0".equals(tag)) {
                    return app.databinding.BaseTaxItemBinding.bind(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for tax_list_item is invalid. Received: " + tag);
            case 131:
                if ("layout/tax_authority_list_item_0".equals(tag)) {
                    return new CylaRelBindingImpl(view, dataBindingComponent);
                }
                throw new IllegalArgumentException("The tag for tax_authority_list_item is invalid. Received: " + tag);
            case 140:
                if ("layout/transaction_details_header_label_value_layout_0".equals(tag)) {
                    return new TransactionDetailsHeaderLabelValueLayoutBinding(view, dataBindingComponent);
                }
                throw new IllegalArgumentException("The tag for transaction_details_header_label_value_layout is invalid. Received: " + tag);
            case 141:
                if ("layout/transaction_details_header_layout_0".equals(tag)) {
                    return new TransactionDetailsHeaderLayoutBindingImpl(view, dataBindingComponent);
                }
                throw new IllegalArgumentException("The tag for transaction_details_header_layout is invalid. Received: " + tag);
            // transaction_details_layout is the third layout that accepts two folder variants with
            // one binding class, after product_details_fragment and payment_links_details_layout.
            // Both tags build TransactionDetailsLayoutBindingImpl.
            case 142:
                if ("layout/transaction_details_layout_0".equals(tag) || "layout-large-land/transaction_details_layout_0".equals(tag)) {
                    return new TransactionDetailsLayoutBindingImpl(view, dataBindingComponent);
                }
                throw new IllegalArgumentException("The tag for transaction_details_layout is invalid. Received: " + tag);
            case 158:
                if ("layout/unit_conversions_line_item_layout_0".equals(tag)) {
                    return new UnitConversionBindingImpl(view, dataBindingComponent);
                }
                throw new IllegalArgumentException("The tag for unit_conversions_line_item_layout is invalid. Received: " + tag);
            case 159:
                if ("layout/user_list_item_0".equals(tag)) {
                    return new UserDetailBinding(view, dataBindingComponent);
                }
                throw new IllegalArgumentException("The tag for user_list_item is invalid. Received: " + tag);
            case 162:
                if ("layout/vendor_associated_purchase_orders_0".equals(tag)) {
                    return new VendorAssociatedPurchaseOrdersBindingImpl(view, dataBindingComponent);
                }
                throw new IllegalArgumentException("The tag for vendor_associated_purchase_orders is invalid. Received: " + tag);
            case 164:
                if ("layout/vendor_credits_line_item_0".equals(tag)) {
                    return new VendorCreditBinding(view, dataBindingComponent);
                }
                throw new IllegalArgumentException("The tag for vendor_credits_line_item is invalid. Received: " + tag);
            // The large landscape tag builds VendorInviteDetailsLandBinding and the default tag
            // builds VendorInviteDetailsBinding. The two literals differ, so swapping the order of
            // the checks would not change which class a given tag gets. Any other tag fails both
            // and reaches the throw.
            case 165:
                if ("layout-large-land/vendor_invite_details_0".equals(tag)) {
                    return new VendorInviteDetailsLandBinding(view, dataBindingComponent);
                }
                if ("layout/vendor_invite_details_0".equals(tag)) {
                    return new VendorInviteDetailsBinding(view, dataBindingComponent);
                }
                throw new IllegalArgumentException("The tag for vendor_invite_details is invalid. Received: " + tag);
            case 167:
                if ("layout/vertical_label_value_red_color_view_0".equals(tag)) {
                    return new TitleValueBinding(view, dataBindingComponent);
                }
                throw new IllegalArgumentException("The tag for vertical_label_value_red_color_view is invalid. Received: " + tag);
            case 168:
                if ("layout/vertical_label_value_view_0".equals(tag)) {
                    return new VerticalLabelValueViewBindingImpl(view, dataBindingComponent);
                }
                throw new IllegalArgumentException("The tag for vertical_label_value_view is invalid. Received: " + tag);
            case 169:
                if ("layout/vertical_label_value_view_with_edit_0".equals(tag)) {
                    return new EditableFieldBinding(view, dataBindingComponent);
                }
                throw new IllegalArgumentException("The tag for vertical_label_value_view_with_edit is invalid. Received: " + tag);
            case 170:
                if ("layout/vertical_label_value_view_with_info_0".equals(tag)) {
                    return new ValueInfoBinding(view, dataBindingComponent);
                }
                throw new IllegalArgumentException("The tag for vertical_label_value_view_with_info is invalid. Received: " + tag);
            case 171:
                if ("layout/whats_next_layout_0".equals(tag)) {
                    return new WhatsNextBinding(view, dataBindingComponent);
                }
                throw new IllegalArgumentException("The tag for whats_next_layout is invalid. Received: " + tag);
            // The index 172 came from the details_activity entry in layoutIdLookup. This case
            // accepts only the default-folder tag before building DetailsActivityBindingImpl.
            case 172:
                if ("layout/details_activity_0".equals(tag)) {
                    return new DetailsActivityBindingImpl(view, dataBindingComponent);
                }
                throw new IllegalArgumentException("The tag for details_activity is invalid. Received: " + tag);
            // Indexes that are in layoutIdLookup but have no case land here. Examples are 3 for
            // advance_inventory_details_missing_layout and 23 for contact_details_layout. The tag
            // has already passed the null check, but its content is not examined, so any tag value
            // is accepted and null is returned.
            default:
                return null;
        }
    }

    /**
     * Handles a binding whose root consists of several views. In this mapper it never builds a
     * binding. It throws RuntimeException only when the array holds at least one view, the layout
     * id maps to a positive index, and the first view has no tag. In every other case it returns
     * null.
     */
    @Override
    public final ViewDataBinding getDataBinder(final DataBindingComponent dataBindingComponent, final View[] array, final int n) {
        // The conditions short-circuit from left to right. A null or empty array returns null
        // without reading the table, and an unknown layout id returns null without touching the
        // views. For example, two views of whats_next_layout with a tag on the first return null,
        // while the same views with no tag on the first throw.
        if (array != null && array.length != 0 && DataBinderMapperImpl.layoutIdLookup.get(n) > 0 && array[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        // Null is returned whether or not the layout is known, so this overload adds no binding of
        // its own beyond the tag check above.
        return null;
    }
}
