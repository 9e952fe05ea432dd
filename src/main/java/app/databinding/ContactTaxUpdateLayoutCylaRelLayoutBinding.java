/*
 * Binds the tax authority row: inflate builds it from its layout, and bind finds its container and
 * then its auto-complete input under the root. Both are required, and the first absent id ends
 * bind with a NullPointerException naming it. ContactTaxUpdateLayoutBelreRaLayoutBinding calls
 * bind on the view it finds at cyla_rel_layout, so there this row's lookups run inside the larger
 * pass.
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
 * Binding of layout contact_tax_update_layout_cyla_rel_layout: the tax authority row of the contact tax sheet.
 */
public final class ContactTaxUpdateLayoutCylaRelLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout cylaRelContainer;

  @NonNull
  public final AutoCompleteTextView cylaRelInput;

  /**
   * Only stores the three views; no lookup or type check happens here.
   */
  public ContactTaxUpdateLayoutCylaRelLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout cylaRelContainer, @NonNull AutoCompleteTextView cylaRelInput) {
    this.rootView = rootView;
    this.cylaRelContainer = cylaRelContainer;
    this.cylaRelInput = cylaRelInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactTaxUpdateLayoutCylaRelLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the root's layout_ attributes are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactTaxUpdateLayoutCylaRelLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout params; with attachToParent true it must
    // not be null, since addView is called on it.
    View root = inflater.inflate(R.layout.contact_tax_update_layout_cyla_rel_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactTaxUpdateLayoutCylaRelLayoutBinding bind(@NonNull View rootView) {
    // Lives outside the labelled block so the failure path can name the id that was tried last.
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.cyla_rel_container;
      LinearLayout cylaRelContainer = ViewBindings.findChildViewById(rootView, id);
      if (cylaRelContainer == null) {
        break missingId;
      }

      id = R.id.cyla_rel_input;
      AutoCompleteTextView cylaRelInput = ViewBindings.findChildViewById(rootView, id);
      if (cylaRelInput == null) {
        break missingId;
      }

      // Reached only when both ids resolved; the cast needs the layout's top view to be a
      // LinearLayout.
      return new ContactTaxUpdateLayoutCylaRelLayoutBinding((LinearLayout) rootView, cylaRelContainer, cylaRelInput);
    }
    // When only the input is absent the message ends in id/cyla_rel_input, because the container
    // was checked first.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
