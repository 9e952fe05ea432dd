/*
 * Exposes the views of a filter list row: a header layout with its header text, and an item layout
 * with its name text and a selection image. inflate creates the row from its layout resource and
 * passes the root to bind. bind looks up the five children by id and builds the binding, and a
 * missing child ends in a NullPointerException naming it.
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
 * Binding of layout filter_item_list: the views that FilterListFragment reads.
 */
public final class RelativeRowBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final TextView filterHeader;

  @NonNull
  public final LinearLayout filterListItem;

  @NonNull
  public final TextView filterName;

  @NonNull
  public final ImageView filterSelected;

  public RelativeRowBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout headerLayout, @NonNull TextView filterHeader, @NonNull LinearLayout filterListItem, @NonNull TextView filterName, @NonNull ImageView filterSelected) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.filterHeader = filterHeader;
    this.filterListItem = filterListItem;
    this.filterName = filterName;
    this.filterSelected = filterSelected;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RelativeRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the row detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RelativeRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attachment is never left to the inflater; the parent, if any, only supplies layout
    // parameters.
    View root = inflater.inflate(R.layout.filter_item_list, parent, false);
    // When attachToParent is true, the root is added to parent, which must then be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RelativeRowBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      // The id is set before each lookup. So when filter_name is missing, the message names
      // filter_name and the filter_selected lookup never runs.
      id = R.id.header_layout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.filter_header;
      TextView filterHeader = ViewBindings.findChildViewById(rootView, id);
      if (filterHeader == null) {
        break missingId;
      }

      id = R.id.filter_list_item;
      LinearLayout filterListItem = ViewBindings.findChildViewById(rootView, id);
      if (filterListItem == null) {
        break missingId;
      }

      id = R.id.filter_name;
      TextView filterName = ViewBindings.findChildViewById(rootView, id);
      if (filterName == null) {
        break missingId;
      }

      id = R.id.filter_selected;
      ImageView filterSelected = ViewBindings.findChildViewById(rootView, id);
      if (filterSelected == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new RelativeRowBinding((LinearLayout) rootView, headerLayout, filterHeader, filterListItem, filterName, filterSelected);
    }
    // The name has the package:id/entry form; for example, it ends in id/filter_header when the
    // header text is absent.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
