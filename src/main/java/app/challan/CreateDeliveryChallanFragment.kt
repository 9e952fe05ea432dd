/*
 * Builds the create and edit screen for a delivery challan on top of the shared transaction form.
 * onViewCreated sets the labels and field visibility. If the presenter already holds details it
 * calls populateFields at once; otherwise it calls presenter.saveTransaction(null). populateFields
 * fills the challan type spinner from the stored "challan_types" list, puts a placeholder at
 * position 0, restores the form and rebuilds the toolbar menu. Choosing Save validates the form
 * and maps the spinner position back into the same list. The presenter then submits the request.
 */
package app.challan

import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import adapters.ColoredSpinnerAdapter
import com.zoho.accounts.zohoaccounts.FragmentClickListener
import com.zoho.apptics.DebugLogger
import com.zoho.apptics.analytics.internal.di.ZAnalyticsGraph
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.invoice.model.transaction.ChallanType
import com.zoho.invoice.modules.transactions.common.create.BaseTransactionsFragment
import com.zoho.invoice.util.DialogUtils
import com.zoho.zsm.R
import listeners.BaseInterfaceListener

class CreateDeliveryChallanFragment : BaseTransactionsFragment(), BaseInterfaceListener {

    /**
     * Does nothing for this screen.
     */
    override fun onEmpty() {
    }

    override fun populateFields() {
        setupLocationSpinner()
        // If the stored list is missing or is not an ArrayList, the spinner is left without an
        // adapter.
        val challanTypes = presenter.mDataBaseAccessor.getDataList("challan_types") as? ArrayList<ChallanType>
        challanTypes?.let {
            // One extra slot holds the placeholder, so 3 challan types give 4 entries with the
            // types at positions 1 to 3.
            val challanTypeArray = arrayOfNulls<String>(it.size + 1)
            challanTypeArray[0] = getString(R.string.select_a_choice, getString(R.string.challan_type))
            var selIndex = 0
            for ((index, iterator) in it.withIndex()) {
                challanTypeArray[index + 1] = iterator.challan_type_formatted
                // selIndex stays 0, the placeholder, when there are no details or no type matches.
                // A match at list index 2 selects spinner position 3.
                if (iterator.challan_type == presenter.details?.challan_type) {
                    selIndex = index + 1
                }
            }
            val mAdapter = ColoredSpinnerAdapter(mActivity, challanTypeArray, false)
            subjectBinding?.spinner?.adapter = mAdapter
            subjectBinding?.spinner?.setSelection(selIndex)
        }
        populateViews()

        hideLoading()

        // Taxes are refreshed only once a contact is already loaded.
        if (presenter.contactDetails != null) {
            refreshTaxDetails(true, false)
        }

        if (presenter.details == null) {
            presenter.createDetails()
        } else {
            presenter.details?.let {
                populateTransactionDetails()
                // An empty stored number is not written, so whatever the number field already
                // shows is kept.
                if (!TextUtils.isEmpty(it.deliverychallan_number))
                    lazyBinding?.transactionNumber?.setText(it.deliverychallan_number)
            }
        }
        setupAttachmentsFragment()
        handleTransactionCreated()
        setActionsVisible(showPrimary = false, showSecondary = true)
        // Rebuilt last so the Save item reflects whether the details layout is visible at this
        // point.
        updateMenu()
    }

    override fun updateMenu() {
        // Clears the menu and rebuilds it, adding Save with item id 0 only while the details
        // layout is visible; onMenuItemSelected matches on that id.
        val menu = binding?.toolbarLabelBinding?.toolbar?.menu ?: return
        menu.clear()
        binding?.detailsLayout?.let {
            if (it.visibility == View.VISIBLE) {
                menu.add(0, 0, 0, getString(R.string.zohoinvoice_android_common_save)
                ).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
            }
        }
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
            0 -> {
                // Checks run in this order: base validation, then manual number, then challan
                // type. Each failure returns true, so the tap counts as handled, and nothing is
                // submitted.
                if (validateTransaction()) {
                    // A manual number is required when auto numbering is off for this transaction
                    if (presenter.details?.isIgnoreAutoNumberGeneration == true || presenter.transactionSettings?.auto_generate == false) {
                        if (lazyBinding?.transactionNumber?.text?.toString().isNullOrBlank()) {
                            lazyBinding?.transactionNumber?.requestFocus()
                            lazyBinding?.transactionNumber?.error = getString(R.string.zohoinvoice_android_errormsg_dc_no)
                            return true
                        }
                    }
                    // Position 0 is the placeholder, so no real challan type has been chosen.
                    if (subjectBinding?.spinner?.selectedItemPosition == 0) {
                        DialogUtils.showMessageDialog(mActivity,
                            getString(R.string.zohoinvoice_android_errormsg_dc_challan_type))
                        return true
                    }
                    prepareForSave()
                    presenter.details?.let {
                        it.reference_number = contentBinding?.quantityInput?.text?.toString()
                        val pos = subjectBinding?.spinner?.selectedItemPosition ?: 0
                        // The list is read again and the placeholder offset is removed, so
                        // position 3 maps to index 2. A missing list or an out-of-range index
                        // stores an empty type.
                        val selectedChallanType = presenter.mDataBaseAccessor.getDataList("challan_types") as? ArrayList<ChallanType>
                        // Position 0 is the "select a choice" placeholder
                        it.challan_type = selectedChallanType?.getOrNull(pos - 1)?.challan_type ?: ""

                        // The typed number is copied only in edit mode or when numbering is
                        // manual; otherwise the details keep whatever number they already hold.
                        if (presenter.isEditMode || it.isIgnoreAutoNumberGeneration || presenter.transactionSettings?.auto_generate == false) {
                            it.deliverychallan_number = lazyBinding?.transactionNumber?.text?.toString()
                        }
                        updatePlaceOfSupply()
                    }
                    presenter.submitTransactionRequest()
                }
                return true
            }
        }
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        baseInterfaceListener = this
        // Assigned before the super call so the listener is already set during the base class's
        // view setup.
        super.onViewCreated(view, savedInstanceState)

        binding?.toolbarLabelBinding?.label?.setText(getString(if (presenter.isEditMode) R.string.zohoinvoice_android_dc_edit else R.string.zohoinvoice_android_dc_new))
        lazyBinding?.transactionNumberText?.setText(getString(R.string.zohoinvoice_android_dc_number))
        dateBinding?.run {
            dateLabel.text = getMandatoryFieldLabel(getString(R.string.zohoinvoice_android_dc_date))
        }
        // The date layout is hidden and the spinner layout shown, so the subject row serves as the
        // challan type picker.
        dateLayoutBinding?.root?.visibility = View.GONE
        subjectBinding?.spinnerLayout?.visibility = View.VISIBLE
        subjectBinding?.actionButton?.setOnClickListener(FragmentClickListener(2, this))
        if (presenter.details == null) {
            presenter.saveTransaction(null)
        } else {
            populateFields()
        }
        // Screen tracking only runs when diagnostics are permitted
        val activity = BaseAppDelegate.instance
        if (activity != null && activity.diagnosticsPermitted) {
            DebugLogger.a(DebugLogger.a)
            ZAnalyticsGraph.a.a("create_delivery_challan")
        }
    }
}
