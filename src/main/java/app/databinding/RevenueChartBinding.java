/*
 * Inflates the revenue chart screen layout and binds it in one step, keeping the root, the bar and
 * line charts, three nested bindings (progress, range filter, report header), the scroll view and
 * the toolbar. Inflation uses no parent, so the result is detached and the caller places it. The
 * other required children are only checked for presence and then dropped. The lookups run as one
 * nested chain, and an absent view leaves its id in a shared variable and falls through to a
 * single NullPointerException.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.finance.views.insets.InsetAwareToolbar;
import com.zoho.zsm.R;

public final class RevenueChartBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final BarChart barChart;

    @NonNull
    public final LineChart lineChart;

    /**
     * Nested binding built by ProgressLayoutBinding.bind from the view with id progress_bar.
     */
    @NonNull
    public final ProgressLayoutBinding progressBar;

    @NonNull
    public final ReportFilterBinding rangeLayout;

    @NonNull
    public final ReportHeaderBinding reportsHeader;

    @NonNull
    public final ScrollView chartScroll;

    @NonNull
    public final InsetAwareToolbar toolbar;

    /**
     * Stores the views as given, without checking them; inflate is the path that guarantees each
     * one was found.
     */
    public RevenueChartBinding(@NonNull LinearLayout rootView,
            @NonNull BarChart barChart, @NonNull LineChart lineChart,
            @NonNull ProgressLayoutBinding progressBar,
            @NonNull ReportFilterBinding rangeLayout,
            @NonNull ReportHeaderBinding reportsHeader,
            @NonNull ScrollView chartScroll,
            @NonNull InsetAwareToolbar toolbar) {
        this.rootView = rootView;
        this.barChart = barChart;
        this.lineChart = lineChart;
        this.progressBar = progressBar;
        this.rangeLayout = rangeLayout;
        this.reportsHeader = reportsHeader;
        this.chartScroll = chartScroll;
        this.toolbar = toolbar;
    }

    @NonNull
    public static RevenueChartBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.revenue_chart_layout, null, false);
        // id is set before each lookup, so when the chain falls through it names the view not
        // found; for example, if loadmore and mChart are found but mLineChart is not, id equals
        // R.id.mLineChart.
        int id = R.id.loadmore;
        // The loadmore text view, like mPieChart, reports_root, title and users_list below, must
        // exist but is not kept.
        if ((RobotoRegularTextView) ViewBindings.findChildViewById(root, R.id.loadmore) != null) {
            id = R.id.mChart;
            BarChart barChart = ViewBindings.findChildViewById(root, R.id.mChart);
            if (barChart != null) {
                id = R.id.mLineChart;
                LineChart lineChart = ViewBindings.findChildViewById(root, R.id.mLineChart);
                if (lineChart != null) {
                    id = R.id.mPieChart;
                    if ((PieChart) ViewBindings.findChildViewById(root, R.id.mPieChart) != null) {
                        id = R.id.progress_bar;
                        View progressBarView = ViewBindings.findChildViewById(root, R.id.progress_bar);
                        if (progressBarView != null) {
                            // Included layouts are wrapped as their own bindings, so screen code
                            // reaches their children through progressBar, rangeLayout and
                            // reportsHeader.
                            ProgressLayoutBinding progressBar = ProgressLayoutBinding.bind(progressBarView);
                            id = R.id.range_layout;
                            View rangeLayoutView = ViewBindings.findChildViewById(root, R.id.range_layout);
                            if (rangeLayoutView != null) {
                                ReportFilterBinding rangeLayout = ReportFilterBinding.bind(rangeLayoutView);
                                id = R.id.reports_header;
                                View reportsHeaderView = ViewBindings.findChildViewById(root, R.id.reports_header);
                                if (reportsHeaderView != null) {
                                    ReportHeaderBinding reportsHeader = ReportHeaderBinding.bind(reportsHeaderView);
                                    id = R.id.reports_root;
                                    if ((LinearLayout) ViewBindings.findChildViewById(root, R.id.reports_root) != null) {
                                        id = R.id.reports_title;
                                        View reportsTitle = ViewBindings.findChildViewById(root, R.id.reports_title);
                                        if (reportsTitle != null) {
                                            // The reports_title view goes through
                                            // PlanInfoBinding.bind, but the result is discarded
                                            // and no field refers to it.
                                            PlanInfoBinding.bind(reportsTitle);
                                            id = R.id.revenue_chart_scroll;
                                            ScrollView chartScroll = ViewBindings.findChildViewById(root, R.id.revenue_chart_scroll);
                                            if (chartScroll != null) {
                                                id = R.id.revenue_chart_toolbar;
                                                InsetAwareToolbar toolbar = ViewBindings.findChildViewById(root, R.id.revenue_chart_toolbar);
                                                if (toolbar != null) {
                                                    id = R.id.title;
                                                    if ((RobotoMediumTextView) ViewBindings.findChildViewById(root, R.id.title) != null) {
                                                        id = R.id.users_list;
                                                        if ((LinearLayout) ViewBindings.findChildViewById(root, R.id.users_list) != null) {
                                                            // Reached only when all thirteen lookups succeed;
                                                            // the root is cast to LinearLayout, so the layout's
                                                            // top-level view must be one.
                                                            return new RevenueChartBinding((LinearLayout) root, barChart, lineChart, progressBar, rangeLayout, reportsHeader, chartScroll, toolbar);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null; getResourceName turns the saved id into its full
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: "
        .concat(root.getResources().getResourceName(id)));
    }

    /**
     * Returns the LinearLayout root that inflate cast and stored.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
