/*
 * Binds the list filter bar: a LinearLayout root holding a filter layout, its label, a horizontal
 * scroller, a value TextView and two ImageViews. inflate builds the bar and passes its root to
 * bind. bind checks the six children in order and constructs the binding only when every one is
 * found. The first missing id is named in a thrown NullPointerException; for example, a layout
 * lacking both clear_icon and filter_reset reports clear_icon, since the lookups stop there.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.zsm.R;

/**
 * Binding of layout filter_bar: the views that ListFragment reads.
 */
public final class FilterBarBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout filterLayout;

  @NonNull
  public final TextView filterText;

  /**
   * This is found separately from filterValue; bind checks the scroller first, so it is reported
   * if both are absent.
   */
  @NonNull
  public final HorizontalScrollView filterScrollView;

  @NonNull
  public final TextView filterValue;

  @NonNull
  public final ImageView clearIcon;

  @NonNull
  public final ImageView filterReset;

  public FilterBarBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout filterLayout, @NonNull TextView filterText, @NonNull HorizontalScrollView filterScrollView, @NonNull TextView filterValue, @NonNull ImageView clearIcon, @NonNull ImageView filterReset) {
    this.rootView = rootView;
    this.filterLayout = filterLayout;
    this.filterText = filterText;
    this.filterScrollView = filterScrollView;
    this.filterValue = filterValue;
    this.clearIcon = clearIcon;
    this.filterReset = filterReset;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterBarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout parameters, and the
    // bar is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attach set to false returns the bar's own root (attaching would return
    // parent) and gives it parent-made layout parameters. The addView below does the attaching, so
    // a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.filter_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterBarBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      // Lookups go through ViewBindings.findChildViewById, which searches rootView's children and
      // their descendants, but not rootView itself.
      id = R.id.filter_layout;
      LinearLayout filterLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterLayout == null) {
        break missingId;
      }

      id = R.id.filter_text;
      TextView filterText = ViewBindings.findChildViewById(rootView, id);
      if (filterText == null) {
        break missingId;
      }

      id = R.id.filter_scroll_view;
      HorizontalScrollView filterScrollView = ViewBindings.findChildViewById(rootView, id);
      if (filterScrollView == null) {
        break missingId;
      }

      id = R.id.filter_value;
      TextView filterValue = ViewBindings.findChildViewById(rootView, id);
      if (filterValue == null) {
        break missingId;
      }

      id = R.id.clear_icon;
      ImageView clearIcon = ViewBindings.findChildViewById(rootView, id);
      if (clearIcon == null) {
        break missingId;
      }

      id = R.id.filter_reset;
      ImageView filterReset = ViewBindings.findChildViewById(rootView, id);
      if (filterReset == null) {
        break missingId;
      }

      // All six lookups have succeeded by this point; the cast needs the bar's root to be a
      // LinearLayout.
      return new FilterBarBinding((LinearLayout) rootView, filterLayout, filterText, filterScrollView, filterValue, clearIcon, filterReset);
    }
    // Only the break path gets here, so id never holds an id whose lookup succeeded, and its
    // resource name goes into the message.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
