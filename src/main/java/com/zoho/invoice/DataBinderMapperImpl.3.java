package com.zoho.invoice;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.camera.view.l_2;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularEditText;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.finance.views.insets.InsetAwareScrollView;
import com.zoho.finance.views.insets.InsetAwareToolbar;
import com.zoho.zsm.R;

import app.databinding.AddonBinding2;
import app.databinding.AddressInfoBinding;
import databinding.AddressSectionBinding;
import app.databinding.AdvanceInventoryDetailsMissingLayoutBinding;
import app.databinding.AnnouncementListItemBinding;
import databinding.AssociatedItemInfoBinding;
import app.databinding.AssociatedItemsLayoutBinding;
import app.databinding.BalanceSummaryItemBinding;
import app.databinding.BatchDetailsLabelValueLayoutBinding;
import app.databinding.BillBinding;
import app.databinding.BillListItemBinding;
import app.databinding.BillReconciliationBannerLayoutBinding;
import app.databinding.BillsLineItemBinding;
import app.databinding.BillsListItemBinding;
import app.databinding.CancellationInvoiceBinding;
import app.databinding.ChildLvlAssociatedItemBinding;
import app.databinding.CommonContactDetailsDescriptionBinding;
import app.databinding.CommunicationChannelIconsBinding;
import app.databinding.CommunicationDetailsBinding;
import app.databinding.ContactBalanceSummaryLayoutBinding;
import app.databinding.ContactDetailsBinding2;
import app.databinding.ContactDetailsHeaderBinding;
import app.databinding.ContactDetailsLargeLandLayoutBinding;
import app.databinding.ContactDetailsLayoutBinding;
import databinding.ContactInfoBinding;
import app.databinding.ContactNotesBinding;
import app.databinding.ContactPersonsLayoutBinding;
import app.databinding.ContactPersonsSelectorListItemBinding;
import app.databinding.CouponDetailsBinding2;
import app.databinding.CouponDetailsBinding3;
import app.databinding.CouponHeaderBinding;
import databinding.CouponInfoBinding;
import app.databinding.CreditCardBinding;
import app.databinding.CreditCardItemBinding;
import app.databinding.CreditNoteItemBinding;
import app.databinding.CreditNoteItemBinding4;
import app.databinding.CreditNoteListItemBinding2;
import app.databinding.CurrencyListItemBinding;
import app.databinding.CustomerDetailsBinding;
import app.databinding.CustomerPaymentLineItemBinding;
import app.databinding.CustomerPaymentLinkLineItemBinding;
import app.databinding.CustomerProjectLineItemBinding;
import app.databinding.CustomerSalesReceiptBinding;
import app.databinding.CustomersListItemBinding;
import app.databinding.DashboardInvoiceItemListBinding;
import app.databinding.DebitNoteLineItemBinding;
import app.databinding.DeliveryChallanBinding;
import app.databinding.DeliveryChallanListItemBinding;
import app.databinding.EstimateBinding;
import app.databinding.ExpenseItemBinding;
import app.databinding.InvoiceSummaryBinding;
import app.databinding.LineItemDetailBinding;
import app.databinding.LineItemDetailsBinding2;
import app.databinding.RecurringInvoiceBinding;
import app.databinding.TitleTextBinding;
import app.databinding.ToolbarTitleBinding;
import databinding.TrackingDetailsBinding;
import app.databinding.TransactionDetailsBinding2;
import app.databinding.TransactionSummaryBinding;

/**
 * Maps each numbered layout to its binding class. A binding is built only when the root view's tag
 * names the expected layout file; any other tag throws.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Sized for 171 entries so the lookup table is not regrown while it is filled. Only the first
     * 50 layout ids have a case in getDataBinder.
     */
    public static final SparseIntArray layoutIdLookup = new SparseIntArray(171);

    // Creates the binding for a layout id after checking the root view's layout tag.
    public static ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId, Object tag) {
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
                throw new IllegalArgumentException(l_2.a(tag, "The tag for addon_line_item is invalid. Received: "));
            case 2: {
                if (!"layout/address_details_layout_0".equals(tag)) {
                    throw new IllegalArgumentException(l_2.a(tag, "The tag for address_details_layout is invalid. Received: "));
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
                    throw new IllegalArgumentException(l_2.a(tag, "The tag for advance_inventory_details_missing_layout is invalid. Received: "));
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
                throw new IllegalArgumentException(l_2.a(tag, "The tag for announcement_list_item is invalid. Received: "));
            case 5:
                if ("layout/applied_credits_line_item_0".equals(tag)) {
                    return new CreditNoteItemBinding4(view, component);
                }
                throw new IllegalArgumentException(l_2.a(tag, "The tag for applied_credits_line_item is invalid. Received: "));
            case 6:
                if ("layout/applied_invoices_line_item_0".equals(tag)) {
                    return new InvoiceSummaryBinding(view, component);
                }
                throw new IllegalArgumentException(l_2.a(tag, "The tag for applied_invoices_line_item is invalid. Received: "));
            case 7: {
                if (!"layout/associated_item_details_layout_0".equals(tag)) {
                    throw new IllegalArgumentException(l_2.a(tag, "The tag for associated_item_details_layout is invalid. Received: "));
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
                throw new IllegalArgumentException(l_2.a(tag, "The tag for associated_items_layout is invalid. Received: "));
            case 9:
                if ("layout/batch_details_label_value_layout_0".equals(tag)) {
                    return new BatchDetailsLabelValueLayoutBinding(view, component);
                }
                throw new IllegalArgumentException(l_2.a(tag, "The tag for batch_details_label_value_layout is invalid. Received: "));
            case 10: {
                if (!"layout/bill_payment_item_list_0".equals(tag)) {
                    throw new IllegalArgumentException(l_2.a(tag, "The tag for bill_payment_item_list is invalid. Received: "));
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
                throw new IllegalArgumentException(l_2.a(tag, "The tag for bill_reconciliation_banner_layout is invalid. Received: "));
            case 12:
                if ("layout/bills_line_item_0".equals(tag)) {
                    return new BillsLineItemBinding(view, component);
                }
                throw new IllegalArgumentException(l_2.a(tag, "The tag for bills_line_item is invalid. Received: "));
            case 13:
                if ("layout/bills_list_item_0".equals(tag)) {
                    return new BillsListItemBinding(view, component);
                }
                throw new IllegalArgumentException(l_2.a(tag, "The tag for bills_list_item is invalid. Received: "));
            case 14:
                if ("layout/card_details_line_item_0".equals(tag)) {
                    return new CreditCardItemBinding(view, component);
                }
                throw new IllegalArgumentException(l_2.a(tag, "The tag for card_details_line_item is invalid. Received: "));
            case 15: {
                if (!"layout/child_lvl_associated_line_item_layout_0".equals(tag)) {
                    throw new IllegalArgumentException(l_2.a(tag, "The tag for child_lvl_associated_line_item_layout is invalid. Received: "));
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
                    throw new IllegalArgumentException(l_2.a(tag, "The tag for cm_record_list_item is invalid. Received: "));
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
                    throw new IllegalArgumentException(l_2.a(tag, "The tag for common_contact_details_description is invalid. Received: "));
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
                    throw new IllegalArgumentException(l_2.a(tag, "The tag for communication_channel_icons is invalid. Received: "));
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
                    throw new IllegalArgumentException(l_2.a(tag, "The tag for communication_channel_list_item is invalid. Received: "));
                }
                Object includes = CommunicationDetailsBinding.sIncludes;
                // Slot 1 is an included binding created by mapBindings. Slot 2 is a plain
                // FlexboxLayout found by ID.
                Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, CommunicationDetailsBinding.sIncludes, CommunicationDetailsBinding.sViewsWithIds);
                ContactInfoBinding contactInfo = (ContactInfoBinding) bindings[1];
                FlexboxLayout channelsLayout = (FlexboxLayout) bindings[2];
                CommunicationDetailsBinding binding = new CommunicationDetailsBinding(component, view, contactInfo, channelsLayout);
                binding.mDirtyFlags = -1L;
                binding.setContainedBinding(binding.contactInfo);
                ((LinearLayout) bindings[0]).setTag(null);
                binding.setRootTag(view);
                binding.invalidateAll();
                return binding;
            }
            case 20: {
                if (!"layout/configure_bhim_qr_layout_0".equals(tag)) {
                    throw new IllegalArgumentException(l_2.a(tag, "The tag for configure_bhim_qr_layout is invalid. Received: "));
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
                    throw new IllegalArgumentException(l_2.a(tag, "The tag for contact_balance_summary_layout is invalid. Received: "));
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
                throw new IllegalArgumentException(l_2.a(tag, "The tag for contact_details_header is invalid. Received: "));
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
                throw new IllegalArgumentException(l_2.a(tag, "The tag for contact_details_layout is invalid. Received: "));
            case 24: {
                if (!"layout/contact_notes_layout_0".equals(tag)) {
                    throw new IllegalArgumentException(l_2.a(tag, "The tag for contact_notes_layout is invalid. Received: "));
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
                throw new IllegalArgumentException(l_2.a(tag, "The tag for contact_other_details is invalid. Received: "));
            case 26: {
                if (!"layout/contact_persons_layout_0".equals(tag)) {
                    throw new IllegalArgumentException(l_2.a(tag, "The tag for contact_persons_layout is invalid. Received: "));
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
                    throw new IllegalArgumentException(l_2.a(tag, "The tag for contact_persons_selector_list_item is invalid. Received: "));
                }
                Object includes = ContactPersonsSelectorListItemBinding.sIncludes;
                // This layout has includes but no ID-only views, so viewsWithIds is passed as
                // null.
                Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, ContactPersonsSelectorListItemBinding.sIncludes, null);
                AppCompatImageView selectionIcon = (AppCompatImageView) bindings[1];
                ContactInfoBinding contactInfo = (ContactInfoBinding) bindings[2];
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
                throw new IllegalArgumentException(l_2.a(tag, "The tag for correction_invoice_status_layout is invalid. Received: "));
            case 29: {
                if (!"layout/coupon_details_activity_0".equals(tag)) {
                    throw new IllegalArgumentException(l_2.a(tag, "The tag for coupon_details_activity is invalid. Received: "));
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
                throw new IllegalArgumentException(l_2.a(tag, "The tag for coupon_line_item is invalid. Received: "));
            case 31: {
                if (!"layout/creation_toolbar_0".equals(tag)) {
                    throw new IllegalArgumentException(l_2.a(tag, "The tag for creation_toolbar is invalid. Received: "));
                }
                Object[] bindings = ViewDataBinding.mapBindings(component, view, 2, null, null);
                RobotoMediumTextView titleText = (RobotoMediumTextView) bindings[1];
                // The toolbar here is the inset-aware type. A root view of a different class
                // throws ClassCastException at this cast.
                InsetAwareToolbar toolbar = (InsetAwareToolbar) bindings[0];
                ToolbarTitleBinding binding = new ToolbarTitleBinding(component, view, titleText, toolbar);
                binding.mDirtyFlags = -1L;
                binding.title.setTag(null);
                binding.toolbar.setTag(null);
                binding.setRootTag(view);
                binding.invalidateAll();
                return binding;
            }
            case 32:
                if ("layout/credit_note_line_item_0".equals(tag)) {
                    return new CreditNoteItemBinding(view, component);
                }
                throw new IllegalArgumentException(l_2.a(tag, "The tag for credit_note_line_item is invalid. Received: "));
            case 33:
                if ("layout/credit_note_list_item_0".equals(tag)) {
                    return new CreditNoteListItemBinding2(view, component);
                }
                throw new IllegalArgumentException(l_2.a(tag, "The tag for credit_note_list_item is invalid. Received: "));
            case 34:
                if ("layout/credited_bills_line_item_0".equals(tag)) {
                    return new BillListItemBinding(view, component);
                }
                throw new IllegalArgumentException(l_2.a(tag, "The tag for credited_bills_line_item is invalid. Received: "));
            case 35:
                if ("layout/currency_list_item_0".equals(tag)) {
                    return new CurrencyListItemBinding(view, component);
                }
                throw new IllegalArgumentException(l_2.a(tag, "The tag for currency_list_item is invalid. Received: "));
            case 36:
                if ("layout/customer_credit_line_item_0".equals(tag)) {
                    return new CreditCardBinding(view, component);
                }
                throw new IllegalArgumentException(l_2.a(tag, "The tag for customer_credit_line_item is invalid. Received: "));
            case 37:
                if ("layout/customer_deliverchallan_line_item_0".equals(tag)) {
                    return new DeliveryChallanBinding(view, component);
                }
                throw new IllegalArgumentException(l_2.a(tag, "The tag for customer_deliverchallan_line_item is invalid. Received: "));
            case 38:
                if ("layout/customer_estimate_line_item_0".equals(tag)) {
                    return new EstimateBinding(view, component);
                }
                throw new IllegalArgumentException(l_2.a(tag, "The tag for customer_estimate_line_item is invalid. Received: "));
            case 39:
                if ("layout/customer_expense_line_item_0".equals(tag)) {
                    return new ExpenseItemBinding(view, component);
                }
                throw new IllegalArgumentException(l_2.a(tag, "The tag for customer_expense_line_item is invalid. Received: "));
            case 40:
                if ("layout/customer_payment_line_item_0".equals(tag)) {
                    return new CustomerPaymentLineItemBinding(view, component);
                }
                throw new IllegalArgumentException(l_2.a(tag, "The tag for customer_payment_line_item is invalid. Received: "));
            case 41:
                if ("layout/customer_paymentlink_line_item_0".equals(tag)) {
                    return new CustomerPaymentLinkLineItemBinding(view, component);
                }
                throw new IllegalArgumentException(l_2.a(tag, "The tag for customer_paymentlink_line_item is invalid. Received: "));
            case 42: {
                if (!"layout/customer_project_line_item_0".equals(tag)) {
                    throw new IllegalArgumentException(l_2.a(tag, "The tag for customer_project_line_item is invalid. Received: "));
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
                throw new IllegalArgumentException(l_2.a(tag, "The tag for customer_recurringinvoice_line_item is invalid. Received: "));
            case 44:
                if ("layout/customer_sales_receipt_0".equals(tag)) {
                    return new CustomerSalesReceiptBinding(view, component);
                }
                throw new IllegalArgumentException(l_2.a(tag, "The tag for customer_sales_receipt is invalid. Received: "));
            case 45: {
                if (!"layout/customers_compact_list_item_0".equals(tag)) {
                    throw new IllegalArgumentException(l_2.a(tag, "The tag for customers_compact_list_item is invalid. Received: "));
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
                throw new IllegalArgumentException(l_2.a(tag, "The tag for customers_list_item is invalid. Received: "));
            case 47:
                if ("layout/dashboard_invoice_item_list_0".equals(tag)) {
                    return new DashboardInvoiceItemListBinding(view, component);
                }
                throw new IllegalArgumentException(l_2.a(tag, "The tag for dashboard_invoice_item_list is invalid. Received: "));
            case 48:
                if ("layout/debit_note_line_item_0".equals(tag)) {
                    return new DebitNoteLineItemBinding(view, component);
                }
                throw new IllegalArgumentException(l_2.a(tag, "The tag for debit_note_line_item is invalid. Received: "));
            case 49: {
                if (!"layout/delivery_challan_list_item_0".equals(tag)) {
                    throw new IllegalArgumentException(l_2.a(tag, "The tag for delivery_challan_list_item is invalid. Received: "));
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
                    throw new IllegalArgumentException(l_2.a(tag, "The tag for details_toolbar is invalid. Received: "));
                }
                Object[] bindings = ViewDataBinding.mapBindings(component, view, 2, null, null);
                RobotoMediumTextView titleText = (RobotoMediumTextView) bindings[1];
                // This case uses a plain Toolbar, unlike creation_toolbar, which requires
                // InsetAwareToolbar.
                Toolbar toolbar = (Toolbar) bindings[0];
                TitleTextBinding binding = new TitleTextBinding(component, view, titleText, toolbar);
                binding.mDirtyFlags = -1L;
                binding.title.setTag(null);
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

}
