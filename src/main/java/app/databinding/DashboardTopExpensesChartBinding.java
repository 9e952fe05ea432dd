package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.zsm.R;

/**
 * Binding of layout dashboard_top_expenses_chart: the views that DashboardTopExpensesChart reads.
 */
public final class DashboardTopExpensesChartBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final DashboardTopExpensesChartFilterBindingBinding filterBinding;

  @NonNull
  public final DashboardTopExpensesChartHeaderSectionBinding headerSection;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final DashboardTopExpensesChartContentBindingBinding contentBinding;

  public DashboardTopExpensesChartBinding(@NonNull LinearLayout rootView, @NonNull DashboardTopExpensesChartFilterBindingBinding filterBinding, @NonNull DashboardTopExpensesChartHeaderSectionBinding headerSection, @NonNull CardView cardView, @NonNull DashboardTopExpensesChartContentBindingBinding contentBinding) {
    this.rootView = rootView;
    this.filterBinding = filterBinding;
    this.headerSection = headerSection;
    this.cardView = cardView;
    this.contentBinding = contentBinding;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardTopExpensesChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardTopExpensesChartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dashboard_top_expenses_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardTopExpensesChartBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.filter_binding;
      View filterBindingView = ViewBindings.findChildViewById(rootView, id);
      if (filterBindingView == null) {
        break missingId;
      }
      DashboardTopExpensesChartFilterBindingBinding filterBinding = DashboardTopExpensesChartFilterBindingBinding.bind(filterBindingView);

      id = R.id.header_section;
      View headerSectionView = ViewBindings.findChildViewById(rootView, id);
      if (headerSectionView == null) {
        break missingId;
      }
      DashboardTopExpensesChartHeaderSectionBinding headerSection = DashboardTopExpensesChartHeaderSectionBinding.bind(headerSectionView);

      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.content_binding;
      View contentBindingView = ViewBindings.findChildViewById(rootView, id);
      if (contentBindingView == null) {
        break missingId;
      }
      DashboardTopExpensesChartContentBindingBinding contentBinding = DashboardTopExpensesChartContentBindingBinding.bind(contentBindingView);

      return new DashboardTopExpensesChartBinding((LinearLayout) rootView, filterBinding, headerSection, cardView, contentBinding);
    }
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
