/*
 * Drives the create and edit screen for a rendaro record on top of the shared transaction form.
 * onViewCreated sets labels and hides the date and progress views. It then calls setupScreen when
 * details exist, or presenter.saveTransaction(null) otherwise. setupScreen fills the form and ends
 * by rebuilding the toolbar menu. updateOptionsMenu adds items with ids 0 to 3, and
 * onMenuItemSelected maps each id to saveRendaRo, first setting a send action or next action where
 * needed. saveRendaRo validates the form, copies its fields into presenter.details and submits the
 * request.
 */
package app.rendaro.create

import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import com.zoho.apptics.DebugLogger
import com.zoho.apptics.analytics.internal.di.ZAnalyticsGraph
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.invoice.handler.common.TrialUpgradeOrSendListener
import com.zoho.invoice.modules.transactions.common.create.BaseTransactionsFragment
import com.zoho.invoice.util.DialogUtils
import com.zoho.zsm.R
import dl.BaseInterfaceListener
import util.FeatureAccess

class CreateRendaRoFragment : BaseTransactionsFragment(), BaseInterfaceListener {

    /**
     * Stops on failed validation or a blank manual number, so prepareForSave and the submit are
     * not run when the save is refused.
     */
    fun saveRendaRo() {
        if (validateTransaction()) {
            // The number has to be typed in when it is not generated automatically
            if ((presenter.details?.isIgnoreAutoNumberGeneration == true
                        || presenter.getTransactionSettings()?.auto_generate == false) && lazyBinding?.transactionNumber?.text.isNullOrBlank()) {
                lazyBinding?.transactionNumber?.requestFocus()
                lazyBinding?.transactionNumber?.error = getString(
                    R.string.zb_retainer_invoice_number_mandatory_message
                )
                return
            }
            prepareForSave()
            presenter.details?.let {
                // reference_number is read from the quantity input field.
                it.reference_number = contentBinding?.quantityInput?.text?.toString()
                if (FeatureAccess.canUseModule(mActivity, "projects")) {
                    // A missing spinner counts as position 0, which clears project_id.
                    val selectedIndex = subjectBinding?.projectSpinner?.selectedItemPosition ?: 0
                    val projects = presenter.getProjects()
                    // The first spinner entry is not a project
                    it.project_id = if (selectedIndex > 0) {
                        // Example: position 3 maps to projects[2]; an out-of-range position or a
                        // null project list gives an empty id instead of an exception.
                        projects?.getOrNull(selectedIndex - 1)?.project_id ?: ""
                    } else ""
                }
                // The typed number is copied only when editing or when numbering is manual;
                // otherwise rendaro_number is left as it is.
                if (presenter.isEditMode || it.isIgnoreAutoNumberGeneration || presenter.getTransactionSettings()?.auto_generate == false) {
                    it.rendaro_number = lazyBinding?.transactionNumber?.text?.toString()
                }
                savePaymentOptions()
            }
            // Runs even when details is null, since the let block above only skips the field
            // copying.
            presenter.submitTransactionRequest()
        }
    }

    /**
     * Builds spinners and views, then refreshes taxes if a contact is known. It creates fresh
     * details or fills the form from existing ones, and rebuilds the menu last so it reflects the
     * loaded status.
     */
    override fun setupScreen() {
        setupLocationSpinner()
        if (presenter.module != "estimates") {
            setupProjectSpinner(contactAutoComplete.projectsEnabled)
        }
        populateViews()
        initViews()
        updateTaxSection(true)
        checkboxRowBinding?.checkBox?.visibility = View.GONE
        if (presenter.contactDetails != null) {
            refreshTaxDetails(true, false)
        }
        if (presenter.details == null) {
            presenter.createDetails()
        } else {
            presenter.details?.let {
                populateTransactionDetails()
                // An empty stored number leaves the number field untouched.
                if (!TextUtils.isEmpty(it.rendaro_number)) {
                    lazyBinding?.transactionNumber?.setText(it.rendaro_number)
                }
                if (presenter.module == "estimates" || presenter.module == "projects") {
                    setupContactView()
                }
            }
        }
        refreshLocationDetails(clearPOSPayment = false, updateLocation = true)
        handleTransactionCreated()
        updateOptionsMenu()
    }

    /**
     * Ids match updateOptionsMenu: 0 save, 1 save and send, 2 save and submit, 3 save and approve;
     * any other id returns false so the event is not consumed here.
     */
    override fun onMenuItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            0 -> {
                saveRendaRo()
                true
            }

            1 -> {
                // When editableFlags.second is set, the user confirms first in a dialog whose
                // listener gets action 1; otherwise sendAction becomes "send" and saving starts at
                // once.
                if (editableFlags.second) {
                    DialogUtils.showAlertDialogWithResIds(
                        mActivity,
                        "",
                        getString(R.string.zb_automatically_approve_once_send,
                            presenter.details?.getModuleName(mActivity)),
                        R.string.zohoinvoice_android_common_ok,
                        R.string.zohoinvoice_android_common_cancel,
                        TrialUpgradeOrSendListener(this, 1),
                        null
                    )
                } else {
                    presenter.sendAction = "send"
                    saveRendaRo()
                }
                true
            }

            2 -> {
                // Set before saveRendaRo so it is already on the details when the request is
                // submitted; with null details it is skipped.
                presenter.details?.nextAction = "submit"
                saveRendaRo()
                true
            }

            3 -> {
                presenter.details?.nextAction = "approve"
                saveRendaRo()
                true
            }

            else -> false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Assigned before super.onViewCreated runs, so it is already in place for the base setup.
        baseInterfaceListener = this
        super.onViewCreated(view, savedInstanceState)
        binding?.toolbarLabelBinding?.label?.text = getString(
            if (presenter.isEditMode) {
                R.string.zohoinvoice_android_retainer_invoice_edit
            } else {
                R.string.zohoinvoice_android_retainer_invoice_new
            }
        )
        lazyBinding?.transactionNumberText?.text = getString(
            R.string.retainer_invoice_number
        )
        dateBinding?.dateLabel?.text = getMandatoryFieldLabel(
            getString(R.string.zb_retainer_invoice_date)
        )
        dateLayoutBinding?.root?.visibility = View.GONE
        binding?.progressOverlay?.visibility = View.GONE
        // setupScreen runs here only when details already exist.
        if (presenter.details == null) {
            presenter.saveTransaction(null)
        } else {
            setupScreen()
        }
        val appDelegate = BaseAppDelegate.instance
        // Analytics logging runs only when an app delegate exists and diagnostics are permitted.
        if (appDelegate != null && appDelegate.isDiagnosticsPermitted) {
            DebugLogger.a(DebugLogger.a)
            ZAnalyticsGraph.a.a("create_retainer_invoice")
        }
    }

    /**
     * Unlike the first setup, each call re-runs the project spinner setup, then applies contact
     * details with the given flags.
     */
    override fun refreshTaxDetails(
        setInitTaxAmountFlag: Boolean,
        showRemovedTaxToast: Boolean
    ) {
        updateTaxSection(true)
        if (presenter.module != "estimates") {
            setupProjectSpinner(contactAutoComplete.projectsEnabled)
        }
        applyContactDetails(setInitTaxAmountFlag, showRemovedTaxToast)
    }

    /**
     * Left empty, so a data refresh triggers no screen update here.
     */
    override fun onDataRefreshed() {
    }

    override fun updateOptionsMenu() {
        // The menu is cleared and rebuilt on every call and stays empty while the details layout
        // is not visible.
        binding?.toolbarLabelBinding?.toolbar?.menu?.let { menu ->
            menu.clear()
            if (binding?.detailsLayout?.visibility == View.VISIBLE) {
                val text = presenter.details?.status
                // A non-blank status other than draft gets plain Save; a blank status or a draft
                // gets Save as Draft, both under id 0.
                if (!text.isNullOrBlank() && presenter.details?.status != "draft") {
                    menu.add(0, 0, 0, getString(R.string.zohoinvoice_android_common_save))
                        .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
                } else {
                    menu.add(0, 0, 0, getString(R.string.save_as_draft))
                        .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
                }
                // Save and send (id 1) is offered only when canEditTransaction() returns true.
                if (canEditTransaction()) {
                    menu.add(0, 1, 0, getString(R.string.save_and_send))
                        .setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER)
                }
                // first enables submit (id 2); second enables approve (id 3) and also makes save
                // and send ask for confirmation.
                val flags = editableFlags
                if (flags.first) {
                    menu.add(0, 2, 0, getString(R.string.save_and_submit))
                        .setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER)
                }
                if (flags.second) {
                    menu.add(0, 3, 0, getString(R.string.save_and_approve))
                        .setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER)
                }
            }
        }
    }
}
