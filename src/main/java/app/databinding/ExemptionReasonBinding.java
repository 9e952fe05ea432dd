/*
 * Binds a layout whose root is a LinearLayout holding an exemption-reason autocomplete field and a
 * required label. bind looks both up by ID and throws NullPointerException naming the first one
 * that is missing. Only the field and the root are kept, and the root is kept twice.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.finance.views.MandatoryRegularTextView;
import com.zoho.finance.views.RobotoRegularAutocompleteTextView;
import com.zoho.zsm.R;

public final class ExemptionReasonBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RobotoRegularAutocompleteTextView exemptionReason;

  @NonNull
  public final LinearLayout containerLayout;

  public ExemptionReasonBinding(@NonNull LinearLayout rootView,
      @NonNull RobotoRegularAutocompleteTextView exemptionReason,
      @NonNull LinearLayout containerLayout) {
    this.rootView = rootView;
    this.exemptionReason = exemptionReason;
    this.containerLayout = containerLayout;
  }

  @NonNull
  public static ExemptionReasonBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up, so the exception names the absent one: exemption_reason
    // if the field is missing, otherwise exemption_reason_text.
    int id = R.id.exemption_reason;
    RobotoRegularAutocompleteTextView exemptionReason =
        (RobotoRegularAutocompleteTextView) ViewBindings.findChildViewById(rootView, R.id.exemption_reason);
    if (exemptionReason != null) {
      id = R.id.exemption_reason_text;
      // The label has to be present, although it is not kept.
      if ((MandatoryRegularTextView) ViewBindings.findChildViewById(rootView, R.id.exemption_reason_text) != null) {
        // The root is cast once and passed as both rootView and containerLayout, so those two
        // fields always hold the same object. A root of any other type throws ClassCastException.
        LinearLayout containerLayout = (LinearLayout) rootView;
        return new ExemptionReasonBinding(containerLayout, exemptionReason, containerLayout);
      }
    }
    // getResourceName turns the int ID into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /** The reason field, under the name the transaction tax sheet's handlers use. */
  @NonNull
  public final RobotoRegularAutocompleteTextView getExemptionReasonInput() {
    return exemptionReason;
  }

  @NonNull
  public final LinearLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
