/*
 * Holds typed references to a header section made of two LinearLayouts under a LinearLayout root.
 * inflate creates the layout and passes it to bind. bind looks up section_view, then
 * section_layout, and throws NullPointerException naming the first one absent, so any instance
 * bind returns has both views.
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
import com.zoho.zsm.R;

/**
 * Binding of layout dashboard_top_expenses_chart_header_section: an included block of DashboardTopExpensesChartBinding.
 */
public final class DashboardTopExpensesChartHeaderSectionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout sectionView;

  @NonNull
  public final LinearLayout sectionLayout;

  public DashboardTopExpensesChartHeaderSectionBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout sectionView, @NonNull LinearLayout sectionLayout) {
    this.rootView = rootView;
    this.sectionView = sectionView;
    this.sectionLayout = sectionLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardTopExpensesChartHeaderSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardTopExpensesChartHeaderSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated with the parent's layout params but left unattached, so root stays the
    // layout itself; addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dashboard_top_expenses_chart_header_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardTopExpensesChartHeaderSectionBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      // Searched first, so a layout lacking both ids reports section_view.
      id = R.id.section_view;
      LinearLayout sectionView = ViewBindings.findChildViewById(rootView, id);
      if (sectionView == null) {
        break missingId;
      }

      id = R.id.section_layout;
      LinearLayout sectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (sectionLayout == null) {
        break missingId;
      }

      // Both lookups passed; the cast throws ClassCastException if the root is not a LinearLayout.
      return new DashboardTopExpensesChartHeaderSectionBinding((LinearLayout) rootView, sectionView, sectionLayout);
    }
    // id is left at the failed lookup, so for a missing section_layout the message ends with that
    // id's full resource name.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
