/*
 * Holds the root and the three child views of the abi_failure_info_dialog_fragment layout. inflate
 * builds the view tree and passes it to bind, which finds each child by id, checking them in a
 * fixed order. The first child not found stops bind with a NullPointerException that names its id;
 * otherwise the binding is built from the root and the found views.
 */
package databinding;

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
 * Binding of layout abi_failure_info_dialog_fragment: the views that UnsupportedApkDialogFragment reads.
 */
public final class AbiFailureInfoDialogFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView warningMessage;

  @NonNull
  public final MaterialButton openStoreButton;

  @NonNull
  public final MaterialButton contactSupportButton;

  public AbiFailureInfoDialogFragmentBinding(@NonNull LinearLayout rootView, @NonNull TextView warningMessage, @NonNull MaterialButton openStoreButton, @NonNull MaterialButton contactSupportButton) {
    this.rootView = rootView;
    this.warningMessage = warningMessage;
    this.openStoreButton = openStoreButton;
    this.contactSupportButton = contactSupportButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AbiFailureInfoDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout parameters are not applied when it is inflated.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AbiFailureInfoDialogFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The view is always inflated unattached and then added by hand, so bind receives the layout's
    // root rather than the parent; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.abi_failure_info_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AbiFailureInfoDialogFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.warning_message;
      TextView warningMessage = ViewBindings.findChildViewById(rootView, id);
      if (warningMessage == null) {
        break missingId;
      }

      id = R.id.open_store_button;
      MaterialButton openStoreButton = ViewBindings.findChildViewById(rootView, id);
      if (openStoreButton == null) {
        break missingId;
      }

      id = R.id.contact_support_button;
      MaterialButton contactSupportButton = ViewBindings.findChildViewById(rootView, id);
      if (contactSupportButton == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose root is another type throws
      // ClassCastException here.
      return new AbiFailureInfoDialogFragmentBinding((LinearLayout) rootView, warningMessage, openStoreButton, contactSupportButton);
    }
    // The id that failed last is turned into its full resource name, such as the open_store_button
    // id when that button is absent, for the exception message.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
