/*
 * Holds the two text inputs, nameInput and gstInput, found under the LinearLayout root of an
 * inflated merchant_dialog layout. inflate inflates the layout and then binds it. bind looks up
 * name_input, then gst_input, and throws naming the first one that is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.zsm.R;

/**
 * Binding of layout merchant_dialog: the views that MerchantSaveClickListener reads.
 */
public final class MerchantDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText nameInput;

  @NonNull
  public final EditText gstInput;

  /**
   * Stores the views without checks; only bind verifies that they exist.
   */
  public MerchantDialogBinding(@NonNull LinearLayout rootView, @NonNull EditText nameInput, @NonNull EditText gstInput) {
    this.rootView = rootView;
    this.nameInput = nameInput;
    this.gstInput = gstInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root's layout params are not resolved against any container.
   */
  @NonNull
  public static MerchantDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MerchantDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is used only for layout params; the view is added below when asked, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.merchant_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MerchantDialogBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.name_input;
      // The search covers only views below rootView.
      EditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.gst_input;
      EditText gstInput = ViewBindings.findChildViewById(rootView, id);
      if (gstInput == null) {
        break missingId;
      }

      // The root of merchant_dialog must be a LinearLayout, or the cast throws ClassCastException.
      return new MerchantDialogBinding((LinearLayout) rootView, nameInput, gstInput);
    }
    // If both inputs are missing, the message names only name_input, because the first failed
    // lookup breaks out before gst_input is tried.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
