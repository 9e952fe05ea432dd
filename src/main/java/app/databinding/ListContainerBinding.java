package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zoho.finance.views.insets.InsetAwareRecyclerView;

/**
 * Binding for a list under a nested header binding; the header's views are reached through
 * headerBinding.
 */
public final class ListContainerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ListHeaderBinding headerBinding;

  @NonNull
  public final InsetAwareRecyclerView recyclerView;

  public ListContainerBinding(@NonNull LinearLayout rootView,
      @NonNull ListHeaderBinding headerBinding,
      @NonNull InsetAwareRecyclerView recyclerView) {
    this.rootView = rootView;
    this.headerBinding = headerBinding;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
