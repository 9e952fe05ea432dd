/*
 * Holds typed references to the chart's filter header: a text for the selected filter and a title
 * text under a LinearLayout root. inflate creates the layout and passes it to bind. bind looks up
 * selected_filter, then char_title, and throws NullPointerException naming the first one absent,
 * so any instance bind returns has both views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.zsm.R;

/**
 * Binding of layout dashboard_top_expenses_chart_filter_binding: an included block of DashboardTopExpensesChartBinding.
 */
public final class DashboardTopExpensesChartFilterBindingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView selectedFilter;

  @NonNull
  public final TextView charTitle;

  public DashboardTopExpensesChartFilterBindingBinding(@NonNull LinearLayout rootView, @NonNull TextView selectedFilter, @NonNull TextView charTitle) {
    this.rootView = rootView;
    this.selectedFilter = selectedFilter;
    this.charTitle = charTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardTopExpensesChartFilterBindingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardTopExpensesChartFilterBindingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against the parent without attaching keeps root as the layout's own view, which
    // bind expects; attaching afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.dashboard_top_expenses_chart_filter_binding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardTopExpensesChartFilterBindingBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      // Searched first, so a layout lacking both ids reports selected_filter.
      id = R.id.selected_filter;
      TextView selectedFilter = ViewBindings.findChildViewById(rootView, id);
      if (selectedFilter == null) {
        break missingId;
      }

      id = R.id.char_title;
      TextView charTitle = ViewBindings.findChildViewById(rootView, id);
      if (charTitle == null) {
        break missingId;
      }

      // Both ids were found below the root; the root itself must be a LinearLayout, or the cast
      // throws.
      return new DashboardTopExpensesChartFilterBindingBinding((LinearLayout) rootView, selectedFilter, charTitle);
    }
    // For a layout that has selected_filter but not char_title, id is still char_title here, so
    // the message ends with that resource name.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
