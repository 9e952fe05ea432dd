/*
 * Wraps an inflated list_filter_bottom_sheet: a LinearLayout with a search area, close and title
 * text views, a RecyclerView for the filter list, and an empty state made of a layout, an image
 * and a text. bind requires every one of the seven children and finds them in a fixed order. It
 * throws at the first missing one, so a binding, once built, always has all its fields set. Both
 * inflate overloads only create the tree and leave all lookups to bind.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.zsm.R;

/**
 * Binding of layout list_filter_bottom_sheet: the views that ListFilterBottomSheet reads.
 */
public final class ListFilterBottomSheetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * This container is the first view bind requires.
   */
  @NonNull
  public final LinearLayout searchFilterLayout;

  @NonNull
  public final TextView close;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView emptyText;

  /**
   * The RecyclerView is exposed as found, with no adapter or layout manager set by the binding.
   */
  @NonNull
  public final RecyclerView filterRecyclerview;

  /**
   * emptyLayout, emptyMessageImage and emptyText are separate fields. Hiding emptyLayout affects
   * only the two if they sit inside it.
   */
  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final ImageView emptyMessageImage;

  /**
   * The constructor stores the views as given and checks none of them, so it relies on bind to
   * have found each one.
   */
  public ListFilterBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout searchFilterLayout, @NonNull TextView close, @NonNull TextView title, @NonNull TextView emptyText, @NonNull RecyclerView filterRecyclerview, @NonNull LinearLayout emptyLayout, @NonNull ImageView emptyMessageImage) {
    this.rootView = rootView;
    this.searchFilterLayout = searchFilterLayout;
    this.close = close;
    this.title = title;
    this.emptyText = emptyText;
    this.filterRecyclerview = filterRecyclerview;
    this.emptyLayout = emptyLayout;
    this.emptyMessageImage = emptyMessageImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListFilterBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the sheet's root is returned detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListFilterBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is never attached by the inflater, so the binding wraps the inflated view; addView
    // attaches it only on request. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.list_filter_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListFilterBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.search_filter_layout;
      // findChildViewById searches rootView's descendants, not rootView itself.
      LinearLayout searchFilterLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchFilterLayout == null) {
        break missingId;
      }

      id = R.id.close;
      TextView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // If search_filter_layout, close and title exist but empty_text does not, control breaks
      // here and the exception names empty_text. The RecyclerView and the two empty-state views
      // are then never looked up.
      id = R.id.empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.filter_recyclerview;
      // Assigning to a RecyclerView variable casts the found view to RecyclerView.
      RecyclerView filterRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (filterRecyclerview == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.empty_message_image;
      ImageView emptyMessageImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyMessageImage == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. The root must be a LinearLayout, or the
      // cast throws.
      return new ListFilterBottomSheetBinding((LinearLayout) rootView, searchFilterLayout, close, title, emptyText, filterRecyclerview, emptyLayout, emptyMessageImage);
    }
    // id holds the lookup that broke out of the block.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
