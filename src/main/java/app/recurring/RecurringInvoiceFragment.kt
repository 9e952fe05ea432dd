/*
 * Drives the screen that creates or edits a recurring invoice profile, reusing the base
 * transaction form with relabelled fields. onViewCreated adapts the shared views, binds the
 * end-date checkbox, and then either fetches details or goes straight to onDetailsLoaded.
 * onDetailsLoaded fills the frequency and period spinners from the presenter's lists, restores a
 * loaded profile into the views, and binds the type radio listener last. Saving runs through the
 * menu item with id 0, which validates the form, copies the view values back into
 * presenter.details and submits the request. Spinner positions are read as indexes into
 * getRecurrenceOptions and getRecurrenceFrequencies, so the adapters must keep those lists' order.
 */
package app.recurring

import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import androidx.compose.material.CustomRecurrencePredicate
import adapters.ColoredSpinnerAdapter
import com.zoho.apptics.DebugLogger
import com.zoho.apptics.analytics.internal.di.ZAnalyticsGraph
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.invoice.modules.transactions.common.create.BaseTransactionsFragment
import com.zoho.invoice.modules.transactions.common.create.handlers.TaxBasisClickListener
import com.zoho.invoice.util.DialogUtils
import com.zoho.invoice.util.InvoiceDateUtil
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.invoice.util.StringUtils
import com.zoho.zsm.R
import listeners.BaseInterfaceListener

class RecurringInvoiceFragment : BaseTransactionsFragment(),
    BaseInterfaceListener {

    /**
     * Kotlin lazy caches whatever it first returns, so reading this before the binding exists
     * would pin null for the fragment's lifetime; the same holds for _typeBinding.
     */
    val _recurrenceBinding by lazy { binding?.content?.recurrenceBinding }
    val _typeBinding by lazy { binding?.content?.transactionType }

    // Shows the custom period fields only for frequencies that allow a custom value
    val frequencySelectedListener = object : AdapterView.OnItemSelectedListener {
        // The position indexes directly into getRecurrenceOptions, which works because the spinner
        // entries are built from that list in the same order; a null options list hides the custom
        // layout.
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            _recurrenceBinding?.customerPeriodLayout?.visibility = when {
                presenter.getRecurrenceOptions()?.get(position)?.canShowCustom == true -> View.VISIBLE
                else -> View.GONE
            }
        }

        override fun onNothingSelected(parent: AdapterView<*>) {}
    }

    /**
     * setVariables runs before the base onViewCreated. Only the end-date listener is bound here;
     * the type listener waits until the details have been restored.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setVariables(this)
        super.onViewCreated(view, savedInstanceState)
        updateTitle()
        contentBinding?.rateText?.text = getString(R.string.zb_invoice_purchaseOrderNo)
        lazyBinding?.transactionNumberText?.text = getString(R.string.zb_exp_profilename)
        dateBinding?.dateLabel?.text = getString(R.string.start_on)
        dateLayoutBinding?.dateLabel?.text = getString(R.string.zb_ends_on)
        contentBinding?.enableCheckBox?.visibility = View.VISIBLE
        _recurrenceBinding?.lazyTransactionLayout?.visibility = View.VISIBLE
        binding?.attachmentRow?.visibility = View.GONE
        if (presenter.isBillOfSupplyEnabled)
            _typeBinding?.typeLayout?.visibility = View.VISIBLE
        bindListeners(false)
        with(presenter) {
            // With no details yet they are fetched with a null argument; otherwise the views are
            // filled at once from the existing details.
            if (details == null) {
                fetchDetails(null)
            } else {
                this@RecurringInvoiceFragment.onDetailsLoaded()
            }
        }

        // Screen tracking
        val delegate = BaseAppDelegate.instance
        // Tracking runs only when an app delegate exists and diagnostics are permitted.
        if (delegate != null && delegate.isDiagnosticsPermitted) {
            DebugLogger.a(DebugLogger.a)
            ZAnalyticsGraph.a.a("create_recurring_invoice")
        }
    }

    /**
     * Picks one of four titles from isEdit and isBillOfSupply; for example, editing a bill of
     * supply shows edit_recurring_bos, while creating an invoice shows zb_ri_newInv.
     */
    fun updateTitle() {
        binding?.toolbarLabelBinding?.label?.text = if (presenter.isEdit)
            getString(if (presenter.isBillOfSupply()) R.string.edit_recurring_bos else R.string.zb_ri_editInv)
        else
            getString(if (presenter.isBillOfSupply()) R.string.new_recurring_bos else R.string.zb_ri_newInv)
    }

    override fun onDetailsLoaded() {
        setupLocationSpinner()
        onSaveClicked()
        // Each option's recurrenceText is parsed as an Int string resource id, so it must be
        // numeric. Options without text stay null and show as empty strings, which keeps spinner
        // position i aligned with option i.
        presenter.getRecurrenceOptions()?.let { list ->

            val entries = arrayOfNulls<String>(list.size)
            list.forEachIndexed { index, model ->
                model.recurrenceText?.let { entries[index] = getString(it.toInt()) }
            }

            _recurrenceBinding?.frequencySpinner?.adapter = ColoredSpinnerAdapter(
                mActivity,
                entries.map { it ?: "" }.toTypedArray(),
                false,
            )

            _recurrenceBinding?.frequencySpinner?.onItemSelectedListener = frequencySelectedListener
        }
        // The period spinner lists each frequency's text in list order; at save time its position
        // selects the matching entry's id.
        presenter.getRecurrenceFrequencies()?.let { list ->
            val entries = list.map { it.text }.toTypedArray()

            _recurrenceBinding?.periodSpinner?.adapter = ColoredSpinnerAdapter(
                mActivity,
                entries,
                false,
            )
        }

        if (presenter.isMexicoTransaction) {
            setupCfdiUsageSpinner()
            initCfdiViews()
            if (presenter.usesDefaultPartialPayments()) {
                showCfdiPaymentViews(true)
            }
        }
        populateViews()
        updateCustomerViews(true)

        // In default mode the checkbox starts from presenter.defaultPartialPayments and gets a
        // click handler. Otherwise it reflects allowPartialPayments, and null counts as unchecked.
        // A loaded profile later overrides both cases with its own flag.
        if (presenter.usesDefaultPartialPayments()) {
            partialPaymentsBinding?.allowPartialPayments?.isChecked = presenter.defaultPartialPayments
            partialPaymentsBinding?.allowPartialPayments?.setOnClickListener(TaxBasisClickListener(this, 4))
        } else {
            partialPaymentsBinding?.allowPartialPayments?.isChecked = presenter.allowPartialPayments == true
        }
        if (PreferenceUtil.isPaymentModeEnabled(presenter.getMSharedPreference())) setupPaymentModeSpinner()
        if (presenter.contactDetails != null) refreshTaxDetails(true, false)
        // New profiles get fresh details. Existing ones are copied into the views, and the fields
        // the base form lacks are set by hand.
        if (presenter.details == null) {
            presenter.createDetails()
        } else {
            presenter.details?.apply {
                populateTransactionDetails()
                if (!TextUtils.isEmpty(recurrence_name)) lazyBinding?.transactionNumber?.setText(recurrence_name)
                if (!TextUtils.isEmpty(end_date)) setFormattedDate(dateLayoutBinding?.dateInput, end_date ?: "")
                // The checkbox means "no end date," so it is checked for a null or blank end_date.
                // Checking it fires EndDateToggleListener, but only when end_date is already
                // blank, so no real date is lost.
                contentBinding?.enableCheckBox?.isChecked = end_date.isNullOrBlank()
                // A preset matches only when both recurrence_frequency and repeat_every are equal.
                // Any other pair yields -1 and is shown as a custom recurrence.
                val index = presenter.getRecurrenceOptions()?.indexOfFirst {
                    it.recurrenceFrequency == recurrence_frequency && it.repeatEvery == repeat_every
                } ?: -1
                // In the custom case, the frequency spinner moves to the option found by
                // CustomRecurrencePredicate, or to 0 without a list. The period spinner selects
                // the frequency matching these details, and the raw repeat_every goes into the
                // text field.
                when (index) {
                    -1 -> {
                        _recurrenceBinding?.frequencySpinner?.setSelection(
                            presenter.getRecurrenceOptions()?.let { StringUtils.findIndex(it, CustomRecurrencePredicate(4)) } ?: 0
                        )
                        _recurrenceBinding?.periodSpinner?.setSelection(
                            presenter.getRecurrenceFrequencies()?.let { StringUtils.findIndex(it, RecurrenceFrequencyPredicate(this)) } ?: 0
                        )
                        _recurrenceBinding?.periodValue?.setText(repeat_every)
                    }
                    else -> _recurrenceBinding?.frequencySpinner?.setSelection(index)
                }

                // Bill of supply wins if either the saved type or presenter.entityType says so.
                // When editing, both radios are disabled, so an existing profile's type cannot
                // change.
                if (presenter.isBillOfSupplyEnabled) {
                    when {
                        type == "bill_of_supply" || presenter.entityType == "bill_of_supply" -> _typeBinding?.bosRadio?.isChecked =
                            true

                        else -> _typeBinding?.invoiceRadio?.isChecked = true
                    }

                    if (presenter.isEdit) {
                        _typeBinding?.bosRadio?.isEnabled = false
                        _typeBinding?.invoiceRadio?.isEnabled = false
                    }
                }
                partialPaymentsBinding?.allowPartialPayments?.isChecked = allow_partial_payments == true

            }
        }
        // The type listener is bound only after the radios are restored, so setting them above
        // does not trigger RecurrenceTypeListener's title and tax refresh.
        invalidateView()
        bindListeners(true)
        updateLineItems(false, true)
        updateMenu()
    }

    /**
     * false binds the end-date checkbox, and true binds the type group, but only when bill of
     * supply is enabled. The fragment calls it with false in onViewCreated and with true after
     * loading.
     */
    fun bindListeners(isV3: Boolean) {
        when (isV3) {
            true -> {
                if (presenter.isBillOfSupplyEnabled) _typeBinding?.transactionTypeSelect?.setOnCheckedChangeListener(
                    RecurrenceTypeListener(this)
                )
            }
            false -> contentBinding?.enableCheckBox?.setOnCheckedChangeListener(
                EndDateToggleListener(this)
            )
        }
    }

    /**
     * Item 0 is the save entry added by updateMenu. The checks run in order and stop at the first
     * failure: validateTransaction, a non-blank profile name, then the Mexican CFDI usage. The
     * item is reported handled whether or not it saves.
     */
    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
            0 -> {
                var canSave = validateTransaction()
                var isSaved = false
                if (canSave) {
                    canSave = !lazyBinding?.transactionNumber?.text?.toString().isNullOrBlank()
                    if (!canSave)
                        lazyBinding?.transactionNumber?.apply {
                            requestFocus()
                            error = getString(R.string.zb_profile_name_mandatory_error)
                        }
                }
                if (canSave) {
                    if (presenter.isMexicoTransaction) {
                        // Position 0 counts as no usage chosen, and a missing spinner also reads
                        // as 0, so either case blocks the save.
                        if ((contentBinding?.cfdiUsageSpinner?.selectedItemPosition ?: 0) == 0) {
                            canSave = false
                            DialogUtils.showMessageDialog(mActivity, getString(R.string.zb_cfdi_usage_spinner_error))
                        }
                    }
                }
                if (canSave) {
                    prepareForSave()
                    presenter.details?.apply {
                        reference_number = contentBinding?.quantityInput?.text?.toString()
                        val endDateText = dateLayoutBinding?.dateInput?.text?.toString()
                        // An empty field leaves end_date as it is; when the checkbox was checked,
                        // EndDateToggleListener has already set it to "". Otherwise the shown date
                        // is converted from presenter.dateFormat to the server format.
                        if (!TextUtils.isEmpty(endDateText)) {
                            end_date = InvoiceDateUtil.convertToServerFormat(endDateText ?: "", presenter.dateFormat)
                        }
                        recurrence_name = lazyBinding?.transactionNumber?.text?.toString()
                        val list = presenter.getRecurrenceOptions()
                        val recurrenceModel = list?.getOrNull(
                            _recurrenceBinding?.frequencySpinner?.selectedItemPosition ?: 0
                        )
                        // For the custom option, repeat_every comes from the typed value and the
                        // frequency from the selected period's id. Presets copy both values, and
                        // an out-of-range position sets both to null.
                        if (recurrenceModel?.recurrenceFrequency == "custom") {
                            repeat_every = _recurrenceBinding?.periodValue?.text?.toString()
                            recurrence_frequency =
                                presenter.getRecurrenceFrequencies()?.getOrNull(
                                    _recurrenceBinding?.periodSpinner?.selectedItemPosition ?: 0
                                )?.id
                        } else {
                            repeat_every = recurrenceModel?.repeatEvery
                            recurrence_frequency = recurrenceModel?.recurrenceFrequency
                        }
                        // The type is written only when bill of supply is enabled; otherwise the
                        // loaded value is kept.
                        if (presenter.isBillOfSupplyEnabled) {
                            type = when (_typeBinding?.bosRadio?.isChecked ?: false) {
                                true -> "bill_of_supply"
                                false -> "invoice"
                            }
                        }
                        updatePlaceOfSupply()
                        savePaymentOptions()
                    }
                    isSaved = true
                }
                // The request is sent only when every check passed and the details were filled.
                if (isSaved) presenter.submitTransactionRequest()
                return true
            }
        }
        return false
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The typed end date is copied into the details before state is saved, so it survives
        // recreation; an empty field leaves end_date unchanged.
        dateLayoutBinding?.dateInput?.text?.toString().apply {
            if (!TextUtils.isEmpty(this)) presenter.details?.end_date =
                InvoiceDateUtil.convertToServerFormat(this ?: "", presenter.dateFormat)
        }
        super.onSaveInstanceState(outState)
    }

    /**
     * Customer views are updated before the tax details are recalculated.
     */
    override fun refreshTaxDetails(updateRates: Boolean, isUserAction: Boolean) {
        updateCustomerViews(true)
        updateTaxDetails(updateRates, isUserAction)
    }

    override fun onDataUpdated() {}

    /**
     * The menu is rebuilt from scratch each time. Save appears only while detailsLayout is
     * visible, and its id 0 is what onMenuItemSelected handles.
     */
    override fun updateMenu() {
        binding?.toolbarLabelBinding?.toolbar?.menu?.let { menu ->
            menu.clear()
            if (binding?.detailsLayout?.visibility == View.VISIBLE) {
                menu.add(0, 0, 0, getString(R.string.zohoinvoice_android_common_save))
                    .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
            }
        }
    }
}
