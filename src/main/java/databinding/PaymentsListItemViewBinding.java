/*
 * Turns the payments list item layout into a binding with four text views, either by inflating the
 * layout or by binding a root that already exists. Both inflate overloads end in bind, which looks
 * up each view beneath the root and stops at the first one missing. The resulting binding is
 * immutable, and getRoot returns its LinearLayout root.
 */
package databinding;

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
 * Binding of layout payments_list_item_view: the views that VendorFundTransferActivity reads.
 */
public final class PaymentsListItemViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView paymentNumberTv;

  @NonNull
  public final TextView paymentTimeTv;

  @NonNull
  public final TextView paymentAmountTv;

  @NonNull
  public final TextView paymentStatusTv;

  public PaymentsListItemViewBinding(@NonNull LinearLayout rootView, @NonNull TextView paymentNumberTv, @NonNull TextView paymentTimeTv, @NonNull TextView paymentAmountTv, @NonNull TextView paymentStatusTv) {
    this.rootView = rootView;
    this.paymentNumberTv = paymentNumberTv;
    this.paymentTimeTv = paymentTimeTv;
    this.paymentAmountTv = paymentAmountTv;
    this.paymentStatusTv = paymentStatusTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentsListItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentsListItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is never asked to attach, so bind always receives the inflated root rather than
    // the parent that inflate with attachToRoot true would return. With attachToParent true,
    // parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.payments_list_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentsListItemViewBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.payment_number_tv;
      TextView paymentNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (paymentNumberTv == null) {
        break missingId;
      }

      id = R.id.payment_time_tv;
      TextView paymentTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (paymentTimeTv == null) {
        break missingId;
      }

      id = R.id.payment_amount_tv;
      TextView paymentAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (paymentAmountTv == null) {
        break missingId;
      }

      id = R.id.payment_status_tv;
      TextView paymentStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (paymentStatusTv == null) {
        break missingId;
      }

      return new PaymentsListItemViewBinding((LinearLayout) rootView, paymentNumberTv, paymentTimeTv, paymentAmountTv, paymentStatusTv);
    }
    // Reached only by a break, so id holds the first absent id. For example, if payment_number_tv
    // is found but payment_time_tv is not, the message ends with the resource name of
    // payment_time_tv in package:type/entry form.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
