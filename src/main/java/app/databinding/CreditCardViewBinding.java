/*
 * Inflates the subscription credit card layout and binds seven of its children. inflate never
 * attaches the new view to parent; the parent only lets the inflater build layout params for the
 * root. Each child is looked up in order, and the first one absent ends the search and raises a
 * NullPointerException that names its resource. A successful run returns a binding whose root is
 * the inflated LinearLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.zsm.R;

public final class CreditCardViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RobotoRegularTextView cardNumberText;

  @NonNull
  public final ImageView checkedIndicator;

  @NonNull
  public final RobotoRegularTextView expiresOnText;

  @NonNull
  public final RobotoRegularTextView expiresOnLabel;

  @NonNull
  public final RobotoRegularTextView paymentGatewayText;

  @NonNull
  public final RobotoRegularTextView paymentGatewayLabel;

  @NonNull
  public final LinearLayout innerLayout;

  public CreditCardViewBinding(@NonNull LinearLayout rootView,
      @NonNull RobotoRegularTextView cardNumberText, @NonNull ImageView checkedIndicator,
      @NonNull RobotoRegularTextView expiresOnText,
      @NonNull RobotoRegularTextView expiresOnLabel,
      @NonNull RobotoRegularTextView paymentGatewayText,
      @NonNull RobotoRegularTextView paymentGatewayLabel, @NonNull LinearLayout innerLayout) {
    this.rootView = rootView;
    this.cardNumberText = cardNumberText;
    this.checkedIndicator = checkedIndicator;
    this.expiresOnText = expiresOnText;
    this.expiresOnLabel = expiresOnLabel;
    this.paymentGatewayText = paymentGatewayText;
    this.paymentGatewayLabel = paymentGatewayLabel;
    this.innerLayout = innerLayout;
  }

  @NonNull
  public static CreditCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable LinearLayout parent) {
    // With attachToRoot false the inflater returns the layout's own root rather than parent, which
    // is what the LinearLayout cast further down relies on.
    View rootView = inflater.inflate(R.layout.subscription_credit_card_view, parent, false);
    int id;
    // Each failed check jumps past the return to the code after this block, with id holding the id
    // that was not found.
    missingId: {
      id = R.id.card_number;
      RobotoRegularTextView cardNumberText = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberText == null) {
        break missingId;
      }

      id = R.id.checked_card_indicator;
      ImageView checkedIndicator = ViewBindings.findChildViewById(rootView, id);
      if (checkedIndicator == null) {
        break missingId;
      }

      id = R.id.expires_on_date;
      RobotoRegularTextView expiresOnText = ViewBindings.findChildViewById(rootView, id);
      if (expiresOnText == null) {
        break missingId;
      }

      id = R.id.expires_on_label;
      RobotoRegularTextView expiresOnLabel = ViewBindings.findChildViewById(rootView, id);
      if (expiresOnLabel == null) {
        break missingId;
      }

      id = R.id.payment_gateway;
      RobotoRegularTextView paymentGatewayText = ViewBindings.findChildViewById(rootView, id);
      if (paymentGatewayText == null) {
        break missingId;
      }

      id = R.id.payment_gateway_label;
      RobotoRegularTextView paymentGatewayLabel = ViewBindings.findChildViewById(rootView, id);
      if (paymentGatewayLabel == null) {
        break missingId;
      }

      // This id names an inner LinearLayout found among the children, distinct from the inflated
      // root stored in rootView.
      id = R.id.root_view;
      LinearLayout innerLayout = ViewBindings.findChildViewById(rootView, id);
      if (innerLayout == null) {
        break missingId;
      }

      // Constructor arguments follow the field order, so swapping two same-typed text views here
      // would compile but bind the wrong views.
      return new CreditCardViewBinding((LinearLayout) rootView, cardNumberText, checkedIndicator,
          expiresOnText, expiresOnLabel, paymentGatewayText, paymentGatewayLabel, innerLayout);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
