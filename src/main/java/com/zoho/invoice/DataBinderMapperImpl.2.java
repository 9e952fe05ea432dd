package com.zoho.invoice;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.camera.view.l_2;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.zoho.finance.views.RobotoBoldTextView;
import com.zoho.finance.views.RobotoLightTextView;
import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.finance.views.RobotoSlabRegularTextView;
import com.zoho.finance.views.insets.InsetAwareTabLayout;
import com.zoho.invoice.views.RobotoMediumButton;
import com.zoho.zsm.R;
import app.databinding.SelfInvoiceNumberBinding;
import app.databinding.SalesReceiptPaymentDetailsLayoutBinding;
import app.databinding.SubscriptionDetailsBinding2;
import app.databinding.TransactionDetailsLayoutBinding;
import app.databinding.LateFeeInvoiceBinding;
import app.databinding.TransactionDetailsLayoutLandBinding;
import app.databinding.RecurringInvoiceListItemBinding;
import app.databinding.AddressWarningDataBinding;
import app.databinding.TitleValueBinding;
import app.databinding.TransactionDetailsLineItemBinding;
import app.databinding.AmountFieldBinding2;
import app.databinding.ProjectListItemBinding;
import app.databinding.RefundDetailBinding;
import app.databinding.CategoryDetailBinding;
import app.databinding.TransactionSoAssociatedStatusLayoutBinding;
import app.databinding.VerticalLabelValueViewBinding;
import app.databinding.LineItemDescriptionBinding;
import app.databinding.UserDetailBinding;
import app.databinding.EditableFieldBinding;
import app.databinding.SalesReceiptListItemBinding;
import app.databinding.ToolbarBinding;
import app.databinding.LineItemDetailsBinding4;
import app.databinding.TransactionDetailsLineItemQuantityStatusBinding;
import app.databinding.TransactionMoreInformationLayoutBinding;
import app.databinding.PurchaseOrderDetailBinding;
import app.databinding.ValueInfoBinding;
import app.databinding.SubtotalItemBinding;
import app.databinding.PurchaseOrderItemBinding2;
import app.databinding.SalesOrderItemBinding;
import app.databinding.SubscriptionDetailsBinding3;
import app.databinding.UnBilledChargeItemBinding;
import app.databinding.TaxSummaryBinding;
import app.databinding.SubscriptionDetailsFragmentLandBinding;
import app.databinding.TaxExemptionListItemBinding;
import app.databinding.TransactionDetailsLineItemsLayoutBinding;
import app.databinding.TransactionDetailsBinding5;
import app.databinding.VendorAssociatedCreditsBinding;
import app.databinding.PurchaseOrderToBillBottomSheetLayoutBinding;
import app.databinding.SalesOrderListBinding;
import app.databinding.SingleLineDividerWithPaddingBinding;
import app.databinding.DetailsToolbarBinding;
import app.databinding.UnBilledChargesBinding;
import app.databinding.ListFooterBinding;
import app.databinding.SubscriptionDetailBinding;
import app.databinding.VendorAssociatedJournalsBinding;
import app.databinding.ProgressBarBinding2;
import app.databinding.PurchaseOrderToBillHeaderLayoutBinding;
import app.databinding.SingleTextViewBinding;
import app.databinding.TotalsBinding2;
import app.databinding.ItemRowBinding;
import app.databinding.SubscriptionItemBinding;
import app.databinding.TaxItemBinding;
import app.databinding.TemplateItemBinding;
import app.databinding.PurchaseOrderItemBinding3;
import app.databinding.TransactionCustomerDetailsLayoutBinding;
import app.databinding.PurchaseReceiveToBillLineItemLayoutBinding;
import app.databinding.RequestedDetailsBannerBinding;
import app.databinding.TransactionEinvoiceDetailsLayoutBinding;
import app.databinding.TransactionPoAssociatedStatusLayoutBinding;
import app.databinding.VendorCreditListItemBinding;
import app.databinding.TimesheetListItemBinding;
import app.databinding.VendorCreditBinding;
import app.databinding.WhatsNextBinding;
import app.databinding.AmountSummaryBinding;
import app.databinding.StatusBinding;
import app.databinding.SearchHistoryItemBinding;
import app.databinding.SubscriptionCardBinding;
import app.databinding.TransactionRecurringDateLayoutBinding;
import app.databinding.VendorInviteDetailsBinding;
import app.databinding.RendaRoItemBinding;
import app.databinding.WarehouseLocationBinding2;
import app.databinding.SubscriptionMoreDetailsFragmentBinding;
import app.databinding.TransactionDetailsHeaderLabelValueLayoutBinding;
import app.databinding.VendorInviteDetailsLandBinding;
import app.databinding.ReceiptInboxListItemBinding;
import app.databinding.RetainerInvoicesLineItemBinding;
import app.databinding.CylaRelBindingImpl;
import app.databinding.TransactionDetailsHeaderLayoutBinding;
import databinding.TransactionInvoiceBillDateLayoutBinding;
import app.databinding.UnitConversionBindingImpl;
import app.databinding.VendorsListItemBinding;
import databinding.ListItemProductBinding;

/**
 * Maps layout resource ids to data-binding objects for the views they inflate. Each layout id is
 * first translated to a dense internal index (1 to 171) through layoutIdLookup, and that index
 * picks the case that checks the view's tag and builds the matching binding class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Holds layout resource id to internal index pairs, sized for 171 entries. A key that is
     * absent reads back as 0, which getDataBinder treats as "not a layout this mapper knows".
     * Every index placed here must also have a case in getDataBinder, or the lookup succeeds and
     * the call still returns null.
     */
    public static final SparseIntArray layoutIdLookup = new SparseIntArray(171);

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
                        throw new IllegalArgumentException(l_2.a(tag, "The tag for product_list_item is invalid. Received: "));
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
                        throw new IllegalArgumentException(l_2.a(tag, "The tag for projects_list_item is invalid. Received: "));
                    case 103:
                        if ("layout/purchase_order_line_item_0".equals(tag)) {
                            return new PurchaseOrderDetailBinding(view, dataBindingComponent);
                        }
                        throw new IllegalArgumentException(l_2.a(tag, "The tag for purchase_order_line_item is invalid. Received: "));
                    case 104:
                        if ("layout/purchase_order_list_item_0".equals(tag)) {
                            return new PurchaseOrderItemBinding2(view, dataBindingComponent);
                        }
                        throw new IllegalArgumentException(l_2.a(tag, "The tag for purchase_order_list_item is invalid. Received: "));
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
                        throw new IllegalArgumentException(l_2.a(tag, "The tag for purchase_order_to_bill_bottom_sheet_layout is invalid. Received: "));
                    case 106:
                        if ("layout/purchase_order_to_bill_header_layout_0".equals(tag)) {
                            return new PurchaseOrderToBillHeaderLayoutBinding(view, dataBindingComponent);
                        }
                        throw new IllegalArgumentException(l_2.a(tag, "The tag for purchase_order_to_bill_header_layout is invalid. Received: "));
                    case 107:
                        if ("layout/purchase_receive_to_bill_line_item_layout_0".equals(tag)) {
                            return new PurchaseReceiveToBillLineItemLayoutBinding(view, dataBindingComponent);
                        }
                        throw new IllegalArgumentException(l_2.a(tag, "The tag for purchase_receive_to_bill_line_item_layout is invalid. Received: "));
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
                        throw new IllegalArgumentException(l_2.a(tag, "The tag for receipt_inbox_list_item is invalid. Received: "));
                    case 109:
                        if ("layout/recurring_invoice_list_item_0".equals(tag)) {
                            return new RecurringInvoiceListItemBinding(view, dataBindingComponent);
                        }
                        throw new IllegalArgumentException(l_2.a(tag, "The tag for recurring_invoice_list_item is invalid. Received: "));
                    case 110:
                        if ("layout/refund_line_item_0".equals(tag)) {
                            return new RefundDetailBinding(view, dataBindingComponent);
                        }
                        throw new IllegalArgumentException(l_2.a(tag, "The tag for refund_line_item is invalid. Received: "));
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
                        throw new IllegalArgumentException(l_2.a(tag, "The tag for requested_details_banner is invalid. Received: "));
                    case 112:
                        if ("layout/retainer_invoice_drawn_status_layout_0".equals(tag)) {
                            return new StatusBinding(view, dataBindingComponent);
                        }
                        throw new IllegalArgumentException(l_2.a(tag, "The tag for retainer_invoice_drawn_status_layout is invalid. Received: "));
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
                        throw new IllegalArgumentException(l_2.a(tag, "The tag for retainer_invoice_list_item is invalid. Received: "));
                    case 114:
                        if ("layout/retainer_invoices_line_item_0".equals(tag)) {
                            return new RetainerInvoicesLineItemBinding(view, dataBindingComponent);
                        }
                        throw new IllegalArgumentException(l_2.a(tag, "The tag for retainer_invoices_line_item is invalid. Received: "));
                    case 115:
                        if ("layout/sales_receipt_list_item_0".equals(tag)) {
                            return new SalesReceiptListItemBinding(view, dataBindingComponent);
                        }
                        throw new IllegalArgumentException(l_2.a(tag, "The tag for sales_receipt_list_item is invalid. Received: "));
                    case 116:
                        if ("layout/salesorder_line_item_0".equals(tag)) {
                            return new SalesOrderItemBinding(view, dataBindingComponent);
                        }
                        throw new IllegalArgumentException(l_2.a(tag, "The tag for salesorder_line_item is invalid. Received: "));
                    case 117:
                        if ("layout/salesorder_list_item_0".equals(tag)) {
                            return new SalesOrderListBinding(view, dataBindingComponent);
                        }
                        throw new IllegalArgumentException(l_2.a(tag, "The tag for salesorder_list_item is invalid. Received: "));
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
                        throw new IllegalArgumentException(l_2.a(tag, "The tag for search_list_item is invalid. Received: "));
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
                        throw new IllegalArgumentException(l_2.a(tag, "The tag for self_invoice_number_layout is invalid. Received: "));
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
                        throw new IllegalArgumentException(l_2.a(tag, "The tag for single_line_divider_with_padding is invalid. Received: "));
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
                        throw new IllegalArgumentException(l_2.a(tag, "The tag for single_textview is invalid. Received: "));
                    case 122:
                        if ("layout/stock_location_layout_0".equals(tag)) {
                            return new WarehouseLocationBinding2(view, dataBindingComponent);
                        }
                        throw new IllegalArgumentException(l_2.a(tag, "The tag for stock_location_layout is invalid. Received: "));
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
                        throw new IllegalArgumentException(l_2.a(tag, "The tag for subscription_details_fragment is invalid. Received: "));
                    case 124:
                        if ("layout/subscription_details_header_layout_0".equals(tag)) {
                            return new SubscriptionDetailBinding(view, dataBindingComponent);
                        }
                        throw new IllegalArgumentException(l_2.a(tag, "The tag for subscription_details_header_layout is invalid. Received: "));
                    case 125:
                        if ("layout/subscription_list_item_0".equals(tag)) {
                            return new SubscriptionCardBinding(view, dataBindingComponent);
                        }
                        throw new IllegalArgumentException(l_2.a(tag, "The tag for subscription_list_item is invalid. Received: "));
                    case 126:
                        if ("layout/subscription_more_details_fragment_0".equals(tag)) {
                            return new SubscriptionMoreDetailsFragmentBinding(view, dataBindingComponent);
                        }
                        throw new IllegalArgumentException(l_2.a(tag, "The tag for subscription_more_details_fragment is invalid. Received: "));
                    case 127:
                        if ("layout/subscription_overview_0".equals(tag)) {
                            return new SubscriptionDetailsBinding2(view, dataBindingComponent);
                        }
                        throw new IllegalArgumentException(l_2.a(tag, "The tag for subscription_overview is invalid. Received: "));
                    case 128:
                        if ("layout/subscription_unbilled_charge_lineitem_0".equals(tag)) {
                            return new UnBilledChargeItemBinding(view, dataBindingComponent);
                        }
                        throw new IllegalArgumentException(l_2.a(tag, "The tag for subscription_unbilled_charge_lineitem is invalid. Received: "));
                    case 129:
                        if ("layout/subscription_unbilled_charges_fragment_0".equals(tag)) {
                            return new UnBilledChargesBinding(view, dataBindingComponent);
                        }
                        throw new IllegalArgumentException(l_2.a(tag, "The tag for subscription_unbilled_charges_fragment is invalid. Received: "));
                    case 130:
                        if ("layout/subscriptions_line_item_0".equals(tag)) {
                            return new SubscriptionItemBinding(view, dataBindingComponent);
                        }
                        throw new IllegalArgumentException(l_2.a(tag, "The tag for subscriptions_line_item is invalid. Received: "));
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
                        throw new IllegalArgumentException(l_2.a(tag, "The tag for tax_authority_list_item is invalid. Received: "));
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
                        throw new IllegalArgumentException(l_2.a(tag, "The tag for tax_category_line_item is invalid. Received: "));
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
                        throw new IllegalArgumentException(l_2.a(tag, "The tag for tax_exemption_list_item is invalid. Received: "));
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
                        throw new IllegalArgumentException(l_2.a(tag, "The tag for tax_list_item is invalid. Received: "));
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
                        throw new IllegalArgumentException(l_2.a(tag, "The tag for template_details_layout is invalid. Received: "));
                    case 136:
                        if ("layout/timesheet_list_item_0".equals(tag)) {
                            return new TimesheetListItemBinding(view, dataBindingComponent);
                        }
                        throw new IllegalArgumentException(l_2.a(tag, "The tag for timesheet_list_item is invalid. Received: "));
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
                        throw new IllegalArgumentException(l_2.a(tag, "The tag for transaction_address_redacted_warning_layout is invalid. Received: "));
                    case 138:
                        if ("layout/transaction_associated_line_item_layout_0".equals(tag)) {
                            return new LineItemDetailsBinding4(view, dataBindingComponent);
                        }
                        throw new IllegalArgumentException(l_2.a(tag, "The tag for transaction_associated_line_item_layout is invalid. Received: "));
                    case 139:
                        if ("layout/transaction_customer_details_layout_0".equals(tag)) {
                            return new TransactionCustomerDetailsLayoutBinding(view, dataBindingComponent);
                        }
                        throw new IllegalArgumentException(l_2.a(tag, "The tag for transaction_customer_details_layout is invalid. Received: "));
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
                        throw new IllegalArgumentException(l_2.a(tag, "The tag for transaction_details_header_label_value_layout is invalid. Received: "));
                    case 141:
                        if ("layout/transaction_details_header_layout_0".equals(tag)) {
                            return new TransactionDetailsHeaderLayoutBinding(view, dataBindingComponent);
                        }
                        throw new IllegalArgumentException(l_2.a(tag, "The tag for transaction_details_header_layout is invalid. Received: "));
                    case 142:
                        // The large-land variant is tested first. Because both comparisons are
                        // exact, swapping the order does not change the result.
                        if ("layout-large-land/transaction_details_layout_0".equals(tag)) {
                            return new TransactionDetailsLayoutLandBinding(view, dataBindingComponent);
                        }
                        if ("layout/transaction_details_layout_0".equals(tag)) {
                            return new TransactionDetailsLayoutBinding(view, dataBindingComponent);
                        }
                        throw new IllegalArgumentException(l_2.a(tag, "The tag for transaction_details_layout is invalid. Received: "));
                    case 143:
                        if ("layout/transaction_details_line_item_0".equals(tag)) {
                            return new TransactionDetailsLineItemBinding(view, dataBindingComponent);
                        }
                        throw new IllegalArgumentException(l_2.a(tag, "The tag for transaction_details_line_item is invalid. Received: "));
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
                        throw new IllegalArgumentException(l_2.a(tag, "The tag for transaction_details_line_item_header is invalid. Received: "));
                    case 145:
                        if ("layout/transaction_details_line_item_quantity_status_0".equals(tag)) {
                            return new TransactionDetailsLineItemQuantityStatusBinding(view, dataBindingComponent);
                        }
                        throw new IllegalArgumentException(l_2.a(tag, "The tag for transaction_details_line_item_quantity_status is invalid. Received: "));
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
                        throw new IllegalArgumentException(l_2.a(tag, "The tag for transaction_details_line_item_subtotal is invalid. Received: "));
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
                        throw new IllegalArgumentException(l_2.a(tag, "The tag for transaction_details_line_items_layout is invalid. Received: "));
                    case 148:
                        if ("layout/transaction_einvoice_details_layout_0".equals(tag)) {
                            return new TransactionEinvoiceDetailsLayoutBinding(view, dataBindingComponent);
                        }
                        throw new IllegalArgumentException(l_2.a(tag, "The tag for transaction_einvoice_details_layout is invalid. Received: "));
                    case 149:
                        if ("layout/transaction_invoice_bill_date_layout_0".equals(tag)) {
                            return new TransactionInvoiceBillDateLayoutBinding(view, dataBindingComponent);
                        }
                        throw new IllegalArgumentException(l_2.a(tag, "The tag for transaction_invoice_bill_date_layout is invalid. Received: "));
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
                        throw new IllegalArgumentException(l_2.a(tag, "The tag for transaction_late_fee_invoice_details is invalid. Received: "));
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
                        throw new IllegalArgumentException(l_2.a(tag, "The tag for transaction_more_information_layout is invalid. Received: "));
                    case 152:
                        if ("layout/transaction_other_details_layout_0".equals(tag)) {
                            return new TransactionDetailsBinding5(view, dataBindingComponent);
                        }
                        throw new IllegalArgumentException(l_2.a(tag, "The tag for transaction_other_details_layout is invalid. Received: "));
                    case 153:
                        if ("layout/transaction_po_associated_status_layout_0".equals(tag)) {
                            return new TransactionPoAssociatedStatusLayoutBinding(view, dataBindingComponent);
                        }
                        throw new IllegalArgumentException(l_2.a(tag, "The tag for transaction_po_associated_status_layout is invalid. Received: "));
                    case 154:
                        if ("layout/transaction_recurring_date_layout_0".equals(tag)) {
                            return new TransactionRecurringDateLayoutBinding(view, dataBindingComponent);
                        }
                        throw new IllegalArgumentException(l_2.a(tag, "The tag for transaction_recurring_date_layout is invalid. Received: "));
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
                        throw new IllegalArgumentException(l_2.a(tag, "The tag for transaction_sales_receipt_payment_details_layout is invalid. Received: "));
                    case 156:
                        // The tag string must match the layout file name exactly, including its
                        // spelling, or every inflation of this layout throws.
                        if ("layout/transaction_so_asociated_status_layout_0".equals(tag)) {
                            return new TransactionSoAssociatedStatusLayoutBinding(view, dataBindingComponent);
                        }
                        throw new IllegalArgumentException(l_2.a(tag, "The tag for transaction_so_asociated_status_layout is invalid. Received: "));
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
                        throw new IllegalArgumentException(l_2.a(tag, "The tag for transaction_tax_summary_layout is invalid. Received: "));
                    case 158:
                        if ("layout/unit_conversions_line_item_layout_0".equals(tag)) {
                            return new UnitConversionBindingImpl(view, dataBindingComponent);
                        }
                        throw new IllegalArgumentException(l_2.a(tag, "The tag for unit_conversions_line_item_layout is invalid. Received: "));
                    case 159:
                        if ("layout/user_list_item_0".equals(tag)) {
                            return new UserDetailBinding(view, dataBindingComponent);
                        }
                        throw new IllegalArgumentException(l_2.a(tag, "The tag for user_list_item is invalid. Received: "));
                    case 160:
                        if ("layout/vendor_associated_credits_0".equals(tag)) {
                            return new VendorAssociatedCreditsBinding(view, dataBindingComponent);
                        }
                        throw new IllegalArgumentException(l_2.a(tag, "The tag for vendor_associated_credits is invalid. Received: "));
                    case 161:
                        if ("layout/vendor_associated_journals_0".equals(tag)) {
                            return new VendorAssociatedJournalsBinding(view, dataBindingComponent);
                        }
                        throw new IllegalArgumentException(l_2.a(tag, "The tag for vendor_associated_journals is invalid. Received: "));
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
                        throw new IllegalArgumentException(l_2.a(tag, "The tag for vendor_associated_purchase_orders is invalid. Received: "));
                    case 163:
                        if ("layout/vendor_credit_list_item_0".equals(tag)) {
                            return new VendorCreditListItemBinding(view, dataBindingComponent);
                        }
                        throw new IllegalArgumentException(l_2.a(tag, "The tag for vendor_credit_list_item is invalid. Received: "));
                    case 164:
                        if ("layout/vendor_credits_line_item_0".equals(tag)) {
                            return new VendorCreditBinding(view, dataBindingComponent);
                        }
                        throw new IllegalArgumentException(l_2.a(tag, "The tag for vendor_credits_line_item is invalid. Received: "));
                    case 165:
                        // Index 165 has two configurations. Each tag produces its own binding
                        // class, so callers must not assume a single concrete type.
                        if ("layout-large-land/vendor_invite_details_0".equals(tag)) {
                            return new VendorInviteDetailsLandBinding(view, dataBindingComponent);
                        }
                        if ("layout/vendor_invite_details_0".equals(tag)) {
                            return new VendorInviteDetailsBinding(view, dataBindingComponent);
                        }
                        throw new IllegalArgumentException(l_2.a(tag, "The tag for vendor_invite_details is invalid. Received: "));
                    case 166:
                        if ("layout/vendors_list_item_0".equals(tag)) {
                            return new VendorsListItemBinding(view, dataBindingComponent);
                        }
                        throw new IllegalArgumentException(l_2.a(tag, "The tag for vendors_list_item is invalid. Received: "));
                    case 167:
                        if ("layout/vertical_label_value_red_color_view_0".equals(tag)) {
                            return new TitleValueBinding(view, dataBindingComponent);
                        }
                        throw new IllegalArgumentException(l_2.a(tag, "The tag for vertical_label_value_red_color_view is invalid. Received: "));
                    case 168:
                        if ("layout/vertical_label_value_view_0".equals(tag)) {
                            return new VerticalLabelValueViewBinding(view, dataBindingComponent);
                        }
                        throw new IllegalArgumentException(l_2.a(tag, "The tag for vertical_label_value_view is invalid. Received: "));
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
                        throw new IllegalArgumentException(l_2.a(tag, "The tag for vertical_label_value_view_with_edit is invalid. Received: "));
                    case 170:
                        if ("layout/vertical_label_value_view_with_info_0".equals(tag)) {
                            return new ValueInfoBinding(view, dataBindingComponent);
                        }
                        throw new IllegalArgumentException(l_2.a(tag, "The tag for vertical_label_value_view_with_info is invalid. Received: "));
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
                        throw new IllegalArgumentException(l_2.a(tag, "The tag for whats_next_layout is invalid. Received: "));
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

}
