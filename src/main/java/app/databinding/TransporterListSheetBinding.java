/*
 * Binds the transporter_list_sheet layout: a recycler view, a nested empty-state block, a search
 * layout and a nested toolbar header under a RelativeLayout root. inflate builds the tree,
 * attaches it only on request, and calls bind. bind checks the four children in a fixed order and
 * creates the two nested bindings only once all four are found. A missing child ends in a
 * NullPointerException that names its resource.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.finance.views.insets.InsetAwareRecyclerView;
import com.zoho.invoice.common.CustomSearchLayout;
import com.zoho.zsm.R;

public final class TransporterListSheetBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final InsetAwareRecyclerView recyclerView;

  /**
   * Nested binding over the empty_binding view, built inside the final constructor call.
   */
  @NonNull
  public final AutoCompleteBottomSheetEmptyBindingBinding emptyBinding;

  @NonNull
  public final CustomSearchLayout searchLayout;

  /**
   * Nested binding over the toolbar_binding view, built by FilterHeaderBinding.bind at
   * construction.
   */
  @NonNull
  public final FilterHeaderBinding toolbarBinding;

  public TransporterListSheetBinding(@NonNull RelativeLayout rootView,
      @NonNull InsetAwareRecyclerView recyclerView, @NonNull AutoCompleteBottomSheetEmptyBindingBinding emptyBinding,
      @NonNull CustomSearchLayout searchLayout, @NonNull FilterHeaderBinding toolbarBinding) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.emptyBinding = emptyBinding;
    this.searchLayout = searchLayout;
    this.toolbarBinding = toolbarBinding;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static TransporterListSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The attach flag passed to inflate is always false, so the returned view is the sheet's own
    // root for bind to cast; attaching happens below if requested.
    View root = inflater.inflate(R.layout.transporter_list_sheet, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, so parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds layout transporter_list_sheet (the transporter list sheet). */
  @NonNull
  public static TransporterListSheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order is recycler view, empty block, search layout, then toolbar, and id tracks
      // whichever lookup ran last so a break reports it.
      id = R.id.recycler_view;
      InsetAwareRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      id = R.id.empty_binding;
      // Found as a plain View; it is wrapped into its nested binding only after every lookup has
      // passed.
      View emptyBinding = ViewBindings.findChildViewById(rootView, id);
      if (emptyBinding == null) {
        break missingId;
      }
      id = R.id.search_layout;
      CustomSearchLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }
      id = R.id.toolbar_binding;
      // The toolbar is likewise kept as a plain View until construction.
      View toolbarBinding = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBinding == null) {
        break missingId;
      }
      // Both nested bindings are created inside this constructor call, after all four lookups
      // passed, and the root is cast to RelativeLayout.
      return new TransporterListSheetBinding((RelativeLayout) rootView, recyclerView,
          AutoCompleteBottomSheetEmptyBindingBinding.bind(emptyBinding), searchLayout, FilterHeaderBinding.bind(toolbarBinding));
    }
    // Converts the failed id to its full resource name for the exception text.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
