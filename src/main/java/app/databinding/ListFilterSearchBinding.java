/*
 * Wraps an inflated list_filter_search layout, a LinearLayout with a clearSearch text view, a
 * searchText EditText and a ProgressBar. bind finds them in that order and throws with the first
 * id it cannot find. Only after all three exist does it cast the root and build the binding, whose
 * fields are then all non-null.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.zsm.R;

/**
 * Binding of layout list_filter_search: the views that ListFilterSearchLayout reads.
 */
public final class ListFilterSearchBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView clearSearch;

  @NonNull
  public final EditText searchText;

  /**
   * The progress bar is exposed as found, and the binding does not change its visibility.
   */
  @NonNull
  public final ProgressBar progressbar;

  /**
   * The constructor performs no lookup; bind is what guarantees the arguments are the layout's
   * real children.
   */
  public ListFilterSearchBinding(@NonNull LinearLayout rootView, @NonNull TextView clearSearch, @NonNull EditText searchText, @NonNull ProgressBar progressbar) {
    this.rootView = rootView;
    this.clearSearch = clearSearch;
    this.searchText = searchText;
    this.progressbar = progressbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListFilterSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null, so the root is returned detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListFilterSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater does not attach, and addView does so only on request, so the returned root is
    // always the search layout. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.list_filter_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListFilterSearchBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.clear_search;
      // Only descendants of rootView are searched. A missing clear_search view fails before the
      // other two are looked up.
      TextView clearSearch = ViewBindings.findChildViewById(rootView, id);
      if (clearSearch == null) {
        break missingId;
      }

      id = R.id.search_text;
      // The found view is cast to EditText by the assignment, so a plain TextView under this id
      // would throw ClassCastException.
      EditText searchText = ViewBindings.findChildViewById(rootView, id);
      if (searchText == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      // rootView must be a LinearLayout for this cast to succeed.
      return new ListFilterSearchBinding((LinearLayout) rootView, clearSearch, searchText, progressbar);
    }
    // The message names the id of the first view that could not be found.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
