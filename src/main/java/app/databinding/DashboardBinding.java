/*
 * Gives typed access to the dashboard layout's charts, growth badges, value rows, shimmer, loading
 * and empty-state views, so callers avoid repeated lookups. inflate creates the layout from
 * R.layout.dashboard and passes its root to bind. bind finds each required child by id in a fixed
 * order, wraps included sub-layouts in their own bindings, and builds the instance only after
 * every lookup has succeeded. A missing id aborts with a NullPointerException naming that
 * resource, so the layout and this lookup list must change together.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.card.MaterialCardView;
import com.zoho.finance.views.RobotoBoldTextView;
import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.zsm.R;

public final class DashboardBinding implements ViewBinding {
  /**
   * The root exactly as passed to bind, typed as View so any root class is accepted without a
   * cast.
   */
  @NonNull
  public final View rootView;

  /**
   * Found under R.id.bar_chart_layout. Several field names differ from their ids, so trace bind by
   * id when renaming views in the layout.
   */
  @NonNull
  public final BarChart barChart;

  @NonNull
  public final LinearLayout cashAccrualToggleLayout;

  /**
   * Holds the binding of the included chart_header sub-layout, not the raw view, and the other
   * binding-typed fields work the same way.
   */
  @NonNull
  public final CharFilterBinding chartHeader;

  @NonNull
  public final ChartLoadingBinding chartLoading;

  @NonNull
  public final ConstraintLayout chartRootLayout;

  @NonNull
  public final ShimmerFrameLayout chartShimmerLayout;

  @NonNull
  public final RobotoBoldTextView chartTotalAmount;

  @NonNull
  public final DashboardChartEmptyStateBinding emptyStateLayout;

  /**
   * Found under R.id.dummy_bar_chart_layout, a second BarChart separate from barChart.
   */
  @NonNull
  public final BarChart dummyBarChart;

  @NonNull
  public final LinearLayout expenseDetailsLayout;

  /**
   * expenseValues, incomeValues and receiptValues share one row type and come from
   * expense_values_layout, income_values_layout and receipt_values_layout.
   */
  @NonNull
  public final ValueRowBinding expenseValues;

  @NonNull
  public final RobotoRegularTextView growthDescription;

  @NonNull
  public final LinearLayout growthInfoLayout;

  /**
   * The three growth cards come from the growth_percentage_negative, positive and zero layout ids,
   * and only the negative and positive cards have a text field here.
   */
  @NonNull
  public final MaterialCardView growthNegativeLayout;

  @NonNull
  public final RobotoMediumTextView growthNegativeText;

  @NonNull
  public final MaterialCardView growthPositiveLayout;

  @NonNull
  public final RobotoMediumTextView growthPositiveText;

  @NonNull
  public final MaterialCardView growthZeroLayout;

  @NonNull
  public final ValueRowBinding incomeValues;

  /**
   * Found under R.id.line_chart_layout.
   */
  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final ValueRowBinding receiptValues;

  /** The income-and-expense chart's surplus card. */
  @NonNull
  public final MaterialCardView surplusCard;

  /**
   * Stores every reference as given. bind reaches this constructor only after each lookup returned
   * a non-null view.
   */
  public DashboardBinding(@NonNull View rootView, @NonNull BarChart barChart,
      @NonNull LinearLayout cashAccrualToggleLayout, @NonNull CharFilterBinding chartHeader,
      @NonNull ChartLoadingBinding chartLoading, @NonNull ConstraintLayout chartRootLayout,
      @NonNull ShimmerFrameLayout chartShimmerLayout, @NonNull RobotoBoldTextView chartTotalAmount,
      @NonNull DashboardChartEmptyStateBinding emptyStateLayout, @NonNull BarChart dummyBarChart,
      @NonNull LinearLayout expenseDetailsLayout, @NonNull ValueRowBinding expenseValues,
      @NonNull RobotoRegularTextView growthDescription, @NonNull LinearLayout growthInfoLayout,
      @NonNull MaterialCardView growthNegativeLayout,
      @NonNull RobotoMediumTextView growthNegativeText,
      @NonNull MaterialCardView growthPositiveLayout,
      @NonNull RobotoMediumTextView growthPositiveText,
      @NonNull MaterialCardView growthZeroLayout, @NonNull ValueRowBinding incomeValues,
      @NonNull LineChart lineChart, @NonNull ValueRowBinding receiptValues,
      @NonNull MaterialCardView surplusCard) {
    this.rootView = rootView;
    this.barChart = barChart;
    this.cashAccrualToggleLayout = cashAccrualToggleLayout;
    this.chartHeader = chartHeader;
    this.chartLoading = chartLoading;
    this.chartRootLayout = chartRootLayout;
    this.chartShimmerLayout = chartShimmerLayout;
    this.chartTotalAmount = chartTotalAmount;
    this.emptyStateLayout = emptyStateLayout;
    this.dummyBarChart = dummyBarChart;
    this.expenseDetailsLayout = expenseDetailsLayout;
    this.expenseValues = expenseValues;
    this.growthDescription = growthDescription;
    this.growthInfoLayout = growthInfoLayout;
    this.growthNegativeLayout = growthNegativeLayout;
    this.growthNegativeText = growthNegativeText;
    this.growthPositiveLayout = growthPositiveLayout;
    this.growthPositiveText = growthPositiveText;
    this.growthZeroLayout = growthZeroLayout;
    this.incomeValues = incomeValues;
    this.lineChart = lineChart;
    this.receiptValues = receiptValues;
    this.surplusCard = surplusCard;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * The inflater gets the parent but attachToRoot is false, so the root's layout params come from
   * the parent. The root is added afterwards only when requested, and a null parent with
   * attachToParent true throws on addView.
   */
  @NonNull
  public static DashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step assigns id before its lookup, so when a lookup fails and breaks out of the labelled
   * block, id still holds the missing view. For example, if growth_description is absent, every
   * step through expense_values_layout succeeds, the break leaves id as R.id.growth_description,
   * and the exception names that resource.
   */
  @NonNull
  public static DashboardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Required by bind even though no field exposes it: a layout without accrual_toggle fails
      // here before any later lookup runs.
      id = R.id.accrual_toggle;
      RobotoRegularTextView accrualToggle = ViewBindings.findChildViewById(rootView, id);
      if (accrualToggle == null) {
        break missingId;
      }

      id = R.id.bar_chart_layout;
      BarChart barChart = ViewBindings.findChildViewById(rootView, id);
      if (barChart == null) {
        break missingId;
      }

      id = R.id.cash_accrual_toggle_layout;
      LinearLayout cashAccrualToggleLayout = ViewBindings.findChildViewById(rootView, id);
      if (cashAccrualToggleLayout == null) {
        break missingId;
      }

      id = R.id.cash_as_on_end_layout;
      View cashAsOnEnd = ViewBindings.findChildViewById(rootView, id);
      if (cashAsOnEnd == null) {
        break missingId;
      }
      // The four cash-flow rows (start, end, incoming, outgoing) are each passed to
      // CashFlowTotalRowBinding.bind. Nothing here catches an exception from that call, so it
      // would leave this method unchanged.
      CashFlowTotalRowBinding.bind(cashAsOnEnd);

      id = R.id.cash_as_on_start_layout;
      View cashAsOnStart = ViewBindings.findChildViewById(rootView, id);
      if (cashAsOnStart == null) {
        break missingId;
      }
      CashFlowTotalRowBinding.bind(cashAsOnStart);

      // cash_toggle and cashflow_summary_layout are checked the same way as accrual_toggle: they
      // must be present for bind to succeed.
      id = R.id.cash_toggle;
      RobotoRegularTextView cashToggle = ViewBindings.findChildViewById(rootView, id);
      if (cashToggle == null) {
        break missingId;
      }

      id = R.id.cashflow_summary_layout;
      LinearLayout cashflowSummaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (cashflowSummaryLayout == null) {
        break missingId;
      }

      id = R.id.chart_header;
      View chartHeader = ViewBindings.findChildViewById(rootView, id);
      if (chartHeader == null) {
        break missingId;
      }
      // The view found for an include is that sub-layout's root, and its own bind call produces
      // the binding the field stores.
      CharFilterBinding binding_chartHeader = CharFilterBinding.bind(chartHeader);

      id = R.id.chart_loading_layout;
      View chartLoading = ViewBindings.findChildViewById(rootView, id);
      if (chartLoading == null) {
        break missingId;
      }
      ChartLoadingBinding binding_chartLoading = ChartLoadingBinding.bind(chartLoading);

      id = R.id.chart_root_layout;
      ConstraintLayout chartRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (chartRootLayout == null) {
        break missingId;
      }

      id = R.id.chart_shimmer_layout;
      ShimmerFrameLayout chartShimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (chartShimmerLayout == null) {
        break missingId;
      }

      id = R.id.chart_total_amount;
      RobotoBoldTextView chartTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (chartTotalAmount == null) {
        break missingId;
      }

      id = R.id.dashboard_chart_empty_state_layout;
      View dashboardChartEmptyStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (dashboardChartEmptyStateLayout == null) {
        break missingId;
      }
      // The empty-state layout is required even though the dashboard may not show it; a missing
      // one fails bind like any other view.
      DashboardChartEmptyStateBinding binding_dashboardChartEmptyStateLayout = DashboardChartEmptyStateBinding.bind(dashboardChartEmptyStateLayout);

      id = R.id.dummy_bar_chart_layout;
      BarChart dummyBarChartLayout = ViewBindings.findChildViewById(rootView, id);
      if (dummyBarChartLayout == null) {
        break missingId;
      }

      id = R.id.expense_details_layout;
      LinearLayout expenseDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (expenseDetailsLayout == null) {
        break missingId;
      }

      id = R.id.expense_values_layout;
      View expenseValuesLayout = ViewBindings.findChildViewById(rootView, id);
      if (expenseValuesLayout == null) {
        break missingId;
      }
      // This is the first of three ValueRowBinding wraps. The income and receipt rows follow the
      // same pattern further down.
      ValueRowBinding binding_expenseValuesLayout = ValueRowBinding.bind(expenseValuesLayout);

      id = R.id.growth_description;
      RobotoRegularTextView growthDescription = ViewBindings.findChildViewById(rootView, id);
      if (growthDescription == null) {
        break missingId;
      }

      id = R.id.growth_info_layout;
      LinearLayout growthInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (growthInfoLayout == null) {
        break missingId;
      }

      id = R.id.growth_percentage_negative_layout;
      MaterialCardView growthPercentageNegativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (growthPercentageNegativeLayout == null) {
        break missingId;
      }

      id = R.id.growth_percentage_negative_text;
      RobotoMediumTextView growthPercentageNegativeText = ViewBindings.findChildViewById(rootView, id);
      if (growthPercentageNegativeText == null) {
        break missingId;
      }

      id = R.id.growth_percentage_positive_layout;
      MaterialCardView growthPercentagePositiveLayout = ViewBindings.findChildViewById(rootView, id);
      if (growthPercentagePositiveLayout == null) {
        break missingId;
      }

      id = R.id.growth_percentage_positive_text;
      RobotoMediumTextView growthPercentagePositiveText = ViewBindings.findChildViewById(rootView, id);
      if (growthPercentagePositiveText == null) {
        break missingId;
      }

      id = R.id.growth_percentage_zero_layout;
      MaterialCardView growthPercentageZeroLayout = ViewBindings.findChildViewById(rootView, id);
      if (growthPercentageZeroLayout == null) {
        break missingId;
      }

      id = R.id.income_values_layout;
      View incomeValuesLayout = ViewBindings.findChildViewById(rootView, id);
      if (incomeValuesLayout == null) {
        break missingId;
      }
      ValueRowBinding binding_incomeValuesLayout = ValueRowBinding.bind(incomeValuesLayout);

      id = R.id.incoming_layout;
      View incomingLayout = ViewBindings.findChildViewById(rootView, id);
      if (incomingLayout == null) {
        break missingId;
      }
      // The incoming and outgoing rows are wrapped like the two cash-as-on rows above, with
      // CashFlowTotalRowBinding.
      CashFlowTotalRowBinding.bind(incomingLayout);

      id = R.id.line_chart_layout;
      LineChart lineChartLayout = ViewBindings.findChildViewById(rootView, id);
      if (lineChartLayout == null) {
        break missingId;
      }

      id = R.id.outgoing_layout;
      View outgoingLayout = ViewBindings.findChildViewById(rootView, id);
      if (outgoingLayout == null) {
        break missingId;
      }
      CashFlowTotalRowBinding.bind(outgoingLayout);

      id = R.id.receipt_values_layout;
      View receiptValuesLayout = ViewBindings.findChildViewById(rootView, id);
      if (receiptValuesLayout == null) {
        break missingId;
      }
      ValueRowBinding binding_receiptValuesLayout = ValueRowBinding.bind(receiptValuesLayout);

      // surplus_card is the last lookup, so reaching the constructor call below means all lookups
      // before it succeeded.
      id = R.id.surplus_card;
      MaterialCardView surplusCard = ViewBindings.findChildViewById(rootView, id);
      if (surplusCard == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Several share a type (two
      // BarCharts, three ValueRowBindings, three MaterialCardViews), so a swap would still compile
      // but would point fields at the wrong views.
      return new DashboardBinding(rootView, barChart, cashAccrualToggleLayout, binding_chartHeader,
          binding_chartLoading, chartRootLayout, chartShimmerLayout, chartTotalAmount,
          binding_dashboardChartEmptyStateLayout, dummyBarChartLayout, expenseDetailsLayout,
          binding_expenseValuesLayout, growthDescription, growthInfoLayout,
          growthPercentageNegativeLayout, growthPercentageNegativeText,
          growthPercentagePositiveLayout, growthPercentagePositiveText,
          growthPercentageZeroLayout, binding_incomeValuesLayout, lineChartLayout,
          binding_receiptValuesLayout, surplusCard);
    }
    // Reached only through a break. The full resource name of the id that failed is read from the
    // root's resources for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
