/*
 * Holds the views of a details screen: a CoordinatorLayout root with a scroll view, a set of
 * CardViews, an info note, a second CoordinatorLayout and many included layouts, each with its own
 * binding. inflate creates the view tree from item_create_details_screen and passes it to bind.
 * bind finds each required child by id, binds each included layout through that layout's own bind,
 * and then builds the holder with the constructor. If any child is missing, bind throws an
 * exception naming the first missing id. The result has no state except these final references.
 */
package app.databinding;

import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import com.zoho.zsm.R;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.zoho.finance.views.insets.InsetAwareScrollView;
import com.zoho.invoice.views.CustomInfoNote;

public final class DetailsScreenBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;

    /**
     * Each field of a binding type is the result of that included layout's own bind, so its
     * children are reached through it and not through this class.
     */
    @NonNull
    public final ItemExcisePanelBinding summaryBinding;

    @NonNull
    public final IncludedTaxBinding notesBinding;

    @NonNull
    public final RadioOptionBinding headerBinding;

    @NonNull
    public final AmountInputBinding contentBinding;

    @NonNull
    public final FilterFormBinding footerBinding;

    @NonNull
    public final TaxCategoryBinding paymentBinding;

    @NonNull
    public final ItemTaxabilityBinding paymentTermsBinding;

    @NonNull
    public final ItemPurchaseBinding itemsBinding;

    @NonNull
    public final ShippingBinding shippingBinding;

    @NonNull
    public final ItemTypeBinding discountBinding;

    @NonNull
    public final ProgressLayoutBinding toolbarBinding;

    @NonNull
    public final BarcodeFormBinding addressBinding;

    @NonNull
    public final DetailsToolbarContainerBinding attachmentBinding;

    /**
     * This and the other plain view fields reference views directly inside the screen's tree. Each
     * is found by its own id, not through any included binding.
     */
    @NonNull
    public final LinearLayout linearContainer;

    @NonNull
    public final InsetAwareScrollView scrollView;

    @NonNull
    public final ItemRevenueRecognitionBinding totalsBinding;

    @NonNull
    public final ItemSalesSectionBinding bottomBinding;

    @NonNull
    public final GstTaxesBinding taxBinding;

    @NonNull
    public final WarehouseBinding footnoteBinding;

    /**
     * A second CoordinatorLayout nested inside the root. It is a separate view, not rootView.
     */
    @NonNull
    public final CoordinatorLayout bottomCoordinator;

    @NonNull
    public final ToolbarLabelBinding signatureBinding;

    /**
     * The CardView fields all share one type, so only the argument order in the constructor keeps
     * them apart.
     */
    @NonNull
    public final CardView cardAddress;

    @NonNull
    public final CardView cardBottom;

    @NonNull
    public final CardView cardFootnote;

    @NonNull
    public final CardView cardHeader;

    @NonNull
    public final CardView cardItems;

    @NonNull
    public final CardView cardNotes;

    @NonNull
    public final CardView cardPayment;

    @NonNull
    public final CardView cardSummary;

    @NonNull
    public final CardView cardTax;

    @NonNull
    public final CardView cardTotals;

    /**
     * The CustomInfoNote found under the info_note id.
     */
    @NonNull
    public final CustomInfoNote infoNote;

    /**
     * The parameter order follows the lookup order in bind, not the order the fields are declared
     * in. Arguments are positional, and many share a type: eleven are CardView and two are
     * CoordinatorLayout. Moving a parameter without updating the call in bind still compiles, but
     * the wrong view lands in a field.
     */
    public DetailsScreenBinding(@NonNull CoordinatorLayout rootView, @NonNull RadioOptionBinding headerBinding,
                                 @NonNull CardView cardHeader, @NonNull LinearLayout linearContainer,
                                 @NonNull AmountInputBinding contentBinding, @NonNull InsetAwareScrollView scrollView, @NonNull CardView cardSummary, @NonNull ItemExcisePanelBinding summaryBinding, @NonNull CustomInfoNote infoNote, @NonNull FilterFormBinding footerBinding, @NonNull CardView cardNotes, @NonNull IncludedTaxBinding notesBinding, @NonNull DetailsToolbarContainerBinding attachmentBinding, @NonNull GstTaxesBinding taxBinding, @NonNull ItemTypeBinding discountBinding,
                                 @NonNull CardView cardTax, @NonNull ShippingBinding shippingBinding, @NonNull BarcodeFormBinding addressBinding,
                                 @NonNull CardView cardAddress, @NonNull ProgressLayoutBinding toolbarBinding, @NonNull ItemPurchaseBinding itemsBinding,
                                 @NonNull CardView cardItems, @NonNull CardView cardTotals, @NonNull ItemRevenueRecognitionBinding totalsBinding,
                                 @NonNull CoordinatorLayout bottomCoordinator, @NonNull ItemSalesSectionBinding bottomBinding, @NonNull CardView cardBottom,
                                 @NonNull TaxCategoryBinding paymentBinding, @NonNull ItemTaxabilityBinding paymentTermsBinding,
                                 @NonNull CardView cardPayment, @NonNull ToolbarLabelBinding signatureBinding, @NonNull WarehouseBinding footnoteBinding, @NonNull CardView cardFootnote) {
        // Assignments only: no view is checked or changed here. Any null passed in is stored as it
        // is, despite the annotations.
        this.rootView = rootView;
        this.headerBinding = headerBinding;
        this.cardHeader = cardHeader;
        this.linearContainer = linearContainer;
        this.contentBinding = contentBinding;
        this.scrollView = scrollView;
        this.cardSummary = cardSummary;
        this.summaryBinding = summaryBinding;
        this.infoNote = infoNote;
        this.footerBinding = footerBinding;
        this.cardNotes = cardNotes;
        this.notesBinding = notesBinding;
        this.attachmentBinding = attachmentBinding;
        this.taxBinding = taxBinding;
        this.discountBinding = discountBinding;
        this.cardTax = cardTax;
        this.shippingBinding = shippingBinding;
        this.addressBinding = addressBinding;
        this.cardAddress = cardAddress;
        this.toolbarBinding = toolbarBinding;
        this.itemsBinding = itemsBinding;
        this.cardItems = cardItems;
        this.cardTotals = cardTotals;
        this.totalsBinding = totalsBinding;
        this.bottomCoordinator = bottomCoordinator;
        this.bottomBinding = bottomBinding;
        this.cardBottom = cardBottom;
        this.paymentBinding = paymentBinding;
        this.paymentTermsBinding = paymentTermsBinding;
        this.cardPayment = cardPayment;
        this.signatureBinding = signatureBinding;
        this.footnoteBinding = footnoteBinding;
        this.cardFootnote = cardFootnote;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }

    /**
     * Uses the three-argument form so that the inflated root, not the parent, always reaches bind.
     */
    @NonNull
    public static DetailsScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false returns the inflated root itself. With true, inflate would return the
        // parent, and bind would search the parent's children. A non-null parent still supplies
        // layout params for the root.
        View root = inflater.inflate(R.layout.item_create_details_screen, parent, false);
        // When attachToParent is true, parent must be non-null; a null parent throws
        // NullPointerException here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Every view below is required: bind either returns a fully built holder or throws, never a
     * partly filled one.
     */
    @NonNull
    public static DetailsScreenBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so that after a break it names the view that was
        // not found.
        int id;
        // Each break leaves this labeled block and falls through to the exception after it. Only
        // the last statement inside it returns.
        missingId: {
            id = R.id.header_binding;
            // For an include, the lookup finds the include's root view, because the include's id
            // is applied to that root.
            View headerBindingView = ViewBindings.findChildViewById(rootView, id);
            if (headerBindingView == null) {
                break missingId;
            }
            // The nested bind can throw its own missing-view exception, which names an id inside
            // the included layout, not one in this screen.
            RadioOptionBinding headerBinding = RadioOptionBinding.bind(headerBindingView);
            id = R.id.card_header;
            // The generic lookup is cast to the type of the variable, so a view of another class
            // under this id throws ClassCastException instead of the missing-view message.
            CardView cardHeader = ViewBindings.findChildViewById(rootView, id);
            if (cardHeader == null) {
                break missingId;
            }
            id = R.id.linear_container;
            LinearLayout linearContainer = ViewBindings.findChildViewById(rootView, id);
            if (linearContainer == null) {
                break missingId;
            }
            id = R.id.content_binding;
            View contentBindingView = ViewBindings.findChildViewById(rootView, id);
            if (contentBindingView == null) {
                break missingId;
            }
            AmountInputBinding contentBinding = AmountInputBinding.bind(contentBindingView);
            id = R.id.scroll_view;
            // The scroll view is found by id like any other child, so a missing or wrongly typed
            // scroll view fails in the same way.
            InsetAwareScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }
            id = R.id.card_summary;
            CardView cardSummary = ViewBindings.findChildViewById(rootView, id);
            if (cardSummary == null) {
                break missingId;
            }
            id = R.id.summary_binding;
            View summaryBindingView = ViewBindings.findChildViewById(rootView, id);
            if (summaryBindingView == null) {
                break missingId;
            }
            ItemExcisePanelBinding summaryBinding = ItemExcisePanelBinding.bind(summaryBindingView);
            id = R.id.info_note;
            // The info note uses the same typed lookup, so it fails with a ClassCastException if
            // the view under this id is not a CustomInfoNote.
            CustomInfoNote infoNote = ViewBindings.findChildViewById(rootView, id);
            if (infoNote == null) {
                break missingId;
            }
            id = R.id.footer_binding;
            View footerBindingView = ViewBindings.findChildViewById(rootView, id);
            if (footerBindingView == null) {
                break missingId;
            }
            FilterFormBinding footerBinding = FilterFormBinding.bind(footerBindingView);
            id = R.id.card_notes;
            CardView cardNotes = ViewBindings.findChildViewById(rootView, id);
            if (cardNotes == null) {
                break missingId;
            }
            id = R.id.notes_binding;
            View notesBindingView = ViewBindings.findChildViewById(rootView, id);
            if (notesBindingView == null) {
                break missingId;
            }
            IncludedTaxBinding notesBinding = IncludedTaxBinding.bind(notesBindingView);
            id = R.id.attachment_binding;
            View attachmentBindingView = ViewBindings.findChildViewById(rootView, id);
            if (attachmentBindingView == null) {
                break missingId;
            }
            DetailsToolbarContainerBinding attachmentBinding = DetailsToolbarContainerBinding.bind(attachmentBindingView);
            id = R.id.tax_binding;
            View taxBindingView = ViewBindings.findChildViewById(rootView, id);
            if (taxBindingView == null) {
                break missingId;
            }
            GstTaxesBinding taxBinding = GstTaxesBinding.bind(taxBindingView);
            id = R.id.discount_binding;
            View discountBindingView = ViewBindings.findChildViewById(rootView, id);
            if (discountBindingView == null) {
                break missingId;
            }
            ItemTypeBinding discountBinding = ItemTypeBinding.bind(discountBindingView);
            id = R.id.card_tax;
            CardView cardTax = ViewBindings.findChildViewById(rootView, id);
            if (cardTax == null) {
                break missingId;
            }
            id = R.id.shipping_binding;
            View shippingBindingView = ViewBindings.findChildViewById(rootView, id);
            if (shippingBindingView == null) {
                break missingId;
            }
            ShippingBinding shippingBinding = ShippingBinding.bind(shippingBindingView);
            id = R.id.address_binding;
            View addressBindingView = ViewBindings.findChildViewById(rootView, id);
            if (addressBindingView == null) {
                break missingId;
            }
            BarcodeFormBinding addressBinding = BarcodeFormBinding.bind(addressBindingView);
            id = R.id.card_address;
            CardView cardAddress = ViewBindings.findChildViewById(rootView, id);
            if (cardAddress == null) {
                break missingId;
            }
            id = R.id.toolbar_binding;
            View toolbarBindingView = ViewBindings.findChildViewById(rootView, id);
            if (toolbarBindingView == null) {
                break missingId;
            }
            ProgressLayoutBinding toolbarBinding = ProgressLayoutBinding.bind(toolbarBindingView);
            id = R.id.items_binding;
            View itemsBindingView = ViewBindings.findChildViewById(rootView, id);
            if (itemsBindingView == null) {
                break missingId;
            }
            ItemPurchaseBinding itemsBinding = ItemPurchaseBinding.bind(itemsBindingView);
            id = R.id.card_items;
            CardView cardItems = ViewBindings.findChildViewById(rootView, id);
            if (cardItems == null) {
                break missingId;
            }
            id = R.id.card_totals;
            CardView cardTotals = ViewBindings.findChildViewById(rootView, id);
            if (cardTotals == null) {
                break missingId;
            }
            id = R.id.totals_binding;
            View totalsBindingView = ViewBindings.findChildViewById(rootView, id);
            if (totalsBindingView == null) {
                break missingId;
            }
            ItemRevenueRecognitionBinding totalsBinding = ItemRevenueRecognitionBinding.bind(totalsBindingView);
            id = R.id.bottom_coordinator;
            // Found by id like the other children; a null here is reported as a missing view, the
            // same as for any card.
            CoordinatorLayout bottomCoordinator = ViewBindings.findChildViewById(rootView, id);
            if (bottomCoordinator == null) {
                break missingId;
            }
            id = R.id.bottom_binding;
            View bottomBindingView = ViewBindings.findChildViewById(rootView, id);
            if (bottomBindingView == null) {
                break missingId;
            }
            ItemSalesSectionBinding bottomBinding = ItemSalesSectionBinding.bind(bottomBindingView);
            id = R.id.card_bottom;
            CardView cardBottom = ViewBindings.findChildViewById(rootView, id);
            if (cardBottom == null) {
                break missingId;
            }
            id = R.id.payment_binding;
            View paymentBindingView = ViewBindings.findChildViewById(rootView, id);
            if (paymentBindingView == null) {
                break missingId;
            }
            TaxCategoryBinding paymentBinding = TaxCategoryBinding.bind(paymentBindingView);
            id = R.id.payment_terms_binding;
            View paymentTermsBindingView = ViewBindings.findChildViewById(rootView, id);
            if (paymentTermsBindingView == null) {
                break missingId;
            }
            ItemTaxabilityBinding paymentTermsBinding = ItemTaxabilityBinding.bind(paymentTermsBindingView);
            id = R.id.card_payment;
            CardView cardPayment = ViewBindings.findChildViewById(rootView, id);
            if (cardPayment == null) {
                break missingId;
            }
            id = R.id.signature_binding;
            View signatureBindingView = ViewBindings.findChildViewById(rootView, id);
            if (signatureBindingView == null) {
                break missingId;
            }
            ToolbarLabelBinding signatureBinding = ToolbarLabelBinding.bind(signatureBindingView);
            id = R.id.footnote_binding;
            View footnoteBindingView = ViewBindings.findChildViewById(rootView, id);
            if (footnoteBindingView == null) {
                break missingId;
            }
            WarehouseBinding footnoteBinding = WarehouseBinding.bind(footnoteBindingView);
            id = R.id.card_footnote;
            // The last lookup. Reaching the return below means every required view and every
            // included binding was found.
            CardView cardFootnote = ViewBindings.findChildViewById(rootView, id);
            if (cardFootnote == null) {
                break missingId;
            }
            // The root must itself be a CoordinatorLayout; any other root type throws
            // ClassCastException here.
            return new DetailsScreenBinding((CoordinatorLayout) rootView, headerBinding, cardHeader, linearContainer, contentBinding, scrollView, cardSummary, summaryBinding, infoNote, footerBinding, cardNotes, notesBinding, attachmentBinding, taxBinding, discountBinding, cardTax, shippingBinding, addressBinding, cardAddress, toolbarBinding, itemsBinding, cardItems, cardTotals, totalsBinding, bottomCoordinator, bottomBinding, cardBottom, paymentBinding, paymentTermsBinding, cardPayment, signatureBinding, footnoteBinding, cardFootnote);
        }
        // id still holds the failed lookup; getResourceName turns it into the full resource name
        // for the message.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
