/*
 * Binds the payment-detail block included in the date dialog: two spinners, each with a containing
 * LinearLayout, and a header text. bind checks five ids below the root in the order method
 * spinner, method layout, header, form layout, form spinner, and throws NullPointerException
 * naming the first one not found. DateDialogBinding calls bind on the view it finds for
 * mexico_payment_detail, so a failure here aborts that outer bind too. inflate creates the layout
 * standalone and then binds it the same way.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.zsm.R;

/**
 * Binding of layout date_dialog_mexico_payment_detail: an included block of DateDialogBinding.
 */
public final class DateDialogMexicoPaymentDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * A Spinner rather than a text view, so callers fill it through an adapter.
   */
  @NonNull
  public final Spinner paymentMethodSpinner;

  @NonNull
  public final LinearLayout paymentMethodLayout;

  @NonNull
  public final TextView paymentDetailsHeader;

  @NonNull
  public final LinearLayout paymentFormLayout;

  @NonNull
  public final Spinner paymentFormSpinner;

  public DateDialogMexicoPaymentDetailBinding(@NonNull LinearLayout rootView, @NonNull Spinner paymentMethodSpinner, @NonNull LinearLayout paymentMethodLayout, @NonNull TextView paymentDetailsHeader, @NonNull LinearLayout paymentFormLayout, @NonNull Spinner paymentFormSpinner) {
    this.rootView = rootView;
    this.paymentMethodSpinner = paymentMethodSpinner;
    this.paymentMethodLayout = paymentMethodLayout;
    this.paymentDetailsHeader = paymentDetailsHeader;
    this.paymentFormLayout = paymentFormLayout;
    this.paymentFormSpinner = paymentFormSpinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DateDialogMexicoPaymentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DateDialogMexicoPaymentDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params only; the view is added by hand below, so root remains the
    // inflated layout; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.date_dialog_mexico_payment_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DateDialogMexicoPaymentDetailBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      // Example: if only payment_form_layout is absent, the first three lookups pass, id is left
      // at payment_form_layout, and the spinner after it is never searched.
      id = R.id.payment_method_spinner;
      Spinner paymentMethodSpinner = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodSpinner == null) {
        break missingId;
      }

      id = R.id.payment_method_layout;
      LinearLayout paymentMethodLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodLayout == null) {
        break missingId;
      }

      id = R.id.payment_details_header;
      TextView paymentDetailsHeader = ViewBindings.findChildViewById(rootView, id);
      if (paymentDetailsHeader == null) {
        break missingId;
      }

      id = R.id.payment_form_layout;
      LinearLayout paymentFormLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentFormLayout == null) {
        break missingId;
      }

      // Checked last, so it is reported only when the other four ids were all found.
      id = R.id.payment_form_spinner;
      Spinner paymentFormSpinner = ViewBindings.findChildViewById(rootView, id);
      if (paymentFormSpinner == null) {
        break missingId;
      }

      // Every lookup succeeded; the root must be a LinearLayout, or the cast throws
      // ClassCastException.
      return new DateDialogMexicoPaymentDetailBinding((LinearLayout) rootView, paymentMethodSpinner, paymentMethodLayout, paymentDetailsHeader, paymentFormLayout, paymentFormSpinner);
    }
    // The resource name of the failed id, of the form package:id/entry, is appended to the
    // message.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
