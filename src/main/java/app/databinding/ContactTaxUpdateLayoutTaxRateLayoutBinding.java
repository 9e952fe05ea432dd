/*
 * Binds the tax rate row: inflate builds it from its layout, and bind finds the container, the
 * label and the spinner under the root, in that order. All three are required, and the first id
 * that is absent stops bind with a NullPointerException naming it.
 * ContactTaxUpdateLayoutBelreRaLayoutBinding binds this class on the view at tax_rate_layout, so
 * callers usually reach the spinner as taxRateLayout.taxSpinner from there.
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
 * Binding of layout contact_tax_update_layout_tax_rate_layout: the tax rate row of the contact tax sheet (its label and the tax spinner).
 */
public final class ContactTaxUpdateLayoutTaxRateLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout taxRateContainer;

  @NonNull
  public final TextView taxText;

  @NonNull
  public final Spinner taxSpinner;

  /**
   * Only keeps the four views; no lookup or type check happens here.
   */
  public ContactTaxUpdateLayoutTaxRateLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout taxRateContainer, @NonNull TextView taxText, @NonNull Spinner taxSpinner) {
    this.rootView = rootView;
    this.taxRateContainer = taxRateContainer;
    this.taxText = taxText;
    this.taxSpinner = taxSpinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactTaxUpdateLayoutTaxRateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's layout_ attributes are not resolved against any container's
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactTaxUpdateLayoutTaxRateLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; with attachToParent true it must be
    // non-null, as addView is called on it.
    View root = inflater.inflate(R.layout.contact_tax_update_layout_tax_rate_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactTaxUpdateLayoutTaxRateLayoutBinding bind(@NonNull View rootView) {
    // Declared before the labelled block so the code after it still holds the id that was tried
    // last.
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.tax_rate_container;
      LinearLayout taxRateContainer = ViewBindings.findChildViewById(rootView, id);
      if (taxRateContainer == null) {
        break missingId;
      }

      id = R.id.tax_text;
      TextView taxText = ViewBindings.findChildViewById(rootView, id);
      if (taxText == null) {
        break missingId;
      }

      id = R.id.tax_spinner;
      Spinner taxSpinner = ViewBindings.findChildViewById(rootView, id);
      if (taxSpinner == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the cast throws ClassCastException if the
      // layout's top view is not a LinearLayout.
      return new ContactTaxUpdateLayoutTaxRateLayoutBinding((LinearLayout) rootView, taxRateContainer, taxText, taxSpinner);
    }
    // With the container and label present but no spinner, the message ends in id/tax_spinner,
    // since lookups stop at the first gap.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
