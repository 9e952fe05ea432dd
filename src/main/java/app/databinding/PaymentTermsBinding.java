/*
 * Binds a payment terms row made of a spinner and a terms text inside a LinearLayout root. bind
 * casts the root, looks up the spinner and then the text in that order inside a labeled block, and
 * builds the binding only if both are present. Otherwise it throws a NullPointerException that
 * names the resource of the first missing id.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.zsm.R;

public final class PaymentTermsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout termsLayout;

  @NonNull
  public final Spinner paymentTermsSpinner;

  @NonNull
  public final RobotoRegularTextView termsText;

  public PaymentTermsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout termsLayout,
      @NonNull Spinner paymentTermsSpinner, @NonNull RobotoRegularTextView termsText) {
    this.rootView = rootView;
    this.termsLayout = termsLayout;
    this.paymentTermsSpinner = paymentTermsSpinner;
    this.termsText = termsText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentTermsBinding bind(@NonNull View rootView) {
    // termsLayout is the root itself cast to LinearLayout, so termsLayout and rootView hold the
    // same object.
    LinearLayout termsLayout = (LinearLayout) rootView;

    int id;
    // Either null lookup breaks out with id still set to the failed lookup, skipping construction.
    missingId: {
      id = R.id.payment_terms_spinner;;
      Spinner paymentTermsSpinner = ViewBindings.findChildViewById(rootView, id);
      if (paymentTermsSpinner == null) {
        break missingId;
      }

      id = R.id.payments_terms_text;;
      RobotoRegularTextView termsText = ViewBindings.findChildViewById(rootView, id);
      if (termsText == null) {
        break missingId;
      }

      // Reached only after both the spinner and the terms text were found.
      return new PaymentTermsBinding((LinearLayout) rootView, termsLayout, paymentTermsSpinner,
          termsText);
    }
    // getResourceName maps the failed id to its full name, so a missing spinner is reported by the
    // name ending in id/payment_terms_spinner.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
