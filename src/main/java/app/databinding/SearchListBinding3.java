package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zoho.finance.views.insets.InsetAwareRecyclerView;
import com.zoho.invoice.common.CustomSearchLayout;

/**
 * Binding for a searchable list under a RelativeLayout root; the empty state and toolbar are
 * nested bindings whose own roots sit inside this layout.
 */
public final class SearchListBinding3 implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final InsetAwareRecyclerView recyclerView;

  @NonNull
  public final EmptyTextLayoutBinding emptyBinding;

  @NonNull
  public final CustomSearchLayout searchLayout;

  @NonNull
  public final FilterHeaderBinding toolbarBinding;

  public SearchListBinding3(@NonNull RelativeLayout rootView,
      @NonNull InsetAwareRecyclerView recyclerView, @NonNull EmptyTextLayoutBinding emptyBinding,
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
}
