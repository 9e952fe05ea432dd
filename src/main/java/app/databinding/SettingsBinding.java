package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.zsm.R;

/**
 * Binding of layout settings: the views that SettingsFragment reads.
 */
public final class SettingsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SettingsToolbarBinding toolbar;

  @NonNull
  public final SettingsViewLifecycleOwnerBinding viewLifecycleOwner;

  public SettingsBinding(@NonNull LinearLayout rootView, @NonNull SettingsToolbarBinding toolbar, @NonNull SettingsViewLifecycleOwnerBinding viewLifecycleOwner) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.viewLifecycleOwner = viewLifecycleOwner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.toolbar;
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      SettingsToolbarBinding toolbar = SettingsToolbarBinding.bind(toolbarView);

      id = R.id.view_lifecycle_owner;
      View viewLifecycleOwnerView = ViewBindings.findChildViewById(rootView, id);
      if (viewLifecycleOwnerView == null) {
        break missingId;
      }
      SettingsViewLifecycleOwnerBinding viewLifecycleOwner = SettingsViewLifecycleOwnerBinding.bind(viewLifecycleOwnerView);

      return new SettingsBinding((LinearLayout) rootView, toolbar, viewLifecycleOwner);
    }
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
