package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.zoho.finance.views.insets.InsetAwareScrollView;
import com.zoho.invoice.views.CustomInfoNote;

/**
 * View binding for the details screen. Each section has a CardView and an included binding, all
 * fixed once construction finishes.
 */
public final class DetailsScreenBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final SummaryBinding2 summaryBinding;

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
    public final TaxFormBinding3 paymentTermsBinding;

    @NonNull
    public final ItemPurchaseBinding itemsBinding;

    @NonNull
    public final ShippingBinding shippingBinding;

    @NonNull
    public final ItemTypeBinding discountBinding;

    @NonNull
    public final ProgressBarBinding2 toolbarBinding;

    @NonNull
    public final BarcodeFormBinding addressBinding;

    @NonNull
    public final AttachmentBinding3 attachmentBinding;

    @NonNull
    public final LinearLayout linearContainer;

    @NonNull
    public final InsetAwareScrollView scrollView;

    @NonNull
    public final RevenueRecognitionBinding2 totalsBinding;

    @NonNull
    public final ItemFormBinding2 bottomBinding;

    @NonNull
    public final GstTaxesBinding taxBinding;

    @NonNull
    public final WarehouseBinding footnoteBinding;

    @NonNull
    public final CoordinatorLayout bottomCoordinator;

    /**
     * The signature binding lives inside the payment card's part of the layout, next to the
     * payment terms binding.
     */
    @NonNull
    public final ToolbarLabelBinding signatureBinding;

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

    @NonNull
    public final CustomInfoNote infoNote;

    /**
     * The parameter order follows the layout's view order, not the field declaration order.
     * Callers must pass the arguments positionally in exactly this sequence.
     */
    public DetailsScreenBinding(@NonNull CoordinatorLayout rootView, @NonNull RadioOptionBinding headerBinding,
                                 @NonNull CardView cardHeader, @NonNull LinearLayout linearContainer,
                                 @NonNull AmountInputBinding contentBinding, @NonNull InsetAwareScrollView scrollView, @NonNull CardView cardSummary, @NonNull SummaryBinding2 summaryBinding, @NonNull CustomInfoNote infoNote, @NonNull FilterFormBinding footerBinding, @NonNull CardView cardNotes, @NonNull IncludedTaxBinding notesBinding, @NonNull AttachmentBinding3 attachmentBinding, @NonNull GstTaxesBinding taxBinding, @NonNull ItemTypeBinding discountBinding,
                                 @NonNull CardView cardTax, @NonNull ShippingBinding shippingBinding, @NonNull BarcodeFormBinding addressBinding,
                                 @NonNull CardView cardAddress, @NonNull ProgressBarBinding2 toolbarBinding, @NonNull ItemPurchaseBinding itemsBinding,
                                 @NonNull CardView cardItems, @NonNull CardView cardTotals, @NonNull RevenueRecognitionBinding2 totalsBinding,
                                 @NonNull CoordinatorLayout bottomCoordinator, @NonNull ItemFormBinding2 bottomBinding, @NonNull CardView cardBottom,
                                 @NonNull TaxCategoryBinding paymentBinding, @NonNull TaxFormBinding3 paymentTermsBinding,
                                 @NonNull CardView cardPayment, @NonNull ToolbarLabelBinding signatureBinding, @NonNull WarehouseBinding footnoteBinding, @NonNull CardView cardFootnote) {
        // Every field is assigned exactly once here, and the fields are final, so references never
        // change after construction.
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
        // The bottom coordinator is separate from the root coordinator and holds the bottom card
        // and its binding.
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

    /**
     * Returns the root coordinator, not the nested bottom coordinator.
     */
    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }
}
