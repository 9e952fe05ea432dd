/*
 * Holds typed references to the views of one chart card so that callers reach them without
 * repeated lookups. Both inflate overloads end in bind. bind finds each required view under the
 * root, wraps the two included blocks (loading state and header) in their own bindings, and builds
 * the object only after every lookup has succeeded. If any view is absent, construction stops with
 * a NullPointerException that names the first missing id, so a partly filled binding is never
 * returned. The instance keeps no state beyond these final references.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.github.mikephil.charting.charts.LineChart;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.zsm.R;

/**
 * Binding of layout chart_card: the views that BaseChartCard, CategoryChartCard, ProfitChartCard, RevenueChartCard, TrendChartCard read.
 */
public final class ChartCardBinding implements ViewBinding {
  /**
   * The card's outer view; bind casts it to LinearLayout, and getRoot returns it.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Sub-binding for the included loading block. Its own bind has already checked that block's four
   * inner views before this field is set.
   */
  @NonNull
  public final ChartCardLoadingStateBinding loadingState;

  /**
   * Sub-binding for the included header block, holding the title and the advance-filter layout.
   */
  @NonNull
  public final ChartCardHeaderBinding header;

  @NonNull
  public final LinearLayout noDataView;

  @NonNull
  public final TextView kpiValue;

  @NonNull
  public final TextView kpiLoading;

  @NonNull
  public final LineChart chart;

  /**
   * The positive and negative trend layouts are each paired with their own value text; the neutral
   * layout has no value text in this binding.
   */
  @NonNull
  public final LinearLayout positiveTrendLayout;

  @NonNull
  public final TextView positiveTrendValue;

  @NonNull
  public final LinearLayout negativeTrendLayout;

  @NonNull
  public final TextView negativeTrendValue;

  @NonNull
  public final LinearLayout neutralTrendLayout;

  @NonNull
  public final TextView comparisonPeriod;

  /**
   * Only assigns the fields and checks nothing. Code that calls it directly instead of going
   * through bind must pass views that really exist.
   */
  public ChartCardBinding(@NonNull LinearLayout rootView, @NonNull ChartCardLoadingStateBinding loadingState, @NonNull ChartCardHeaderBinding header, @NonNull LinearLayout noDataView, @NonNull TextView kpiValue, @NonNull TextView kpiLoading, @NonNull LineChart chart, @NonNull LinearLayout positiveTrendLayout, @NonNull TextView positiveTrendValue, @NonNull LinearLayout negativeTrendLayout, @NonNull TextView negativeTrendValue, @NonNull LinearLayout neutralTrendLayout, @NonNull TextView comparisonPeriod) {
    this.rootView = rootView;
    this.loadingState = loadingState;
    this.header = header;
    this.noDataView = noDataView;
    this.kpiValue = kpiValue;
    this.kpiLoading = kpiLoading;
    this.chart = chart;
    this.positiveTrendLayout = positiveTrendLayout;
    this.positiveTrendValue = positiveTrendValue;
    this.negativeTrendLayout = negativeTrendLayout;
    this.negativeTrendValue = negativeTrendValue;
    this.neutralTrendLayout = neutralTrendLayout;
    this.comparisonPeriod = comparisonPeriod;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChartCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChartCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so that it can produce layout params for the root; adding the root
    // is done by hand below. When attachToParent is true, parent must be non-null, because addView
    // is called on it.
    View root = inflater.inflate(R.layout.chart_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChartCardBinding bind(@NonNull View rootView) {
    // id holds the resource id of the lookup in progress, so after a break it still names the view
    // that was missing.
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.loading_state;
      // findChildViewById searches the views under rootView; a null result leads to the break.
      View loadingStateView = ViewBindings.findChildViewById(rootView, id);
      if (loadingStateView == null) {
        break missingId;
      }
      // If a view inside the included block is missing, the nested bind throws with that inner id
      // rather than breaking out here.
      ChartCardLoadingStateBinding loadingState = ChartCardLoadingStateBinding.bind(loadingStateView);

      id = R.id.header;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      ChartCardHeaderBinding header = ChartCardHeaderBinding.bind(headerView);

      id = R.id.no_data_view;
      LinearLayout noDataView = ViewBindings.findChildViewById(rootView, id);
      if (noDataView == null) {
        break missingId;
      }

      id = R.id.kpi_value;
      TextView kpiValue = ViewBindings.findChildViewById(rootView, id);
      if (kpiValue == null) {
        break missingId;
      }

      id = R.id.kpi_loading;
      TextView kpiLoading = ViewBindings.findChildViewById(rootView, id);
      if (kpiLoading == null) {
        break missingId;
      }

      id = R.id.chart;
      // The result type is inferred from the variable, so a view of another class under this id
      // throws ClassCastException instead of breaking out.
      LineChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.positive_trend_layout;
      LinearLayout positiveTrendLayout = ViewBindings.findChildViewById(rootView, id);
      if (positiveTrendLayout == null) {
        break missingId;
      }

      id = R.id.positive_trend_value;
      TextView positiveTrendValue = ViewBindings.findChildViewById(rootView, id);
      if (positiveTrendValue == null) {
        break missingId;
      }

      id = R.id.negative_trend_layout;
      LinearLayout negativeTrendLayout = ViewBindings.findChildViewById(rootView, id);
      if (negativeTrendLayout == null) {
        break missingId;
      }

      id = R.id.negative_trend_value;
      TextView negativeTrendValue = ViewBindings.findChildViewById(rootView, id);
      if (negativeTrendValue == null) {
        break missingId;
      }

      id = R.id.neutral_trend_layout;
      LinearLayout neutralTrendLayout = ViewBindings.findChildViewById(rootView, id);
      if (neutralTrendLayout == null) {
        break missingId;
      }

      id = R.id.comparison_period;
      TextView comparisonPeriod = ViewBindings.findChildViewById(rootView, id);
      if (comparisonPeriod == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ChartCardBinding((LinearLayout) rootView, loadingState, header, noDataView, kpiValue, kpiLoading, chart, positiveTrendLayout, positiveTrendValue, negativeTrendLayout, negativeTrendValue, neutralTrendLayout, comparisonPeriod);
    }
    // Reached only through a break. getResourceName turns the int id into its full resource name
    // for the message; for example, a missing chart view is reported by the name of R.id.chart.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
