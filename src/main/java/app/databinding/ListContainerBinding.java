/*
 * Binds the list_container layout: a nested list header and an inset-aware recycler view under a
 * LinearLayout root. The inflate overloads build the view tree, attach it to the parent only when
 * asked, and then delegate to bind. bind looks up the header, wraps it in ListHeaderBinding, and
 * then looks up the recycler view. If either is absent, it throws with the resource name of the
 * missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.databinding.ListHeaderBinding;
import com.zoho.finance.views.insets.InsetAwareRecyclerView;
import com.zoho.zsm.R;

/**
 * Binding of layout list_container: the views that CommonBottomSheetListFragment reads.
 */
public final class ListContainerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ListHeaderBinding headerBinding;

  @NonNull
  public final InsetAwareRecyclerView recyclerView;

  public ListContainerBinding(@NonNull LinearLayout rootView, @NonNull ListHeaderBinding headerBinding, @NonNull InsetAwareRecyclerView recyclerView) {
    this.rootView = rootView;
    this.headerBinding = headerBinding;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the returned root is detached and its XML layout params are
    // dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is always false here, so the returned view is the layout's own root and can
    // be passed to bind; attaching is done by the next lines.
    View root = inflater.inflate(R.layout.list_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListContainerBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.header_binding;
      View headerBindingView = ViewBindings.findChildViewById(rootView, id);
      if (headerBindingView == null) {
        break missingId;
      }
      // The header is bound as soon as it is found, before the recycler lookup, so any failure
      // inside ListHeaderBinding.bind surfaces before the recycler view is checked.
      ListHeaderBinding headerBinding = ListHeaderBinding.bind(headerBindingView);

      id = R.id.recycler_view;
      InsetAwareRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only after both lookups succeeded; the root is cast to LinearLayout.
      return new ListContainerBinding((LinearLayout) rootView, headerBinding, recyclerView);
    }
    // Converts the id of the failed lookup into its full resource name for the exception message.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
