/*
 * Abstract data-binding base for a payment details screen. It holds the typed views and nested
 * bindings that a subclass passes in, plus one bindable PaymentDetails variable. The constructor
 * stores the references it receives, then looks up six more sections under the root by id and
 * wraps four of them in their own bindings. Subclasses implement setPaymentDetails, the only
 * declared entry point for the variable.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.invoice.model.payments.PaymentDetails;
import com.zoho.zsm.R;

public abstract class PaymentDetailsBinding extends ViewDataBinding {

    @NonNull
    public final CardHeaderBinding toolbarBinding;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final AmountSummaryBinding headerBinding;

    @NonNull
    public final CardView card;

    @NonNull
    public final PaymentDetailsFooterBinding footerBinding;

    @NonNull
    public final AmountSummaryBinding footerTitleBinding;

    @NonNull
    public final TotalsTableBinding totalsBinding;

    @NonNull
    public final CardView totalCard;

    @NonNull
    public final RobotoMediumTextView totalText;

    /*
     * The sections of the payment sub-details screen, looked up in the root once it is built.
     */
    @NonNull
    public final PaymentDetailsTitleBinding titleLayout;
    @NonNull
    public final PaymentDetailsRetainerBinding retainerSection;
    @NonNull
    public final LinearLayout customFieldsContainer;
    @NonNull
    public final View rendaRoSection;
    @NonNull
    public final PaymentDetailsActionRowBinding actionRow;
    @NonNull
    public final PaymentDetailsViewAllBinding viewAllSection;

    @Bindable
    public PaymentDetails paymentDetails;

    public PaymentDetailsBinding(DataBindingComponent _bindingComponent, View _root, CardHeaderBinding toolbarBinding, LinearLayout container, AmountSummaryBinding headerBinding, CardView card, PaymentDetailsFooterBinding footerBinding, AmountSummaryBinding footerTitleBinding, TotalsTableBinding totalsBinding, CardView totalCard, RobotoMediumTextView totalText) {
        // The third argument is the number of local observable fields ViewDataBinding tracks for
        // this binding, here three.
        super((Object) _bindingComponent, _root, 3);
        this.toolbarBinding = toolbarBinding;
        this.container = container;
        this.headerBinding = headerBinding;
        this.card = card;
        this.footerBinding = footerBinding;
        this.footerTitleBinding = footerTitleBinding;
        this.totalsBinding = totalsBinding;
        this.totalCard = totalCard;
        this.totalText = totalText;
        // These lookups search the root passed to the constructor. customFieldsContainer and
        // rendaRoSection keep the raw views, while the other four results are wrapped by their own
        // bind methods.
        this.titleLayout = PaymentDetailsTitleBinding.bind(_root.findViewById(R.id.title_layout));
        this.retainerSection = PaymentDetailsRetainerBinding.bind(_root.findViewById(R.id.retainer_section));
        this.customFieldsContainer = _root.findViewById(R.id.custom_fields_container);
        this.rendaRoSection = _root.findViewById(R.id.renda_ro_section);
        this.actionRow = PaymentDetailsActionRowBinding.bind(_root.findViewById(R.id.action_row));
        this.viewAllSection = PaymentDetailsViewAllBinding.bind(_root.findViewById(R.id.view_all_section));
    }

    public abstract void setPaymentDetails(@Nullable PaymentDetails paymentDetails);

}
