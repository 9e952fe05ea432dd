package com.zoho.invoice;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import app.databinding.AddonBinding2;
import app.databinding.AddressInfoBinding;
import app.databinding.AddressWarningDataBinding;
import app.databinding.AdvanceInventoryDetailsMissingLayoutBinding;
import app.databinding.AmountFieldBinding2;
import app.databinding.AmountSummaryBinding;
import app.databinding.AnnouncementListItemBinding;
import app.databinding.ApprovalActionsBinding;
import app.databinding.AssociateDeliveryChallanListBinding;
import app.databinding.AssociatedItemsLayoutBinding;
import app.databinding.AttachmentBinding3;
import app.databinding.BalanceSummaryItemBinding;
import app.databinding.BatchDetailsBinding;
import app.databinding.BatchDetailsLabelValueLayoutBinding;
import app.databinding.BatchStorageListLayoutBinding;
import app.databinding.BillBinding;
import app.databinding.BillDetailsBinding;
import app.databinding.BillListItemBinding;
import app.databinding.BillReconciliationBannerLayoutBinding;
import app.databinding.BillsLineItemBinding;
import app.databinding.BillsListItemBinding;
import app.databinding.BindingHolder;
import app.databinding.CancellationInvoiceBinding;
import app.databinding.CategoryDetailBinding;
import app.databinding.ChildLvlAssociatedItemBinding;
import app.databinding.CommonContactDetailsDescriptionBinding;
import app.databinding.CommunicationChannelIconsBinding;
import app.databinding.CommunicationDetailsBinding;
import app.databinding.ContactBalanceSummaryLayoutBinding;
import app.databinding.ContactDescriptionBinding;
import app.databinding.ContactDetailsBinding2;
import app.databinding.ContactDetailsHeaderBinding;
import app.databinding.ContactDetailsLargeLandLayoutBinding;
import app.databinding.ContactDetailsLayoutBinding;
import app.databinding.ContactNotesBinding;
import app.databinding.ContactPersonsLayoutBinding;
import app.databinding.ContactPersonsSelectorListItemBinding;
import app.databinding.ContentBinding3;
import app.databinding.CouponDetailsBinding2;
import app.databinding.CouponDetailsBinding3;
import app.databinding.CouponHeaderBinding;
import app.databinding.CreditCardBinding;
import app.databinding.CreditCardItemBinding;
import app.databinding.CreditNoteItemBinding3;
import app.databinding.CreditNoteItemBinding4;
import app.databinding.CreditNoteItemBinding;
import app.databinding.CreditNoteListItemBinding2;
import app.databinding.CurrencyListItemBinding;
import app.databinding.CustomerDetailsBinding;
import app.databinding.CustomerPaymentLineItemBinding;
import app.databinding.CustomerPaymentLinkLineItemBinding;
import app.databinding.CustomerProjectLineItemBinding;
import app.databinding.CustomerSalesReceiptBinding;
import app.databinding.CustomersListItemBinding;
import app.databinding.CylaRelBindingImpl;
import app.databinding.DashboardInvoiceItemListBinding;
import app.databinding.DebitNoteLineItemBinding;
import app.databinding.DeliveryChallanBinding;
import app.databinding.DeliveryChallanListItemBinding;
import app.databinding.DetailsToolbarBinding;
import app.databinding.DocumentsListItemBinding;
import app.databinding.EditableFieldBinding;
import app.databinding.EstimateBinding;
import app.databinding.EstimateItemBinding;
import app.databinding.EstimateListItemBinding;
import app.databinding.EwayBillListItemBinding;
import app.databinding.ExpenseItemBinding;
import app.databinding.ExpenseNormalListItemBinding;
import app.databinding.ExpensesListItemBinding;
import app.databinding.FirstLevelAssociatedLineItemBinding;
import app.databinding.FoldersListItemBinding;
import app.databinding.InfoNoteBinding;
import app.databinding.InvoiceClassicItemListBinding;
import app.databinding.InvoiceDetailsBinding;
import app.databinding.InvoiceListItemBinding;
import app.databinding.InvoicePaymentItemListBinding;
import app.databinding.InvoiceSummaryBinding;
import app.databinding.InvoicesLineItemBinding;
import app.databinding.ItemCodeDetailsBinding;
import app.databinding.ItemDetailsHeaderBinding;
import app.databinding.ItemDetailsLayoutBinding;
import app.databinding.ItemNameWithKitChipLayoutBinding;
import app.databinding.ItemRowBinding;
import app.databinding.ItemSerialNumbersLineItemBinding;
import app.databinding.ItemStockDetailLayoutBinding;
import app.databinding.ItemStockProcessingDetailsBinding;
import app.databinding.ItemWarehouseOpeningStockLayoutBinding;
import app.databinding.ItemWarehouseOpeningStockLineItemBinding;
import app.databinding.ItemsListItemBinding;
import app.databinding.LargeLandItemDetailsLayoutBinding;
import app.databinding.LargeLandPaymentLinksDetailsBinding;
import app.databinding.LargePaymentsDetailsLayoutBinding;
import app.databinding.LateFeeInvoiceBinding;
import app.databinding.LateFeeItemBinding;
import app.databinding.LineItemDescriptionBinding;
import app.databinding.LineItemDetailBinding;
import app.databinding.LineItemDetailsBinding2;
import app.databinding.LineItemDetailsBinding4;
import app.databinding.ListFooterBinding;
import app.databinding.ListFooterProgressBarBinding;
import app.databinding.ManualJournalItemBinding;
import app.databinding.NotificationListItemBinding;
import app.databinding.OrganizationListItemBinding;
import app.databinding.PaymentDetailsBinding;
import app.databinding.PaymentDetailsBodyLayoutBinding;
import app.databinding.PaymentDetailsHeaderLayoutBinding;
import app.databinding.PaymentInvoicesLineItemBinding;
import app.databinding.PaymentLinkDetailBinding;
import app.databinding.PaymentListItemBinding2;
import app.databinding.PaymentMadeItemBinding;
import app.databinding.PaymentReceivedListItemBinding;
import app.databinding.PaymentRetainerLineItemBinding;
import app.databinding.PaymentSubDetailsBinding;
import app.databinding.PaymentsDetailsLayoutBinding;
import app.databinding.PaymentsLinkListItemBinding;
import app.databinding.PlanItemBinding;
import app.databinding.ProductBinding;
import app.databinding.ProductDetailsBinding2;
import app.databinding.ProductDetailsBinding3;
import app.databinding.ProductDetailsBindingImpl;
import app.databinding.ProgressBarBinding2;
import app.databinding.ProjectListItemBinding;
import app.databinding.PurchaseOrderDetailBinding;
import app.databinding.PurchaseOrderItemBinding2;
import app.databinding.PurchaseOrderItemBinding3;
import app.databinding.PurchaseOrderToBillBottomSheetLayoutBinding;
import app.databinding.PurchaseOrderToBillHeaderLayoutBinding;
import app.databinding.PurchaseReceiveToBillLineItemLayoutBinding;
import app.databinding.ReceiptInboxListItemBinding;
import app.databinding.RecurringInvoiceBinding;
import app.databinding.RecurringInvoiceItemBinding;
import app.databinding.RecurringInvoiceListItemBinding;
import app.databinding.RefundDetailBinding;
import app.databinding.RendaRoItemBinding;
import app.databinding.RequestedDetailsBannerBinding;
import app.databinding.RetainerInvoicesLineItemBinding;
import app.databinding.SalesOrderItemBinding;
import app.databinding.SalesOrderListBinding;
import app.databinding.SalesReceiptItemBinding;
import app.databinding.SalesReceiptListItemBinding;
import app.databinding.SalesReceiptPaymentDetailsLayoutBinding;
import app.databinding.SearchHistoryItemBinding;
import app.databinding.SelfInvoiceNumberBinding;
import app.databinding.SingleLineDividerWithPaddingBinding;
import app.databinding.SingleTextViewBinding;
import app.databinding.StatusBinding;
import app.databinding.SubscriptionCardBinding;
import app.databinding.SubscriptionDetailBinding;
import app.databinding.SubscriptionDetailsBinding2;
import app.databinding.SubscriptionDetailsBinding3;
import app.databinding.SubscriptionDetailsFragmentLandBinding;
import app.databinding.SubscriptionItemBinding;
import app.databinding.SubscriptionMoreDetailsFragmentBinding;
import app.databinding.SubtotalItemBinding;
import app.databinding.TaxExemptionListItemBinding;
import app.databinding.TaxItemBinding;
import app.databinding.TaxSummaryBinding;
import app.databinding.TemplateItemBinding;
import app.databinding.TimesheetListItemBinding;
import app.databinding.TitleTextBinding;
import app.databinding.TitleValueBinding;
import app.databinding.ToolbarBinding;
import app.databinding.ToolbarLabelBinding;
import app.databinding.ToolbarTitleBinding;
import app.databinding.TotalsBinding2;
import app.databinding.TransactionCustomerDetailsLayoutBinding;
import app.databinding.TransactionDetailsBinding2;
import app.databinding.TransactionDetailsBinding5;
import app.databinding.TransactionDetailsHeaderLabelValueLayoutBinding;
import app.databinding.TransactionDetailsHeaderLayoutBinding;
import app.databinding.TransactionDetailsLayoutBinding;
import app.databinding.TransactionDetailsLayoutLandBinding;
import app.databinding.TransactionDetailsLineItemBinding;
import app.databinding.TransactionDetailsLineItemQuantityStatusBinding;
import app.databinding.TransactionDetailsLineItemsLayoutBinding;
import app.databinding.TransactionEinvoiceDetailsLayoutBinding;
import app.databinding.TransactionMoreInformationLayoutBinding;
import app.databinding.TransactionPoAssociatedStatusLayoutBinding;
import app.databinding.TransactionRecurringDateLayoutBinding;
import app.databinding.TransactionSoAssociatedStatusLayoutBinding;
import app.databinding.TransactionSummaryBinding;
import app.databinding.UnBilledChargeItemBinding;
import app.databinding.UnBilledChargesBinding;
import app.databinding.UnitConversionBindingImpl;
import app.databinding.UserDetailBinding;
import app.databinding.ValueInfoBinding;
import app.databinding.VendorAssociatedCreditsBinding;
import app.databinding.VendorAssociatedJournalsBinding;
import app.databinding.VendorCreditBinding;
import app.databinding.VendorCreditListItemBinding;
import app.databinding.VendorInviteDetailsBinding;
import app.databinding.VendorInviteDetailsLandBinding;
import app.databinding.VendorsListItemBinding;
import app.databinding.VerticalLabelValueViewBinding;
import app.databinding.WarehouseLocationBinding2;
import app.databinding.WhatsNextBinding;
import autocomplete.AutocompleteBinder;
import bindings.ProgressBarBinding;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;
import com.zoho.finance.views.MandatoryRegularTextView;
import com.zoho.finance.views.RobotoBoldTextView;
import com.zoho.finance.views.RobotoLightTextView;
import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularEditText;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.finance.views.RobotoSlabRegularTextView;
import com.zoho.finance.views.insets.InsetAwareFAB;
import com.zoho.finance.views.insets.InsetAwareScrollView;
import com.zoho.finance.views.insets.InsetAwareTabLayout;
import com.zoho.finance.views.insets.InsetAwareToolbar;
import com.zoho.invoice.ui.details.ViewApprovalHistoryLayout;
import com.zoho.invoice.views.CustomInfoNote;
import com.zoho.invoice.views.MobileNumWithCountryCodeLayout;
import com.zoho.invoice.views.RobotoMediumButton;
import com.zoho.zsm.R;
import databinding.AddressSectionBinding;
import databinding.AssociatedItemInfoBinding;
import databinding.CouponInfoBinding;
import databinding.ListItemProductBinding;
import databinding.TrackingDetailsBinding;
import databinding.TransactionInvoiceBillDateLayoutBinding;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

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


    /**
    * Maps the tags written into data-bound layout files to layout resource ids, and binding-variable
    * ids to their names. The layout table is keyed by resource folder plus layout name plus a "_0"
    * suffix. Both tables are filled once in static initializers and only read afterwards.
    */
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

    /**
    * Maps layout resource ids to data-binding objects for the views they inflate. Each layout id is
    * first translated to a dense internal index (1 to 171) through layoutIdLookup, and that index
    * picks the case that checks the view's tag and builds the matching binding class.
    */
    /**
     * Builds the binding for a single inflated root view. It returns null when the layout id is
     * unknown here, and it throws when the view has no tag or when the tag does not match any
     * variant of the layout. The tag is what tells the portrait layout apart from the large-land
     * layout for the same id.
     */
    @Override
    public final ViewDataBinding getDataBinder(final DataBindingComponent dataBindingComponent, final View view, final int n) {
        // An unknown id gives 0, and only positive indexes are real. With the default value of 0,
        // this check covers unknown ids without any separate containment test.
        final int value = DataBinderMapperImpl.layoutIdLookup.get(n);
        if (value <= 0) {
            return null;
        }
        // The root tag carries the layout path and name, for example "layout/single_textview_0".
        // It is read before the switch so every branch compares against the same value.
        final Object tag = view.getTag();
        // A layout with no data-binding markup carries no root tag. Binding it here would be
        // meaningless, so it fails loudly instead of returning null.
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // Layout ids come in groups of fifty, each group resolved by its own lookup
        switch ((value - 1) / 50) {
            // Indexes above 200 have no group, and neither do 0 or negative values, which were
            // already rejected above.
            default:
                return null;
            case 0:
                // Indexes 1 to 50 give (value - 1) / 50 = 0, so they go to the first group.
                return bindingForFirstGroup(dataBindingComponent, view, value, tag);
            case 1:
                // Indexes 51 to 100 give (value - 1) / 50 = 1, so they go to the second group.
                return bindingForSecondGroup(dataBindingComponent, view, value, tag);
            case 2:
                // Indexes 101 to 150 give (value - 1) / 50 = 2. For example, 150 gives 149 / 50 =
                // 2. The inner switch handles them directly.
                switch (value) {
                    default:
                        return null;
                    // Layouts with only a constructor call have their view lookup done inside the
                    // binding class itself.
                    case 101:
                        if ("layout/product_list_item_0".equals(tag)) {
                            return new ListItemProductBinding(view, dataBindingComponent);
                        }
                        // A tag that does not match the expected "layout/…_0" value means the view
                        // came from a different layout or from a different configuration folder.
                        // That is reported with the tag that was actually received.
                        throw new IllegalArgumentException("The tag for product_list_item is invalid. Received: " + tag);
                    case 102:
                        if ("layout/projects_list_item_0".equals(tag)) {
                            // The count (6) must equal the number of tagged views in the layout.
                            // Each mapBindings slot index matches the tag order the layout
                            // assigned: slot 0 is the root, and slots 1 to 5 are its tagged
                            // children.
                            final Object[] mapBindings = ViewDataBinding.mapBindings(dataBindingComponent, view, 6, null, null);
                            final ImageView icon = (ImageView) mapBindings[1];
                            final RobotoRegularTextView detailText = (RobotoRegularTextView) mapBindings[4];
                            final RobotoRegularTextView subtitleText = (RobotoRegularTextView) mapBindings[3];
                            final LinearLayout itemLayout = (LinearLayout) mapBindings[0];
                            final RobotoBoldTextView titleText = (RobotoBoldTextView) mapBindings[2];
                            final RobotoBoldTextView amountText = (RobotoBoldTextView) mapBindings[5];
                            final ProjectListItemBinding binding = new ProjectListItemBinding(dataBindingComponent, view, icon, detailText, subtitleText, itemLayout, titleText, amountText);
                            // -1L sets every dirty bit, so the first executePendingBindings pushes
                            // every bound expression into the views.
                            binding.dirtyFlags = -1L;
                            // Child views carry internal binding tags, and clearing them afterward
                            // leaves each view's tag free for app code. This must run after the
                            // fields are assigned, because the fields are read back from the
                            // binding.
                            binding.icon.setTag(null);
                            binding.detailText.setTag(null);
                            binding.subtitleText.setTag(null);
                            binding.itemLayout.setTag(null);
                            binding.titleText.setTag(null);
                            binding.amountText.setTag(null);
                            // Stores the binding on the root view, so that a later lookup of the
                            // binding from that view finds this instance.
                            binding.setRootTag(view);
                            // Requests a rebind, so the fully dirty state set above is applied on
                            // the next frame.
                            binding.invalidateAll();
                            return binding;
                        }
                        throw new IllegalArgumentException("The tag for projects_list_item is invalid. Received: " + tag);
                    case 103:
                        if ("layout/purchase_order_line_item_0".equals(tag)) {
                            return new PurchaseOrderDetailBinding(view, dataBindingComponent);
                        }
                        throw new IllegalArgumentException("The tag for purchase_order_line_item is invalid. Received: " + tag);
                    case 104:
                        if ("layout/purchase_order_list_item_0".equals(tag)) {
                            return new PurchaseOrderItemBinding2(view, dataBindingComponent);
                        }
                        throw new IllegalArgumentException("The tag for purchase_order_list_item is invalid. Received: " + tag);
                    case 105:
                        if ("layout/purchase_order_to_bill_bottom_sheet_layout_0".equals(tag)) {
                            // This layout has both included layouts and id-only views, so the two
                            // static tables are passed. Slots 3, 4 and 5 hold included
                            // sub-layouts, and the rest hold plain views.
                            final Object[] mapBindings = ViewDataBinding.mapBindings(dataBindingComponent, view, 10, PurchaseOrderToBillBottomSheetLayoutBinding.includedLayouts, PurchaseOrderToBillBottomSheetLayoutBinding.viewsWithIds);
                            final ImageView closeIcon = (ImageView) mapBindings[6];
                            final RobotoMediumTextView titleText = (RobotoMediumTextView) mapBindings[9];
                            final RobotoRegularTextView messageText = (RobotoRegularTextView) mapBindings[8];
                            final LinearLayout headerLayout = (LinearLayout) mapBindings[7];
                            // Stays null when the included list title is absent from this layout
                            // variant (slot 3 null). The binding constructor receives null in that
                            // case.
                            ItemRowBinding itemRowBinding;
                            // The list title is a plain view binding, so its required children are looked up by id
                            listTitle:
                            {
                                // When the include is present, all five children below are
                                // required. The first one found missing is named in the exception.
                                if (mapBindings[3] != null) {
                                    final View titleRoot = (View) mapBindings[3];
                                    // missingId is moved forward before each lookup, so if the
                                    // throw happens it reports exactly the child that was not
                                    // found.
                                    int missingId = R.id.item_divider;
                                    final View itemDivider = ViewBindings.findChildViewById(titleRoot, R.id.item_divider);
                                    if (itemDivider != null) {
                                        missingId = R.id.list_title;
                                        // This result is only checked for presence. ItemRowBinding
                                        // is built without this view.
                                        if ((RobotoBoldTextView) ViewBindings.findChildViewById(titleRoot, R.id.list_title) != null) {
                                            missingId = R.id.list_title_layout;
                                            final LinearLayout listTitleLayout = (LinearLayout) ViewBindings.findChildViewById(titleRoot, R.id.list_title_layout);
                                            if (listTitleLayout != null) {
                                                missingId = R.id.select_all;
                                                final RobotoMediumTextView selectAll = (RobotoMediumTextView) ViewBindings.findChildViewById(titleRoot, R.id.select_all);
                                                if (selectAll != null) {
                                                    missingId = R.id.transaction_list_line;
                                                    final LinearLayout transactionListLine = (LinearLayout) ViewBindings.findChildViewById(titleRoot, R.id.transaction_list_line);
                                                    if (transactionListLine != null) {
                                                        itemRowBinding = new ItemRowBinding((LinearLayout) titleRoot, itemDivider, listTitleLayout, selectAll, transactionListLine);
                                                        // Leaves the labeled block with a complete
                                                        // ItemRowBinding and skips both the throw and the
                                                        // null assignment.
                                                        break listTitle;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    // Reached only when one of the required children is absent.
                                    // getResourceName turns the id into a readable name for the
                                    // message.
                                    throw new NullPointerException("Missing required view with ID: ".concat(titleRoot.getResources().getResourceName(missingId)));
                                }
                                // Reached only when slot 3 was null, meaning the include is not in
                                // this layout.
                                itemRowBinding = null;
                            }
                            // Included data-binding layouts already come back from mapBindings as
                            // bindings, so they are cast rather than bound by hand.
                            final ListFooterBinding footer = (ListFooterBinding) mapBindings[5];
                            final LinearLayout contentLayout = (LinearLayout) mapBindings[2];
                            final ListFooterBinding bottomFooter = (ListFooterBinding) mapBindings[4];
                            // headerLayout and messageText's siblings among the untagged views are
                            // looked up but not all of them are passed on. Only the views the
                            // constructor declares are stored.
                            final PurchaseOrderToBillBottomSheetLayoutBinding binding = new PurchaseOrderToBillBottomSheetLayoutBinding(dataBindingComponent, view, closeIcon, titleText, messageText, itemRowBinding, footer, contentLayout, bottomFooter);
                            binding.dirtyFlags = -1L;
                            ((LinearLayout) mapBindings[0]).setTag(null);
                            ((LinearLayout) mapBindings[1]).setTag(null);
                            // Registers the footer as a child binding, so it is rebound and
                            // lifecycle-owned together with this binding. The same applies to
                            // bottomFooter below.
                            binding.setContainedBinding(binding.footer);
                            binding.contentLayout.setTag(null);
                            binding.setContainedBinding(binding.bottomFooter);
                            binding.setRootTag(view);
                            binding.invalidateAll();
                            return binding;
                        }
                        throw new IllegalArgumentException("The tag for purchase_order_to_bill_bottom_sheet_layout is invalid. Received: " + tag);
                    case 106:
                        if ("layout/purchase_order_to_bill_header_layout_0".equals(tag)) {
                            return new PurchaseOrderToBillHeaderLayoutBinding(view, dataBindingComponent);
                        }
                        throw new IllegalArgumentException("The tag for purchase_order_to_bill_header_layout is invalid. Received: " + tag);
                    case 107:
                        if ("layout/purchase_receive_to_bill_line_item_layout_0".equals(tag)) {
                            return new PurchaseReceiveToBillLineItemLayoutBinding(view, dataBindingComponent);
                        }
                        throw new IllegalArgumentException("The tag for purchase_receive_to_bill_line_item_layout is invalid. Received: " + tag);
                    case 108:
                        if ("layout/receipt_inbox_list_item_0".equals(tag)) {
                            // The first table is null because this layout includes no sub-layouts.
                            // viewsWithIds provides the views reached only by id, which are slots
                            // 9 to 11 here.
                            final Object[] mapBindings = ViewDataBinding.mapBindings(dataBindingComponent, view, 12, null, ReceiptInboxListItemBinding.viewsWithIds);
                            final RobotoMediumButton actionButton = (RobotoMediumButton) mapBindings[10];
                            final AppCompatImageView actionIcon = (AppCompatImageView) mapBindings[9];
                            final AppCompatImageButton moreButton = (AppCompatImageButton) mapBindings[11];
                            final RobotoRegularTextView statusText = (RobotoRegularTextView) mapBindings[6];
                            final MaterialCardView cardView = (MaterialCardView) mapBindings[0];
                            final RobotoMediumTextView titleText = (RobotoMediumTextView) mapBindings[2];
                            final RobotoRegularTextView subtitleText = (RobotoRegularTextView) mapBindings[3];
                            final ShapeableImageView thumbnailImage = (ShapeableImageView) mapBindings[1];
                            final RobotoRegularTextView detailText = (RobotoRegularTextView) mapBindings[4];
                            final RobotoRegularTextView amountText = (RobotoRegularTextView) mapBindings[7];
                            final RobotoRegularTextView dateText = (RobotoRegularTextView) mapBindings[8];
                            final RobotoRegularTextView descriptionText = (RobotoRegularTextView) mapBindings[5];
                            // actionButton, actionIcon and moreButton are mapped but not handed to
                            // the constructor.
                            final ReceiptInboxListItemBinding binding = new ReceiptInboxListItemBinding(dataBindingComponent, view, statusText, cardView, titleText, subtitleText, thumbnailImage, detailText, amountText, dateText, descriptionText);
                            binding.dirtyFlags = -1L;
                            binding.statusText.setTag(null);
                            binding.cardView.setTag(null);
                            binding.titleText.setTag(null);
                            binding.subtitleText.setTag(null);
                            binding.thumbnailImage.setTag(null);
                            binding.detailText.setTag(null);
                            binding.amountText.setTag(null);
                            binding.dateText.setTag(null);
                            binding.descriptionText.setTag(null);
                            binding.setRootTag(view);
                            binding.invalidateAll();
                            return binding;
                        }
                        throw new IllegalArgumentException("The tag for receipt_inbox_list_item is invalid. Received: " + tag);
                    case 109:
                        if ("layout/recurring_invoice_list_item_0".equals(tag)) {
                            return new RecurringInvoiceListItemBinding(view, dataBindingComponent);
                        }
                        throw new IllegalArgumentException("The tag for recurring_invoice_list_item is invalid. Received: " + tag);
                    case 110:
                        if ("layout/refund_line_item_0".equals(tag)) {
                            return new RefundDetailBinding(view, dataBindingComponent);
                        }
                        throw new IllegalArgumentException("The tag for refund_line_item is invalid. Received: " + tag);
                    case 111:
                        if ("layout/requested_details_banner_0".equals(tag)) {
                            // Only the root (slot 0) is a tagged binding target. Slots 1 to 4 come
                            // from id lookups, which is why only bannerLayout's tag is cleared.
                            final Object[] mapBindings = ViewDataBinding.mapBindings(dataBindingComponent, view, 5, null, RequestedDetailsBannerBinding.viewsWithIds);
                            final AppCompatImageView bannerIcon = (AppCompatImageView) mapBindings[2];
                            final LinearLayout detailsLayout = (LinearLayout) mapBindings[3];
                            final LinearLayout headerLayout = (LinearLayout) mapBindings[1];
                            final LinearLayout bannerLayout = (LinearLayout) mapBindings[0];
                            final RobotoRegularTextView messageText = (RobotoRegularTextView) mapBindings[4];
                            final RequestedDetailsBannerBinding binding = new RequestedDetailsBannerBinding(dataBindingComponent, view, bannerIcon, detailsLayout, headerLayout, bannerLayout, messageText);
                            binding.dirtyFlags = -1L;
                            binding.bannerLayout.setTag(null);
                            binding.setRootTag(view);
                            binding.invalidateAll();
                            return binding;
                        }
                        throw new IllegalArgumentException("The tag for requested_details_banner is invalid. Received: " + tag);
                    case 112:
                        if ("layout/retainer_invoice_drawn_status_layout_0".equals(tag)) {
                            return new StatusBinding(view, dataBindingComponent);
                        }
                        throw new IllegalArgumentException("The tag for retainer_invoice_drawn_status_layout is invalid. Received: " + tag);
                    case 113:
                        if ("layout/retainer_invoice_list_item_0".equals(tag)) {
                            final Object[] mapBindings = ViewDataBinding.mapBindings(dataBindingComponent, view, 10, null, RendaRoItemBinding.viewsWithIds);
                            final AppCompatImageView statusIcon = (AppCompatImageView) mapBindings[8];
                            final RobotoMediumTextView titleText = (RobotoMediumTextView) mapBindings[1];
                            final RobotoRegularTextView subtitleText = (RobotoRegularTextView) mapBindings[2];
                            final AppCompatImageView attachmentIcon = (AppCompatImageView) mapBindings[9];
                            final RobotoMediumTextView statusText = (RobotoMediumTextView) mapBindings[7];
                            final RobotoMediumTextView amountText = (RobotoMediumTextView) mapBindings[4];
                            final LinearLayout itemLayout = (LinearLayout) mapBindings[0];
                            final RobotoRegularTextView dateText = (RobotoRegularTextView) mapBindings[3];
                            final RobotoRegularTextView referenceText = (RobotoRegularTextView) mapBindings[5];
                            final RobotoMediumTextView balanceText = (RobotoMediumTextView) mapBindings[6];
                            final RendaRoItemBinding binding = new RendaRoItemBinding(dataBindingComponent, view, statusIcon, titleText, subtitleText, statusText, amountText, itemLayout, dateText, referenceText, balanceText);
                            binding.dirtyFlags = -1L;
                            binding.statusIcon.setTag(null);
                            binding.titleText.setTag(null);
                            binding.subtitleText.setTag(null);
                            binding.statusText.setTag(null);
                            binding.amountText.setTag(null);
                            binding.itemLayout.setTag(null);
                            binding.dateText.setTag(null);
                            binding.referenceText.setTag(null);
                            binding.balanceText.setTag(null);
                            binding.setRootTag(view);
                            binding.invalidateAll();
                            return binding;
                        }
                        throw new IllegalArgumentException("The tag for retainer_invoice_list_item is invalid. Received: " + tag);
                    case 114:
                        if ("layout/retainer_invoices_line_item_0".equals(tag)) {
                            return new RetainerInvoicesLineItemBinding(view, dataBindingComponent);
                        }
                        throw new IllegalArgumentException("The tag for retainer_invoices_line_item is invalid. Received: " + tag);
                    case 115:
                        if ("layout/sales_receipt_list_item_0".equals(tag)) {
                            return new SalesReceiptListItemBinding(view, dataBindingComponent);
                        }
                        throw new IllegalArgumentException("The tag for sales_receipt_list_item is invalid. Received: " + tag);
                    case 116:
                        if ("layout/salesorder_line_item_0".equals(tag)) {
                            return new SalesOrderItemBinding(view, dataBindingComponent);
                        }
                        throw new IllegalArgumentException("The tag for salesorder_line_item is invalid. Received: " + tag);
                    case 117:
                        if ("layout/salesorder_list_item_0".equals(tag)) {
                            return new SalesOrderListBinding(view, dataBindingComponent);
                        }
                        throw new IllegalArgumentException("The tag for salesorder_list_item is invalid. Received: " + tag);
                    case 118:
                        if ("layout/search_list_item_0".equals(tag)) {
                            final Object[] mapBindings = ViewDataBinding.mapBindings(dataBindingComponent, view, 3, null, SearchHistoryItemBinding.viewsWithIds);
                            final RelativeLayout itemLayout = (RelativeLayout) mapBindings[0];
                            final AppCompatImageView searchIcon = (AppCompatImageView) mapBindings[2];
                            final RobotoRegularTextView searchText = (RobotoRegularTextView) mapBindings[1];
                            final SearchHistoryItemBinding binding = new SearchHistoryItemBinding(dataBindingComponent, view, itemLayout, searchText);
                            binding.dirtyFlags = -1L;
                            binding.itemLayout.setTag(null);
                            binding.searchText.setTag(null);
                            binding.setRootTag(view);
                            binding.invalidateAll();
                            return binding;
                        }
                        throw new IllegalArgumentException("The tag for search_list_item is invalid. Received: " + tag);
                    case 119:
                        if ("layout/self_invoice_number_layout_0".equals(tag)) {
                            final Object[] mapBindings = ViewDataBinding.mapBindings(dataBindingComponent, view, 4, null, SelfInvoiceNumberBinding.viewsWithIds);
                            final TextView numberText = (TextView) mapBindings[1];
                            final ImageButton editButton = (ImageButton) mapBindings[3];
                            final TextView labelText = (TextView) mapBindings[2];
                            final LinearLayout rootLayout = (LinearLayout) mapBindings[0];
                            // editButton and labelText are resolved but not stored. Only the
                            // number text and the root are part of this binding.
                            final SelfInvoiceNumberBinding binding = new SelfInvoiceNumberBinding(dataBindingComponent, view, numberText, rootLayout);
                            binding.dirtyFlags = -1L;
                            binding.numberText.setTag(null);
                            binding.rootLayout.setTag(null);
                            binding.setRootTag(view);
                            binding.invalidateAll();
                            return binding;
                        }
                        throw new IllegalArgumentException("The tag for self_invoice_number_layout is invalid. Received: " + tag);
                    case 120:
                        if ("layout/single_line_divider_with_padding_0".equals(tag)) {
                            final Object[] mapBindings = ViewDataBinding.mapBindings(dataBindingComponent, view, 1, null, null);
                            // The divider layout has only its root, so one slot is mapped. The
                            // trailing 0 is passed as-is to the constructor.
                            final SingleLineDividerWithPaddingBinding binding = new SingleLineDividerWithPaddingBinding(dataBindingComponent, view, 0);
                            binding.dirtyFlags = -1L;
                            ((View) mapBindings[0]).setTag(null);
                            binding.setRootTag(view);
                            binding.invalidateAll();
                            return binding;
                        }
                        throw new IllegalArgumentException("The tag for single_line_divider_with_padding is invalid. Received: " + tag);
                    case 121:
                        if ("layout/single_textview_0".equals(tag)) {
                            final Object[] mapBindings = ViewDataBinding.mapBindings(dataBindingComponent, view, 2, null, null);
                            final RobotoRegularTextView textView = (RobotoRegularTextView) mapBindings[1];
                            final SingleTextViewBinding binding = new SingleTextViewBinding(dataBindingComponent, view, textView);
                            binding.dirtyFlags = -1L;
                            ((LinearLayout) mapBindings[0]).setTag(null);
                            binding.textView.setTag(null);
                            binding.setRootTag(view);
                            binding.invalidateAll();
                            return binding;
                        }
                        throw new IllegalArgumentException("The tag for single_textview is invalid. Received: " + tag);
                    case 122:
                        if ("layout/stock_location_layout_0".equals(tag)) {
                            return new WarehouseLocationBinding2(view, dataBindingComponent);
                        }
                        throw new IllegalArgumentException("The tag for stock_location_layout is invalid. Received: " + tag);
                    case 123:
                        // Portrait and large-land variants share index 123 and are told apart only
                        // by the tag prefix. Their slot layouts differ: the toolbar and app bar
                        // occupy different positions.
                        if ("layout/subscription_details_fragment_0".equals(tag)) {
                            final Object[] mapBindings = ViewDataBinding.mapBindings(dataBindingComponent, view, 8, SubscriptionDetailsBinding3.includedLayouts, SubscriptionDetailsBinding3.viewsWithIds);
                            final AppBarLayout appBarLayout = (AppBarLayout) mapBindings[5];
                            final LinearLayout contentLayout = (LinearLayout) mapBindings[1];
                            final Object progressView = mapBindings[2];
                            // The progress include is a plain view binding, so it is bound from
                            // its view when present and left null when the variant leaves it out.
                            final ProgressBarBinding2 progressBarBinding2 = progressView != null ? ProgressBarBinding2.bind((View) progressView) : null;
                            final View rootContainer = (View) mapBindings[0];
                            final DetailsToolbarBinding detailsToolbar = (DetailsToolbarBinding) mapBindings[4];
                            final ToolbarBinding toolbar = (ToolbarBinding) mapBindings[3];
                            final InsetAwareTabLayout tabLayout = (InsetAwareTabLayout) mapBindings[6];
                            final ViewPager2 viewPager = (ViewPager2) mapBindings[7];
                            // This variant has no empty-state text, so null fills that constructor
                            // position. The land variant passes a real view there.
                            final SubscriptionDetailsBinding3 binding = new SubscriptionDetailsBinding3(dataBindingComponent, view, contentLayout, progressBarBinding2, rootContainer, null, detailsToolbar, toolbar, tabLayout, viewPager);
                            binding.dirtyFlags = -1L;
                            binding.contentLayout.setTag(null);
                            binding.rootContainer.setTag(null);
                            binding.setContainedBinding(binding.detailsToolbar);
                            binding.setContainedBinding(binding.toolbar);
                            binding.setRootTag(view);
                            binding.invalidateAll();
                            return binding;
                        }
                        // Checked after the default "layout/" tag. Either order works because the
                        // strings are exact matches that cannot overlap.
                        if ("layout-large-land/subscription_details_fragment_0".equals(tag)) {
                            // Nine slots here against eight in the default variant, because of the
                            // extra empty-state text in slot 5.
                            final Object[] mapBindings = ViewDataBinding.mapBindings(dataBindingComponent, view, 9, SubscriptionDetailsFragmentLandBinding.includedLayouts, SubscriptionDetailsFragmentLandBinding.viewsWithIds);
                            final AppBarLayout appBarLayout = (AppBarLayout) mapBindings[6];
                            final LinearLayout contentLayout = (LinearLayout) mapBindings[1];
                            final Object progressView = mapBindings[2];
                            final ProgressBarBinding2 progressBarBinding2 = progressView != null ? ProgressBarBinding2.bind((View) progressView) : null;
                            final View rootContainer = (View) mapBindings[0];
                            final RobotoRegularTextView emptyText = (RobotoRegularTextView) mapBindings[5];
                            final DetailsToolbarBinding detailsToolbar = (DetailsToolbarBinding) mapBindings[4];
                            final ToolbarBinding toolbar = (ToolbarBinding) mapBindings[3];
                            final InsetAwareTabLayout tabLayout = (InsetAwareTabLayout) mapBindings[7];
                            final ViewPager2 viewPager = (ViewPager2) mapBindings[8];
                            final SubscriptionDetailsFragmentLandBinding binding = new SubscriptionDetailsFragmentLandBinding(dataBindingComponent, view, contentLayout, progressBarBinding2, rootContainer, emptyText, detailsToolbar, toolbar, tabLayout, viewPager);
                            binding.dirtyFlags = -1L;
                            binding.contentLayout.setTag(null);
                            binding.rootContainer.setTag(null);
                            binding.setContainedBinding(binding.detailsToolbar);
                            binding.setContainedBinding(binding.toolbar);
                            binding.setRootTag(view);
                            binding.invalidateAll();
                            return binding;
                        }
                        // Reached when the tag matches neither configuration of
                        // subscription_details_fragment.
                        throw new IllegalArgumentException("The tag for subscription_details_fragment is invalid. Received: " + tag);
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
                            return new SubscriptionDetailsBinding2(view, dataBindingComponent);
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
                    case 130:
                        if ("layout/subscriptions_line_item_0".equals(tag)) {
                            return new SubscriptionItemBinding(view, dataBindingComponent);
                        }
                        throw new IllegalArgumentException("The tag for subscriptions_line_item is invalid. Received: " + tag);
                    case 131:
                        if ("layout/tax_authority_list_item_0".equals(tag)) {
                            final Object[] mapBindings = ViewDataBinding.mapBindings(dataBindingComponent, view, 3, null, null);
                            final RobotoRegularTextView descriptionText = (RobotoRegularTextView) mapBindings[2];
                            final LinearLayout itemLayout = (LinearLayout) mapBindings[0];
                            final RobotoRegularTextView nameText = (RobotoRegularTextView) mapBindings[1];
                            final CylaRelBindingImpl binding = new CylaRelBindingImpl(dataBindingComponent, view, descriptionText, itemLayout, nameText);
                            binding.dirtyFlags = -1L;
                            binding.descriptionText.setTag(null);
                            binding.itemLayout.setTag(null);
                            binding.nameText.setTag(null);
                            binding.setRootTag(view);
                            binding.invalidateAll();
                            return binding;
                        }
                        throw new IllegalArgumentException("The tag for tax_authority_list_item is invalid. Received: " + tag);
                    case 132:
                        if ("layout/tax_category_line_item_0".equals(tag)) {
                            final Object[] mapBindings = ViewDataBinding.mapBindings(dataBindingComponent, view, 5, null, CategoryDetailBinding.viewsWithIds);
                            final RobotoMediumTextView nameText = (RobotoMediumTextView) mapBindings[1];
                            final RobotoMediumTextView amountText = (RobotoMediumTextView) mapBindings[2];
                            final RobotoRegularTextView rateText = (RobotoRegularTextView) mapBindings[4];
                            final RobotoRegularTextView descriptionText = (RobotoRegularTextView) mapBindings[3];
                            // Unlike most bindings here, this constructor takes the view before
                            // the component. The argument order must follow the constructor.
                            final CategoryDetailBinding binding = new CategoryDetailBinding(view, dataBindingComponent, nameText, amountText, rateText, descriptionText);
                            binding.dirtyFlags = -1L;
                            ((LinearLayout) mapBindings[0]).setTag(null);
                            binding.setRootTag(view);
                            binding.invalidateAll();
                            return binding;
                        }
                        throw new IllegalArgumentException("The tag for tax_category_line_item is invalid. Received: " + tag);
                    case 133:
                        if ("layout/tax_exemption_list_item_0".equals(tag)) {
                            final Object[] mapBindings = ViewDataBinding.mapBindings(dataBindingComponent, view, 4, null, null);
                            final RobotoRegularTextView typeText = (RobotoRegularTextView) mapBindings[3];
                            final LinearLayout itemLayout = (LinearLayout) mapBindings[0];
                            final RobotoRegularTextView nameText = (RobotoRegularTextView) mapBindings[1];
                            final RobotoRegularTextView reasonText = (RobotoRegularTextView) mapBindings[2];
                            final TaxExemptionListItemBinding binding = new TaxExemptionListItemBinding(dataBindingComponent, view, typeText, itemLayout, nameText, reasonText);
                            binding.dirtyFlags = -1L;
                            binding.typeText.setTag(null);
                            binding.itemLayout.setTag(null);
                            binding.nameText.setTag(null);
                            binding.reasonText.setTag(null);
                            binding.setRootTag(view);
                            binding.invalidateAll();
                            return binding;
                        }
                        throw new IllegalArgumentException("The tag for tax_exemption_list_item is invalid. Received: " + tag);
                    case 134:
                        if ("layout/tax_list_item_0".equals(tag)) {
                            final Object[] mapBindings = ViewDataBinding.mapBindings(dataBindingComponent, view, 4, null, TaxItemBinding.viewsWithIds);
                            final RobotoRegularTextView rateText = (RobotoRegularTextView) mapBindings[2];
                            final LinearLayout itemLayout = (LinearLayout) mapBindings[0];
                            final RobotoRegularTextView typeText = (RobotoRegularTextView) mapBindings[3];
                            final RobotoRegularTextView nameText = (RobotoRegularTextView) mapBindings[1];
                            // typeText is mapped but not passed to the constructor, so its
                            // internal tag is never cleared.
                            final TaxItemBinding binding = new TaxItemBinding(dataBindingComponent, view, rateText, itemLayout, nameText);
                            binding.dirtyFlags = -1L;
                            binding.rateText.setTag(null);
                            binding.itemLayout.setTag(null);
                            binding.nameText.setTag(null);
                            binding.setRootTag(view);
                            binding.invalidateAll();
                            return binding;
                        }
                        throw new IllegalArgumentException("The tag for tax_list_item is invalid. Received: " + tag);
                    case 135:
                        if ("layout/template_details_layout_0".equals(tag)) {
                            final Object[] mapBindings = ViewDataBinding.mapBindings(dataBindingComponent, view, 4, null, TemplateItemBinding.viewsWithIds);
                            final RobotoRegularTextView valueText = (RobotoRegularTextView) mapBindings[2];
                            final RobotoRegularTextView labelText = (RobotoRegularTextView) mapBindings[1];
                            final RobotoLightTextView hintText = (RobotoLightTextView) mapBindings[3];
                            // hintText is resolved but not kept by this binding.
                            final TemplateItemBinding binding = new TemplateItemBinding(dataBindingComponent, view, valueText, labelText);
                            binding.dirtyFlags = -1L;
                            binding.valueText.setTag(null);
                            ((LinearLayout) mapBindings[0]).setTag(null);
                            binding.labelText.setTag(null);
                            binding.setRootTag(view);
                            binding.invalidateAll();
                            return binding;
                        }
                        throw new IllegalArgumentException("The tag for template_details_layout is invalid. Received: " + tag);
                    case 136:
                        if ("layout/timesheet_list_item_0".equals(tag)) {
                            return new TimesheetListItemBinding(view, dataBindingComponent);
                        }
                        throw new IllegalArgumentException("The tag for timesheet_list_item is invalid. Received: " + tag);
                    case 137:
                        if ("layout/transaction_address_redacted_warning_layout_0".equals(tag)) {
                            final Object[] mapBindings = ViewDataBinding.mapBindings(dataBindingComponent, view, 7, null, AddressWarningDataBinding.viewsWithIds);
                            final ProgressBar progressBar = (ProgressBar) mapBindings[5];
                            final ImageView warningIcon = (ImageView) mapBindings[1];
                            final RobotoRegularTextView actionText = (RobotoRegularTextView) mapBindings[6];
                            final RobotoRegularTextView messageText = (RobotoRegularTextView) mapBindings[4];
                            final LinearLayout actionLayout = (LinearLayout) mapBindings[3];
                            final RobotoRegularTextView titleText = (RobotoRegularTextView) mapBindings[2];
                            final AddressWarningDataBinding binding = new AddressWarningDataBinding(dataBindingComponent, view, progressBar, warningIcon, actionText, messageText, actionLayout, titleText);
                            binding.dirtyFlags = -1L;
                            ((LinearLayout) mapBindings[0]).setTag(null);
                            binding.setRootTag(view);
                            binding.invalidateAll();
                            return binding;
                        }
                        throw new IllegalArgumentException("The tag for transaction_address_redacted_warning_layout is invalid. Received: " + tag);
                    case 138:
                        if ("layout/transaction_associated_line_item_layout_0".equals(tag)) {
                            return new LineItemDetailsBinding4(view, dataBindingComponent);
                        }
                        throw new IllegalArgumentException("The tag for transaction_associated_line_item_layout is invalid. Received: " + tag);
                    case 139:
                        if ("layout/transaction_customer_details_layout_0".equals(tag)) {
                            return new TransactionCustomerDetailsLayoutBinding(view, dataBindingComponent);
                        }
                        throw new IllegalArgumentException("The tag for transaction_customer_details_layout is invalid. Received: " + tag);
                    case 140:
                        if ("layout/transaction_details_header_label_value_layout_0".equals(tag)) {
                            final Object[] mapBindings = ViewDataBinding.mapBindings(dataBindingComponent, view, 3, null, null);
                            final RobotoRegularTextView labelText = (RobotoRegularTextView) mapBindings[1];
                            final RobotoRegularTextView valueText = (RobotoRegularTextView) mapBindings[2];
                            final TransactionDetailsHeaderLabelValueLayoutBinding binding = new TransactionDetailsHeaderLabelValueLayoutBinding(dataBindingComponent, view, labelText, valueText);
                            binding.dirtyFlags = -1L;
                            binding.labelText.setTag(null);
                            binding.valueText.setTag(null);
                            ((LinearLayout) mapBindings[0]).setTag(null);
                            binding.setRootTag(view);
                            binding.invalidateAll();
                            return binding;
                        }
                        throw new IllegalArgumentException("The tag for transaction_details_header_label_value_layout is invalid. Received: " + tag);
                    case 141:
                        if ("layout/transaction_details_header_layout_0".equals(tag)) {
                            return new TransactionDetailsHeaderLayoutBinding(view, dataBindingComponent);
                        }
                        throw new IllegalArgumentException("The tag for transaction_details_header_layout is invalid. Received: " + tag);
                    case 142:
                        // The large-land variant is tested first. Because both comparisons are
                        // exact, swapping the order does not change the result.
                        if ("layout-large-land/transaction_details_layout_0".equals(tag)) {
                            return new TransactionDetailsLayoutLandBinding(view, dataBindingComponent);
                        }
                        if ("layout/transaction_details_layout_0".equals(tag)) {
                            return new TransactionDetailsLayoutBinding(view, dataBindingComponent);
                        }
                        throw new IllegalArgumentException("The tag for transaction_details_layout is invalid. Received: " + tag);
                    case 143:
                        if ("layout/transaction_details_line_item_0".equals(tag)) {
                            return new TransactionDetailsLineItemBinding(view, dataBindingComponent);
                        }
                        throw new IllegalArgumentException("The tag for transaction_details_line_item is invalid. Received: " + tag);
                    case 144:
                        if ("layout/transaction_details_line_item_header_0".equals(tag)) {
                            final Object[] mapBindings = ViewDataBinding.mapBindings(dataBindingComponent, view, 2, null, null);
                            final RobotoBoldTextView headerText = (RobotoBoldTextView) mapBindings[1];
                            final LineItemDescriptionBinding binding = new LineItemDescriptionBinding(dataBindingComponent, view, headerText);
                            binding.dirtyFlags = -1L;
                            binding.headerText.setTag(null);
                            ((LinearLayout) mapBindings[0]).setTag(null);
                            binding.setRootTag(view);
                            binding.invalidateAll();
                            return binding;
                        }
                        throw new IllegalArgumentException("The tag for transaction_details_line_item_header is invalid. Received: " + tag);
                    case 145:
                        if ("layout/transaction_details_line_item_quantity_status_0".equals(tag)) {
                            return new TransactionDetailsLineItemQuantityStatusBinding(view, dataBindingComponent);
                        }
                        throw new IllegalArgumentException("The tag for transaction_details_line_item_quantity_status is invalid. Received: " + tag);
                    case 146:
                        if ("layout/transaction_details_line_item_subtotal_0".equals(tag)) {
                            final Object[] mapBindings = ViewDataBinding.mapBindings(dataBindingComponent, view, 3, null, SubtotalItemBinding.viewsWithIds);
                            final RobotoRegularTextView subtotalText = (RobotoRegularTextView) mapBindings[1];
                            final RobotoRegularTextView amountText = (RobotoRegularTextView) mapBindings[2];
                            // amountText (slot 2) is resolved but not passed on, so only
                            // subtotalText is cleared.
                            final SubtotalItemBinding binding = new SubtotalItemBinding(dataBindingComponent, view, subtotalText);
                            binding.dirtyFlags = -1L;
                            ((LinearLayout) mapBindings[0]).setTag(null);
                            binding.subtotalText.setTag(null);
                            binding.setRootTag(view);
                            binding.invalidateAll();
                            return binding;
                        }
                        throw new IllegalArgumentException("The tag for transaction_details_line_item_subtotal is invalid. Received: " + tag);
                    case 147:
                        if ("layout/transaction_details_line_items_layout_0".equals(tag)) {
                            // Fourteen slots: slots 7 and 8 are included layouts, and slots 9 to
                            // 13 are reached by id. The summary include is a view binding and is
                            // bound from its view below. Only totalsBinding is a data-binding
                            // include.
                            final Object[] mapBindings = ViewDataBinding.mapBindings(dataBindingComponent, view, 14, TransactionDetailsLineItemsLayoutBinding.includedLayouts, TransactionDetailsLineItemsLayoutBinding.viewsWithIds);
                            final FrameLayout lineItemsContainer = (FrameLayout) mapBindings[9];
                            final Object summaryView = mapBindings[7];
                            // Null when this configuration of the layout leaves out the summary
                            // include.
                            final AmountSummaryBinding amountSummaryBinding = summaryView != null ? AmountSummaryBinding.bind((View) summaryView) : null;
                            final RobotoRegularTextView summaryText = (RobotoRegularTextView) mapBindings[4];
                            final LinearLayout summaryLayout = (LinearLayout) mapBindings[3];
                            final RobotoLightTextView firstLabelText = (RobotoLightTextView) mapBindings[12];
                            final TotalsBinding2 totalsBinding = (TotalsBinding2) mapBindings[8];
                            final RobotoRegularTextView noteText = (RobotoRegularTextView) mapBindings[6];
                            final LinearLayout noteLayout = (LinearLayout) mapBindings[5];
                            final RobotoLightTextView secondLabelText = (RobotoLightTextView) mapBindings[13];
                            final LinearLayout footerLayout = (LinearLayout) mapBindings[11];
                            final View divider = (View) mapBindings[10];
                            final TransactionDetailsLineItemsLayoutBinding binding = new TransactionDetailsLineItemsLayoutBinding(dataBindingComponent, view, amountSummaryBinding, summaryText, summaryLayout, totalsBinding, noteText, noteLayout, footerLayout, divider);
                            binding.dirtyFlags = -1L;
                            ((CardView) mapBindings[0]).setTag(null);
                            ((LinearLayout) mapBindings[1]).setTag(null);
                            ((LinearLayout) mapBindings[2]).setTag(null);
                            binding.summaryText.setTag(null);
                            binding.summaryLayout.setTag(null);
                            // Only the data-binding include is registered as contained. The
                            // AmountSummaryBinding view binding has no rebind cycle to join.
                            binding.setContainedBinding(binding.totalsBinding);
                            binding.noteText.setTag(null);
                            binding.noteLayout.setTag(null);
                            binding.setRootTag(view);
                            binding.invalidateAll();
                            return binding;
                        }
                        throw new IllegalArgumentException("The tag for transaction_details_line_items_layout is invalid. Received: " + tag);
                    case 148:
                        if ("layout/transaction_einvoice_details_layout_0".equals(tag)) {
                            return new TransactionEinvoiceDetailsLayoutBinding(view, dataBindingComponent);
                        }
                        throw new IllegalArgumentException("The tag for transaction_einvoice_details_layout is invalid. Received: " + tag);
                    case 149:
                        if ("layout/transaction_invoice_bill_date_layout_0".equals(tag)) {
                            return new TransactionInvoiceBillDateLayoutBinding(view, dataBindingComponent);
                        }
                        throw new IllegalArgumentException("The tag for transaction_invoice_bill_date_layout is invalid. Received: " + tag);
                    case 150:
                        if ("layout/transaction_late_fee_invoice_details_0".equals(tag)) {
                            final Object[] mapBindings = ViewDataBinding.mapBindings(dataBindingComponent, view, 2, null, null);
                            final RobotoRegularTextView lateFeeText = (RobotoRegularTextView) mapBindings[1];
                            final LateFeeInvoiceBinding binding = new LateFeeInvoiceBinding(dataBindingComponent, view, lateFeeText);
                            binding.dirtyFlags = -1L;
                            binding.lateFeeText.setTag(null);
                            ((CardView) mapBindings[0]).setTag(null);
                            binding.setRootTag(view);
                            binding.invalidateAll();
                            return binding;
                        }
                        throw new IllegalArgumentException("The tag for transaction_late_fee_invoice_details is invalid. Received: " + tag);
                }
            // Indexes 151 to 200 give (value - 1) / 50 = 3. Only indexes up to 171 have cases; 172
            // to 200 fall to the inner default and return null.
            case 3:
                switch (value) {
                    default:
                        return null;
                    case 151:
                        if ("layout/transaction_more_information_layout_0".equals(tag)) {
                            return new TransactionMoreInformationLayoutBinding(view, dataBindingComponent);
                        }
                        throw new IllegalArgumentException("The tag for transaction_more_information_layout is invalid. Received: " + tag);
                    case 152:
                        if ("layout/transaction_other_details_layout_0".equals(tag)) {
                            return new TransactionDetailsBinding5(view, dataBindingComponent);
                        }
                        throw new IllegalArgumentException("The tag for transaction_other_details_layout is invalid. Received: " + tag);
                    case 153:
                        if ("layout/transaction_po_associated_status_layout_0".equals(tag)) {
                            return new TransactionPoAssociatedStatusLayoutBinding(view, dataBindingComponent);
                        }
                        throw new IllegalArgumentException("The tag for transaction_po_associated_status_layout is invalid. Received: " + tag);
                    case 154:
                        if ("layout/transaction_recurring_date_layout_0".equals(tag)) {
                            return new TransactionRecurringDateLayoutBinding(view, dataBindingComponent);
                        }
                        throw new IllegalArgumentException("The tag for transaction_recurring_date_layout is invalid. Received: " + tag);
                    case 155:
                        if ("layout/transaction_sales_receipt_payment_details_layout_0".equals(tag)) {
                            final Object[] mapBindings = ViewDataBinding.mapBindings(dataBindingComponent, view, 6, SalesReceiptPaymentDetailsLayoutBinding.includedLayouts, SalesReceiptPaymentDetailsLayoutBinding.viewsWithIds);
                            final ImageView expandIcon = (ImageView) mapBindings[5];
                            final LinearLayout headerLayout = (LinearLayout) mapBindings[4];
                            final CardView cardView = (CardView) mapBindings[0];
                            final LinearLayout detailsLayout = (LinearLayout) mapBindings[1];
                            final AmountFieldBinding2 firstAmountField = (AmountFieldBinding2) mapBindings[2];
                            final AmountFieldBinding2 secondAmountField = (AmountFieldBinding2) mapBindings[3];
                            final SalesReceiptPaymentDetailsLayoutBinding binding = new SalesReceiptPaymentDetailsLayoutBinding(dataBindingComponent, view, expandIcon, headerLayout, cardView, detailsLayout, firstAmountField, secondAmountField);
                            binding.dirtyFlags = -1L;
                            binding.cardView.setTag(null);
                            binding.detailsLayout.setTag(null);
                            binding.setContainedBinding(binding.firstAmountField);
                            binding.setContainedBinding(binding.secondAmountField);
                            binding.setRootTag(view);
                            binding.invalidateAll();
                            return binding;
                        }
                        throw new IllegalArgumentException("The tag for transaction_sales_receipt_payment_details_layout is invalid. Received: " + tag);
                    case 156:
                        // The tag string must match the layout file name exactly, including its
                        // spelling, or every inflation of this layout throws.
                        if ("layout/transaction_so_asociated_status_layout_0".equals(tag)) {
                            return new TransactionSoAssociatedStatusLayoutBinding(view, dataBindingComponent);
                        }
                        throw new IllegalArgumentException("The tag for transaction_so_asociated_status_layout is invalid. Received: " + tag);
                    case 157:
                        if ("layout/transaction_tax_summary_layout_0".equals(tag)) {
                            final Object[] mapBindings = ViewDataBinding.mapBindings(dataBindingComponent, view, 3, null, TaxSummaryBinding.viewsWithIds);
                            final ImageView expandIcon = (ImageView) mapBindings[2];
                            final LinearLayout summaryLayout = (LinearLayout) mapBindings[1];
                            final CardView cardView = (CardView) mapBindings[0];
                            // expandIcon and summaryLayout are resolved, but only the card root is
                            // stored.
                            final TaxSummaryBinding binding = new TaxSummaryBinding(dataBindingComponent, view, cardView);
                            binding.dirtyFlags = -1L;
                            binding.cardView.setTag(null);
                            binding.setRootTag(view);
                            binding.invalidateAll();
                            return binding;
                        }
                        throw new IllegalArgumentException("The tag for transaction_tax_summary_layout is invalid. Received: " + tag);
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
                    case 160:
                        if ("layout/vendor_associated_credits_0".equals(tag)) {
                            return new VendorAssociatedCreditsBinding(view, dataBindingComponent);
                        }
                        throw new IllegalArgumentException("The tag for vendor_associated_credits is invalid. Received: " + tag);
                    case 161:
                        if ("layout/vendor_associated_journals_0".equals(tag)) {
                            return new VendorAssociatedJournalsBinding(view, dataBindingComponent);
                        }
                        throw new IllegalArgumentException("The tag for vendor_associated_journals is invalid. Received: " + tag);
                    case 162:
                        if ("layout/vendor_associated_purchase_orders_0".equals(tag)) {
                            final Object[] mapBindings = ViewDataBinding.mapBindings(dataBindingComponent, view, 5, null, null);
                            final RobotoMediumTextView statusText = (RobotoMediumTextView) mapBindings[2];
                            final RobotoRegularTextView dateText = (RobotoRegularTextView) mapBindings[3];
                            final LinearLayout itemLayout = (LinearLayout) mapBindings[0];
                            final RobotoMediumTextView numberText = (RobotoMediumTextView) mapBindings[1];
                            final RobotoSlabRegularTextView amountText = (RobotoSlabRegularTextView) mapBindings[4];
                            // This constructor takes the root layout ahead of the component, which
                            // is a different order from its neighbors.
                            final PurchaseOrderItemBinding3 binding = new PurchaseOrderItemBinding3(view, itemLayout, dataBindingComponent, statusText, numberText, dateText, amountText);
                            binding.dirtyFlags = -1L;
                            binding.itemLayout.setTag(null);
                            binding.statusText.setTag(null);
                            binding.numberText.setTag(null);
                            binding.dateText.setTag(null);
                            binding.amountText.setTag(null);
                            binding.setRootTag(view);
                            binding.invalidateAll();
                            return binding;
                        }
                        throw new IllegalArgumentException("The tag for vendor_associated_purchase_orders is invalid. Received: " + tag);
                    case 163:
                        if ("layout/vendor_credit_list_item_0".equals(tag)) {
                            return new VendorCreditListItemBinding(view, dataBindingComponent);
                        }
                        throw new IllegalArgumentException("The tag for vendor_credit_list_item is invalid. Received: " + tag);
                    case 164:
                        if ("layout/vendor_credits_line_item_0".equals(tag)) {
                            return new VendorCreditBinding(view, dataBindingComponent);
                        }
                        throw new IllegalArgumentException("The tag for vendor_credits_line_item is invalid. Received: " + tag);
                    case 165:
                        // Index 165 has two configurations. Each tag produces its own binding
                        // class, so callers must not assume a single concrete type.
                        if ("layout-large-land/vendor_invite_details_0".equals(tag)) {
                            return new VendorInviteDetailsLandBinding(view, dataBindingComponent);
                        }
                        if ("layout/vendor_invite_details_0".equals(tag)) {
                            return new VendorInviteDetailsBinding(view, dataBindingComponent);
                        }
                        throw new IllegalArgumentException("The tag for vendor_invite_details is invalid. Received: " + tag);
                    case 166:
                        if ("layout/vendors_list_item_0".equals(tag)) {
                            return new VendorsListItemBinding(view, dataBindingComponent);
                        }
                        throw new IllegalArgumentException("The tag for vendors_list_item is invalid. Received: " + tag);
                    case 167:
                        if ("layout/vertical_label_value_red_color_view_0".equals(tag)) {
                            return new TitleValueBinding(view, dataBindingComponent);
                        }
                        throw new IllegalArgumentException("The tag for vertical_label_value_red_color_view is invalid. Received: " + tag);
                    case 168:
                        if ("layout/vertical_label_value_view_0".equals(tag)) {
                            return new VerticalLabelValueViewBinding(view, dataBindingComponent);
                        }
                        throw new IllegalArgumentException("The tag for vertical_label_value_view is invalid. Received: " + tag);
                    case 169:
                        if ("layout/vertical_label_value_view_with_edit_0".equals(tag)) {
                            final Object[] mapBindings = ViewDataBinding.mapBindings(dataBindingComponent, view, 4, null, EditableFieldBinding.viewsWithIds);
                            final ImageView editIcon = (ImageView) mapBindings[3];
                            final RobotoLightTextView labelText = (RobotoLightTextView) mapBindings[1];
                            final RobotoRegularTextView valueText = (RobotoRegularTextView) mapBindings[2];
                            final EditableFieldBinding binding = new EditableFieldBinding(dataBindingComponent, view, editIcon, labelText, valueText);
                            binding.dirtyFlags = -1L;
                            binding.labelText.setTag(null);
                            ((LinearLayout) mapBindings[0]).setTag(null);
                            binding.valueText.setTag(null);
                            binding.setRootTag(view);
                            binding.invalidateAll();
                            return binding;
                        }
                        throw new IllegalArgumentException("The tag for vertical_label_value_view_with_edit is invalid. Received: " + tag);
                    case 170:
                        if ("layout/vertical_label_value_view_with_info_0".equals(tag)) {
                            return new ValueInfoBinding(view, dataBindingComponent);
                        }
                        throw new IllegalArgumentException("The tag for vertical_label_value_view_with_info is invalid. Received: " + tag);
                    case 171:
                        if ("layout/whats_next_layout_0".equals(tag)) {
                            final Object[] mapBindings = ViewDataBinding.mapBindings(dataBindingComponent, view, 7, null, WhatsNextBinding.viewsWithIds);
                            final ImageView headerIcon = (ImageView) mapBindings[2];
                            final RobotoMediumTextView firstActionText = (RobotoMediumTextView) mapBindings[5];
                            final RobotoRegularTextView messageText = (RobotoRegularTextView) mapBindings[4];
                            final LinearLayout headerLayout = (LinearLayout) mapBindings[1];
                            final RobotoMediumTextView secondActionText = (RobotoMediumTextView) mapBindings[6];
                            final LinearLayout actionsLayout = (LinearLayout) mapBindings[3];
                            // headerIcon is resolved but not kept. The root card is untagged so
                            // that it is not treated as a binding target.
                            final WhatsNextBinding binding = new WhatsNextBinding(dataBindingComponent, view, firstActionText, messageText, headerLayout, secondActionText, actionsLayout);
                            binding.dirtyFlags = -1L;
                            ((CardView) mapBindings[0]).setTag(null);
                            binding.setRootTag(view);
                            binding.invalidateAll();
                            return binding;
                        }
                        throw new IllegalArgumentException("The tag for whats_next_layout is invalid. Received: " + tag);
                }
        }
    }

    /**
     * The multi-root variant never builds a binding, and no layout here is bound from several root
     * views. A known id whose first root has no tag still fails, just like in the single-view
     * method.
     */
    @Override
    public final ViewDataBinding getDataBinder(final DataBindingComponent dataBindingComponent, final View[] array, final int n) {
        // A null or empty array, an unknown id, or a first root that already has a tag all fall
        // through to null. Only the first root's tag is checked.
        if (array != null && array.length != 0 && DataBinderMapperImpl.layoutIdLookup.get(n) > 0 && array[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    /**
    * Maps each numbered layout to its binding class. A binding is built only when the root view's tag
    * names the expected layout file; any other tag throws.
    */
    // Creates the binding for a layout id after checking the root view's layout tag.
    public static ViewDataBinding bindingForFirstGroup(DataBindingComponent component, View view, int layoutId, Object tag) {
        // Each case checks the tag before any view is cast. A layout inflated from a different
        // file therefore fails with a message naming the layout, not with a ClassCastException
        // deeper in.
        switch (layoutId) {
            case 1:
                if ("layout/addon_line_item_0".equals(tag)) {
                    return new AddonBinding2(view, component);
                }
                // The received tag goes into the message, so a mismatched or null tag shows up in
                // the exception text.
                throw new IllegalArgumentException("The tag for addon_line_item is invalid. Received: " + tag);
            case 2: {
                if (!"layout/address_details_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for address_details_layout is invalid. Received: " + tag);
                }
                Object viewsWithIds = AddressInfoBinding.sViewsWithIds;
                // The count of 26 must match the number of slots the layout's tagged views fill;
                // indices 0 through 25 are read below. If the layout gains a bound view and this
                // number does not, mapBindings will not have a slot for it.
                Object[] bindings = ViewDataBinding.mapBindings(component, view, 26, null, AddressInfoBinding.sViewsWithIds);
                ImageView billingAddressIcon = (ImageView) bindings[6];
                LinearLayout billingAddressHeader = (LinearLayout) bindings[5];
                LinearLayout billingAddressLayout = (LinearLayout) bindings[7];
                RobotoRegularTextView billingAddressText = (RobotoRegularTextView) bindings[9];
                RobotoRegularTextView billingPhoneText = (RobotoRegularTextView) bindings[16];
                LinearLayout billingPhoneLayout = (LinearLayout) bindings[14];
                View billingDivider = (View) bindings[13];
                LinearLayout billingAddressContent = (LinearLayout) bindings[8];
                RobotoRegularTextView billingPhoneLabel = (RobotoRegularTextView) bindings[15];
                RobotoMediumTextView billingTitle = (RobotoMediumTextView) bindings[11];
                ImageView billingEditButton = (ImageView) bindings[12];
                LinearLayout billingTitleLayout = (LinearLayout) bindings[10];
                // Slots 3 and 4 hold the included address views. They are checked for null because
                // the included layout may be absent in some configurations, and the binding then
                // gets a null section.
                Object billingAddressView = bindings[3];
                AddressSectionBinding billingAddress = billingAddressView != null ? AddressSectionBinding.bind((View) billingAddressView) : null;
                CardView addressCard = (CardView) bindings[0];
                RobotoRegularTextView shippingAddressText = (RobotoRegularTextView) bindings[18];
                RobotoRegularTextView shippingPhoneText = (RobotoRegularTextView) bindings[25];
                LinearLayout shippingPhoneLayout = (LinearLayout) bindings[23];
                View shippingDivider = (View) bindings[22];
                LinearLayout shippingAddressContent = (LinearLayout) bindings[17];
                RobotoRegularTextView shippingPhoneLabel = (RobotoRegularTextView) bindings[24];
                RobotoMediumTextView shippingTitle = (RobotoMediumTextView) bindings[20];
                ImageView shippingEditButton = (ImageView) bindings[21];
                LinearLayout shippingTitleLayout = (LinearLayout) bindings[19];
                Object shippingAddressView = bindings[4];
                AddressSectionBinding shippingAddress;
                if (shippingAddressView != null) {
                    shippingAddress = AddressSectionBinding.bind((View) shippingAddressView);
                } else {
                    shippingAddress = null;
                }
                AddressInfoBinding binding = new AddressInfoBinding(component, view, billingAddressIcon, billingAddressHeader,
                        billingAddressLayout, billingAddressText, billingPhoneText, billingDivider, billingAddressContent,
                        billingPhoneLabel, billingTitle, billingEditButton, billingAddress, addressCard, shippingAddressText,
                        shippingPhoneText, shippingDivider, shippingAddressContent, shippingPhoneLabel, shippingTitle,
                        shippingEditButton, shippingAddress);
                // Setting every dirty bit (-1L) makes the first executePendingBindings push all
                // bound values, not just the changed ones.
                binding.mDirtyFlags = -1L;
                // Clearing the view tags removes the layout markers that mapBindings read. This
                // must run after mapBindings and before setRootTag.
                binding.addressContainer.setTag(null);
                ((RelativeLayout) bindings[1]).setTag(null);
                ((RelativeLayout) bindings[2]).setTag(null);
                // setRootTag marks the root view as bound, so a later lookup on the same view
                // returns this binding instead of building a new one.
                binding.setRootTag(view);
                // invalidateAll schedules the first binding pass. Without it the views keep their
                // inflated defaults until some variable changes.
                binding.invalidateAll();
                return binding;
            }
            case 3: {
                if (!"layout/advance_inventory_details_missing_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for advance_inventory_details_missing_layout is invalid. Received: " + tag);
                }
                Object viewsWithIds = AdvanceInventoryDetailsMissingLayoutBinding.sViewsWithIds;
                // The layout has five indexed slots. Only the message and action texts are passed
                // to the binding. The icon and title are read here but are never passed on.
                Object[] bindings = ViewDataBinding.mapBindings(component, view, 5, null, AdvanceInventoryDetailsMissingLayoutBinding.sViewsWithIds);
                ImageView warningIcon = (ImageView) bindings[1];
                RobotoRegularTextView messageText = (RobotoRegularTextView) bindings[3];
                RobotoMediumTextView titleText = (RobotoMediumTextView) bindings[2];
                RobotoRegularTextView actionText = (RobotoRegularTextView) bindings[4];
                AdvanceInventoryDetailsMissingLayoutBinding binding = new AdvanceInventoryDetailsMissingLayoutBinding(component, view, messageText, actionText);
                binding.mDirtyFlags = -1L;
                ((CardView) bindings[0]).setTag(null);
                binding.setRootTag(view);
                binding.invalidateAll();
                return binding;
            }
            case 4:
                if ("layout/announcement_list_item_0".equals(tag)) {
                    return new AnnouncementListItemBinding(view, component);
                }
                throw new IllegalArgumentException("The tag for announcement_list_item is invalid. Received: " + tag);
            case 5:
                if ("layout/applied_credits_line_item_0".equals(tag)) {
                    return new CreditNoteItemBinding4(view, component);
                }
                throw new IllegalArgumentException("The tag for applied_credits_line_item is invalid. Received: " + tag);
            case 6:
                if ("layout/applied_invoices_line_item_0".equals(tag)) {
                    return new InvoiceSummaryBinding(view, component);
                }
                throw new IllegalArgumentException("The tag for applied_invoices_line_item is invalid. Received: " + tag);
            case 7: {
                if (!"layout/associated_item_details_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for associated_item_details_layout is invalid. Received: " + tag);
                }
                Object includes = LineItemDetailBinding.sIncludes;
                // The sIncludes table lets mapBindings build the nested data binding for slot 7
                // directly. The tracking section in slot 6 is a plain view and is bound by hand
                // below.
                Object[] bindings = ViewDataBinding.mapBindings(component, view, 10, LineItemDetailBinding.sIncludes, LineItemDetailBinding.sViewsWithIds);
                LinearLayout itemLayout = (LinearLayout) bindings[0];
                ImageView itemImage = (ImageView) bindings[1];
                AssociatedItemInfoBinding itemInfo = (AssociatedItemInfoBinding) bindings[7];
                Object trackingView = bindings[6];
                TrackingDetailsBinding trackingDetails;
                // The labelled block lets the success path skip both the null assignment and the
                // throw. missingId always holds the last ID looked up, so the exception names the
                // first required child that is absent.
                bindTracking: {
                    if (trackingView != null) {
                        View trackingRoot = (View) trackingView;
                        int missingId = R.id.error_message;
                        RobotoRegularTextView errorMessage = ViewBindings.findChildViewById(trackingRoot, R.id.error_message);
                        if (errorMessage != null) {
                            missingId = R.id.more_information_drop_down_arrow;
                            ImageView dropDownArrow = ViewBindings.findChildViewById(trackingRoot, R.id.more_information_drop_down_arrow);
                            if (dropDownArrow != null) {
                                // The cast to LinearLayout assumes the included tracking root is a
                                // LinearLayout. Any other root type throws ClassCastException
                                // here.
                                LinearLayout trackingRootLayout = (LinearLayout) trackingRoot;
                                missingId = R.id.select_tracking_details_text;
                                RobotoRegularTextView selectTrackingText = ViewBindings.findChildViewById(trackingRoot, R.id.select_tracking_details_text);
                                if (selectTrackingText != null) {
                                    missingId = R.id.tracking_details_layout;
                                    LinearLayout trackingDetailsLayout = ViewBindings.findChildViewById(trackingRoot, R.id.tracking_details_layout);
                                    if (trackingDetailsLayout != null) {
                                        trackingDetails = new TrackingDetailsBinding(dropDownArrow, trackingRootLayout, trackingDetailsLayout, errorMessage, selectTrackingText);
                                        break bindTracking;
                                    }
                                }
                            }
                        }
                        // This is reached only when the tracking view exists but lacks one of its
                        // four required children. When the include itself is absent,
                        // trackingDetails is simply left null.
                        throw new NullPointerException("Missing required view with ID: ".concat(trackingRoot.getResources().getResourceName(missingId)));
                    }
                    // This is the path for layouts that do not include the tracking section.
                    trackingDetails = null;
                }
                LinearLayout detailsLayout = (LinearLayout) bindings[8];
                RobotoRegularTextView quantityText = (RobotoRegularTextView) bindings[4];
                ImageView expandIcon = (ImageView) bindings[9];
                RobotoRegularTextView rateText = (RobotoRegularTextView) bindings[5];
                RobotoRegularTextView nameText = (RobotoRegularTextView) bindings[3];
                LineItemDetailBinding binding = new LineItemDetailBinding(component, view, itemLayout, itemImage, itemInfo, trackingDetails, detailsLayout, quantityText, rateText, nameText);
                binding.mDirtyFlags = -1L;
                binding.itemLayout.setTag(null);
                binding.itemImage.setTag(null);
                // Registering the nested binding ties its lifecycle and pending bindings to this
                // parent. Without it, itemInfo would not refresh when the parent runs.
                binding.setContainedBinding(binding.itemInfo);
                binding.quantityText.setTag(null);
                ((LinearLayout) bindings[2]).setTag(null);
                binding.rateText.setTag(null);
                binding.nameText.setTag(null);
                binding.setRootTag(view);
                binding.invalidateAll();
                return binding;
            }
            case 8:
                if ("layout/associated_items_layout_0".equals(tag)) {
                    return new AssociatedItemsLayoutBinding(view, component);
                }
                throw new IllegalArgumentException("The tag for associated_items_layout is invalid. Received: " + tag);
            case 9:
                if ("layout/batch_details_label_value_layout_0".equals(tag)) {
                    return new BatchDetailsLabelValueLayoutBinding(view, component);
                }
                throw new IllegalArgumentException("The tag for batch_details_label_value_layout is invalid. Received: " + tag);
            case 10: {
                if (!"layout/bill_payment_item_list_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for bill_payment_item_list is invalid. Received: " + tag);
                }
                Object viewsWithIds = BillBinding.sViewsWithIds;
                Object[] bindings = ViewDataBinding.mapBindings(component, view, 14, null, BillBinding.sViewsWithIds);
                RobotoRegularEditText amountInput = (RobotoRegularEditText) bindings[8];
                RobotoRegularTextView billDateText = (RobotoRegularTextView) bindings[6];
                RobotoRegularTextView dueDateText = (RobotoRegularTextView) bindings[7];
                RobotoRegularTextView errorText = (RobotoRegularTextView) bindings[13];
                LinearLayout billLayout = (LinearLayout) bindings[0];
                RobotoRegularTextView billNumberText = (RobotoRegularTextView) bindings[2];
                View statusIndicator = (View) bindings[1];
                RobotoRegularTextView billAmountText = (RobotoRegularTextView) bindings[4];
                RobotoRegularTextView taxLabel = (RobotoRegularTextView) bindings[11];
                LinearLayout errorLayout = (LinearLayout) bindings[12];
                RobotoRegularTextView balanceDueText = (RobotoRegularTextView) bindings[5];
                RobotoRegularTextView statusText = (RobotoRegularTextView) bindings[3];
                RobotoRegularEditText taxInput = (RobotoRegularEditText) bindings[10];
                LinearLayout taxLayout = (LinearLayout) bindings[9];
                BillBinding binding = new BillBinding(component, view, amountInput, billDateText, dueDateText, billLayout, billNumberText,
                        statusIndicator, billAmountText, taxLabel, balanceDueText, statusText, taxInput, taxLayout);
                binding.mDirtyFlags = -1L;
                binding.amountInput.setTag(null);
                binding.billDate.setTag(null);
                binding.dueDate.setTag(null);
                binding.billLayout.setTag(null);
                binding.billNumber.setTag(null);
                binding.statusIndicator.setTag(null);
                binding.billAmount.setTag(null);
                binding.taxLabel.setTag(null);
                binding.balanceDue.setTag(null);
                binding.status.setTag(null);
                binding.taxInput.setTag(null);
                binding.taxLayout.setTag(null);
                binding.setRootTag(view);
                binding.invalidateAll();
                return binding;
            }
            case 11:
                if ("layout/bill_reconciliation_banner_layout_0".equals(tag)) {
                    return new BillReconciliationBannerLayoutBinding(view, component);
                }
                throw new IllegalArgumentException("The tag for bill_reconciliation_banner_layout is invalid. Received: " + tag);
            case 12:
                if ("layout/bills_line_item_0".equals(tag)) {
                    return new BillsLineItemBinding(view, component);
                }
                throw new IllegalArgumentException("The tag for bills_line_item is invalid. Received: " + tag);
            case 13:
                if ("layout/bills_list_item_0".equals(tag)) {
                    return new BillsListItemBinding(view, component);
                }
                throw new IllegalArgumentException("The tag for bills_list_item is invalid. Received: " + tag);
            case 14:
                if ("layout/card_details_line_item_0".equals(tag)) {
                    return new CreditCardItemBinding(view, component);
                }
                throw new IllegalArgumentException("The tag for card_details_line_item is invalid. Received: " + tag);
            case 15: {
                if (!"layout/child_lvl_associated_line_item_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for child_lvl_associated_line_item_layout is invalid. Received: " + tag);
                }
                Object includes = LineItemDetailsBinding2.sIncludes;
                // Slot 1 is an included binding resolved through sIncludes. Slots 2 and 3 are
                // plain views.
                Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, LineItemDetailsBinding2.sIncludes, LineItemDetailsBinding2.sViewsWithIds);
                ChildLvlAssociatedItemBinding childItem = (ChildLvlAssociatedItemBinding) bindings[1];
                LinearLayout childLayout = (LinearLayout) bindings[0];
                LinearLayout nestedLayout = (LinearLayout) bindings[2];
                View divider = (View) bindings[3];
                LineItemDetailsBinding2 binding = new LineItemDetailsBinding2(component, view, childItem, childLayout, nestedLayout, divider);
                binding.mDirtyFlags = -1L;
                // The child binding must be registered before the first invalidateAll so it joins
                // the initial binding pass.
                binding.setContainedBinding(binding.childItem);
                binding.childLayout.setTag(null);
                binding.setRootTag(view);
                binding.invalidateAll();
                return binding;
            }
            case 16: {
                if (!"layout/cm_record_list_item_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for cm_record_list_item is invalid. Received: " + tag);
                }
                // With no includes and no viewsWithIds table, every view in these three slots
                // carries a binding tag in the layout.
                Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null, null);
                LinearLayout recordLayout = (LinearLayout) bindings[0];
                RobotoMediumTextView amountText = (RobotoMediumTextView) bindings[2];
                RobotoMediumTextView nameText = (RobotoMediumTextView) bindings[1];
                // This constructor takes the view before the component, unlike most others here.
                // The argument order must follow the constructor's own signature.
                TransactionSummaryBinding binding = new TransactionSummaryBinding(view, recordLayout, component, amountText, nameText);
                binding.mDirtyFlags = -1L;
                binding.recordLayout.setTag(null);
                binding.recordAmount.setTag(null);
                binding.recordName.setTag(null);
                binding.setRootTag(view);
                binding.invalidateAll();
                return binding;
            }
            case 17: {
                if (!"layout/common_contact_details_description_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for common_contact_details_description is invalid. Received: " + tag);
                }
                Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null, null);
                LinearLayout descriptionLayout = (LinearLayout) bindings[0];
                RobotoRegularTextView valueText = (RobotoRegularTextView) bindings[2];
                RobotoMediumTextView labelText = (RobotoMediumTextView) bindings[1];
                CommonContactDetailsDescriptionBinding binding = new CommonContactDetailsDescriptionBinding(component, view, descriptionLayout, valueText, labelText);
                binding.mDirtyFlags = -1L;
                binding.descriptionLayout.setTag(null);
                binding.descriptionValue.setTag(null);
                binding.descriptionLabel.setTag(null);
                binding.setRootTag(view);
                binding.invalidateAll();
                return binding;
            }
            case 18: {
                if (!"layout/communication_channel_icons_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for communication_channel_icons is invalid. Received: " + tag);
                }
                Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null, null);
                AppCompatImageView channelIcon = (AppCompatImageView) bindings[1];
                LinearLayout channelLayout = (LinearLayout) bindings[0];
                RobotoRegularTextView channelName = (RobotoRegularTextView) bindings[2];
                CommunicationChannelIconsBinding binding = new CommunicationChannelIconsBinding(component, view, channelIcon, channelLayout, channelName);
                binding.mDirtyFlags = -1L;
                binding.channelIcon.setTag(null);
                binding.channelLayout.setTag(null);
                binding.channelName.setTag(null);
                binding.setRootTag(view);
                binding.invalidateAll();
                return binding;
            }
            case 19: {
                if (!"layout/communication_channel_list_item_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for communication_channel_list_item is invalid. Received: " + tag);
                }
                Object includes = CommunicationDetailsBinding.sIncludes;
                // Slot 1 is an included binding created by mapBindings. Slot 2 is a plain
                // FlexboxLayout found by ID.
                Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, CommunicationDetailsBinding.sIncludes, CommunicationDetailsBinding.sViewsWithIds);
                ContactDescriptionBinding contactInfo = (ContactDescriptionBinding) bindings[1];
                FlexboxLayout channelsLayout = (FlexboxLayout) bindings[2];
                CommunicationDetailsBinding binding = new CommunicationDetailsBinding(component, view, contactInfo, channelsLayout);
                binding.mDirtyFlags = -1L;
                binding.setContainedBinding(binding.sectionLayout);
                ((LinearLayout) bindings[0]).setTag(null);
                binding.setRootTag(view);
                binding.invalidateAll();
                return binding;
            }
            case 20: {
                if (!"layout/configure_bhim_qr_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for configure_bhim_qr_layout is invalid. Received: " + tag);
                }
                Object viewsWithIds = TransactionDetailsBinding2.sViewsWithIds;
                // Only the layout in slot 0 reaches the binding. The QR image in slot 1 is cast,
                // which checks its type, and is then dropped.
                Object[] bindings = ViewDataBinding.mapBindings(component, view, 2, null, TransactionDetailsBinding2.sViewsWithIds);
                ImageView qrImage = (ImageView) bindings[1];
                LinearLayout qrLayout = (LinearLayout) bindings[0];
                TransactionDetailsBinding2 binding = new TransactionDetailsBinding2(component, view, qrLayout);
                binding.mDirtyFlags = -1L;
                binding.qrLayout.setTag(null);
                binding.setRootTag(view);
                binding.invalidateAll();
                return binding;
            }
            case 21: {
                if (!"layout/contact_balance_summary_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for contact_balance_summary_layout is invalid. Received: " + tag);
                }
                Object includes = ContactBalanceSummaryLayoutBinding.sIncludes;
                // Nine slots are mapped. Slots 7 and 8 are read but not passed to the constructor,
                // and slot 0 is only used for tag clearing.
                Object[] bindings = ViewDataBinding.mapBindings(component, view, 9, ContactBalanceSummaryLayoutBinding.sIncludes, ContactBalanceSummaryLayoutBinding.sViewsWithIds);
                LinearLayout balanceLayout = (LinearLayout) bindings[7];
                RobotoMediumTextView outstandingAmount = (RobotoMediumTextView) bindings[2];
                RobotoMediumTextView outstandingLabel = (RobotoMediumTextView) bindings[1];
                BalanceSummaryItemBinding balanceSummary = (BalanceSummaryItemBinding) bindings[6];
                RobotoMediumTextView creditsAmount = (RobotoMediumTextView) bindings[4];
                RobotoRegularTextView creditsLabel = (RobotoRegularTextView) bindings[3];
                RobotoMediumTextView totalAmount = (RobotoMediumTextView) bindings[5];
                RobotoRegularTextView footerText = (RobotoRegularTextView) bindings[8];
                ContactBalanceSummaryLayoutBinding binding = new ContactBalanceSummaryLayoutBinding(component, view, outstandingAmount, outstandingLabel, balanceSummary, creditsAmount, creditsLabel, totalAmount);
                binding.mDirtyFlags = -1L;
                binding.outstandingAmount.setTag(null);
                binding.outstandingLabel.setTag(null);
                // The balance summary include is registered as a contained binding, so it rebinds
                // along with the parent.
                binding.setContainedBinding(binding.balanceSummary);
                ((LinearLayout) bindings[0]).setTag(null);
                binding.creditsAmount.setTag(null);
                binding.creditsLabel.setTag(null);
                binding.totalAmount.setTag(null);
                binding.setRootTag(view);
                binding.invalidateAll();
                return binding;
            }
            case 22:
                if ("layout/contact_details_header_0".equals(tag)) {
                    return new ContactDetailsHeaderBinding(view, component);
                }
                throw new IllegalArgumentException("The tag for contact_details_header is invalid. Received: " + tag);
            case 23:
                // The large-land variant is checked first. Both qualifiers share layout id 23, and
                // the tag records which resource file was actually inflated.
                if ("layout-large-land/contact_details_layout_0".equals(tag)) {
                    return new ContactDetailsLargeLandLayoutBinding(view, component);
                }
                if ("layout/contact_details_layout_0".equals(tag)) {
                    return new ContactDetailsLayoutBinding(view, component);
                }
                // This throws when the tag matches neither the default nor the large-land variant.
                throw new IllegalArgumentException("The tag for contact_details_layout is invalid. Received: " + tag);
            case 24: {
                if (!"layout/contact_notes_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for contact_notes_layout is invalid. Received: " + tag);
                }
                Object viewsWithIds = ContactNotesBinding.sViewsWithIds;
                // Slots 2 and 3 are found by ID only, so their tags are not cleared below. Only
                // the views that carried binding tags are cleared.
                Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null, ContactNotesBinding.sViewsWithIds);
                RobotoRegularTextView notesText = (RobotoRegularTextView) bindings[1];
                CardView notesCard = (CardView) bindings[0];
                ImageView editIcon = (ImageView) bindings[3];
                LinearLayout notesLayout = (LinearLayout) bindings[2];
                ContactNotesBinding binding = new ContactNotesBinding(component, view, notesText, notesCard, editIcon, notesLayout);
                binding.mDirtyFlags = -1L;
                binding.notesText.setTag(null);
                binding.notesCard.setTag(null);
                binding.setRootTag(view);
                binding.invalidateAll();
                return binding;
            }
            case 25:
                if ("layout/contact_other_details_0".equals(tag)) {
                    return new ContactDetailsBinding2(view, component);
                }
                throw new IllegalArgumentException("The tag for contact_other_details is invalid. Received: " + tag);
            case 26: {
                if (!"layout/contact_persons_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for contact_persons_layout is invalid. Received: " + tag);
                }
                // There are twelve slots and no ID-only views, so each one except slot 0 maps to a
                // constructor argument.
                Object[] bindings = ViewDataBinding.mapBindings(component, view, 12, null, null);
                RobotoMediumTextView nameText = (RobotoMediumTextView) bindings[1];
                LinearLayout mobileLayout = (LinearLayout) bindings[8];
                RobotoRegularTextView mobileText = (RobotoRegularTextView) bindings[9];
                LinearLayout phoneLayout = (LinearLayout) bindings[6];
                RobotoRegularTextView phoneText = (RobotoRegularTextView) bindings[7];
                RobotoRegularTextView designationText = (RobotoRegularTextView) bindings[3];
                RobotoRegularTextView emailText = (RobotoRegularTextView) bindings[2];
                RobotoRegularTextView departmentText = (RobotoRegularTextView) bindings[5];
                LinearLayout departmentLayout = (LinearLayout) bindings[4];
                ImageView moreIcon = (ImageView) bindings[11];
                RobotoRegularTextView skypeText = (RobotoRegularTextView) bindings[10];
                ContactPersonsLayoutBinding binding = new ContactPersonsLayoutBinding(component, view, nameText, mobileLayout, mobileText, phoneLayout,
                        phoneText, designationText, emailText, departmentText, departmentLayout, moreIcon, skypeText);
                binding.mDirtyFlags = -1L;
                binding.nameText.setTag(null);
                binding.mobileLayout.setTag(null);
                binding.mobileText.setTag(null);
                binding.phoneLayout.setTag(null);
                binding.phoneText.setTag(null);
                binding.designationText.setTag(null);
                binding.emailText.setTag(null);
                binding.departmentText.setTag(null);
                binding.departmentLayout.setTag(null);
                ((LinearLayout) bindings[0]).setTag(null);
                binding.moreIcon.setTag(null);
                binding.skypeText.setTag(null);
                binding.setRootTag(view);
                binding.invalidateAll();
                return binding;
            }
            case 27: {
                if (!"layout/contact_persons_selector_list_item_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for contact_persons_selector_list_item is invalid. Received: " + tag);
                }
                Object includes = ContactPersonsSelectorListItemBinding.sIncludes;
                // This layout has includes but no ID-only views, so viewsWithIds is passed as
                // null.
                Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, ContactPersonsSelectorListItemBinding.sIncludes, null);
                AppCompatImageView selectionIcon = (AppCompatImageView) bindings[1];
                ContactDescriptionBinding contactInfo = (ContactDescriptionBinding) bindings[2];
                LinearLayout contactLayout = (LinearLayout) bindings[0];
                ContactPersonsSelectorListItemBinding binding = new ContactPersonsSelectorListItemBinding(component, view, selectionIcon, contactInfo, contactLayout);
                binding.mDirtyFlags = -1L;
                binding.selectionIcon.setTag(null);
                // The contact info include is registered before invalidateAll so its first bind
                // happens with the parent.
                binding.setContainedBinding(binding.contactInfo);
                binding.contactLayout.setTag(null);
                binding.setRootTag(view);
                binding.invalidateAll();
                return binding;
            }
            case 28:
                if ("layout/correction_invoice_status_layout_0".equals(tag)) {
                    return new CancellationInvoiceBinding(view, component);
                }
                throw new IllegalArgumentException("The tag for correction_invoice_status_layout is invalid. Received: " + tag);
            case 29: {
                if (!"layout/coupon_details_activity_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for coupon_details_activity is invalid. Received: " + tag);
                }
                Object viewsWithIds = CouponDetailsBinding2.sViewsWithIds;
                // Slots 5 and 6 are includes without data binding. They are wrapped with their
                // view-binding bind methods, and a missing include gives a null field.
                Object[] bindings = ViewDataBinding.mapBindings(component, view, 9, null, CouponDetailsBinding2.sViewsWithIds);
                RobotoRegularTextView descriptionText = (RobotoRegularTextView) bindings[3];
                RobotoMediumTextView discountText = (RobotoMediumTextView) bindings[4];
                RobotoMediumTextView nameText = (RobotoMediumTextView) bindings[1];
                RobotoRegularTextView codeText = (RobotoRegularTextView) bindings[2];
                LinearLayout contentLayout = (LinearLayout) bindings[8];
                Object headerView = bindings[5];
                // The null check allows layouts where the header include is absent. The binding
                // then holds null rather than failing.
                CouponHeaderBinding header = headerView != null ? CouponHeaderBinding.bind((View) headerView) : null;
                Object infoView = bindings[6];
                CouponInfoBinding info = infoView != null ? CouponInfoBinding.bind((View) infoView) : null;
                InsetAwareScrollView scrollView = (InsetAwareScrollView) bindings[7];
                CouponDetailsBinding2 binding = new CouponDetailsBinding2(component, view, descriptionText, discountText, nameText, codeText, contentLayout, header, info, scrollView);
                binding.mDirtyFlags = -1L;
                binding.descriptionText.setTag(null);
                binding.discountText.setTag(null);
                binding.nameText.setTag(null);
                binding.codeText.setTag(null);
                ((LinearLayout) bindings[0]).setTag(null);
                binding.setRootTag(view);
                binding.invalidateAll();
                return binding;
            }
            case 30:
                if ("layout/coupon_line_item_0".equals(tag)) {
                    return new CouponDetailsBinding3(view, component);
                }
                throw new IllegalArgumentException("The tag for coupon_line_item is invalid. Received: " + tag);
            case 31: {
                if (!"layout/creation_toolbar_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for creation_toolbar is invalid. Received: " + tag);
                }
                Object[] bindings = ViewDataBinding.mapBindings(component, view, 2, null, null);
                RobotoMediumTextView titleText = (RobotoMediumTextView) bindings[1];
                // The toolbar here is the inset-aware type. A root view of a different class
                // throws ClassCastException at this cast.
                InsetAwareToolbar toolbar = (InsetAwareToolbar) bindings[0];
                ToolbarTitleBinding binding = new ToolbarTitleBinding(component, view, titleText, toolbar);
                binding.mDirtyFlags = -1L;
                binding.titleText.setTag(null);
                binding.toolbar.setTag(null);
                binding.setRootTag(view);
                binding.invalidateAll();
                return binding;
            }
            case 32:
                if ("layout/credit_note_line_item_0".equals(tag)) {
                    return new CreditNoteItemBinding(view, component);
                }
                throw new IllegalArgumentException("The tag for credit_note_line_item is invalid. Received: " + tag);
            case 33:
                if ("layout/credit_note_list_item_0".equals(tag)) {
                    return new CreditNoteListItemBinding2(view, component);
                }
                throw new IllegalArgumentException("The tag for credit_note_list_item is invalid. Received: " + tag);
            case 34:
                if ("layout/credited_bills_line_item_0".equals(tag)) {
                    return new BillListItemBinding(view, component);
                }
                throw new IllegalArgumentException("The tag for credited_bills_line_item is invalid. Received: " + tag);
            case 35:
                if ("layout/currency_list_item_0".equals(tag)) {
                    return new CurrencyListItemBinding(view, component);
                }
                throw new IllegalArgumentException("The tag for currency_list_item is invalid. Received: " + tag);
            case 36:
                if ("layout/customer_credit_line_item_0".equals(tag)) {
                    return new CreditCardBinding(view, component);
                }
                throw new IllegalArgumentException("The tag for customer_credit_line_item is invalid. Received: " + tag);
            case 37:
                if ("layout/customer_deliverchallan_line_item_0".equals(tag)) {
                    return new DeliveryChallanBinding(view, component);
                }
                throw new IllegalArgumentException("The tag for customer_deliverchallan_line_item is invalid. Received: " + tag);
            case 38:
                if ("layout/customer_estimate_line_item_0".equals(tag)) {
                    return new EstimateBinding(view, component);
                }
                throw new IllegalArgumentException("The tag for customer_estimate_line_item is invalid. Received: " + tag);
            case 39:
                if ("layout/customer_expense_line_item_0".equals(tag)) {
                    return new ExpenseItemBinding(view, component);
                }
                throw new IllegalArgumentException("The tag for customer_expense_line_item is invalid. Received: " + tag);
            case 40:
                if ("layout/customer_payment_line_item_0".equals(tag)) {
                    return new CustomerPaymentLineItemBinding(view, component);
                }
                throw new IllegalArgumentException("The tag for customer_payment_line_item is invalid. Received: " + tag);
            case 41:
                if ("layout/customer_paymentlink_line_item_0".equals(tag)) {
                    return new CustomerPaymentLinkLineItemBinding(view, component);
                }
                throw new IllegalArgumentException("The tag for customer_paymentlink_line_item is invalid. Received: " + tag);
            case 42: {
                if (!"layout/customer_project_line_item_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for customer_project_line_item is invalid. Received: " + tag);
                }
                Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null, null);
                RobotoRegularTextView descriptionText = (RobotoRegularTextView) bindings[3];
                LinearLayout projectLayout = (LinearLayout) bindings[0];
                RobotoMediumTextView nameText = (RobotoMediumTextView) bindings[1];
                RobotoMediumTextView billingMethodText = (RobotoMediumTextView) bindings[2];
                CustomerProjectLineItemBinding binding = new CustomerProjectLineItemBinding(component, view, descriptionText, projectLayout, nameText, billingMethodText);
                binding.mDirtyFlags = -1L;
                binding.descriptionText.setTag(null);
                binding.projectLayout.setTag(null);
                binding.nameText.setTag(null);
                binding.billingMethodText.setTag(null);
                binding.setRootTag(view);
                binding.invalidateAll();
                return binding;
            }
            case 43:
                if ("layout/customer_recurringinvoice_line_item_0".equals(tag)) {
                    return new RecurringInvoiceBinding(view, component);
                }
                throw new IllegalArgumentException("The tag for customer_recurringinvoice_line_item is invalid. Received: " + tag);
            case 44:
                if ("layout/customer_sales_receipt_0".equals(tag)) {
                    return new CustomerSalesReceiptBinding(view, component);
                }
                throw new IllegalArgumentException("The tag for customer_sales_receipt is invalid. Received: " + tag);
            case 45: {
                if (!"layout/customers_compact_list_item_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for customers_compact_list_item is invalid. Received: " + tag);
                }
                Object viewsWithIds = CustomerDetailsBinding.sViewsWithIds;
                // Slot 5 is cast but not passed to the binding. Only the six tagged views have
                // their tags cleared.
                Object[] bindings = ViewDataBinding.mapBindings(component, view, 6, null, CustomerDetailsBinding.sViewsWithIds);
                RobotoRegularTextView initialsText = (RobotoRegularTextView) bindings[1];
                AppCompatImageView selectedIcon = (AppCompatImageView) bindings[5];
                RobotoMediumTextView nameText = (RobotoMediumTextView) bindings[2];
                ConstraintLayout customerLayout = (ConstraintLayout) bindings[0];
                RobotoMediumTextView amountText = (RobotoMediumTextView) bindings[4];
                RobotoRegularTextView companyText = (RobotoRegularTextView) bindings[3];
                CustomerDetailsBinding binding = new CustomerDetailsBinding(component, view, initialsText, nameText, customerLayout, amountText, companyText);
                binding.mDirtyFlags = -1L;
                binding.initialsText.setTag(null);
                binding.nameText.setTag(null);
                binding.customerLayout.setTag(null);
                binding.amountText.setTag(null);
                binding.companyText.setTag(null);
                binding.setRootTag(view);
                binding.invalidateAll();
                return binding;
            }
            case 46:
                if ("layout/customers_list_item_0".equals(tag)) {
                    return new CustomersListItemBinding(view, component);
                }
                throw new IllegalArgumentException("The tag for customers_list_item is invalid. Received: " + tag);
            case 47:
                if ("layout/dashboard_invoice_item_list_0".equals(tag)) {
                    return new DashboardInvoiceItemListBinding(view, component);
                }
                throw new IllegalArgumentException("The tag for dashboard_invoice_item_list is invalid. Received: " + tag);
            case 48:
                if ("layout/debit_note_line_item_0".equals(tag)) {
                    return new DebitNoteLineItemBinding(view, component);
                }
                throw new IllegalArgumentException("The tag for debit_note_line_item is invalid. Received: " + tag);
            case 49: {
                if (!"layout/delivery_challan_list_item_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for delivery_challan_list_item is invalid. Received: " + tag);
                }
                Object viewsWithIds = DeliveryChallanListItemBinding.sViewsWithIds;
                // Slots 6 and 7 are ID-only views that are read and then dropped. The constructor
                // takes only the six tagged views.
                Object[] bindings = ViewDataBinding.mapBindings(component, view, 8, null, DeliveryChallanListItemBinding.sViewsWithIds);
                RobotoMediumTextView customerName = (RobotoMediumTextView) bindings[1];
                RobotoRegularTextView challanNumber = (RobotoRegularTextView) bindings[2];
                AppCompatImageView selectedIcon = (AppCompatImageView) bindings[7];
                RobotoMediumTextView amountText = (RobotoMediumTextView) bindings[4];
                LinearLayout challanLayout = (LinearLayout) bindings[0];
                RobotoRegularTextView dateText = (RobotoRegularTextView) bindings[3];
                RobotoMediumTextView statusText = (RobotoMediumTextView) bindings[5];
                LinearLayout statusLayout = (LinearLayout) bindings[6];
                // The argument order here differs from the other cases: the view, then the layout,
                // then the component. It must match this class's constructor.
                DeliveryChallanListItemBinding binding = new DeliveryChallanListItemBinding(view, challanLayout, component, customerName, amountText, statusText, challanNumber, dateText);
                binding.mDirtyFlags = -1L;
                binding.challanLayout.setTag(null);
                binding.customerName.setTag(null);
                binding.amountText.setTag(null);
                binding.statusText.setTag(null);
                binding.challanNumber.setTag(null);
                binding.dateText.setTag(null);
                binding.setRootTag(view);
                binding.invalidateAll();
                return binding;
            }
            case 50: {
                if (!"layout/details_toolbar_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for details_toolbar is invalid. Received: " + tag);
                }
                Object[] bindings = ViewDataBinding.mapBindings(component, view, 2, null, null);
                RobotoMediumTextView titleText = (RobotoMediumTextView) bindings[1];
                // This case uses a plain Toolbar, unlike creation_toolbar, which requires
                // InsetAwareToolbar.
                Toolbar toolbar = (Toolbar) bindings[0];
                TitleTextBinding binding = new TitleTextBinding(component, view, titleText, toolbar);
                binding.mDirtyFlags = -1L;
                binding.titleText.setTag(null);
                binding.toolbar.setTag(null);
                binding.setRootTag(view);
                binding.invalidateAll();
                return binding;
            }
        }
        // This is reached only for layout ids without a case. Every known id either returns a
        // binding or throws.
        return null;
    }

    /**
    * Resolves a layout id and the root view's tag into the matching data binding for one slice of the
    * app's layouts. The id picks the layout. The tag picks the resource variant, and it has to be
    * exactly one of the strings checked here. A recognised id with any other tag, including a null
    * tag, always throws IllegalArgumentException. An id that is not handled in this slice returns
    * null, so the caller can fall through to another range.
    */
    // Builds the binding for layout ids 51 to 100 after checking the root view's tag.
    public static ViewDataBinding bindingForSecondGroup(DataBindingComponent component, View view, int layoutId, Object tag) {
        // Each case checks the tag before it touches the view. A view inflated from a different
        // layout is therefore rejected with the layout name in the message, instead of failing
        // later with a ClassCastException on some child view.
        switch (layoutId) {
            case 51:
                // A tag with the "_0" suffix marks the root view of that layout. The binding
                // constructor reads the child views itself, so this case does no view mapping of
                // its own.
                if ("layout/documents_list_item_0".equals(tag)) {
                    return new DocumentsListItemBinding(view, component);
                }
                // The received tag is combined with the fixed message so that the failure shows
                // which tag actually arrived. The tag may be null here, which is why equals is
                // called on the literal.
                throw new IllegalArgumentException("The tag for documents_list_item is invalid. Received: " + tag);
            case 52:
                if ("layout/estimate_list_item_0".equals(tag)) {
                    return new EstimateListItemBinding(view, component);
                }
                throw new IllegalArgumentException("The tag for estimate_list_item is invalid. Received: " + tag);
            case 53:
                if ("layout/ewaybill_list_item_0".equals(tag)) {
                    return new EwayBillListItemBinding(view, component);
                }
                throw new IllegalArgumentException("The tag for ewaybill_list_item is invalid. Received: " + tag);
            case 54: {
                if ("layout/expense_normal_list_item_0".equals(tag)) {
                    // The count 7 has to match the number of tagged or id-bearing views in the
                    // layout, because mapBindings sizes its result array from it. Index 0 is the
                    // root, and indices 1 to 6 follow the order the tags were assigned. For
                    // example, map[6] is the image view and map[5] is the mode text. If any index
                    // is shifted, the casts below either throw or wire the wrong view.
                    Object[] map = ViewDataBinding.mapBindings(component, view, 7, null, ExpenseNormalListItemBinding.sViewsWithIds);
                    RobotoBoldTextView tvExpenseName = (RobotoBoldTextView) map[1];
                    RobotoRegularTextView tvExpenseMode = (RobotoRegularTextView) map[5];
                    RobotoRegularTextView tvExpenseDate = (RobotoRegularTextView) map[2];
                    LinearLayout rootLayout = (LinearLayout) map[0];
                    // The image view is read from the array but not passed to the constructor.
                    // Reading it keeps the index layout visible, and removing this line changes
                    // nothing at runtime.
                    ImageView imageView = (ImageView) map[6];
                    RobotoMediumTextView boundView3 = (RobotoMediumTextView) map[3];
                    RobotoBoldTextView boundView4 = (RobotoBoldTextView) map[4];
                    ExpenseNormalListItemBinding binding = new ExpenseNormalListItemBinding(component, view, tvExpenseName, tvExpenseMode, tvExpenseDate, rootLayout, boundView3, boundView4);
                    // -1L sets every bit in dirtyFlags, so the first executePendingBindings treats
                    // every bound expression as changed and writes all of them once.
                    binding.dirtyFlags = -1L;
                    // mapBindings identifies bound views by their binding tags. Those tags are
                    // cleared here so that the tag slot is free for the app's own use, and so that
                    // a later rebind cannot mistake a stale tag for a binding marker.
                    binding.boundView1.setTag(null);
                    binding.boundView5.setTag(null);
                    binding.boundView2.setTag(null);
                    binding.boundView0.setTag(null);
                    binding.boundView3.setTag(null);
                    binding.boundView4.setTag(null);
                    // setRootTag links the root view back to this binding.
                    // DataBindingUtil.getBinding(view) then returns this instance and does not
                    // create a second one. This call has to come after the tags are cleared, or
                    // the root's tag would be wiped.
                    binding.setRootTag(view);
                    // Schedules the first full evaluation of the bound expressions, using the
                    // all-dirty flags set above.
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException("The tag for expense_normal_list_item is invalid. Received: " + tag);
            }
            case 55: {
                if ("layout/expenses_list_item_0".equals(tag)) {
                    // Passing null for sViewsWithIds means that only views carrying binding tags
                    // are collected. Here that gives 6 entries, with index 0 as the root
                    // LinearLayout.
                    Object[] bindings = ViewDataBinding.mapBindings(component, view, 6, null, null);
                    LinearLayout linearLayout = (LinearLayout) bindings[0];
                    ImageView imageView = (ImageView) bindings[5];
                    RobotoMediumTextView tvExpenseDate = (RobotoMediumTextView) bindings[2];
                    RobotoMediumTextView tvExpenseAmount = (RobotoMediumTextView) bindings[1];
                    RobotoRegularTextView tvInvoiceNumber = (RobotoRegularTextView) bindings[3];
                    RobotoSlabRegularTextView tvExpenseStatus = (RobotoSlabRegularTextView) bindings[4];
                    ExpensesListItemBinding binding = new ExpensesListItemBinding(component, view, linearLayout, imageView, tvExpenseDate, tvExpenseAmount, tvInvoiceNumber, tvExpenseStatus);
                    binding.dirtyFlags = -1L;
                    binding.boundView0.setTag(null);
                    binding.boundView5.setTag(null);
                    binding.boundView2.setTag(null);
                    binding.boundView1.setTag(null);
                    binding.boundView3.setTag(null);
                    binding.boundView4.setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException("The tag for expenses_list_item is invalid. Received: " + tag);
            }
            case 56: {
                if ("layout/first_lvl_associated_line_item_layout_0".equals(tag)) {
                    // This layout has an include, so sIncludes is passed. mapBindings then places
                    // the included layout's binding object, rather than its root view, at index 2.
                    // That is why bindings[2] can be cast directly to
                    // ChildLvlAssociatedItemBinding.
                    Object[] bindings = ViewDataBinding.mapBindings(component, view, 5, FirstLevelAssociatedLineItemBinding.sIncludes, FirstLevelAssociatedLineItemBinding.sViewsWithIds);
                    RecyclerView recyclerView = (RecyclerView) bindings[4];
                    View boundView3 = (View) bindings[3];
                    ChildLvlAssociatedItemBinding childLvlAssociatedItemBinding = (ChildLvlAssociatedItemBinding) bindings[2];
                    CardView cardView = (CardView) bindings[0];
                    FirstLevelAssociatedLineItemBinding binding = new FirstLevelAssociatedLineItemBinding(component, view, recyclerView, boundView3, childLvlAssociatedItemBinding, cardView);
                    binding.dirtyFlags = -1L;
                    // Registers the included binding as a child. When this binding executes, it
                    // also executes the child's pending bindings and passes on the lifecycle
                    // owner.
                    binding.setContainedBinding(binding.childLvlAssociatedItem);
                    ((LinearLayout) bindings[1]).setTag(null);
                    binding.boundView0.setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException("The tag for first_lvl_associated_line_item_layout is invalid. Received: " + tag);
            }
            case 57:
                if ("layout/folders_list_item_0".equals(tag)) {
                    return new FoldersListItemBinding(view, component);
                }
                throw new IllegalArgumentException("The tag for folders_list_item is invalid. Received: " + tag);
            case 58: {
                // The tag names invite_user_layout, but the arrays and the class come from
                // InvoiceDetailsBinding. The tag string and the binding class have to stay paired
                // exactly as they are here, since changing either breaks the lookup for this id.
                if ("layout/invite_user_layout_0".equals(tag)) {
                    // There are 10 slots. Indices 3, 4 and 5 hold the roots of included layouts
                    // that use view binding, not data binding. For those slots the array holds a
                    // plain View, which is bound by hand below.
                    Object[] bindings = ViewDataBinding.mapBindings(component, view, 10, InvoiceDetailsBinding.sIncludes, InvoiceDetailsBinding.sViewsWithIds);
                    RobotoRegularTextView boundView9 = (RobotoRegularTextView) bindings[9];
                    // bindings[6] is an included data-binding layout, so it arrives already bound
                    // and is cast directly.
                    ApprovalActionsBinding approvalActionsBinding = (ApprovalActionsBinding) bindings[6];
                    CustomInfoNote customInfoNote = (CustomInfoNote) bindings[8];
                    InsetAwareScrollView insetAwareScrollView = (InsetAwareScrollView) bindings[7];
                    CardView cardView = (CardView) bindings[2];
                    // The progress include is optional. When the slot is null, for example because
                    // the layout variant leaves it out, the binding field stays null and the
                    // constructor has to accept that.
                    ProgressBarBinding progressBarBinding = null;
                    Object progressObject = bindings[4];
                    if (progressObject != null) {
                        // ProgressBarBinding.bind checks its own required children and can throw
                        // if one is missing.
                        progressBarBinding = ProgressBarBinding.bind((View) progressObject);
                    }
                    ToolbarLabelBinding toolbarLabelBinding = null;
                    Object toolbarObject = bindings[3];
                    if (toolbarObject != null) {
                        toolbarLabelBinding = ToolbarLabelBinding.bind((View) toolbarObject);
                    }
                    InfoNoteBinding infoNoteBinding = null;
                    // The form include at slot 5 is bound by hand. A null slot gives a null
                    // infoNoteBinding, while a present slot has to contain every child looked up
                    // below.
                    Object formObject = bindings[5];
                    if (formObject != null) {
                        // The checks run in a fixed order, and the first child that is missing
                        // aborts the bind. Only that one id is reported, even if others are also
                        // absent.
                        View formView = (View) formObject;
                        // Every child of the included form is required; a missing one is reported by its id
                        if ((LinearLayout) ViewBindings.findChildViewById(formView, R.id.address_layout) != null) {
                            if ((RobotoRegularTextView) ViewBindings.findChildViewById(formView, R.id.address_text) != null) {
                                RobotoRegularEditText addressValue = (RobotoRegularEditText) ViewBindings.findChildViewById(formView, R.id.address_value);
                                if (addressValue != null) {
                                    if ((MandatoryRegularTextView) ViewBindings.findChildViewById(formView, R.id.email_address_text) != null) {
                                        View emailAutocompleteView = ViewBindings.findChildViewById(formView, R.id.email_autocomplete_layout);
                                        if (emailAutocompleteView != null) {
                                            // The autocomplete include is itself bound through its
                                            // own bind method. Any child it is missing fails
                                            // there, before the checks further down are reached.
                                            AutocompleteBinder emailAutocomplete = AutocompleteBinder.bind(emailAutocompleteView);
                                            View emailDividerView = ViewBindings.findChildViewById(formView, R.id.email_divider);
                                            if (emailDividerView != null) {
                                                BalanceSummaryItemBinding emailDivider = BalanceSummaryItemBinding.bind(emailDividerView);
                                                ImageView emailHelpText = (ImageView) ViewBindings.findChildViewById(formView, R.id.email_helpText);
                                                if (emailHelpText != null) {
                                                    RobotoRegularEditText emailValue = (RobotoRegularEditText) ViewBindings.findChildViewById(formView, R.id.email_value);
                                                    if (emailValue != null) {
                                                        LinearLayout etimsDetailsLayout = (LinearLayout) ViewBindings.findChildViewById(formView, R.id.etims_additional_details_layout);
                                                        if (etimsDetailsLayout != null) {
                                                            ImageView etimsAddressIcon = (ImageView) ViewBindings.findChildViewById(formView, R.id.etims_address_additional_details_icon);
                                                            if (etimsAddressIcon != null) {
                                                                ImageView etimsRemarksIcon = (ImageView) ViewBindings.findChildViewById(formView, R.id.etims_remarks_additional_details_icon);
                                                                if (etimsRemarksIcon != null) {
                                                                    ImageView mobileHelpText = (ImageView) ViewBindings.findChildViewById(formView, R.id.mobile_helpText);
                                                                    if (mobileHelpText != null) {
                                                                        View nameAutocompleteView = ViewBindings.findChildViewById(formView, R.id.name_autocomplete_layout);
                                                                        if (nameAutocompleteView != null) {
                                                                            AutocompleteBinder nameAutocomplete = AutocompleteBinder.bind(nameAutocompleteView);
                                                                            View nameDividerView = ViewBindings.findChildViewById(formView, R.id.name_divider);
                                                                            if (nameDividerView != null) {
                                                                                BalanceSummaryItemBinding nameDivider = BalanceSummaryItemBinding.bind(nameDividerView);
                                                                                if ((MandatoryRegularTextView) ViewBindings.findChildViewById(formView, R.id.name_text) != null) {
                                                                                    RobotoRegularEditText nameValue = (RobotoRegularEditText) ViewBindings.findChildViewById(formView, R.id.name_value);
                                                                                    if (nameValue != null) {
                                                                                        LinearLayout phoneLayout = (LinearLayout) ViewBindings.findChildViewById(formView, R.id.phone_layout);
                                                                                        if (phoneLayout != null) {
                                                                                            MobileNumWithCountryCodeLayout phoneNumberLayout = (MobileNumWithCountryCodeLayout) ViewBindings.findChildViewById(formView, R.id.phone_number_layout);
                                                                                            if (phoneNumberLayout != null) {
                                                                                                if ((RobotoRegularTextView) ViewBindings.findChildViewById(formView, R.id.phone_text) != null) {
                                                                                                    if ((LinearLayout) ViewBindings.findChildViewById(formView, R.id.remarks_layout) != null) {
                                                                                                        if ((RobotoRegularTextView) ViewBindings.findChildViewById(formView, R.id.remarks_text) != null) {
                                                                                                            RobotoRegularEditText remarksValue = (RobotoRegularEditText) ViewBindings.findChildViewById(formView, R.id.remarks_value);
                                                                                                            if (remarksValue != null) {
                                                                                                                if ((RobotoMediumTextView) ViewBindings.findChildViewById(formView, R.id.super_admin_user_role_text) != null) {
                                                                                                                    if ((ImageView) ViewBindings.findChildViewById(formView, R.id.user_badge) != null) {
                                                                                                                        // The form root is cast only after all earlier
                                                                                                                        // children are confirmed. A form root that is not a
                                                                                                                        // LinearLayout would throw ClassCastException here,
                                                                                                                        // not NullPointerException.
                                                                                                                        LinearLayout formRoot = (LinearLayout) formView;
                                                                                                                        RobotoRegularTextView userMobileDescription = (RobotoRegularTextView) ViewBindings.findChildViewById(formView, R.id.user_mobile_description);
                                                                                                                        if (userMobileDescription != null) {
                                                                                                                            Spinner mobileNumberSpinner = (Spinner) ViewBindings.findChildViewById(formView, R.id.user_mobilenumber_spinner);
                                                                                                                            if (mobileNumberSpinner != null) {
                                                                                                                                RobotoRegularTextView userNameDescription = (RobotoRegularTextView) ViewBindings.findChildViewById(formView, R.id.user_name_description);
                                                                                                                                if (userNameDescription != null) {
                                                                                                                                    RobotoRegularTextView userRoleDescription = (RobotoRegularTextView) ViewBindings.findChildViewById(formView, R.id.user_role_description);
                                                                                                                                    if (userRoleDescription != null) {
                                                                                                                                        if ((LinearLayout) ViewBindings.findChildViewById(formView, R.id.user_role_layout) != null) {
                                                                                                                                            LinearLayout userRoleReadonlyLayout = (LinearLayout) ViewBindings.findChildViewById(formView, R.id.user_role_readonly_layout);
                                                                                                                                            if (userRoleReadonlyLayout != null) {
                                                                                                                                                Spinner userRoleSpinner = (Spinner) ViewBindings.findChildViewById(formView, R.id.user_role_spinner);
                                                                                                                                                if (userRoleSpinner != null) {
                                                                                                                                                    if ((RobotoRegularTextView) ViewBindings.findChildViewById(formView, R.id.user_role_text) != null) {
                                                                                                                                                        RobotoRegularTextView userRoleValue = (RobotoRegularTextView) ViewBindings.findChildViewById(formView, R.id.user_role_value);
                                                                                                                                                        if (userRoleValue != null) {
                                                                                                                                                            // The constructor takes only the children that were
                                                                                                                                                            // kept. The argument order has to match the
                                                                                                                                                            // InfoNoteBinding constructor exactly, because
                                                                                                                                                            // several arguments share a type and a swap would
                                                                                                                                                            // still compile.
                                                                                                                                                            infoNoteBinding = new InfoNoteBinding(formRoot, addressValue, emailAutocomplete, emailDivider, emailHelpText, emailValue, etimsDetailsLayout, etimsAddressIcon, etimsRemarksIcon, mobileHelpText, nameAutocomplete, nameDivider, nameValue, phoneLayout, phoneNumberLayout, remarksValue, userMobileDescription, mobileNumberSpinner, userNameDescription, userRoleDescription, userRoleReadonlyLayout, userRoleSpinner, userRoleValue);
                                                                                                                                                        } else {
                                                                                                                                                            // Each missing child throws NullPointerException
                                                                                                                                                            // carrying the full resource name, in the form
                                                                                                                                                            // package:id/name, which getResourceName returns for
                                                                                                                                                            // the id.
                                                                                                                                                            throw new NullPointerException("Missing required view with ID: ".concat(formView.getResources().getResourceName(R.id.user_role_value)));
                                                                                                                                                        }
                                                                                                                                                    } else {
                                                                                                                                                        throw new NullPointerException("Missing required view with ID: ".concat(formView.getResources().getResourceName(R.id.user_role_text)));
                                                                                                                                                    }
                                                                                                                                                } else {
                                                                                                                                                    throw new NullPointerException("Missing required view with ID: ".concat(formView.getResources().getResourceName(R.id.user_role_spinner)));
                                                                                                                                                }
                                                                                                                                            } else {
                                                                                                                                                throw new NullPointerException("Missing required view with ID: ".concat(formView.getResources().getResourceName(R.id.user_role_readonly_layout)));
                                                                                                                                            }
                                                                                                                                        } else {
                                                                                                                                            throw new NullPointerException("Missing required view with ID: ".concat(formView.getResources().getResourceName(R.id.user_role_layout)));
                                                                                                                                        }
                                                                                                                                    } else {
                                                                                                                                        throw new NullPointerException("Missing required view with ID: ".concat(formView.getResources().getResourceName(R.id.user_role_description)));
                                                                                                                                    }
                                                                                                                                } else {
                                                                                                                                    throw new NullPointerException("Missing required view with ID: ".concat(formView.getResources().getResourceName(R.id.user_name_description)));
                                                                                                                                }
                                                                                                                            } else {
                                                                                                                                throw new NullPointerException("Missing required view with ID: ".concat(formView.getResources().getResourceName(R.id.user_mobilenumber_spinner)));
                                                                                                                            }
                                                                                                                        } else {
                                                                                                                            throw new NullPointerException("Missing required view with ID: ".concat(formView.getResources().getResourceName(R.id.user_mobile_description)));
                                                                                                                        }
                                                                                                                    } else {
                                                                                                                        throw new NullPointerException("Missing required view with ID: ".concat(formView.getResources().getResourceName(R.id.user_badge)));
                                                                                                                    }
                                                                                                                } else {
                                                                                                                    throw new NullPointerException("Missing required view with ID: ".concat(formView.getResources().getResourceName(R.id.super_admin_user_role_text)));
                                                                                                                }
                                                                                                            } else {
                                                                                                                throw new NullPointerException("Missing required view with ID: ".concat(formView.getResources().getResourceName(R.id.remarks_value)));
                                                                                                            }
                                                                                                        } else {
                                                                                                            throw new NullPointerException("Missing required view with ID: ".concat(formView.getResources().getResourceName(R.id.remarks_text)));
                                                                                                        }
                                                                                                    } else {
                                                                                                        throw new NullPointerException("Missing required view with ID: ".concat(formView.getResources().getResourceName(R.id.remarks_layout)));
                                                                                                    }
                                                                                                } else {
                                                                                                    throw new NullPointerException("Missing required view with ID: ".concat(formView.getResources().getResourceName(R.id.phone_text)));
                                                                                                }
                                                                                            } else {
                                                                                                throw new NullPointerException("Missing required view with ID: ".concat(formView.getResources().getResourceName(R.id.phone_number_layout)));
                                                                                            }
                                                                                        } else {
                                                                                            throw new NullPointerException("Missing required view with ID: ".concat(formView.getResources().getResourceName(R.id.phone_layout)));
                                                                                        }
                                                                                    } else {
                                                                                        throw new NullPointerException("Missing required view with ID: ".concat(formView.getResources().getResourceName(R.id.name_value)));
                                                                                    }
                                                                                } else {
                                                                                    throw new NullPointerException("Missing required view with ID: ".concat(formView.getResources().getResourceName(R.id.name_text)));
                                                                                }
                                                                            } else {
                                                                                throw new NullPointerException("Missing required view with ID: ".concat(formView.getResources().getResourceName(R.id.name_divider)));
                                                                            }
                                                                        } else {
                                                                            throw new NullPointerException("Missing required view with ID: ".concat(formView.getResources().getResourceName(R.id.name_autocomplete_layout)));
                                                                        }
                                                                    } else {
                                                                        throw new NullPointerException("Missing required view with ID: ".concat(formView.getResources().getResourceName(R.id.mobile_helpText)));
                                                                    }
                                                                } else {
                                                                    throw new NullPointerException("Missing required view with ID: ".concat(formView.getResources().getResourceName(R.id.etims_remarks_additional_details_icon)));
                                                                }
                                                            } else {
                                                                throw new NullPointerException("Missing required view with ID: ".concat(formView.getResources().getResourceName(R.id.etims_address_additional_details_icon)));
                                                            }
                                                        } else {
                                                            throw new NullPointerException("Missing required view with ID: ".concat(formView.getResources().getResourceName(R.id.etims_additional_details_layout)));
                                                        }
                                                    } else {
                                                        throw new NullPointerException("Missing required view with ID: ".concat(formView.getResources().getResourceName(R.id.email_value)));
                                                    }
                                                } else {
                                                    throw new NullPointerException("Missing required view with ID: ".concat(formView.getResources().getResourceName(R.id.email_helpText)));
                                                }
                                            } else {
                                                throw new NullPointerException("Missing required view with ID: ".concat(formView.getResources().getResourceName(R.id.email_divider)));
                                            }
                                        } else {
                                            throw new NullPointerException("Missing required view with ID: ".concat(formView.getResources().getResourceName(R.id.email_autocomplete_layout)));
                                        }
                                    } else {
                                        throw new NullPointerException("Missing required view with ID: ".concat(formView.getResources().getResourceName(R.id.email_address_text)));
                                    }
                                } else {
                                    throw new NullPointerException("Missing required view with ID: ".concat(formView.getResources().getResourceName(R.id.address_value)));
                                }
                            } else {
                                throw new NullPointerException("Missing required view with ID: ".concat(formView.getResources().getResourceName(R.id.address_text)));
                            }
                        } else {
                            throw new NullPointerException("Missing required view with ID: ".concat(formView.getResources().getResourceName(R.id.address_layout)));
                        }
                    }
                    // The form binding may be null at this point if slot 5 was empty. Only the
                    // optional includes can be null. The data-binding slots are cast without any
                    // null check.
                    InvoiceDetailsBinding binding = new InvoiceDetailsBinding(component, view, boundView9, approvalActionsBinding, customInfoNote, insetAwareScrollView, cardView, progressBarBinding, toolbarLabelBinding, infoNoteBinding);
                    binding.dirtyFlags = -1L;
                    // Only approvalActions is a data-binding include, so it is the only child
                    // registered. The view-binding includes have no pending bindings to run.
                    binding.setContainedBinding(binding.approvalActions);
                    binding.boundView2.setTag(null);
                    ((LinearLayout) bindings[0]).setTag(null);
                    ((LinearLayout) bindings[1]).setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException("The tag for invite_user_layout is invalid. Received: " + tag);
            }
            case 59:
                if ("layout/invoice_classic_item_list_0".equals(tag)) {
                    return new InvoiceClassicItemListBinding(view, component);
                }
                throw new IllegalArgumentException("The tag for invoice_classic_item_list is invalid. Received: " + tag);
            case 60: {
                if ("layout/invoice_payment_item_list_0".equals(tag)) {
                    // 16 slots are mapped, but only some are passed on. Indices 13, 14 and 15 are
                    // read and then dropped, so the constructor receives 13 views. The view field
                    // names copy the array indices, so boundView9 is always bindings[9].
                    Object[] bindings = ViewDataBinding.mapBindings(component, view, 16, null, InvoicePaymentItemListBinding.sViewsWithIds);
                    RobotoRegularEditText boundView9 = (RobotoRegularEditText) bindings[9];
                    RobotoRegularEditText boundView8 = (RobotoRegularEditText) bindings[8];
                    RobotoRegularTextView boundView6 = (RobotoRegularTextView) bindings[6];
                    RobotoRegularTextView boundView7 = (RobotoRegularTextView) bindings[7];
                    LinearLayout boundView13 = (LinearLayout) bindings[13];
                    RobotoRegularTextView boundView15 = (RobotoRegularTextView) bindings[15];
                    LinearLayout boundView0 = (LinearLayout) bindings[0];
                    RobotoRegularTextView boundView2 = (RobotoRegularTextView) bindings[2];
                    View boundView1 = (View) bindings[1];
                    RobotoRegularTextView boundView4 = (RobotoRegularTextView) bindings[4];
                    RobotoRegularTextView boundView12 = (RobotoRegularTextView) bindings[12];
                    LinearLayout boundView14 = (LinearLayout) bindings[14];
                    RobotoRegularTextView boundView5 = (RobotoRegularTextView) bindings[5];
                    RobotoRegularTextView boundView3 = (RobotoRegularTextView) bindings[3];
                    RobotoRegularEditText boundView11 = (RobotoRegularEditText) bindings[11];
                    LinearLayout boundView10 = (LinearLayout) bindings[10];
                    // Several arguments share the type RobotoRegularTextView. Their order must
                    // follow the constructor and not the index order, because a swap would compile
                    // and bind the wrong fields.
                    InvoicePaymentItemListBinding binding = new InvoicePaymentItemListBinding(component, view, boundView9, boundView8, boundView6, boundView7, boundView0, boundView2, boundView1, boundView4, boundView12, boundView5, boundView3, boundView11, boundView10);
                    binding.dirtyFlags = -1L;
                    binding.boundView9.setTag(null);
                    binding.boundView8.setTag(null);
                    binding.boundView6.setTag(null);
                    binding.boundView7.setTag(null);
                    binding.boundView0.setTag(null);
                    binding.boundView2.setTag(null);
                    binding.boundView1.setTag(null);
                    binding.boundView4.setTag(null);
                    binding.boundView12.setTag(null);
                    binding.boundView5.setTag(null);
                    binding.boundView3.setTag(null);
                    binding.boundView11.setTag(null);
                    binding.boundView10.setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException("The tag for invoice_payment_item_list is invalid. Received: " + tag);
            }
            case 61:
                if ("layout/invoices_line_item_0".equals(tag)) {
                    return new InvoicesLineItemBinding(view, component);
                }
                throw new IllegalArgumentException("The tag for invoices_line_item is invalid. Received: " + tag);
            case 62:
                if ("layout/item_associate_deliverychallan_list_0".equals(tag)) {
                    return new AssociateDeliveryChallanListBinding(view, component);
                }
                throw new IllegalArgumentException("The tag for item_associate_deliverychallan_list is invalid. Received: " + tag);
            case 63:
                if ("layout/item_associated_cn_list_0".equals(tag)) {
                    return new CreditNoteItemBinding3(view, component);
                }
                throw new IllegalArgumentException("The tag for item_associated_cn_list is invalid. Received: " + tag);
            case 64:
                if ("layout/item_associated_estimate_list_0".equals(tag)) {
                    return new EstimateItemBinding(view, component);
                }
                throw new IllegalArgumentException("The tag for item_associated_estimate_list is invalid. Received: " + tag);
            case 65:
                if ("layout/item_associated_invoice_list_0".equals(tag)) {
                    return new InvoiceListItemBinding(view, component);
                }
                throw new IllegalArgumentException("The tag for item_associated_invoice_list is invalid. Received: " + tag);
            case 66:
                if ("layout/item_associated_recurring_inv_list_0".equals(tag)) {
                    return new RecurringInvoiceItemBinding(view, component);
                }
                throw new IllegalArgumentException("The tag for item_associated_recurring_inv_list is invalid. Received: " + tag);
            case 67:
                if ("layout/item_associated_sales_receipt_list_0".equals(tag)) {
                    return new SalesReceiptItemBinding(view, component);
                }
                throw new IllegalArgumentException("The tag for item_associated_sales_receipt_list is invalid. Received: " + tag);
            case 68: {
                if ("layout/item_batch_storage_list_layout_0".equals(tag)) {
                    // Only the root is passed to this binding. The text view at index 1 and the
                    // RecyclerView at index 2 are mapped only because they carry ids, and the
                    // class looks them up elsewhere or not at all.
                    Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null, BatchStorageListLayoutBinding.sViewsWithIds);
                    RobotoRegularTextView boundView1 = (RobotoRegularTextView) bindings[1];
                    RecyclerView recyclerView = (RecyclerView) bindings[2];
                    LinearLayout boundView0 = (LinearLayout) bindings[0];
                    // With a single bound view, clearing boundView0's tag below is the only tag
                    // reset this layout needs.
                    BatchStorageListLayoutBinding binding = new BatchStorageListLayoutBinding(component, view, boundView0);
                    binding.dirtyFlags = -1L;
                    binding.boundView0.setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException("The tag for item_batch_storage_list_layout is invalid. Received: " + tag);
            }
            case 69:
                if ("layout/item_batches_line_item_0".equals(tag)) {
                    return new BatchDetailsBinding(view, component);
                }
                throw new IllegalArgumentException("The tag for item_batches_line_item is invalid. Received: " + tag);
            case 70: {
                if ("layout/item_code_details_view_0".equals(tag)) {
                    Object[] bindings = ViewDataBinding.mapBindings(component, view, 5, null, ItemCodeDetailsBinding.sViewsWithIds);
                    RobotoRegularTextView boundView4 = (RobotoRegularTextView) bindings[4];
                    ImageView imageView = (ImageView) bindings[2];
                    RobotoLightTextView robotoLightTextView = (RobotoLightTextView) bindings[1];
                    RobotoRegularTextView boundView3 = (RobotoRegularTextView) bindings[3];
                    ItemCodeDetailsBinding binding = new ItemCodeDetailsBinding(component, view, boundView4, imageView, robotoLightTextView, boundView3);
                    binding.dirtyFlags = -1L;
                    ((LinearLayout) bindings[0]).setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException("The tag for item_code_details_view is invalid. Received: " + tag);
            }
            case 71:
                if ("layout/item_details_header_0".equals(tag)) {
                    return new ItemDetailsHeaderBinding(view, component);
                }
                throw new IllegalArgumentException("The tag for item_details_header is invalid. Received: " + tag);
            case 72: {
                // Two variants of item_details_layout exist, and the tag prefix selects between
                // them. The large-land variant has one extra slot (10 against 9) for the text view
                // at index 6. Because of that, its FAB, tabs and pager sit one index higher than
                // in the default variant.
                if ("layout-large-land/item_details_layout_0".equals(tag)) {
                    Object[] bindings = ViewDataBinding.mapBindings(component, view, 10, LargeLandItemDetailsLayoutBinding.sIncludes, LargeLandItemDetailsLayoutBinding.sViewsWithIds);
                    LinearLayout linearLayout = (LinearLayout) bindings[1];
                    ContentBinding3 contentBinding = (ContentBinding3) bindings[5];
                    FloatingActionButton floatingActionButton = (FloatingActionButton) bindings[9];
                    ToolbarBinding toolbarBinding = (ToolbarBinding) bindings[4];
                    Object attachmentObject = bindings[3];
                    // The attachment and progress includes use view binding and are optional. When
                    // the slot is null, the field is null.
                    AttachmentBinding3 attachmentBinding = attachmentObject != null ? AttachmentBinding3.bind((View) attachmentObject) : null;
                    Object progressObject = bindings[2];
                    ProgressBarBinding progressBarBinding = progressObject != null ? ProgressBarBinding.bind((View) progressObject) : null;
                    // The root at index 0 is cast to CoordinatorLayout. Both variants have to use
                    // that root type, or this cast throws.
                    LargeLandItemDetailsLayoutBinding binding = new LargeLandItemDetailsLayoutBinding(component, view, linearLayout, contentBinding, floatingActionButton, toolbarBinding, attachmentBinding, progressBarBinding, (CoordinatorLayout) bindings[0], (RobotoRegularTextView) bindings[6], (TabLayout) bindings[7], (ViewPager2) bindings[8]);
                    binding.dirtyFlags = -1L;
                    binding.boundView1.setTag(null);
                    // content and toolbar are data-binding includes and have to be registered so
                    // that they execute together with this binding.
                    binding.setContainedBinding(binding.content);
                    binding.setContainedBinding(binding.toolbar);
                    binding.boundView0.setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                } else if ("layout/item_details_layout_0".equals(tag)) {
                    Object[] bindings = ViewDataBinding.mapBindings(component, view, 9, ItemDetailsLayoutBinding.sIncludes, ItemDetailsLayoutBinding.sViewsWithIds);
                    LinearLayout linearLayout = (LinearLayout) bindings[1];
                    ContentBinding3 contentBinding = (ContentBinding3) bindings[5];
                    FloatingActionButton floatingActionButton = (FloatingActionButton) bindings[8];
                    ToolbarBinding toolbarBinding = (ToolbarBinding) bindings[4];
                    Object attachmentObject = bindings[3];
                    AttachmentBinding3 attachmentBinding = attachmentObject != null ? AttachmentBinding3.bind((View) attachmentObject) : null;
                    Object progressObject = bindings[2];
                    ProgressBarBinding progressBarBinding = progressObject != null ? ProgressBarBinding.bind((View) progressObject) : null;
                    // The default layout has no text view at the position the large-land variant
                    // uses. null fills that constructor argument, so the field is null on this
                    // variant and callers must check it.
                    ItemDetailsLayoutBinding binding = new ItemDetailsLayoutBinding(component, view, linearLayout, contentBinding, floatingActionButton, toolbarBinding, attachmentBinding, progressBarBinding, (CoordinatorLayout) bindings[0], null, (TabLayout) bindings[6], (ViewPager2) bindings[7]);
                    binding.dirtyFlags = -1L;
                    binding.boundView1.setTag(null);
                    binding.setContainedBinding(binding.content);
                    binding.setContainedBinding(binding.toolbar);
                    binding.boundView0.setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                } else {
                    throw new IllegalArgumentException("The tag for item_details_layout is invalid. Received: " + tag);
                }
            }
            case 73: {
                if ("layout/item_name_with_kit_chip_layout_0".equals(tag)) {
                    // No sViewsWithIds array here: the 3 slots are the tagged root and two tagged
                    // text views.
                    Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null, null);
                    RobotoRegularTextView robotoRegularTextView = (RobotoRegularTextView) bindings[1];
                    RobotoMediumTextView robotoMediumTextView = (RobotoMediumTextView) bindings[2];
                    // This constructor takes the view before the component, which is the reverse
                    // of most bindings in this method. It also takes the medium text view before
                    // the regular one, against their index order.
                    ItemNameWithKitChipLayoutBinding binding = new ItemNameWithKitChipLayoutBinding(view, component, robotoMediumTextView, robotoRegularTextView);
                    binding.dirtyFlags = -1L;
                    binding.boundView2.setTag(null);
                    binding.boundView1.setTag(null);
                    ((FlexboxLayout) bindings[0]).setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException("The tag for item_name_with_kit_chip_layout is invalid. Received: " + tag);
            }
            case 74:
                if ("layout/item_other_details_0".equals(tag)) {
                    // The layout maps to a holder class whose constructor does its own view
                    // mapping, the same way as the other one-line cases.
                    return new BindingHolder(view, component);
                }
                throw new IllegalArgumentException("The tag for item_other_details is invalid. Received: " + tag);
            case 75: {
                if ("layout/item_serial_numbers_line_item_0".equals(tag)) {
                    // Two slots: the root at index 0 and the single bound text view at index 1.
                    Object[] bindings = ViewDataBinding.mapBindings(component, view, 2, null, null);
                    RobotoRegularTextView robotoRegularTextView = (RobotoRegularTextView) bindings[1];
                    ItemSerialNumbersLineItemBinding binding = new ItemSerialNumbersLineItemBinding(component, view, robotoRegularTextView);
                    binding.dirtyFlags = -1L;
                    ((LinearLayout) bindings[0]).setTag(null);
                    binding.boundView1.setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException("The tag for item_serial_numbers_line_item is invalid. Received: " + tag);
            }
            case 76: {
                if ("layout/item_stock_detail_layout_0".equals(tag)) {
                    // Index 5 is mapped but not handed over, so only four views reach the
                    // constructor.
                    Object[] bindings = ViewDataBinding.mapBindings(component, view, 6, null, ItemStockDetailLayoutBinding.sViewsWithIds);
                    RobotoRegularTextView boundView4 = (RobotoRegularTextView) bindings[4];
                    LinearLayout boundView1 = (LinearLayout) bindings[1];
                    RobotoRegularTextView boundView5 = (RobotoRegularTextView) bindings[5];
                    RobotoRegularTextView boundView3 = (RobotoRegularTextView) bindings[3];
                    LinearLayout boundView2 = (LinearLayout) bindings[2];
                    ItemStockDetailLayoutBinding binding = new ItemStockDetailLayoutBinding(component, view, boundView4, boundView1, boundView3, boundView2);
                    binding.dirtyFlags = -1L;
                    binding.boundView4.setTag(null);
                    binding.boundView1.setTag(null);
                    ((LinearLayout) bindings[0]).setTag(null);
                    binding.boundView3.setTag(null);
                    binding.boundView2.setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException("The tag for item_stock_detail_layout is invalid. Received: " + tag);
            }
            case 77:
                if ("layout/item_stock_processing_details_0".equals(tag)) {
                    return new ItemStockProcessingDetailsBinding(view, component);
                }
                throw new IllegalArgumentException("The tag for item_stock_processing_details is invalid. Received: " + tag);
            case 78: {
                if ("layout/item_warehouse_opening_stock_layout_0".equals(tag)) {
                    // The image view at index 3 is passed in, but only boundView0 and boundView1
                    // have binding tags to clear. The other slots are id-only views.
                    Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null, ItemWarehouseOpeningStockLayoutBinding.sViewsWithIds);
                    CardView cardView = (CardView) bindings[0];
                    ImageView imageView = (ImageView) bindings[3];
                    LinearLayout boundView2 = (LinearLayout) bindings[2];
                    LinearLayout boundView1 = (LinearLayout) bindings[1];
                    ItemWarehouseOpeningStockLayoutBinding binding = new ItemWarehouseOpeningStockLayoutBinding(component, view, cardView, imageView, boundView2, boundView1);
                    binding.dirtyFlags = -1L;
                    binding.boundView0.setTag(null);
                    binding.boundView1.setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException("The tag for item_warehouse_opening_stock_layout is invalid. Received: " + tag);
            }
            case 79:
                if ("layout/item_warehouse_opening_stock_line_item_0".equals(tag)) {
                    return new ItemWarehouseOpeningStockLineItemBinding(view, component);
                }
                throw new IllegalArgumentException("The tag for item_warehouse_opening_stock_line_item is invalid. Received: " + tag);
            case 80:
                if ("layout/items_list_item_0".equals(tag)) {
                    return new ItemsListItemBinding(view, component);
                }
                throw new IllegalArgumentException("The tag for items_list_item is invalid. Received: " + tag);
            case 81:
                if ("layout/late_fee_invoice_line_items_0".equals(tag)) {
                    return new LateFeeItemBinding(view, component);
                }
                throw new IllegalArgumentException("The tag for late_fee_invoice_line_items is invalid. Received: " + tag);
            case 82: {
                if ("layout/list_footer_progressbar_0".equals(tag)) {
                    // The ProgressBar is mapped by id and then dropped. Only the root FrameLayout
                    // becomes a field.
                    Object[] bindings = ViewDataBinding.mapBindings(component, view, 2, null, ListFooterProgressBarBinding.sViewsWithIds);
                    FrameLayout frameLayout = (FrameLayout) bindings[0];
                    ProgressBar progressBar = (ProgressBar) bindings[1];
                    ListFooterProgressBarBinding binding = new ListFooterProgressBarBinding(component, view, frameLayout);
                    binding.dirtyFlags = -1L;
                    binding.boundView0.setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException("The tag for list_footer_progressbar is invalid. Received: " + tag);
            }
            case 83:
                if ("layout/manual_journal_list_item_0".equals(tag)) {
                    return new ManualJournalItemBinding(view, component);
                }
                throw new IllegalArgumentException("The tag for manual_journal_list_item is invalid. Received: " + tag);
            case 84: {
                if ("layout/notification_list_item_0".equals(tag)) {
                    // Four tagged views are mapped with no id-only extras. Every one is stored and
                    // has its tag cleared.
                    Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null, null);
                    RobotoRegularTextView boundView2 = (RobotoRegularTextView) bindings[2];
                    RobotoRegularTextView boundView3 = (RobotoRegularTextView) bindings[3];
                    ImageView imageView = (ImageView) bindings[1];
                    CardView cardView = (CardView) bindings[0];
                    NotificationListItemBinding binding = new NotificationListItemBinding(component, view, boundView2, boundView3, imageView, cardView);
                    binding.dirtyFlags = -1L;
                    binding.boundView2.setTag(null);
                    binding.boundView3.setTag(null);
                    binding.boundView1.setTag(null);
                    binding.boundView0.setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException("The tag for notification_list_item is invalid. Received: " + tag);
            }
            case 85: {
                if ("layout/organization_list_item_0".equals(tag)) {
                    Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null, null);
                    ImageView imageView = (ImageView) bindings[2];
                    LinearLayout linearLayout = (LinearLayout) bindings[0];
                    RobotoRegularTextView robotoRegularTextView = (RobotoRegularTextView) bindings[1];
                    OrganizationListItemBinding binding = new OrganizationListItemBinding(component, view, imageView, linearLayout, robotoRegularTextView);
                    binding.dirtyFlags = -1L;
                    binding.boundView2.setTag(null);
                    binding.boundView0.setTag(null);
                    binding.boundView1.setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException("The tag for organization_list_item is invalid. Received: " + tag);
            }
            case 86:
                if ("layout/payment_bills_line_item_0".equals(tag)) {
                    return new BillDetailsBinding(view, component);
                }
                throw new IllegalArgumentException("The tag for payment_bills_line_item is invalid. Received: " + tag);
            case 87:
                if ("layout/payment_details_body_layout_0".equals(tag)) {
                    return new PaymentDetailsBodyLayoutBinding(view, component);
                }
                throw new IllegalArgumentException("The tag for payment_details_body_layout is invalid. Received: " + tag);
            case 88:
                if ("layout/payment_details_header_layout_0".equals(tag)) {
                    return new PaymentDetailsHeaderLayoutBinding(view, component);
                }
                throw new IllegalArgumentException("The tag for payment_details_header_layout is invalid. Received: " + tag);
            case 89:
                if ("layout/payment_invoices_line_item_0".equals(tag)) {
                    return new PaymentInvoicesLineItemBinding(view, component);
                }
                throw new IllegalArgumentException("The tag for payment_invoices_line_item is invalid. Received: " + tag);
            case 90: {
                // The large-land variant maps 30 slots and the default variant maps 29. The extra
                // view in the large-land variant shifts every index from 15 upward up by one. For
                // example, the ScrollView is at index 16 here and at index 15 in the default
                // variant.
                if ("layout-large-land/payment_links_details_layout_0".equals(tag)) {
                    Object[] bindings = ViewDataBinding.mapBindings(component, view, 30, LargeLandPaymentLinksDetailsBinding.sIncludes, LargeLandPaymentLinksDetailsBinding.sViewsWithIds);
                    ImageView boundView21 = (ImageView) bindings[21];
                    RobotoRegularTextView boundView2 = (RobotoRegularTextView) bindings[2];
                    RobotoRegularTextView boundView4 = (RobotoRegularTextView) bindings[4];
                    RobotoRegularTextView boundView5 = (RobotoRegularTextView) bindings[5];
                    LinearLayout boundView20 = (LinearLayout) bindings[20];
                    RelativeLayout boundView23 = (RelativeLayout) bindings[23];
                    RobotoRegularTextView boundView10 = (RobotoRegularTextView) bindings[10];
                    LinearLayout boundView27 = (LinearLayout) bindings[27];
                    RobotoRegularTextView boundView11 = (RobotoRegularTextView) bindings[11];
                    LinearLayout boundView28 = (LinearLayout) bindings[28];
                    RobotoRegularTextView boundView12 = (RobotoRegularTextView) bindings[12];
                    LinearLayout boundView29 = (LinearLayout) bindings[29];
                    ConstraintLayout constraintLayout = (ConstraintLayout) bindings[17];
                    // The toolbar at index 14 is a data-binding include, so it arrives as a
                    // binding object. The progress include at 13 arrives as a View and is bound by
                    // hand.
                    ToolbarBinding toolbarBinding = (ToolbarBinding) bindings[14];
                    LinearLayout boundView1 = (LinearLayout) bindings[1];
                    RobotoBoldTextView boundView7 = (RobotoBoldTextView) bindings[7];
                    LinearLayout boundView24 = (LinearLayout) bindings[24];
                    LinearLayout boundView18 = (LinearLayout) bindings[18];
                    RobotoRegularTextView boundView6 = (RobotoRegularTextView) bindings[6];
                    LinearLayout boundView22 = (LinearLayout) bindings[22];
                    RobotoRegularTextView boundView8 = (RobotoRegularTextView) bindings[8];
                    LinearLayout boundView25 = (LinearLayout) bindings[25];
                    LinearLayout boundView0 = (LinearLayout) bindings[0];
                    ScrollView scrollView = (ScrollView) bindings[16];
                    RobotoSlabRegularTextView boundView3 = (RobotoSlabRegularTextView) bindings[3];
                    RobotoRegularTextView boundView9 = (RobotoRegularTextView) bindings[9];
                    LinearLayout boundView26 = (LinearLayout) bindings[26];
                    RobotoRegularTextView boundView19 = (RobotoRegularTextView) bindings[19];
                    Object progressObject = bindings[13];
                    ProgressBarBinding progressBarBinding = progressObject != null ? ProgressBarBinding.bind((View) progressObject) : null;
                    RobotoMediumTextView boundView15 = (RobotoMediumTextView) bindings[15];
                    // Several id-only views, such as boundView20, boundView27 to boundView29,
                    // boundView18 and boundView19, are mapped but not passed. The 24 constructor
                    // arguments follow the class's field order, not the order of the array.
                    LargeLandPaymentLinksDetailsBinding binding = new LargeLandPaymentLinksDetailsBinding(component, view, boundView21, boundView2, boundView4, boundView5, boundView23, boundView10, boundView11, boundView12, constraintLayout, toolbarBinding, boundView1, boundView7, boundView6, boundView8, boundView25, boundView0, scrollView, boundView3, boundView9, boundView26, progressBarBinding, boundView15);
                    binding.dirtyFlags = -1L;
                    binding.boundView2.setTag(null);
                    binding.boundView4.setTag(null);
                    binding.boundView5.setTag(null);
                    binding.boundView10.setTag(null);
                    binding.boundView11.setTag(null);
                    binding.boundView12.setTag(null);
                    // The toolbar child is registered between the tag resets. Its position in this
                    // sequence has no effect, as long as it happens before invalidateAll.
                    binding.setContainedBinding(binding.toolbar);
                    binding.boundView1.setTag(null);
                    binding.boundView7.setTag(null);
                    binding.boundView6.setTag(null);
                    binding.boundView8.setTag(null);
                    binding.boundView0.setTag(null);
                    binding.boundView3.setTag(null);
                    binding.boundView9.setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                } else if ("layout/payment_links_details_layout_0".equals(tag)) {
                    // The default variant has no slot for the last constructor argument, so null
                    // is passed below. Callers of that field have to handle null on this layout.
                    Object[] bindings = ViewDataBinding.mapBindings(component, view, 29, PaymentLinkDetailBinding.sIncludes, PaymentLinkDetailBinding.sViewsWithIds);
                    ImageView boundView20 = (ImageView) bindings[20];
                    RobotoRegularTextView boundView2 = (RobotoRegularTextView) bindings[2];
                    RobotoRegularTextView boundView4 = (RobotoRegularTextView) bindings[4];
                    RobotoRegularTextView boundView5 = (RobotoRegularTextView) bindings[5];
                    LinearLayout boundView19 = (LinearLayout) bindings[19];
                    RelativeLayout boundView22 = (RelativeLayout) bindings[22];
                    RobotoRegularTextView boundView10 = (RobotoRegularTextView) bindings[10];
                    LinearLayout boundView26 = (LinearLayout) bindings[26];
                    RobotoRegularTextView boundView11 = (RobotoRegularTextView) bindings[11];
                    LinearLayout boundView27 = (LinearLayout) bindings[27];
                    RobotoRegularTextView boundView12 = (RobotoRegularTextView) bindings[12];
                    LinearLayout boundView28 = (LinearLayout) bindings[28];
                    ConstraintLayout constraintLayout = (ConstraintLayout) bindings[16];
                    ToolbarBinding toolbarBinding = (ToolbarBinding) bindings[14];
                    LinearLayout boundView1 = (LinearLayout) bindings[1];
                    RobotoBoldTextView boundView7 = (RobotoBoldTextView) bindings[7];
                    LinearLayout boundView23 = (LinearLayout) bindings[23];
                    LinearLayout boundView17 = (LinearLayout) bindings[17];
                    RobotoRegularTextView boundView6 = (RobotoRegularTextView) bindings[6];
                    LinearLayout boundView21 = (LinearLayout) bindings[21];
                    RobotoRegularTextView boundView8 = (RobotoRegularTextView) bindings[8];
                    LinearLayout boundView24 = (LinearLayout) bindings[24];
                    LinearLayout boundView0 = (LinearLayout) bindings[0];
                    ScrollView scrollView = (ScrollView) bindings[15];
                    RobotoSlabRegularTextView boundView3 = (RobotoSlabRegularTextView) bindings[3];
                    RobotoRegularTextView boundView9 = (RobotoRegularTextView) bindings[9];
                    LinearLayout boundView25 = (LinearLayout) bindings[25];
                    RobotoRegularTextView boundView18 = (RobotoRegularTextView) bindings[18];
                    Object progressObject = bindings[13];
                    ProgressBarBinding progressBarBinding;
                    if (progressObject != null) {
                        progressBarBinding = ProgressBarBinding.bind((View) progressObject);
                    } else {
                        progressBarBinding = null;
                    }
                    // The trailing null stands in for the text view that exists only in the
                    // large-land layout.
                    PaymentLinkDetailBinding binding = new PaymentLinkDetailBinding(component, view, boundView20, boundView2, boundView4, boundView5, boundView22, boundView10, boundView11, boundView12, constraintLayout, toolbarBinding, boundView1, boundView7, boundView6, boundView8, boundView24, boundView0, scrollView, boundView3, boundView9, boundView25, progressBarBinding, null);
                    binding.dirtyFlags = -1L;
                    binding.boundView2.setTag(null);
                    binding.boundView4.setTag(null);
                    binding.boundView5.setTag(null);
                    binding.boundView10.setTag(null);
                    binding.boundView11.setTag(null);
                    binding.boundView12.setTag(null);
                    binding.setContainedBinding(binding.toolbar);
                    binding.boundView1.setTag(null);
                    binding.boundView7.setTag(null);
                    binding.boundView6.setTag(null);
                    binding.boundView8.setTag(null);
                    binding.boundView0.setTag(null);
                    binding.boundView3.setTag(null);
                    binding.boundView9.setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                } else {
                    throw new IllegalArgumentException("The tag for payment_links_details_layout is invalid. Received: " + tag);
                }
            }
            case 91:
                if ("layout/payment_made_list_item_0".equals(tag)) {
                    return new PaymentMadeItemBinding(view, component);
                }
                throw new IllegalArgumentException("The tag for payment_made_list_item is invalid. Received: " + tag);
            case 92:
                if ("layout/payment_received_list_item_0".equals(tag)) {
                    return new PaymentReceivedListItemBinding(view, component);
                }
                throw new IllegalArgumentException("The tag for payment_received_list_item is invalid. Received: " + tag);
            case 93:
                if ("layout/payment_retainer_line_item_0".equals(tag)) {
                    return new PaymentRetainerLineItemBinding(view, component);
                }
                throw new IllegalArgumentException("The tag for payment_retainer_line_item is invalid. Received: " + tag);
            case 94: {
                if ("layout/payment_sub_details_0".equals(tag)) {
                    // Index 2 (approval actions) and index 3 (payment details) are both
                    // data-binding includes and arrive as bound objects.
                    Object[] bindings = ViewDataBinding.mapBindings(component, view, 5, PaymentSubDetailsBinding.sIncludes, PaymentSubDetailsBinding.sViewsWithIds);
                    ViewApprovalHistoryLayout viewApprovalHistoryLayout = (ViewApprovalHistoryLayout) bindings[4];
                    ApprovalActionsBinding approvalActionsBinding = (ApprovalActionsBinding) bindings[2];
                    PaymentDetailsBinding paymentDetailsBinding = (PaymentDetailsBinding) bindings[3];
                    LinearLayout linearLayout = (LinearLayout) bindings[1];
                    NestedScrollView nestedScrollView = (NestedScrollView) bindings[0];
                    PaymentSubDetailsBinding binding = new PaymentSubDetailsBinding(component, view, viewApprovalHistoryLayout, approvalActionsBinding, paymentDetailsBinding, linearLayout, nestedScrollView);
                    binding.dirtyFlags = -1L;
                    // Both included bindings are registered. A child that is left out would never
                    // execute its pending bindings when this binding does.
                    binding.setContainedBinding(binding.approvalActions);
                    binding.setContainedBinding(binding.paymentDetails);
                    binding.boundView1.setTag(null);
                    binding.boundView0.setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException("The tag for payment_sub_details is invalid. Received: " + tag);
            }
            case 95:
                // The default tag is checked before the large variant here. The order does not
                // matter, because each tag string matches only itself.
                if ("layout/payments_details_layout_0".equals(tag)) {
                    return new PaymentsDetailsLayoutBinding(view, component);
                } else if ("layout-large/payments_details_layout_0".equals(tag)) {
                    return new LargePaymentsDetailsLayoutBinding(view, component);
                } else {
                    throw new IllegalArgumentException("The tag for payments_details_layout is invalid. Received: " + tag);
                }
            case 96:
                if ("layout/payments_line_item_0".equals(tag)) {
                    return new PaymentListItemBinding2(view, component);
                }
                throw new IllegalArgumentException("The tag for payments_line_item is invalid. Received: " + tag);
            case 97: {
                if ("layout/payments_link_list_item_0".equals(tag)) {
                    // Index 6, an AppCompatImageView, is mapped by id but is not a field.
                    Object[] bindings = ViewDataBinding.mapBindings(component, view, 7, null, PaymentsLinkListItemBinding.sViewsWithIds);
                    RobotoRegularTextView boundView3 = (RobotoRegularTextView) bindings[3];
                    RobotoMediumTextView boundView1 = (RobotoMediumTextView) bindings[1];
                    RobotoRegularTextView boundView2 = (RobotoRegularTextView) bindings[2];
                    AppCompatImageView appCompatImageView = (AppCompatImageView) bindings[6];
                    RobotoMediumTextView boundView4 = (RobotoMediumTextView) bindings[4];
                    LinearLayout boundView0 = (LinearLayout) bindings[0];
                    RobotoMediumTextView boundView5 = (RobotoMediumTextView) bindings[5];
                    // The argument order here is view, root, component, and only then the bound
                    // views. That differs from the other constructors, and the shared types mean a
                    // reorder would still compile.
                    PaymentsLinkListItemBinding binding = new PaymentsLinkListItemBinding(view, boundView0, component, boundView1, boundView4, boundView5, boundView3, boundView2);
                    binding.dirtyFlags = -1L;
                    binding.boundView0.setTag(null);
                    binding.boundView1.setTag(null);
                    binding.boundView4.setTag(null);
                    binding.boundView5.setTag(null);
                    binding.boundView3.setTag(null);
                    binding.boundView2.setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException("The tag for payments_link_list_item is invalid. Received: " + tag);
            }
            case 98:
                if ("layout/plan_line_item_0".equals(tag)) {
                    return new PlanItemBinding(view, component);
                }
                throw new IllegalArgumentException("The tag for plan_line_item is invalid. Received: " + tag);
            case 99: {
                // In the large-land variant the extra text view takes index 5. The included
                // product binding therefore sits at index 4 here and at index 5 in the default
                // layout, and the toolbar, container and progress slots move by one in the same
                // way.
                if ("layout-large-land/product_details_fragment_0".equals(tag)) {
                    Object[] bindings = ViewDataBinding.mapBindings(component, view, 9, ProductDetailsBinding3.sIncludes, ProductDetailsBinding3.sViewsWithIds);
                    InsetAwareFAB insetAwareFAB = (InsetAwareFAB) bindings[7];
                    ProductBinding productBinding = (ProductBinding) bindings[4];
                    ToolbarBinding toolbarBinding = (ToolbarBinding) bindings[3];
                    LinearLayout containerLayout = (LinearLayout) bindings[1];
                    Object progressObject = bindings[2];
                    ProgressBarBinding progressBarBinding = progressObject != null ? ProgressBarBinding.bind((View) progressObject) : null;
                    View rootView = (View) bindings[0];
                    RobotoRegularTextView robotoRegularTextView = (RobotoRegularTextView) bindings[5];
                    InsetAwareTabLayout insetAwareTabLayout = (InsetAwareTabLayout) bindings[6];
                    ViewPager2 viewPager2 = (ViewPager2) bindings[8];
                    ProductDetailsBinding3 binding = new ProductDetailsBinding3(component, view, insetAwareFAB, productBinding, toolbarBinding, containerLayout, progressBarBinding, rootView, robotoRegularTextView, insetAwareTabLayout, viewPager2);
                    binding.dirtyFlags = -1L;
                    // Only product and toolbar are data-binding includes. The progress include is
                    // view-bound and is not registered.
                    binding.setContainedBinding(binding.product);
                    binding.setContainedBinding(binding.toolbar);
                    binding.containerLayout.setTag(null);
                    binding.boundView0.setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                } else if ("layout/product_details_fragment_0".equals(tag)) {
                    Object[] bindings = ViewDataBinding.mapBindings(component, view, 9, ProductDetailsBinding2.sIncludes, ProductDetailsBinding2.sViewsWithIds);
                    InsetAwareFAB insetAwareFAB = (InsetAwareFAB) bindings[7];
                    ProductBinding productBinding = (ProductBinding) bindings[5];
                    ToolbarBinding toolbarBinding = (ToolbarBinding) bindings[4];
                    LinearLayout containerLayout = (LinearLayout) bindings[2];
                    Object progressObject = bindings[3];
                    ProgressBarBinding progressBarBinding = progressObject != null ? ProgressBarBinding.bind((View) progressObject) : null;
                    View rootView = (View) bindings[0];
                    InsetAwareTabLayout insetAwareTabLayout = (InsetAwareTabLayout) bindings[6];
                    ViewPager2 viewPager2 = (ViewPager2) bindings[8];
                    // null fills the text view argument that only the large-land layout provides.
                    ProductDetailsBinding2 binding = new ProductDetailsBinding2(component, view, insetAwareFAB, productBinding, toolbarBinding, containerLayout, progressBarBinding, rootView, null, insetAwareTabLayout, viewPager2);
                    binding.dirtyFlags = -1L;
                    ((CoordinatorLayout) bindings[1]).setTag(null);
                    binding.setContainedBinding(binding.product);
                    binding.setContainedBinding(binding.toolbar);
                    binding.containerLayout.setTag(null);
                    binding.boundView0.setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                } else {
                    throw new IllegalArgumentException("The tag for product_details_fragment is invalid. Received: " + tag);
                }
            }
            case 100:
                if ("layout/product_details_header_layout_0".equals(tag)) {
                    return new ProductDetailsBindingImpl(view, component);
                }
                throw new IllegalArgumentException("The tag for product_details_header_layout is invalid. Received: " + tag);
            default:
                // An id outside 51 to 100 is not handled here. Returning null, rather than
                // throwing, lets the caller try its other ranges.
                return null;
        }
    }
}
