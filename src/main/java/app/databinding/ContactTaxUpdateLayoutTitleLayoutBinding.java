/*
 * Binds the title row of the contact tax sheet: inflate builds it from its layout, and bind finds
 * the title text and then the save button under the root. Both are required, and the first one
 * absent ends bind with a NullPointerException naming its id. ContactTaxUpdateLayoutBinding calls
 * bind on the view at title_layout, so callers reach the button as titleLayout.saveButton.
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
import com.google.android.material.button.MaterialButton;
import com.zoho.zsm.R;

/**
 * Binding of layout contact_tax_update_layout_title_layout: an included block of ContactTaxUpdateLayoutBinding.
 */
public final class ContactTaxUpdateLayoutTitleLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final MaterialButton saveButton;

  /**
   * Stores the views as given; bind is the path that looks them up and checks them.
   */
  public ContactTaxUpdateLayoutTitleLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText, @NonNull MaterialButton saveButton) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.saveButton = saveButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactTaxUpdateLayoutTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's layout_ attributes are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactTaxUpdateLayoutTitleLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params only; attaching is done by hand, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.contact_tax_update_layout_title_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactTaxUpdateLayoutTitleLayoutBinding bind(@NonNull View rootView) {
    // Kept outside the labelled block so the failure path can read the id tried last.
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.save_button;
      MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the cast requires the layout's top view to be a
      // LinearLayout.
      return new ContactTaxUpdateLayoutTitleLayoutBinding((LinearLayout) rootView, titleText, saveButton);
    }
    // A missing save button with the title present gives a message ending in id/save_button.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
