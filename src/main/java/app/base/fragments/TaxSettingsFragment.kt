package app.base.fragments

import android.view.View
import android.widget.Toast
import adapters.ColoredSpinnerAdapter
import app.databinding.ScrollFormBinding
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.handler.dialog.DatePickerHelper
import com.zoho.zsm.R

// Tax settings screen: date field handlers, loading state and the tax regime spinner.
class TaxSettingsFragment : BaseFragment(),
    TaxSettingsView, DatePickerHelper.DatePickerCallback{
    private var binding: ScrollFormBinding? = null
    private lateinit var mPresenter: ContactPresenter

    private fun onDateClick(view: View?) {
        DatePickerHelper.showDatePicker(view, mActivity)
        // This fragment receives the picked date as the DatePickerCallback.
        DatePickerHelper.setListener(this)
    }

    override fun closeScreen() { mActivity.finish() }

    override fun setLoading(loading: Boolean) {
        // Spinner and overlay are always shown opposite each other; with no binding nothing
        // changes.
        if (loading) {
            binding?.forscroll?.taxRegimeSpinner?.visibility=View.GONE
            binding?.forscroll?.overLay?.root?.visibility=View.VISIBLE
        } else {
            binding?.forscroll?.taxRegimeSpinner?.visibility=View.VISIBLE
            binding?.forscroll?.overLay?.root?.visibility=View.GONE
        }
    }

    override fun loadTaxRegimes(supportedEntries: String) {
        val taxRegimes = mPresenter.loadRegimes(supportedEntries)
        // When the presenter returns null, the spinner keeps its current adapter and selection.
        if (taxRegimes != null) {
            // Index 0 holds the prompt, so the array is one longer than the regimes; with 3
            // regimes it has 4 slots and regime i sits at i + 1.
            val taxRegimeList = arrayOfNulls<String>(taxRegimes.size + 1)
            taxRegimeList[0] = getString(R.string.zb_select_tax_regime)
            // Stays 0, which selects the prompt, when no regime matches the saved one; if several
            // match, the last one wins.
            var position = 0
            for ((i, taxFactor) in taxRegimes.withIndex()) {
                if (taxFactor.value == mPresenter.taxSettings?.taxRegime) {
                    position = i + 1
                }
                taxRegimeList[i + 1] = taxFactor.valueFormatted
            }
            val taxRegimeAdapter = ColoredSpinnerAdapter(mActivity, taxRegimeList)
            binding?.forscroll?.taxRegimeSpinner?.setAdapter(taxRegimeAdapter)
            // Set after the adapter so the position refers to the new list.
            binding?.forscroll?.taxRegimeSpinner?.setSelection(position)
        }
    }

    override fun showMessage(message: String) {
        Toast.makeText(mActivity, message, Toast.LENGTH_SHORT).show()
    }

    fun onStartDateFieldClick() { onDateClick(binding?.taxDetailsLayout?.startDate?.dateText) }

    fun onEndDateFieldClick() { onDateClick(binding?.registrationLayout?.registrationDate?.dateValue) }

    fun onDueDateFieldClick() { onDateClick(binding?.filingLayout?.filingDate?.dateValue) }

    fun onIssueDateFieldClick() { onDateClick(binding?.filingLayout?.effectiveDate?.dateValue) }

    fun onExpiryDateFieldClick() { onDateClick(binding?.taxDetailsLayout?.periodLayout?.periodStartDate?.dateValue) }

    fun onPeriodDateFieldClick() { onDateClick(binding?.registrationLayout?.registrationDate?.dateValue) }

    fun onRangeDateFieldClick() { onDateClick(binding?.taxDetailsLayout?.rangeLayout?.rangeStartDate?.dateValue) }

    fun onReferenceDateFieldClick() { onDateClick(binding?.forscroll?.regimeDate?.dateValue) }

    fun onAltDateFieldClick() { onDateClick(binding?.taxDetailsLayout?.rangeLayout?.rangeStartDate?.dateValue) }

    fun onBillDateFieldClick() { onDateClick(binding?.trackingLayout?.trackingDate?.dateValue) }

}
