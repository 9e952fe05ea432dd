/*
 * Wraps the settings_toolbar layout so that its text view is reachable as the field val; inflate
 * builds the tree from that layout, and bind checks the single required child before constructing.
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
 * Binding of layout settings_toolbar: an included block of SettingsBinding.
 */
public final class SettingsToolbarBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * bind finds this view by the id val, searching only below the root, so the root itself can
   * never fill this field.
   */
  @NonNull
  public final TextView val;

  public SettingsToolbarBinding(@NonNull LinearLayout rootView, @NonNull TextView val) {
    this.rootView = rootView;
    this.val = val;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false keeps root as the layout's own top view for bind; a parent given here only shapes its
    // layout params, and attaching happens on the next lines when asked.
    View root = inflater.inflate(R.layout.settings_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsToolbarBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.val;
      TextView val = ViewBindings.findChildViewById(rootView, id);
      if (val == null) {
        break missingId;
      }

      return new SettingsToolbarBinding((LinearLayout) rootView, val);
    }
    // Reached only when the val lookup fails; the exception message carries the full resource name
    // of that id.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
