/*
 * Builds the estimate create and edit screen on top of the shared transaction fragment, adding an
 * expiry date, a project choice and an optional retainer section inflated into the transaction
 * container. Once details are loaded, onDetailsLoaded fills the views and ends by building the
 * toolbar menu. handleMenuItemClick handles the item ids that updateToolbarMenu adds, may set a
 * send or next action, and then calls saveEstimate. saveEstimate validates the form, copies field
 * values into the presenter's details, and only then asks the presenter to submit.
 * RetainerCheckListener and SaveConfirmListener call back into this fragment for the retainer
 * toggle and the signed-estimate warning.
 */
package app.estimate.create

import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import app.base.fragments.DialogActionListener
import app.base.fragments.TaxPercentageClickListener
import app.dialogs2.ZsignPreferences
import app.databinding.RetainerCreationBinding
import com.zoho.apptics.DebugLogger
import com.zoho.apptics.analytics.internal.di.ZAnalyticsGraph
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.invoice.modules.transactions.common.create.BaseTransactionsFragment
import com.zoho.invoice.util.DialogUtils
import com.zoho.invoice.util.InvoiceDateUtil
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.invoice.util.StringUtils
import com.zoho.zsm.R
import dl.BaseInterfaceListener
import util.FeatureAccess

/**
 * Displays UI to create or edit an estimate.
 */
class EstimateCreateFragment : BaseTransactionsFragment(), BaseInterfaceListener {
    /**
     * Inflated on first access and appended to the transaction container. If binding or the
     * container is null at that moment, lazy caches null and every later access also yields null,
     * so the first read must come after the base view exists.
     */
    val retainerBinding: RetainerCreationBinding? by lazy {
        binding?.transactionContainer?.let { detail ->
            val retainerCreationBinding =
                RetainerCreationBinding.inflate(layoutInflater, detail, false)
            detail.addView(retainerCreationBinding.root)
            return@let retainerCreationBinding
        }
    }

    /**
     * Runs three gates in order, each only if the previous one passed: the base form validation,
     * the estimate number rule, then the retainer percentage checks. A failure focuses the
     * offending field and shows an error, and then nothing is copied into details or submitted.
     */
    fun saveEstimate() {
        var isAllowSave = validateTransaction()

        if (isAllowSave) {
            // A blank number is accepted only while auto numbering applies:
            // isIgnoreAutoNumberGeneration is not true and auto_generate is not false, with null
            // counting as auto. For example, auto_generate = false with an empty field fails,
            // while auto_generate = null with an empty field passes.
            isAllowSave =
                (presenter.details?.isIgnoreAutoNumberGeneration != true && presenter.transactionSettings?.auto_generate != false)
                        || !lazyBinding?.transactionNumber?.text?.toString().isNullOrBlank()

            if (!isAllowSave) {
                lazyBinding?.transactionNumber?.requestFocus()
                lazyBinding?.transactionNumber?.error =
                    getString(R.string.zb_entity_number_mandatory_message, PreferenceUtil.getEstimateLabel(mActivity))
            } else {
                if (retainerBinding?.retainerCheckBox?.isChecked == true
                    && !StringUtils.isValidNumber(retainerBinding?.retainerPercentage?.text?.toString(), false)
                ) {
                    retainerBinding?.retainerPercentage?.requestFocus()
                    retainerBinding?.retainerPercentage?.error =
                        getString(R.string.zohoinvoice_android_retainer_percentage_error)
                    isAllowSave = false
                } else if (retainerBinding?.retainerCheckBox?.isChecked == true
                    && ((retainerBinding?.retainerPercentage?.text?.toString()
                        ?.toDoubleOrNull()?.compareTo(0.0) ?: 0) <= 0 || (retainerBinding?.retainerPercentage?.text?.toString()
                        ?.toDouble()
                        ?.compareTo(100.0) ?: 0) > 0)
                ) {
                    retainerBinding?.retainerPercentage?.requestFocus()
                    retainerBinding?.retainerPercentage?.error =
                        getString(R.string.zb_retainer_percent_error)

                    isAllowSave = false
                }
            }
        }

        if (isAllowSave) {
            prepareForSave()

            presenter.details?.let {
                it.reference_number = contentBinding?.quantityInput?.text?.toString()

                val expDate = dateLayoutBinding?.dateInput?.text?.toString()
                if (!TextUtils.isEmpty(expDate)) {
                    // The displayed date is converted from the presenter's date format to standard
                    // form. An empty field leaves any existing expiry_date untouched.
                    it.expiry_date = InvoiceDateUtil.toStandardDate(expDate ?: "", presenter.dateFormat)
                }

                if (FeatureAccess.canUseModule(mActivity, "projects")) {
                    // Spinner position 0 maps to index -1, so getOrNull returns null and
                    // project_id becomes empty. Position 3 selects index 2, the third project.
                    val projectPosition = subjectBinding?.projectSpinner?.selectedItemPosition ?: 0
                    it.project_id = presenter.getProjects()?.getOrNull(projectPosition - 1)?.project_id ?: ""
                }

                // The typed number is copied only when editing or when auto numbering is off for
                // this estimate. Otherwise estimate_number keeps whatever details already held.
                if (presenter.isEditMode || it.isIgnoreAutoNumberGeneration || presenter.transactionSettings?.auto_generate == false) {
                    it.estimate_number = lazyBinding?.transactionNumber?.text?.toString()
                }
                it.accept_retainer = retainerBinding?.retainerCheckBox?.isChecked == true
                // The percentage is stored only while the box is checked, and unchecking clears it
                // to an empty string. A null retainerBinding gives accept_retainer false and an
                // empty percentage.
                it.retainer_percentage =
                    if (retainerBinding?.retainerCheckBox?.isChecked == true)
                        retainerBinding?.retainerPercentage?.text?.toString()
                    else ""
                updatePlaceOfSupply()
                savePaymentOptions()
            }
        }

        // Submission happens only after every gate passed and details were updated above.
        if (isAllowSave) {
            //save transaction
            presenter.submitTransactionRequest()
        }
    }

    /**
     * Also reached directly from onViewCreated when details already exist. If details are still
     * null here, it requests them through fetchDetails instead of populating them.
     */
    override fun onDetailsLoaded() {
        setupLocationSpinner()
        onSaveClicked()

        setupProjectSpinner(contactAutoComplete.projectsEnabled)

        populateViews()

        hideLoading()

        setupSubjectField()

        // With the retainer module usable, the retainer row replaces the generic checkbox row's
        // checkbox. The toggle listener is attached before the saved state is restored below.
        if (FeatureAccess.canUseModule(mActivity, "retainer_invoices")) {
            retainerBinding?.retainerCheckLayout?.visibility = View.VISIBLE
            retainerBinding?.retainerCheckBox?.text =
                getString(R.string.zb_create_retainer_for_estimate, PreferenceUtil.getRendaRoLabel(mActivity))
            retainerBinding?.retainerCheckBox?.setOnCheckedChangeListener(retainerListener)
            checkboxRowBinding?.checkBox?.visibility = View.GONE
            setupRetainerUi()
        }

        setupAmountFields(false)

        if (presenter.contactDetails != null) {
            refreshTaxDetails(switchPlace = true, switchCurrencyFormat = false)
        }

        if (presenter.details == null) {
            fetchDetails(null)
        } else {
            presenter.details?.let { estimateDetails ->
                populateTransactionDetails()

                if (!TextUtils.isEmpty(estimateDetails.estimate_number)) {
                    lazyBinding?.transactionNumber?.setText(estimateDetails.estimate_number)
                }

                if (!TextUtils.isEmpty(estimateDetails.expiry_date)) {
                    setFormattedDate(
                        dateLayoutBinding?.dateInput,
                        estimateDetails.expiry_date ?: ""
                    )
                }

                // setChecked notifies the listener only when the state changes. So a restored true
                // opens the details layout through RetainerCheckListener, while a restored false
                // on an unchecked box fires nothing.
                retainerBinding?.retainerCheckBox?.isChecked = estimateDetails.accept_retainer
                retainerBinding?.retainerPercentage?.setText(estimateDetails.retainer_percentage)

                // Accepted or invoiced estimates keep their retainer choice and percentage
                // read-only.
                if (estimateDetails.status == "accepted" || estimateDetails.status == "invoiced") {
                    retainerBinding?.retainerCheckBox?.isEnabled = false
                    retainerBinding?.retainerPercentage?.isEnabled = false
                }
            }
        }

        setupAttachmentsFragment()

        handleTransactionCreated()

        setActionsVisible(false, true)

        // Runs last, so the Save label reflects the loaded status.
        updateToolbarMenu()
    }

    override fun onDataUpdated() {
    }

    override fun refreshTaxDetails(switchPlace: Boolean, switchCurrencyFormat: Boolean) {
        setupAmountFields(false)
        setupProjectSpinner(contactAutoComplete.projectsEnabled)
        applyContactDetails(switchPlace, switchCurrencyFormat)
    }

    /**
     * Ids match those added in updateToolbarMenu: 0 is save, 1 is save and send, 2 is save and
     * submit, and 3 is save and approve. Each handled id returns true even when a dialog defers
     * the save, and any other id returns false.
     */
    override fun handleMenuItemClick(menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
            0 -> {
                // A digitally signed estimate that requires a signature gets a warning first.
                // SaveConfirmListener saves on confirmation, so saveEstimate is not called on this
                // path.
                if (ZsignPreferences.isZsignRequired(
                        mActivity,
                        presenter.module
                    ) && presenter.details?.is_digitally_signed == true
                ) {
                    DialogUtils.showAlertDialogWithResIds(mActivity, "", getString(
                        R.string.warning_share_edited_transaction,
                        presenter.details?.getModuleName(mActivity)), R.string.zohoinvoice_android_common_ok, R.string.zohoinvoice_android_common_cancel, SaveConfirmListener(this), null)
                    return true
                }
                saveEstimate()
                return true
            }

            1 -> {
                // When the approve flag is set, a warning is shown and its DialogActionListener
                // decides what follows. sendAction is not set on this path.
                if (editableFlags.second) {
                    DialogUtils.showAlertDialogWithResIds(mActivity,
                        "",
                        getString(R.string.zb_automatically_approve_once_send,
                            presenter.details?.getModuleName(mActivity)),
                        R.string.zohoinvoice_android_common_ok,
                        R.string.zohoinvoice_android_common_cancel,
                        DialogActionListener(this, 1), null)
                    return true
                }
                presenter.sendAction = "send"
                saveEstimate()
                return true
            }

            2 -> {
                // nextAction is written into details before saveEstimate, so it goes out with the
                // rest of the estimate. With null details it is silently dropped.
                presenter.details?.nextAction = "submit"
                saveEstimate()
                return true
            }

            3 -> {
                presenter.details?.nextAction = "approve"
                saveEstimate()
                return true
            }
        }
        return false
    }

    override fun updateToolbarMenu() {
        // clear() runs first, so repeated calls do not stack duplicate items. Nothing is added
        // while the toolbar container is hidden.
        binding?.toolbarLabelBinding?.toolbar?.menu?.let { menu ->
            with(menu) {
                clear()

                if (binding?.toolbarContainer?.visibility == View.VISIBLE) {
                    // Any status other than blank or draft gets plain Save, while new and draft
                    // estimates get Save as draft. For example, status "sent" shows Save.
                    if (!presenter.details?.status.isNullOrBlank() && presenter.details?.status != "draft") {
                        add(0, 0, 0, getString(R.string.zohoinvoice_android_common_save)).apply {
                            setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
                        }
                    } else {
                        add(0, 0, 0, getString(R.string.save_as_draft)).apply {
                            setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
                        }
                    }

                    // Read-only presenters get only the save item. Otherwise, the send item
                    // depends on canEditTransaction, and submit and approve depend on the first
                    // and second editableFlags entries.
                    if (!presenter.isReadOnly) {
                        if (canEditTransaction()) {
                            add(0, 1, 0, getString(R.string.save_and_send)).apply {
                                setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER)
                            }
                        }
                        val flags = editableFlags
                        if (flags.first == true) {
                            add(0, 2, 0, getString(R.string.save_and_submit)).apply {
                                setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER)
                            }
                        }
                        if (flags.second == true) {
                            add(0, 3, 0, getString(R.string.save_and_approve)).apply {
                                setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Copies the typed expiry date into details, in standard form, before
        // super.onSaveInstanceState runs. An empty field leaves expiry_date unchanged.
        val expDate = dateLayoutBinding?.dateInput?.text?.toString()
        if (!TextUtils.isEmpty(expDate)) {
            presenter.details?.let {
                it.expiry_date = InvoiceDateUtil.toStandardDate(expDate ?: "", presenter.dateFormat)
            }
        }

        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Set before super.onViewCreated, so the listener is already in place while the base setup
        // runs.
        baseInterfaceListener = this

        super.onViewCreated(view, savedInstanceState)

        binding?.toolbarLabelBinding?.label?.text = if (presenter.isEditMode) {
            getString(R.string.zb_entity_edit, PreferenceUtil.getEstimateLabel(mActivity))
        } else {
            getString(R.string.zb_estimate_create, PreferenceUtil.getEstimateLabel(mActivity))
        }
        lazyBinding?.transactionNumberText?.text = mActivity.getString(R.string.zb_entity_hashtag, PreferenceUtil.getEstimateLabel(mActivity))

        dateBinding?.dateLabel?.text =
            getMandatoryFieldLabel(getString(R.string.zb_entity_date, PreferenceUtil.getEstimateLabel(mActivity)))
        dateLayoutBinding?.dateLabel?.text = getString(R.string.zb_expiry_date)
        // Reading retainerBinding here inflates the retainer section if it has not been inflated
        // yet.
        retainerBinding?.percentageInfoIcon?.setOnClickListener(
            TaxPercentageClickListener(
                this,
                1
            )
        )

        // Details that are already present are shown at once. Otherwise fetchDetails(null)
        // requests them.
        if (presenter.details == null) {
            fetchDetails(null)
        } else {
            onDetailsLoaded()
        }

        // Track the screen view only when analytics is allowed
        val appDelegate = BaseAppDelegate.instance
        if (appDelegate != null && appDelegate.isDiagnosticsPermitted) {
            DebugLogger.a(DebugLogger.a)
            ZAnalyticsGraph.a.a("create_estimate")
        }
    }

    /**
     * One listener instance for the retainer checkbox. It is attached only in onDetailsLoaded, and
     * only when the retainer module is usable.
     */
    private val retainerListener = RetainerCheckListener(this)
}
