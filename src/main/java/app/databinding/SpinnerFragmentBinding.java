/*
 * Binds the spinner_fragment layout: a filter header that is itself an included layout, plus a
 * RecyclerView. bind finds the header's root and hands it to
 * SpinnerFragmentFilterHeaderBinding.bind to resolve its children, then finds the list. The
 * returned binding therefore exposes a nested binding rather than raw header views.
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
import com.zoho.zsm.R;

/**
 * Binding of layout spinner_fragment: the views that EWayBillSpinnerFragment reads.
 */
public final class SpinnerFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SpinnerFragmentFilterHeaderBinding filterHeader;

  @NonNull
  public final RecyclerView recyclerView;

  public SpinnerFragmentBinding(@NonNull LinearLayout rootView, @NonNull SpinnerFragmentFilterHeaderBinding filterHeader, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.filterHeader = filterHeader;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent is used only for layout params; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.spinner_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.filter_header;
      // Looked up as a plain View because the include's root is wrapped by the nested binding, not
      // stored directly.
      View filterHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (filterHeaderView == null) {
        break missingId;
      }
      // If the header lacks one of its own children, the nested bind throws here with that child's
      // id, before recycler_view is checked.
      SpinnerFragmentFilterHeaderBinding filterHeader = SpinnerFragmentFilterHeaderBinding.bind(filterHeaderView);

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new SpinnerFragmentBinding((LinearLayout) rootView, filterHeader, recyclerView);
    }
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
