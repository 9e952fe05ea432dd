/*
 * Binds the search_results layout: a search bar with its text and icon, a title, a nested progress
 * or empty block, an inner root layout and a recycler view. The inflate overloads inflate the
 * layout, attach it only on request, and delegate to bind. bind looks up seven views in a fixed
 * order and wraps the empty block in ProgressLayoutBinding. It throws with the resource name of
 * the first id not found.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.databinding.ProgressLayoutBinding;
import com.zoho.finance.views.RobotoRegularEditText;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.finance.views.insets.InsetAwareRecyclerView;
import com.zoho.zsm.R;

/**
 * Binding of layout search_results: the views that BaseListFragment reads.
 */
public final class SearchResultsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final RobotoRegularEditText searchText;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final RobotoRegularTextView titleText;

  /**
   * Nested binding for the empty_binding view, giving typed access to the progress layout's own
   * views.
   */
  @NonNull
  public final ProgressLayoutBinding emptyBinding;

  /**
   * A LinearLayout found by the id root_layout inside rootView; it is a child view, not the
   * binding's root.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final InsetAwareRecyclerView recyclerView;

  public SearchResultsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout searchLayout, @NonNull RobotoRegularEditText searchText, @NonNull ImageView iconView, @NonNull RobotoRegularTextView titleText, @NonNull ProgressLayoutBinding emptyBinding, @NonNull LinearLayout rootLayout, @NonNull InsetAwareRecyclerView recyclerView) {
    this.rootView = rootView;
    this.searchLayout = searchLayout;
    this.searchText = searchText;
    this.iconView = iconView;
    this.titleText = titleText;
    this.emptyBinding = emptyBinding;
    this.rootLayout = rootLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchResultsBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent, so the XML layout params are dropped and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchResultsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The attach flag passed to inflate is always false, so the result is the layout's own root,
    // which bind casts to LinearLayout.
    View root = inflater.inflate(R.layout.search_results, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true; parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchResultsBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.search_layout;
      LinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.search_text;
      RobotoRegularEditText searchText = ViewBindings.findChildViewById(rootView, id);
      if (searchText == null) {
        break missingId;
      }

      id = R.id.icon_view;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.title_text;
      RobotoRegularTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The empty block is located as a plain View and then bound separately on the following
      // line.
      id = R.id.empty_binding;
      View emptyBindingView = ViewBindings.findChildViewById(rootView, id);
      if (emptyBindingView == null) {
        break missingId;
      }
      // Binding the include happens before root_layout and recycler_view are checked, so an error
      // inside ProgressLayoutBinding.bind surfaces before those lookups run.
      ProgressLayoutBinding emptyBinding = ProgressLayoutBinding.bind(emptyBindingView);

      id = R.id.root_layout;
      LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      InsetAwareRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed, for example when none of search_layout,
      // search_text, icon_view, title_text, empty_binding, root_layout or recycler_view is
      // missing.
      return new SearchResultsBinding((LinearLayout) rootView, searchLayout, searchText, iconView, titleText, emptyBinding, rootLayout, recyclerView);
    }
    // For example, if icon_view is absent, the first two lookups pass, id is left as
    // R.id.icon_view, and that name goes into the message.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
