/*
 * Holds the views of the refund_payment layout after checking that each one exists: the process
 * refund text, the loading spinner layout, an inner root layout, and the amount and description
 * inputs. inflate always inflates detached, optionally adds the root to parent, and passes it to
 * bind. bind finds the five children in a fixed order and builds the binding, or throws naming the
 * first absent id. Unlike the recurrence bindings, the constructor here is public, so an instance
 * can also be built from views obtained elsewhere, with no existence check.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.zsm.R;

/**
 * Binding of layout refund_payment: the views that RefundBottomSheet reads.
 */
public final class RefundPaymentBinding implements ViewBinding {
  /**
   * Public here as well as returned by getRoot; it is the outer LinearLayout, separate from the
   * rootLayout field, which is looked up by id below it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView processRefund;

  @NonNull
  public final LinearLayout loadingSpinnerLayout;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final EditText amountInput;

  @NonNull
  public final EditText descriptionInput;

  /**
   * Stores the views as given; the NonNull annotations are not checked at run time.
   */
  public RefundPaymentBinding(@NonNull LinearLayout rootView, @NonNull TextView processRefund, @NonNull LinearLayout loadingSpinnerLayout, @NonNull LinearLayout rootLayout, @NonNull EditText amountInput, @NonNull EditText descriptionInput) {
    this.rootView = rootView;
    this.amountInput = amountInput;
    this.descriptionInput = descriptionInput;
    this.processRefund = processRefund;
    this.loadingSpinnerLayout = loadingSpinnerLayout;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RefundPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RefundPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.refund_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefundPaymentBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.process_refund;
      TextView processRefund = ViewBindings.findChildViewById(rootView, id);
      if (processRefund == null) {
        break missingId;
      }

      id = R.id.loading_spinner_layout;
      LinearLayout loadingSpinnerLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinnerLayout == null) {
        break missingId;
      }

      id = R.id.root_layout;
      LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.amount_input;
      EditText amountInput = ViewBindings.findChildViewById(rootView, id);
      if (amountInput == null) {
        break missingId;
      }

      id = R.id.description_input;
      EditText descriptionInput = ViewBindings.findChildViewById(rootView, id);
      if (descriptionInput == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other view type fails this cast with
      // ClassCastException.
      return new RefundPaymentBinding((LinearLayout) rootView, processRefund, loadingSpinnerLayout, rootLayout, amountInput, descriptionInput);
    }
    // For example, if amount_input is absent, the break leaves id at R.id.amount_input, the
    // message ends with that id's resource name, and description_input is never searched.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
