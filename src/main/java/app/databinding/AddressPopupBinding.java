/*
 * Inflates layout address_popup, or takes an already inflated root, and finds its edit and delete
 * option views so callers reach them as fields. Both inflate overloads end in bind, where a
 * missing view is caught, and the one-argument overload inflates without a parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.zsm.R;

/**
 * The menu of an address row: edit and delete.
 */
public final class AddressPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RobotoRegularTextView editOption;

  @NonNull
  public final RobotoRegularTextView deleteOption;

  /**
   * Private, so instances come only from bind, after both views were found.
   */
  private AddressPopupBinding(@NonNull LinearLayout rootView, @NonNull RobotoRegularTextView editOption, @NonNull RobotoRegularTextView deleteOption) {
    this.rootView = rootView;
    this.editOption = editOption;
    this.deleteOption = deleteOption;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddressPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout's own root, which
    // bind needs, instead of the parent. The parent still supplies layout params, and the
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.address_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressPopupBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it still holds the id of the view that was
    // not found.
    int id;
    missingId: {
      id = R.id.address_edit_option;
      RobotoRegularTextView editOption = ViewBindings.findChildViewById(rootView, id);
      if (editOption == null) {
        break missingId;
      }

      id = R.id.address_delete_option;
      RobotoRegularTextView deleteOption = ViewBindings.findChildViewById(rootView, id);
      if (deleteOption == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new AddressPopupBinding((LinearLayout) rootView, editOption, deleteOption);
    }
    // Example: if address_delete_option is absent, id still holds it and the exception message
    // ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
