/*
 * Binds payment_details_title: a LinearLayout root with a title TextView and an amount TextView,
 * found by title_text and amount_label. Both inflate overloads go through bind. bind returns the
 * binding when both labels exist, and otherwise throws a NullPointerException naming the first
 * absent id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.zsm.R;

/**
 * Binding of layout payment_details_title: the views that PaymentSubDetailsFragment reads.
 */
public final class PaymentDetailsTitleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView amountLabel;

  public PaymentDetailsTitleBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText, @NonNull TextView amountLabel) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.amountLabel = amountLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentDetailsTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentDetailsTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent, if any, supplies layout params only, because attachToRoot is false. The explicit
    // addView below is what attaches the view, so attachToParent true with a null parent throws
    // there.
    View root = inflater.inflate(R.layout.payment_details_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentDetailsTitleBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Checked only after title_text was found, so a layout lacking both labels reports
      // title_text.
      id = R.id.amount_label;
      TextView amountLabel = ViewBindings.findChildViewById(rootView, id);
      if (amountLabel == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout and throws ClassCastException
      // for any other type.
      return new PaymentDetailsTitleBinding((LinearLayout) rootView, titleText, amountLabel);
    }
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
