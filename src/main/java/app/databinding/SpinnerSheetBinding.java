/*
 * Binds the spinner_sheet layout, which combines a toolbar, a search layout, a progress block, an
 * empty-state block and an inset-aware list. Three of these are included layouts: bind finds each
 * include root and passes it to the matching nested binding. The search layout and the list are
 * stored as plain views. Lookups and nested binds run in one fixed order, so the first missing
 * view, at either level, stops the process with a NullPointerException naming it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.zoho.finance.views.insets.InsetAwareRecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.invoice.common.CustomSearchLayout;
import com.zoho.zsm.R;

/**
 * Binding of layout spinner_sheet: the spinner sheet (BaseSpinnerFragment) with its title bar, search
 * bar, list, empty state and progress.
 */
public final class SpinnerSheetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SpinnerSheetToolbarBinding toolbarLayout;

  @NonNull
  public final CustomSearchLayout searchLayout;

  @NonNull
  public final ItemProgressbarBinding progressBar;

  @NonNull
  public final EmptyImageTextBinding emptyTextLayout;

  @NonNull
  public final InsetAwareRecyclerView spinnerRecyclerView;

  public SpinnerSheetBinding(@NonNull LinearLayout rootView, @NonNull SpinnerSheetToolbarBinding toolbarLayout,
      @NonNull CustomSearchLayout searchLayout, @NonNull ItemProgressbarBinding progressBar,
      @NonNull EmptyImageTextBinding emptyTextLayout, @NonNull InsetAwareRecyclerView spinnerRecyclerView) {
    this.rootView = rootView;
    this.toolbarLayout = toolbarLayout;
    this.searchLayout = searchLayout;
    this.progressBar = progressBar;
    this.emptyTextLayout = emptyTextLayout;
    this.spinnerRecyclerView = spinnerRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is created without a parent's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.spinner_sheet, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerSheetBinding bind(@NonNull View rootView) {
    // Tracks the current id, so a break leaves it naming the absent view for the throw below.
    int id;
    missingId: {
      id = R.id.toolbar_layout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // Each nested bind runs as soon as its include is found. A missing title or action view
      // inside the toolbar therefore throws here, before search_layout is looked up.
      SpinnerSheetToolbarBinding binding_toolbarLayout = SpinnerSheetToolbarBinding.bind(toolbarLayout);

      id = R.id.search_layout;
      CustomSearchLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      ItemProgressbarBinding binding_progressBar = ItemProgressbarBinding.bind(progressBar);

      id = R.id.empty_text_layout;
      View emptyTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyTextLayout == null) {
        break missingId;
      }
      EmptyImageTextBinding binding_emptyTextLayout = EmptyImageTextBinding.bind(emptyTextLayout);

      id = R.id.spinner_recycler_view;
      // Checked last, so the list is only looked up after all three nested bindings have been
      // built.
      InsetAwareRecyclerView spinnerRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (spinnerRecyclerView == null) {
        break missingId;
      }

      // The nested bindings are passed in place of the raw include roots, so callers reach
      // included views through them, for example toolbarLayout.titleView.
      return new SpinnerSheetBinding((LinearLayout) rootView, binding_toolbarLayout, searchLayout,
          binding_progressBar, binding_emptyTextLayout, spinnerRecyclerView);
    }
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
