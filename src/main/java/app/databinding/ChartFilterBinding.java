/*
 * Holds the root and the filter list of a chart's filter sheet. Only an inflating factory is
 * offered, and it looks the list up directly on the inflated root without a separate bind step.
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

import com.zoho.zsm.R;

/** Binding of a dashboard chart's filter sheet (chart_filter): the list of filters. */
public final class ChartFilterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView filterRecyclerview;

  public ChartFilterBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView filterRecyclerview) {
    this.rootView = rootView;
    this.filterRecyclerview = filterRecyclerview;
  }

  @NonNull
  public static ChartFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is used only for the root's layout params; attaching happens below on request,
    // and then needs a non-null parent.
    View root = inflater.inflate(R.layout.chart_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root must be a LinearLayout. findViewById's return type is inferred as RecyclerView from
    // the constructor parameter, so a view of another class under this id throws
    // ClassCastException.
    return new ChartFilterBinding((LinearLayout) root, root.findViewById(R.id.filter_recyclerview));
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
