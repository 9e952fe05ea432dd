/*
 * Sets up a summary card whose header is titled from the zb_dash_mrr string, with its advance
 * filter hidden. Construction also adds one to the view model's timerFlag. showState then switches
 * the card between loading, error and no-data views the same way the chart cards do.
 */
package dashboard.chart

import android.content.Context
import android.view.View

import com.github.mikephil.charting.data.Entry
import com.zoho.zsm.R

import app.databinding.ChartLayoutBinding

import modules.dashboard.presentation.DashboardFragment
import modules.dashboard.viewmodel.DashboardViewModel

/**
 * This class does not extend BaseChartCard and takes a ChartLayoutBinding, so bindChart is not
 * available here.
 */
class SummaryChartCard(
    val binding: ChartLayoutBinding,
    val viewModel: DashboardViewModel,
    fragment: DashboardFragment
) {
    var minValue: Float = 0f
    val xLabels = ArrayList<String>()
    val names = ArrayList<String>()
    val entries = ArrayList<Entry>()
    val details = ArrayList<String>()

    val context: Context = fragment.requireContext()

    /**
     * Declared after context because property initializers run in order; placed above it, this
     * would read context before it is set.
     */
    var period = context.getString(R.string.daterange_thisyear)

    init {
        // Runs on every construction, so building the card twice adds two.
        viewModel.timerFlag += 1
        val chartTitle = binding.header
        chartTitle.title.text = context.getString(R.string.zb_dash_mrr)
        // The filter is hidden, yet showState still disables and re-enables it.
        chartTitle.advanceFilter.visibility = View.GONE

        binding.loadingState.chartView.setOnClickListener {
        }

        viewModel.mrr.observe(fragment.viewLifecycleOwner) {
        }
    }

    fun showState(errorMessage: String?, isLoading: Boolean) {
        val loadingBinding = binding.loadingState
        val advanceFilterBinding = binding.header
        val noDataBinding = binding.noDataView
        val loadingLayout = loadingBinding.loadingLayout
        val loadingTextView = loadingBinding.loadingTextView
        val spinnerView = loadingBinding.spinnerView
        val chartView = loadingBinding.chartView

        // Loading is checked first and returns before the filter is re-enabled; a null or blank
        // message without loading shows the no-data view.
        when {
            isLoading -> {
                loadingLayout.visibility = View.VISIBLE
                chartView.visibility = View.GONE
                spinnerView.visibility = View.VISIBLE
                noDataBinding.visibility = View.GONE
                loadingTextView.text = context.getString(R.string.loading_data)
                advanceFilterBinding.advanceFilter.isEnabled = false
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
}
