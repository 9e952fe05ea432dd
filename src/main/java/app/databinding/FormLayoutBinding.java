/*
 * Holds a view binding for a form whose LinearLayout root contains two cards, a plain edit text,
 * an inset-aware scroll view, another LinearLayout, and several nested bindings of other layouts.
 * The constructor only stores the references, and getRoot returns the root. This file has no
 * inflate or bind factory, so code elsewhere must look up and pass every part.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.zoho.finance.views.RobotoRegularEditText;
import com.zoho.finance.views.insets.InsetAwareScrollView;

public final class FormLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final CardView attachmentContainer;

    /**
     * The fields named *Container hold nested bindings whose types do not follow their names. For
     * example, buttonsContainer is an AddressBinding and contentContainer is a
     * ContactAddressBinding. Rely on the declared types.
     */
    @NonNull
    public final AddressBinding buttonsContainer;

    @NonNull
    public final ContactAddressBinding contentContainer;

    @NonNull
    public final InsetAwareScrollView esignatureContainer;

    @NonNull
    public final ToolbarLabelBinding lineItemsContainer;

    @NonNull
    public final CurrencyBinding otherDetailsContainer;

    @NonNull
    public final CardView summaryContainer;

    @NonNull
    public final RobotoRegularEditText symbolTextView;

    /**
     * trackingContainer is a ProgressLayoutBinding. trackingListContainer,
     * trackingListInnerContainer and trackingStatusContainer below are SummaryBinding,
     * ShippingBinding2 and BillingBinding.
     */
    @NonNull
    public final ProgressLayoutBinding trackingContainer;

    @NonNull
    public final LinearLayout trackingDetailsContainer;

    @NonNull
    public final SummaryBinding trackingListContainer;

    @NonNull
    public final ShippingBinding2 trackingListInnerContainer;

    @NonNull
    public final BillingBinding trackingStatusContainer;

    /**
     * Callers pass fifteen references in this exact order. Several share a type (CardView,
     * LinearLayout), so a swap compiles unnoticed.
     */
    public FormLayoutBinding(
            @NonNull LinearLayout rootView,
            @NonNull CardView attachmentContainer,
            @NonNull AddressBinding buttonsContainer,
            @NonNull ContactAddressBinding contentContainer,
            @NonNull InsetAwareScrollView esignatureContainer,
            @NonNull ToolbarLabelBinding lineItemsContainer,
            @NonNull CurrencyBinding otherDetailsContainer,
            @NonNull CardView summaryContainer,
            @NonNull RobotoRegularEditText symbolTextView,
            @NonNull CardView tracDetailsContainer,
            @NonNull ProgressLayoutBinding trackingContainer,
            @NonNull LinearLayout trackingDetailsContainer,
            @NonNull SummaryBinding trackingListContainer,
            @NonNull ShippingBinding2 trackingListInnerContainer,
            @NonNull BillingBinding trackingStatusContainer) {
        this.rootView = rootView;
        this.attachmentContainer = attachmentContainer;
        this.buttonsContainer = buttonsContainer;
        this.contentContainer = contentContainer;
        this.esignatureContainer = esignatureContainer;
        this.lineItemsContainer = lineItemsContainer;
        this.otherDetailsContainer = otherDetailsContainer;
        this.summaryContainer = summaryContainer;
        this.symbolTextView = symbolTextView;
        this.trackingContainer = trackingContainer;
        this.trackingDetailsContainer = trackingDetailsContainer;
        this.trackingListContainer = trackingListContainer;
        this.trackingListInnerContainer = trackingListInnerContainer;
        this.trackingStatusContainer = trackingStatusContainer;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
