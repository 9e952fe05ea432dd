/*
 * Wraps the settings_view_lifecycle_owner layout so that its one text view is held in
 * lifecycleScope; inflate produces the tree, and bind verifies that child before the constructor
 * runs.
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
import com.zoho.zsm.R;

/**
 * Binding of layout settings_view_lifecycle_owner: an included block of SettingsBinding.
 */
public final class SettingsViewLifecycleOwnerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView lifecycleScope;

  /**
   * Public and unchecked: a caller may pass views directly and skip the lookup that bind performs.
   */
  public SettingsViewLifecycleOwnerBinding(@NonNull LinearLayout rootView, @NonNull TextView lifecycleScope) {
    this.rootView = rootView;
    this.lifecycleScope = lifecycleScope;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsViewLifecycleOwnerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root keeps no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsViewLifecycleOwnerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.settings_view_lifecycle_owner, parent, false);
    if (attachToParent) {
      // Valid only with a non-null parent; addView places the root as its last child.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsViewLifecycleOwnerBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.lifecycle_scope;
      TextView lifecycleScope = ViewBindings.findChildViewById(rootView, id);
      if (lifecycleScope == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a LinearLayout.
      return new SettingsViewLifecycleOwnerBinding((LinearLayout) rootView, lifecycleScope);
    }
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
