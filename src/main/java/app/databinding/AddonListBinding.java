/*
 * Gives typed access to the addons block of the subscription form. inflate creates
 * subscription_addon_list and bind resolves its label, row container and add button by id.
 * addonsContainer is a plain LinearLayout; nothing here adds rows to it, so filling it is left to
 * the caller.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.zsm.R;

/**
 * Binding of the addons block of the subscription form (subscription_addon_list): its label, the rows and the
 * add button.
 */
public final class AddonListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView addonsLabel;

  @NonNull
  public final LinearLayout addonsContainer;

  @NonNull
  public final Button addButton;

  private AddonListBinding(@NonNull LinearLayout rootView, @NonNull TextView addonsLabel, @NonNull LinearLayout addonsContainer, @NonNull Button addButton) {
    this.rootView = rootView;
    this.addonsLabel = addonsLabel;
    this.addonsContainer = addonsContainer;
    this.addButton = addButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddonListBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is detached: the root has no parent until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddonListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; attaching happens below through addView when the flag
    // is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.subscription_addon_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddonListBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is label, container, button. Each step sets id first, so a failed lookup
    // leaves the right id for the error message.
    missingId: {
      id = R.id.addons_label;
      TextView addonsLabel = ViewBindings.findChildViewById(rootView, id);
      if (addonsLabel == null) {
        break missingId;
      }
      id = R.id.addons_container;
      LinearLayout addonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (addonsContainer == null) {
        break missingId;
      }
      id = R.id.add_button;
      Button addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }
      // The root must be a LinearLayout; any other type fails this cast even when all three
      // children exist.
      return new AddonListBinding((LinearLayout) rootView, addonsLabel, addonsContainer, addButton);
    }
    // Builds the message from the resource name of the first missing id, in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
