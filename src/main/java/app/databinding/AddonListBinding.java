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
 * Binding of layout addon_list: the views that SubscriptionEditFragment reads.
 */
public final class AddonListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton addButton;

  @NonNull
  public final LinearLayout addonsContainer;

  @NonNull
  public final TextView addonsLabel;

  public AddonListBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton addButton, @NonNull LinearLayout addonsContainer, @NonNull TextView addonsLabel) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.addonsContainer = addonsContainer;
    this.addonsLabel = addonsLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddonListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddonListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.addon_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddonListBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.add_button;
      MaterialButton addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.addons_container;
      LinearLayout addonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (addonsContainer == null) {
        break missingId;
      }

      id = R.id.addons_label;
      TextView addonsLabel = ViewBindings.findChildViewById(rootView, id);
      if (addonsLabel == null) {
        break missingId;
      }

      return new AddonListBinding((LinearLayout) rootView, addButton, addonsContainer, addonsLabel);
    }
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
