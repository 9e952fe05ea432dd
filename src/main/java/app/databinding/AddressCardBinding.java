package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zoho.finance.views.RobotoRegularTextView;

import modules.subscription.model.SubscriptionDetails;

/**
 * Base data binding of layout subscription_more_details_fragment (the subscription's other-details
 * tab); the generated subclass (SubscriptionMoreDetailsFragmentBinding) supplies
 * setSubscriptionDetails and the binding logic. Each section is a header (the action view, which
 * SubscriptionOtherDetailsFragment makes toggle), its arrow and its content.
 */
public abstract class AddressCardBinding extends ViewDataBinding {

    /** address_drop_down_arrow. */
    @NonNull
    public final ImageView imageView;

    /** address_layout: the billing address header. */
    @NonNull
    public final LinearLayout firstActionView;

    /** addressTv: the customer's billing address. */
    @NonNull
    public final RobotoRegularTextView addressText;

    /** billing_address_layout: the address card. */
    @NonNull
    public final CardView addressView;

    /** The customer's e-mail under the customer's name. */
    @NonNull
    public final RobotoRegularTextView addressTv;

    /** custom_fields. */
    @NonNull
    public final LinearLayout customFieldsLayout;

    /** other_details: the subscription's dates and repeat rows. */
    @NonNull
    public final LinearLayout subscriptionDetailsContainer;

    /** other_details_drop_down_arrow. */
    @NonNull
    public final ImageView detailsIcon;

    /** other_details_layout: the other-details header. */
    @NonNull
    public final LinearLayout fourthActionView;

    /** payment_method_layout: the payment method header. */
    @NonNull
    public final LinearLayout secondActionView;

    /** payment_methods: the card, bank account or gateway rows. */
    @NonNull
    public final LinearLayout paymentDetailsContainer;

    /** payment_methods_cardview. */
    @NonNull
    public final CardView paymentGatewaysView;

    /** payment_methods_drop_down_arrow. */
    @NonNull
    public final ImageView expandIcon;

    /** The reference number row (with edit icon). */
    @NonNull
    public final TitleSubtitleBinding attachmentPreview;

    /** The salesperson row (with edit icon). */
    @NonNull
    public final TitleSubtitleBinding BottomSheets;

    @NonNull
    public final NestedScrollView topLevelLayout;

    /** The subscription number, reference number and salesperson rows. */
    @NonNull
    public final LinearLayout subscriptionOptionsNested;

    /** subscription_options_drop_down_arrow. */
    @NonNull
    public final ImageView subscriptionOptionsDropDownArrow;

    /** subscription_options_layout: the subscription options header. */
    @NonNull
    public final LinearLayout thirdActionView;

    @Bindable
    protected SubscriptionDetails subscriptionDetails;

    protected AddressCardBinding(DataBindingComponent bindingComponent, View root, ImageView imageView,
            LinearLayout firstActionView, RobotoRegularTextView addressText, CardView addressView,
            RobotoRegularTextView addressTv, LinearLayout customFieldsLayout,
            LinearLayout subscriptionDetailsContainer, ImageView detailsIcon, LinearLayout fourthActionView,
            LinearLayout secondActionView, LinearLayout paymentDetailsContainer, CardView paymentGatewaysView,
            ImageView expandIcon, TitleSubtitleBinding attachmentPreview, TitleSubtitleBinding BottomSheets,
            NestedScrollView topLevelLayout, LinearLayout subscriptionOptionsNested,
            ImageView subscriptionOptionsDropDownArrow, LinearLayout thirdActionView) {
        // Two observed fields: the included salesperson (0) and reference number (1) rows.
        super((Object) bindingComponent, root, 2);
        this.imageView = imageView;
        this.firstActionView = firstActionView;
        this.addressText = addressText;
        this.addressView = addressView;
        this.addressTv = addressTv;
        this.customFieldsLayout = customFieldsLayout;
        this.subscriptionDetailsContainer = subscriptionDetailsContainer;
        this.detailsIcon = detailsIcon;
        this.fourthActionView = fourthActionView;
        this.secondActionView = secondActionView;
        this.paymentDetailsContainer = paymentDetailsContainer;
        this.paymentGatewaysView = paymentGatewaysView;
        this.expandIcon = expandIcon;
        this.attachmentPreview = attachmentPreview;
        this.BottomSheets = BottomSheets;
        this.topLevelLayout = topLevelLayout;
        this.subscriptionOptionsNested = subscriptionOptionsNested;
        this.subscriptionOptionsDropDownArrow = subscriptionOptionsDropDownArrow;
        this.thirdActionView = thirdActionView;
    }

    public abstract void setSubscriptionDetails(@Nullable SubscriptionDetails subscriptionDetails);

    @Nullable
    public SubscriptionDetails getSubscriptionDetails() {
        return subscriptionDetails;
    }
}
