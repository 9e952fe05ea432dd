/*
 * Wraps the legend loader layout, which has no child views looked up by id: bind only casts the
 * given root to LinearLayout and keeps it. inflate creates the layout under the optional parent's
 * layout params, attaches it by hand when asked, then binds it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.zoho.zsm.R;

/**
 * Binding of layout dashboard_top_expenses_legend_loader_layout: the views that DashboardTopExpensesChart reads.
 */
public final class DashboardTopExpensesLegendLoaderLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public DashboardTopExpensesLegendLoaderLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardTopExpensesLegendLoaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardTopExpensesLegendLoaderLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent set to true needs a non-null parent, which the one-argument form never
    // supplies.
    View root = inflater.inflate(R.layout.dashboard_top_expenses_legend_loader_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardTopExpensesLegendLoaderLayoutBinding bind(@NonNull View rootView) {
    // No id lookup can fail here; the only failing case is a root that is not a LinearLayout,
    // which throws ClassCastException.
    return new DashboardTopExpensesLegendLoaderLayoutBinding((LinearLayout) rootView);
  }
}
