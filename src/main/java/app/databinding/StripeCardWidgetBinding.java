/*
 * Wraps an inflated stripe_card_widget tree and exposes its card input widget. The inflate
 * overloads create the tree, and bind checks that the widget is present before building the
 * binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import com.stripe.android.view.CardInputWidget;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.zsm.R;

/**
 * Binding of layout stripe_card_widget: Stripe's card entry, included in the card creation sheet.
 */
public final class StripeCardWidgetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CardInputWidget cardInputWidget;

  public StripeCardWidgetBinding(@NonNull LinearLayout rootView, @NonNull CardInputWidget cardInputWidget) {
    // The assignment order differs from the other bindings but has no effect, since both fields
    // are final and set once.
    this.cardInputWidget = cardInputWidget;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StripeCardWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no container layout params are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StripeCardWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.stripe_card_widget, parent, false);
    // Attaching needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StripeCardWidgetBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.card_input_widget;
      CardInputWidget cardInputWidget = ViewBindings.findChildViewById(rootView, id);
      if (cardInputWidget == null) {
        break missingId;
      }

      // Reached only when card_input_widget was found; the root must also be a LinearLayout for
      // the cast.
      return new StripeCardWidgetBinding((LinearLayout) rootView, cardInputWidget);
    }
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
