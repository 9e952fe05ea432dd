/*
 * Binds the exemption reason row: inflate builds it from its layout, and bind finds the container
 * and then the auto-complete input beneath the root. Both are required; the first one absent stops
 * bind with a NullPointerException carrying its full resource name.
 * ContactTaxUpdateLayoutBelreRaLayoutBinding binds this class on the view at
 * exemption_reason_layout, so inside that pass a failure here also stops every later lookup of the
 * outer binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.zsm.R;

/**
 * Binding of layout contact_tax_update_layout_exemption_reason_layout: the exemption reason row of the contact tax sheet.
 */
public final class ContactTaxUpdateLayoutExemptionReasonLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final AutoCompleteTextView exemptionReasonInput;

  /**
   * Stores the views as given and checks nothing; bind is the path that guarantees they came from
   * this layout.
   */
  public ContactTaxUpdateLayoutExemptionReasonLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout containerLayout, @NonNull AutoCompleteTextView exemptionReasonInput) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.exemptionReasonInput = exemptionReasonInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactTaxUpdateLayoutExemptionReasonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's layout_ attributes stay unresolved against any container's
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactTaxUpdateLayoutExemptionReasonLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent only supplies layout params; attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.contact_tax_update_layout_exemption_reason_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactTaxUpdateLayoutExemptionReasonLayoutBinding bind(@NonNull View rootView) {
    // Declared before the labelled block so the code after it can still read the last id tried.
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.container_layout;
      LinearLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.exemption_reason_input;
      AutoCompleteTextView exemptionReasonInput = ViewBindings.findChildViewById(rootView, id);
      if (exemptionReasonInput == null) {
        break missingId;
      }

      // Reached only once both lookups succeed; the cast fails with ClassCastException if the top
      // view of the layout is another type.
      return new ContactTaxUpdateLayoutExemptionReasonLayoutBinding((LinearLayout) rootView, containerLayout, exemptionReasonInput);
    }
    // A missing input with a present container gives a message ending in
    // id/exemption_reason_input.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
