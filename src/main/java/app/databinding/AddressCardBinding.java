package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.zsm.R;
import modules.subscription.model.SubscriptionDetails;

/**
 * Binding of layout address_card: the views that SubscriptionDetailsFragment2 reads.
 */
public final class AddressCardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /** The layout's data variable: the subscription whose details the card shows. */
  @Nullable
  private SubscriptionDetails mSubscriptionDetails;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final LinearLayout addressView;

  @NonNull
  public final LinearLayout customFieldsLayout;

  @NonNull
  public final LinearLayout paymentDetailsContainer;

  @NonNull
  public final LinearLayout paymentGatewaysView;

  @NonNull
  public final LinearLayout subscriptionDetailsContainer;

  @NonNull
  public final LinearLayout firstActionView;

  @NonNull
  public final LinearLayout secondActionView;

  @NonNull
  public final LinearLayout thirdActionView;

  @NonNull
  public final LinearLayout fourthActionView;

  @NonNull
  public final AddressCardFirstRowBinding firstRow;

  @NonNull
  public final AddressCardSecondRowBinding secondRow;

  @NonNull
  public final TextView textView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout expandLayout;

  @NonNull
  public final ImageView expandIcon;

  @NonNull
  public final LinearLayout expandableLayout;

  @NonNull
  public final LinearLayout detailsLayout;

  @NonNull
  public final ImageView detailsIcon;

  public AddressCardBinding(@NonNull LinearLayout rootView, @NonNull TextView addressText, @NonNull LinearLayout addressView, @NonNull LinearLayout customFieldsLayout, @NonNull LinearLayout paymentDetailsContainer, @NonNull LinearLayout paymentGatewaysView, @NonNull LinearLayout subscriptionDetailsContainer, @NonNull LinearLayout firstActionView, @NonNull LinearLayout secondActionView, @NonNull LinearLayout thirdActionView, @NonNull LinearLayout fourthActionView, @NonNull AddressCardFirstRowBinding firstRow, @NonNull AddressCardSecondRowBinding secondRow, @NonNull TextView textView, @NonNull ImageView imageView, @NonNull LinearLayout expandLayout, @NonNull ImageView expandIcon, @NonNull LinearLayout expandableLayout, @NonNull LinearLayout detailsLayout, @NonNull ImageView detailsIcon) {
    this.rootView = rootView;
    this.addressText = addressText;
    this.addressView = addressView;
    this.customFieldsLayout = customFieldsLayout;
    this.paymentDetailsContainer = paymentDetailsContainer;
    this.paymentGatewaysView = paymentGatewaysView;
    this.subscriptionDetailsContainer = subscriptionDetailsContainer;
    this.firstActionView = firstActionView;
    this.secondActionView = secondActionView;
    this.thirdActionView = thirdActionView;
    this.fourthActionView = fourthActionView;
    this.firstRow = firstRow;
    this.secondRow = secondRow;
    this.textView = textView;
    this.imageView = imageView;
    this.expandLayout = expandLayout;
    this.expandIcon = expandIcon;
    this.expandableLayout = expandableLayout;
    this.detailsLayout = detailsLayout;
    this.detailsIcon = detailsIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  public void setSubscriptionDetails(@Nullable SubscriptionDetails subscriptionDetails) {
    this.mSubscriptionDetails = subscriptionDetails;
  }

  @Nullable
  public SubscriptionDetails getSubscriptionDetails() {
    return mSubscriptionDetails;
  }

  @NonNull
  public static AddressCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddressCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.address_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressCardBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {

      id = R.id.address_text;
      TextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.address_view;
      LinearLayout addressView = ViewBindings.findChildViewById(rootView, id);
      if (addressView == null) {
        break missingId;
      }

      id = R.id.custom_fields_layout;
      LinearLayout customFieldsLayout = ViewBindings.findChildViewById(rootView, id);
      if (customFieldsLayout == null) {
        break missingId;
      }

      id = R.id.payment_details_container;
      LinearLayout paymentDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (paymentDetailsContainer == null) {
        break missingId;
      }

      id = R.id.payment_gateways_view;
      LinearLayout paymentGatewaysView = ViewBindings.findChildViewById(rootView, id);
      if (paymentGatewaysView == null) {
        break missingId;
      }

      id = R.id.subscription_details_container;
      LinearLayout subscriptionDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionDetailsContainer == null) {
        break missingId;
      }

      id = R.id.first_action_view;
      LinearLayout firstActionView = ViewBindings.findChildViewById(rootView, id);
      if (firstActionView == null) {
        break missingId;
      }

      id = R.id.second_action_view;
      LinearLayout secondActionView = ViewBindings.findChildViewById(rootView, id);
      if (secondActionView == null) {
        break missingId;
      }

      id = R.id.third_action_view;
      LinearLayout thirdActionView = ViewBindings.findChildViewById(rootView, id);
      if (thirdActionView == null) {
        break missingId;
      }

      id = R.id.fourth_action_view;
      LinearLayout fourthActionView = ViewBindings.findChildViewById(rootView, id);
      if (fourthActionView == null) {
        break missingId;
      }

      id = R.id.first_row;
      View firstRowView = ViewBindings.findChildViewById(rootView, id);
      if (firstRowView == null) {
        break missingId;
      }
      AddressCardFirstRowBinding firstRow = AddressCardFirstRowBinding.bind(firstRowView);

      id = R.id.second_row;
      View secondRowView = ViewBindings.findChildViewById(rootView, id);
      if (secondRowView == null) {
        break missingId;
      }
      AddressCardSecondRowBinding secondRow = AddressCardSecondRowBinding.bind(secondRowView);

      id = R.id.text_view;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.expand_layout;
      LinearLayout expandLayout = ViewBindings.findChildViewById(rootView, id);
      if (expandLayout == null) {
        break missingId;
      }

      id = R.id.expand_icon;
      ImageView expandIcon = ViewBindings.findChildViewById(rootView, id);
      if (expandIcon == null) {
        break missingId;
      }

      id = R.id.expandable_layout;
      LinearLayout expandableLayout = ViewBindings.findChildViewById(rootView, id);
      if (expandableLayout == null) {
        break missingId;
      }

      id = R.id.details_layout;
      LinearLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = R.id.details_icon;
      ImageView detailsIcon = ViewBindings.findChildViewById(rootView, id);
      if (detailsIcon == null) {
        break missingId;
      }

      return new AddressCardBinding((LinearLayout) rootView, addressText, addressView, customFieldsLayout, paymentDetailsContainer, paymentGatewaysView, subscriptionDetailsContainer, firstActionView, secondActionView, thirdActionView, fourthActionView, firstRow, secondRow, textView, imageView, expandLayout, expandIcon, expandableLayout, detailsLayout, detailsIcon);
    }
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
