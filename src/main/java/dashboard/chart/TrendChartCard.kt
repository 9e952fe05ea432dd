package dashboard.chart

import android.view.View

import com.zoho.zsm.R

import app.databinding.ChartCardBinding

import modules.dashboard.presentation.DashboardFragment
import modules.dashboard.viewmodel.DashboardViewModel

/**
 * Trend chart card; adds the loading, error and no-data states to the shared chart binding.
 */
class TrendChartCard(
    binding: ChartCardBinding,
    viewModel: DashboardViewModel,
    fragment: DashboardFragment
) : BaseChartCard(binding, viewModel, fragment) {
    lateinit var title: String

    /**
     * Loading wins over an error message. A blank message counts as none and shows the no-data
     * view.
     */
    fun showState(errorMessage: String?, isLoading: Boolean) {
        val loadingBinding = binding.loadingState
        val advanceFilterBinding = binding.header
        val noDataBinding = binding.noDataView
        val loadingLayout = loadingBinding.loadingLayout
        val loadingTextView = loadingBinding.loadingTextView
        val spinnerView = loadingBinding.spinnerView
        val chartView = loadingBinding.chartView

        when {
            isLoading -> {
                loadingLayout.visibility = View.VISIBLE
                chartView.visibility = View.GONE
                spinnerView.visibility = View.VISIBLE
                noDataBinding.visibility = View.GONE
                loadingTextView.text = context.getString(R.string.loading_data)
                advanceFilterBinding.advanceFilter.isEnabled = false
                // Returning early keeps the advance filter disabled while loading; every other
                // state re-enables it.
                return
            }
            !errorMessage.isNullOrBlank() -> {
                loadingLayout.visibility = View.VISIBLE
                // The error state shows chartView with the message but keeps the spinner hidden.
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
}
