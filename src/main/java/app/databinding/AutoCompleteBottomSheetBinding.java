/*
 * Gathers the views of the auto_complete_bottom_sheet layout: three plain child views and five
 * included blocks, each block wrapped in its own binding class. inflate builds the layout and
 * passes its root to bind, or bind is called directly on a root that already exists. bind looks
 * the children up in a fixed order and calls each block's own bind as soon as that block is found,
 * so an error inside a block is raised before the later lookups run. The object is built only when
 * every lookup passes; there is no partially filled instance.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.invoice.common.CustomSearchLayout;
import com.zoho.zsm.R;

/**
 * Binding of layout auto_complete_bottom_sheet: the views that EWayBillAutoCompleteBottomSheet, LocationBottomSheet read.
 */
public final class AutoCompleteBottomSheetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AutoCompleteBottomSheetTitleBindingBinding titleBinding;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Looked up as a single custom view and not wrapped in a binding of its own, unlike the five
   * included blocks.
   */
  @NonNull
  public final CustomSearchLayout searchLayout;

  @NonNull
  public final AutoCompleteBottomSheetEmptyBindingBinding emptyBinding;

  @NonNull
  public final AutoCompleteBottomSheetFilterHeaderBinding filterHeader;

  /**
   * Binding of the block found under loading_layout, built by ItemProgressbarBinding.bind from
   * that view.
   */
  @NonNull
  public final ItemProgressbarBinding loadingLayout;

  /**
   * Kept as a plain View, so bind only checks that something carries this id, whatever its class.
   */
  @NonNull
  public final View progressView;

  @NonNull
  public final EmptyImageTextBinding emptyState;

  public AutoCompleteBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull AutoCompleteBottomSheetTitleBindingBinding titleBinding, @NonNull RecyclerView recyclerView, @NonNull CustomSearchLayout searchLayout, @NonNull AutoCompleteBottomSheetEmptyBindingBinding emptyBinding, @NonNull AutoCompleteBottomSheetFilterHeaderBinding filterHeader, @NonNull ItemProgressbarBinding loadingLayout, @NonNull View progressView, @NonNull EmptyImageTextBinding emptyState) {
    this.rootView = rootView;
    this.titleBinding = titleBinding;
    this.recyclerView = recyclerView;
    this.searchLayout = searchLayout;
    this.emptyBinding = emptyBinding;
    this.filterHeader = filterHeader;
    this.loadingLayout = loadingLayout;
    this.progressView = progressView;
    this.emptyState = emptyState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AutoCompleteBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Same as the three-argument form with attachToParent false: parent only supplies layout params,
   * and the root stays unattached.
   */
  @NonNull
  public static AutoCompleteBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static AutoCompleteBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches; the addView below does it only on request, and then parent must
    // be non-null.
    View root = inflater.inflate(R.layout.auto_complete_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AutoCompleteBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.title_binding;
      View titleBindingView = ViewBindings.findChildViewById(rootView, id);
      if (titleBindingView == null) {
        break missingId;
      }
      // The title block is bound first, so a missing child inside it is reported before any later
      // lookup in this method.
      AutoCompleteBottomSheetTitleBindingBinding titleBinding = AutoCompleteBottomSheetTitleBindingBinding.bind(titleBindingView);

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.search_layout;
      // The cast to CustomSearchLayout is applied at this assignment, so a view of another class
      // under search_layout throws ClassCastException.
      CustomSearchLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.empty_binding;
      View emptyBindingView = ViewBindings.findChildViewById(rootView, id);
      if (emptyBindingView == null) {
        break missingId;
      }
      AutoCompleteBottomSheetEmptyBindingBinding emptyBinding = AutoCompleteBottomSheetEmptyBindingBinding.bind(emptyBindingView);

      id = R.id.filter_header;
      View filterHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (filterHeaderView == null) {
        break missingId;
      }
      AutoCompleteBottomSheetFilterHeaderBinding filterHeader = AutoCompleteBottomSheetFilterHeaderBinding.bind(filterHeaderView);

      id = R.id.loading_layout;
      View loadingLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayoutView == null) {
        break missingId;
      }
      ItemProgressbarBinding loadingLayout = ItemProgressbarBinding.bind(loadingLayoutView);

      id = R.id.progress_view;
      View progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.empty_state;
      View emptyStateView = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateView == null) {
        break missingId;
      }
      EmptyImageTextBinding emptyState = EmptyImageTextBinding.bind(emptyStateView);

      // rootView must be a LinearLayout, or the cast throws after all the lookups have succeeded.
      return new AutoCompleteBottomSheetBinding((LinearLayout) rootView, titleBinding, recyclerView, searchLayout, emptyBinding, filterHeader, loadingLayout, progressView, emptyState);
    }
    // For example, if recycler_view is absent, title_binding has already passed and id holds
    // R.id.recycler_view, so the message names that view and none of the later ones.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
