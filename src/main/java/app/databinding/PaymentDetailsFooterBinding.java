/*
 * Wraps payment_details_footer, whose only bound view is its LinearLayout root, so bind makes no
 * lookups and cannot fail on a missing id. There is no one-argument inflate here, so callers
 * always pass a parent and attachToParent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.zoho.zsm.R;

/** The footer of the payment details card. Layout payment_details_footer. */
public final class PaymentDetailsFooterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public PaymentDetailsFooterBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentDetailsFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.payment_details_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentDetailsFooterBinding bind(@NonNull View rootView) {
    // The only possible failure is this cast: a root that is not a LinearLayout throws
    // ClassCastException.
    return new PaymentDetailsFooterBinding((LinearLayout) rootView);
  }
}
