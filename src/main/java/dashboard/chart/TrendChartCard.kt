/*
 * Turns one chart result stream into card states on top of the shared base. setupViews sends
 * loading and errors to showState, which sets the loading layout, spinner, chart view, no-data
 * view and filter. It sends data to bindChart and then settles the state views before reporting
 * the source to the view model.
 */
package dashboard.chart

import android.view.View

import com.zoho.zsm.R

import analytics.revenue.CommonChartResponse
import api2.ApiResult

import app.databinding.ChartCardBinding

import modules.dashboard.presentation.DashboardFragment
import modules.dashboard.viewmodel.DashboardViewModel

class TrendChartCard(
    binding: ChartCardBinding,
    viewModel: DashboardViewModel,
    fragment: DashboardFragment
) : BaseChartCard(binding, viewModel, fragment) {
    /**
     * Reading it before it is assigned throws.
     */
    lateinit var title: String

    fun showState(errorMessage: String?, isLoading: Boolean) {
        val loadingBinding = binding.loadingState
        val advanceFilterBinding = binding.header
        val noDataBinding = binding.noDataView
        val loadingLayout = loadingBinding.loadingLayout
        val loadingTextView = loadingBinding.loadingTextView
        val spinnerView = loadingBinding.spinnerView
        val chartView = loadingBinding.chartView

        // The cases run in order, so loading beats an error message, and a null or blank message
        // without loading shows the no-data view.
        when {
            isLoading -> {
                loadingLayout.visibility = View.VISIBLE
                chartView.visibility = View.GONE
                spinnerView.visibility = View.VISIBLE
                noDataBinding.visibility = View.GONE
                loadingTextView.text = context.getString(R.string.loading_data)
                advanceFilterBinding.advanceFilter.isEnabled = false
                // This return skips the last line, so the filter is disabled only while loading.
                return
            }
            !errorMessage.isNullOrBlank() -> {
                loadingLayout.visibility = View.VISIBLE
                chartView.visibility = View.VISIBLE
                spinnerView.visibility = View.GONE
                noDataBinding.visibility = View.GONE
                loadingTextView.text = errorMessage
            }
            else -> {
                loadingLayout.visibility = View.GONE
                noDataBinding.visibility = View.VISIBLE
            }
        }
        advanceFilterBinding.advanceFilter.isEnabled = true
    }

    /**
     * Shows one result of the card's stream: loading and errors as states, data on the chart. An
     * error always counts as timer event 2; data passes on where it came from.
     */
    fun setupViews(data: ApiResult<CommonChartResponse>) {
        when (data) {
            is ApiResult.ApiError -> {
                showState(data.message, false)
                viewModel.onTimerEvent(2)
            }
            is ApiResult.ApiLoading -> showState(null, true)
            is ApiResult.ApiSuccess -> {
                bindChart(data.data, R.color.zb_dash_chart_green, R.drawable.dashboard_fade_green)
                showState(null, false)
                // Order matters here: showState's no-error branch shows the no-data view, and this
                // line hides it after a successful fill.
                binding.noDataView.visibility = View.GONE
                viewModel.onTimerEvent(data.source)
            }
        }
    }
}
