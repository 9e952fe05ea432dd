/*
 * Holds the icon and label of one more_option_item row, found under the row's LinearLayout root.
 * Each inflate call makes a new row view and binds it. bind finds menu_icon, then menu_name, and
 * throws naming the first one that is missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.zsm.R;

/**
 * Binding of layout more_option_item: the views that EntityMoreActionFragment reads.
 */
public final class MoreOptionItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView menuIcon;

  @NonNull
  public final TextView menuName;

  /**
   * Stores the two views without checks; bind is the path that verifies them.
   */
  public MoreOptionItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView menuIcon, @NonNull TextView menuName) {
    this.rootView = rootView;
    this.menuIcon = menuIcon;
    this.menuName = menuName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the row's root layout params are not resolved against a container.
   */
  @NonNull
  public static MoreOptionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoreOptionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is used only for layout params; attachToParent true requires a non-null parent
    // for addView.
    View root = inflater.inflate(R.layout.more_option_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoreOptionItemBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.menu_icon;
      // The search covers only views below rootView, not the row root itself.
      ImageView menuIcon = ViewBindings.findChildViewById(rootView, id);
      if (menuIcon == null) {
        break missingId;
      }

      id = R.id.menu_name;
      TextView menuName = ViewBindings.findChildViewById(rootView, id);
      if (menuName == null) {
        break missingId;
      }

      // The row root must be a LinearLayout, or the cast throws ClassCastException.
      return new MoreOptionItemBinding((LinearLayout) rootView, menuIcon, menuName);
    }
    // For example, a row missing menu_name but having menu_icon reports menu_name.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
