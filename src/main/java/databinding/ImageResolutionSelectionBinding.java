/*
 * Binds a layout with a LinearLayout root and a single RadioGroup, and exposes only the group.
 * inflate builds the tree and hands the root to bind, which returns the binding or throws when the
 * group is missing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.zsm.R;

/**
 * Binding of layout image_resolution_selection: the views that ImageResolutionListener reads.
 */
public final class ImageResolutionSelectionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * No button fields exist, so callers reach individual buttons through this group.
   */
  @NonNull
  public final RadioGroup radioGroup;

  public ImageResolutionSelectionBinding(@NonNull LinearLayout rootView, @NonNull RadioGroup radioGroup) {
    this.rootView = rootView;
    this.radioGroup = radioGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageResolutionSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageResolutionSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent supplies layout params only; attaching is left to the check below.
    View root = inflater.inflate(R.layout.image_resolution_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageResolutionSelectionBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout, so a different root type fails here rather
      // than later.
      return new ImageResolutionSelectionBinding((LinearLayout) rootView, radioGroup);
    }
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
