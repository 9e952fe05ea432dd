/*
 * Gives typed access to the six child views of one sort_item row: two text views, an inner layout
 * and three image views. inflate creates the row and passes it to bind. bind looks the ids up in a
 * fixed order and either returns a fully populated binding or throws naming the first missing id.
 * All fields are final, so a binding stays tied to the views it was built from.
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
 * Binding of layout sort_item: the views that ListSortBottomSheet reads.
 */
public final class SortItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView sortName;

  @NonNull
  public final LinearLayout sortLayout;

  @NonNull
  public final TextView sortOrder;

  @NonNull
  public final ImageView selectedIcon;

  @NonNull
  public final ImageView ascArrow;

  @NonNull
  public final ImageView desArrow;

  public SortItemBinding(@NonNull LinearLayout rootView, @NonNull TextView sortName, @NonNull LinearLayout sortLayout, @NonNull TextView sortOrder, @NonNull ImageView selectedIcon, @NonNull ImageView ascArrow, @NonNull ImageView desArrow) {
    this.rootView = rootView;
    this.sortName = sortName;
    this.sortLayout = sortLayout;
    this.sortOrder = sortOrder;
    this.selectedIcon = selectedIcon;
    this.ascArrow = ascArrow;
    this.desArrow = desArrow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SortItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the row is inflated without a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SortItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is always false here, so parent only supplies layout params. The addView below is the
    // one attach step, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.sort_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SortItemBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress so the throw after the block can name the absent
    // view.
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.sort_name;
      TextView sortName = ViewBindings.findChildViewById(rootView, id);
      if (sortName == null) {
        break missingId;
      }

      id = R.id.sort_layout;
      LinearLayout sortLayout = ViewBindings.findChildViewById(rootView, id);
      if (sortLayout == null) {
        break missingId;
      }

      id = R.id.sort_order;
      TextView sortOrder = ViewBindings.findChildViewById(rootView, id);
      if (sortOrder == null) {
        break missingId;
      }

      id = R.id.selected_icon;
      ImageView selectedIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectedIcon == null) {
        break missingId;
      }

      // Both arrow ids are required. A layout that contains only one of them makes bind throw at
      // whichever is absent, and asc_arrow is checked first.
      id = R.id.asc_arrow;
      ImageView ascArrow = ViewBindings.findChildViewById(rootView, id);
      if (ascArrow == null) {
        break missingId;
      }

      id = R.id.des_arrow;
      ImageView desArrow = ViewBindings.findChildViewById(rootView, id);
      if (desArrow == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null views; the root cast also needs a
      // LinearLayout root.
      return new SortItemBinding((LinearLayout) rootView, sortName, sortLayout, sortOrder, selectedIcon, ascArrow, desArrow);
    }
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
