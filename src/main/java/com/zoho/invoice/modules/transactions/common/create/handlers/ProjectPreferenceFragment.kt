/*
 * Shows a bottom sheet for editing a project's invoice settings: the view type, the placeholders
 * for item names and descriptions (shown as removable chips), the tax, a bill-up-to date and the
 * expense and bill checkboxes. onViewCreated builds a presenter from the fragment arguments and
 * either restores the settings from saved state and fills the form through clearData, or sends
 * request 117 and shows the progress bar. All shared state lives in the presenter:
 * projectInvoiceSettings holds the chosen values, and the two placeholder name lists hold the
 * labels still offered in each spinner. Picking a spinner label or removing a chip goes through
 * togglePlaceholder, which keeps those two places in step and then rebuilds the spinner and its
 * chips.
 */
package com.zoho.invoice.modules.transactions.common.create.handlers

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.TextView
import android.widget.Toast
import com.zoho.apptics.crash.AppticsNonFatals
import com.zoho.finance.clientapi.core.ApiRequestHelper
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.util.CompanyUtil
import com.zoho.invoice.base.BaseBottomSheetFragment
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.database.CommonDatabaseAccessor
import com.zoho.invoice.handler.dialog.DatePickerHelper
import com.zoho.invoice.model.projects.ProjectInvoiceSettings
import com.zoho.invoice.model.projects.ViewTypePlaceHolderDetails
import com.zoho.invoice.modules.common.list.AddButtonClickListener
import com.zoho.invoice.modules.common.list.PlaceholderActionListener
import com.zoho.invoice.modules.common.list.PlaceholderClickListener
import com.zoho.invoice.modules.common.list.TransactionClickListener
import com.zoho.invoice.modules.taxes.model.Tax
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.invoice.util.StringUtils
import com.zoho.zsm.R
import adapters.ColoredSpinnerAdapter
import app.databinding.ChipLayoutBinding
import app.databinding.ItemBinding
import database.DatabaseAccessor
import util.FeatureAccess
import java.util.Calendar

class ProjectPreferenceFragment : BaseBottomSheetFragment(), CreateHandlerView, DatePickerHelper.DatePickerCallback {
    /**
     * Assigned in onViewCreated and used by onDestroyView, so it must be set before the view is
     * destroyed.
     */
    lateinit var mPresenter: ProjectSettingsPresenter
    /**
     * Set in onCreateView and cleared in onDestroyView; every access uses a safe call, so calls
     * made after the view is gone do nothing.
     */
    var binding: ItemBinding? = null

    /**
     * Created once per fragment, so each populate call reattaches the same listener instances.
     */
    val viewTypeListener = ViewTypeSelectListener()
    val itemNameListener = ItemNameSelectListener()
    val itemDescListener = ItemDescSelectListener()

    /**
     * These two listeners are shared by every chip of their row; each chip's root tag carries its
     * placeholder value (see addChipView).
     */
    val removeItemNameListener = PlaceholderClickListener(this, 1)
    val removeItemDescListener = PlaceholderActionListener(this, 1)

    override fun handleNetworkError(errorCode: Int, errorMessage: String?) {
        mActivity.handleNetworkError(errorCode, errorMessage)
    }

    override val shouldApplyBottomSheetInsetsInRoot: Boolean
        get() = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ItemBinding.inflate(inflater, container, false)
        return binding?.root
    }

    /**
     * The binding is dropped before the presenter detaches, so any view work that arrives during
     * teardown finds a null binding.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        mPresenter.detachView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saving the settings lets a recreated fragment skip the network request in onViewCreated
        // and fill the form straight from this copy.
        outState.putSerializable("project_settings", mPresenter.projectInvoiceSettings)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bundle = arguments
        // A new presenter is built every time the view is created; without arguments, viewTypeId
        // and viewTypesLoaded keep the presenter's own defaults.
        mPresenter = ProjectSettingsPresenter(
            ZIApiController(mActivity.applicationContext),
            DatabaseAccessor(mActivity.applicationContext),
            mActivity.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
        ).also {
            bundle?.let { bundle ->
                it.viewTypeId = bundle.getString("project_id")
                it.viewTypesLoaded = bundle.getBoolean("is_from_project_details")
            }
        }
        mPresenter.attachView(this)
        // viewTypesLoaded selects the title text and whether the time-entries checkbox is shown.
        binding?.let { binding ->
            binding.titleLayout.title.text =
                if (mPresenter.viewTypesLoaded) getString(R.string.project_invoice_information_title) else getString(
                    R.string.zb_unbilled_projects
                )
            binding.titleLayout.actionButton.text = getString(R.string.zohoinvoice_android_common_add)
            binding.billUptoDateLayout.dateLabel.text =
                CompanyUtil.getMandatoryLabel(mActivity, getString(R.string.project_invoice_label_billupto))
            binding.timeEntriesCheckbox.visibility = if (mPresenter.viewTypesLoaded) View.VISIBLE else View.GONE
            // The bills checkbox appears only when the "bills" feature is supported.
            binding.billsCheckbox.visibility =
                if (FeatureAccess.isFeatureSupported(mActivity, "bills")) View.VISIBLE else View.GONE
            binding.timeEntriesCheckbox.setOnCheckedChangeListener(ToggleVisibilityListener(this))
            binding.billUptoDateLayout.dateField.setOnClickListener(TransactionClickListener(this, 1))
            binding.titleLayout.actionButton.setOnClickListener(AddButtonClickListener(this, 1))
        }
        // The safe cast gives null when nothing was saved or the entry has another type, and both
        // cases fall through to the request.
        mPresenter.projectInvoiceSettings =
            savedInstanceState?.getSerializable("project_settings") as? ProjectInvoiceSettings
        if (mPresenter.projectInvoiceSettings == null) {
            // Nothing restored from the saved state: request the settings and wait for the response
            ApiRequestHelper.sendRequest(
                mPresenter.mAPIRequestController,
                117,
                mPresenter.viewTypeId.orEmpty()
            )
            mPresenter.mView?.showProgressBar(true)
        } else {
            clearData()
        }
    }

    /**
     * Despite the name, this fills every control from the presenter's current state, then hides
     * the progress bar.
     */
    override fun clearData() {
        run {
            mPresenter.viewTypes?.let {
                // Stays 0 when no view type matches the saved one, for example when view_type is
                // null.
                var selectedSpinnerIndex = 0
                val items = arrayOfNulls<String>(it.size)
                it.forEachIndexed { index, viewType ->
                    items[index] = viewType.item_name

                    if (viewType.view_type == mPresenter.projectInvoiceSettings?.view_type) {
                        selectedSpinnerIndex = index
                    }
                }
                // Every slot is filled by the loop, so the empty-string fallback only satisfies
                // the nullable array type.
                binding?.projectViewTypeSpinner?.adapter = ColoredSpinnerAdapter(mActivity, items.map { it ?: "" }.toTypedArray(), false)
                binding?.projectViewTypeSpinner?.setSelection(selectedSpinnerIndex, false)
                // ViewTypeSelectListener empties both placeholder selections, so it must not react
                // to this programmatic selection; the listener is hooked up from a posted
                // runnable, after the current message has been handled.
                binding?.projectViewTypeSpinner?.post(SetItemSelectedListenerRunnable(this))
            }
        }
        populateNameSpinner()
        populateDescSpinner()

        // The tax row appears only for other regions, and only when the stored active-tax list is
        // an ArrayList; otherwise the row keeps its layout visibility.
        if (mPresenter.isOtherRegion()) {
            (CommonDatabaseAccessor.CommonDatabaseQueries.getList(
                mPresenter.mDataBaseAccessor,
                "active_taxes"
            ) as? ArrayList<Tax>)?.let {
                // One extra slot holds the prompt, so list index i sits at spinner position i + 1;
                // with two taxes and a match on the second, the array has 3 entries and the
                // selection is 2.
                val tax = arrayOfNulls<String>(it.size + 1)

                tax[0] = getString(R.string.select_a_choice, getString(R.string.tax))

                // Preselect the project's tax; position 0 is the "select a choice" entry
                var selectedTaxIndex = 0
                it.forEachIndexed { index, tax1 ->
                    tax[index + 1] = tax1.tax_name
                    // An empty project tax id never matches, so the prompt at position 0 stays
                    // selected.
                    if (StringUtils.isNotEmpty(mPresenter.projectInvoiceSettings?.project_tax_id) &&
                        tax1.tax_id == mPresenter.projectInvoiceSettings?.project_tax_id
                    ) {
                        selectedTaxIndex = index + 1
                    }
                }

                binding?.taxSpinner?.adapter = ColoredSpinnerAdapter(mActivity, tax.map { it ?: "" }.toTypedArray())
                binding?.taxSpinner?.setSelection(selectedTaxIndex)
                binding?.taxLayout?.visibility = View.VISIBLE
            }
        }
        // The hint shows the expected date format, and the field itself is set to today's date
        // below.
        binding?.billUptoDateLayout?.dateValue?.hint = PreferenceUtil.getDateFormat(mPresenter.mSharedPreference)
        val c = Calendar.getInstance()
        // The bill-up-to date is reset to today on every clearData call, whatever the saved
        // settings hold; the non-null assertion throws if formatDate returns null.
        onDatePicked(
            binding?.billUptoDateLayout?.dateValue,
            CompanyUtil.formatDate(
                PreferenceUtil.getDateFormat(mPresenter.mSharedPreference),
                c[Calendar.YEAR],
                c[Calendar.MONTH],
                c[Calendar.DAY_OF_MONTH]
            )!!
        )
        // Comparing with true leaves both boxes unchecked when the settings or the flags are null.
        binding?.expenseCheckbox?.isChecked = mPresenter.projectInvoiceSettings?.show_expenses == true
        binding?.billsCheckbox?.isChecked = mPresenter.projectInvoiceSettings?.show_bills == true
        showProgressBar(false)
    }

    /**
     * The progress view and the form are shown one at a time, never both.
     */
    override fun showProgressBar(show: Boolean) {
        if (show) {
            binding?.progressbar?.loadingView?.visibility = View.VISIBLE
            binding?.projectPreferenceLayout?.visibility = View.GONE
        } else {
            binding?.progressbar?.loadingView?.visibility = View.GONE
            binding?.projectPreferenceLayout?.visibility = View.VISIBLE
        }
    }

    /**
     * Only TextView targets are updated; any other view is ignored.
     */
    override fun onDatePicked(
        dateView: View?,
        date: String
    ) {
        (dateView as? TextView)?.text = date
    }

    /**
     * Builds the spinner list as the prompt at position 0 followed by the labels not yet chosen.
     * If the settings or their name list are null, contains yields null, which is not false, so
     * only the prompt is added.
     */
    fun populateNameSpinner() {
        mPresenter.getItemNamePlaceholders()?.let { placeholders ->
            mPresenter.itemNamePlaceholderNames = ArrayList(placeholders.size + 1)
            mPresenter.itemNamePlaceholderNames.add(getString(R.string.zb_drop_down_selection_message))
            placeholders.forEach {
                if (mPresenter.projectInvoiceSettings?.item_name_placeholders?.contains(it.value) == false) {
                    mPresenter.itemNamePlaceholderNames.add(it.label.orEmpty())
                }
            }
            binding?.projectItemNameSpinner?.onItemSelectedListener = itemNameListener
            refreshNameChips()
        }
    }

    /**
     * A fresh adapter shows the current remaining labels and puts the spinner back on position 0,
     * the prompt, which the select listeners ignore.
     */
    fun refreshNameChips() {
        binding?.projectItemNameSpinner?.adapter =
            ColoredSpinnerAdapter(mActivity, mPresenter.itemNamePlaceholderNames)

        // Chips are always rebuilt from scratch so that they match the saved selection exactly.
        binding?.selectedItemNames?.removeAllViews()

        // When the selection list is null, the container is emptied but keeps its previous
        // visibility.
        mPresenter.projectInvoiceSettings?.item_name_placeholders?.let { selectedValues ->
            if (selectedValues.isEmpty()) {
                binding?.selectedItemNames?.visibility = View.GONE
            } else {
                binding?.selectedItemNames?.visibility = View.VISIBLE
                // Chip order follows the saved selection order. Values with no matching
                // placeholder are skipped, and each chip goes after those already added.
                selectedValues.forEach { item ->
                    mPresenter.getItemNamePlaceholders()?.firstOrNull { it.value == item }?.let { placeKey ->
                        addChipView(placeKey, binding?.selectedItemNames?.childCount ?: 0, true)
                    }
                }
            }
        }
    }

    /**
     * Works like populateNameSpinner, but for the description placeholders and their spinner.
     */
    fun populateDescSpinner() {
        mPresenter.getItemDescPlaceholders()?.let { placeholders ->
            mPresenter.itemDescPlaceholderNames = ArrayList(placeholders.size + 1)
            mPresenter.itemDescPlaceholderNames.add(getString(R.string.zb_drop_down_selection_message))
            placeholders.forEach {
                if (mPresenter.projectInvoiceSettings?.item_desc_placeholders?.contains(it.value) == false) {
                    mPresenter.itemDescPlaceholderNames.add(it.label.orEmpty())
                }
            }
            binding?.projectItemDescSpinner?.onItemSelectedListener = itemDescListener
            refreshDescChips()
        }
    }

    /**
     * Works like refreshNameChips, but for the description chips.
     */
    fun refreshDescChips() {
        binding?.projectItemDescSpinner?.adapter =
            ColoredSpinnerAdapter(mActivity, mPresenter.itemDescPlaceholderNames)

        binding?.selectedItemDesc?.removeAllViews()

        mPresenter.projectInvoiceSettings?.item_desc_placeholders?.let { selectedValues ->
            if (selectedValues.isEmpty()) {
                binding?.selectedItemDesc?.visibility = View.GONE
            } else {
                binding?.selectedItemDesc?.visibility = View.VISIBLE
                // Description chips follow the saved order, and unmatched values are skipped, as
                // in refreshNameChips.
                selectedValues.forEach { item ->
                    mPresenter.getItemDescPlaceholders()?.firstOrNull { it.value == item }?.let { placeKey ->
                        addChipView(placeKey, binding?.selectedItemDesc?.childCount ?: 0, false)
                    }
                }
            }
        }
    }

    /**
     * Inflates a chip for one placeholder and inserts it at the given child position in the name
     * or description container.
     */
    fun addChipView(
        placeholderValues: ViewTypePlaceHolderDetails,
        index: Int,
        isNameSpinner: Boolean
    ) {
        val chipContainer = if (isNameSpinner) binding?.selectedItemNames else binding?.selectedItemDesc
        val layout: ChipLayoutBinding =
            ChipLayoutBinding.inflate(LayoutInflater.from(mActivity), chipContainer, false).also {
                // The label text is set from a posted runnable, not directly during inflation.
                it.label.post(
                    PlaceholderLabelRunnable(
                        it,
                        placeholderValues
                    )
                )
                // The tag carries the placeholder value, which is how a shared remove listener can
                // tell chips apart.
                it.root.tag = placeholderValues.value
                if (isNameSpinner) {
                    it.remove.setOnClickListener(removeItemNameListener)
                } else {
                    it.remove.setOnClickListener(removeItemDescListener)
                }
            }

        try {
            chipContainer?.also {
                // Any child whose view id equals index is removed first; a position beyond the
                // child count makes addView throw, which the catch below handles.
                it.removeView(it.findViewById(index))
                it.addView(layout.root, index)
            }
        } catch (exception: Exception) {
            // The failure is reported only when diagnostics are permitted, but the toast is shown
            // either way.
            if (BaseAppDelegate.getInstance()?.isDiagnosticsPermitted == true) {
                AppticsNonFatals.reportNonFatal(exception)
            }
            Toast.makeText(mActivity, R.string.item_add_exception_message, Toast.LENGTH_SHORT)
                .show()
        }
    }

    /**
     * With isAdd true, the label leaves the spinner list and the value joins the settings; with
     * false, the label goes back to the end of the spinner list and the value is removed. For
     * example, removing a chip whose label was once second puts that label last in the spinner.
     * When the settings are null, only the spinner list changes.
     */
    fun togglePlaceholder(
        labelPlaceholder: String?,
        value: String?,
        isAdd: Boolean,
        isNameSpinner: Boolean
    ) {
        if (isNameSpinner) {
            if (isAdd) {
                // Removal is by label, so when labels repeat only the first match is dropped.
                mPresenter.itemNamePlaceholderNames.remove(labelPlaceholder)
                // A null value is stored as an empty string.
                mPresenter.projectInvoiceSettings?.item_name_placeholders?.add(value.orEmpty())
            } else {
                mPresenter.itemNamePlaceholderNames.add(labelPlaceholder.orEmpty())
                mPresenter.projectInvoiceSettings?.item_name_placeholders?.remove(value)
            }
            refreshNameChips()
        } else {
            if (isAdd) {
                mPresenter.itemDescPlaceholderNames.remove(labelPlaceholder)
                mPresenter.projectInvoiceSettings?.item_desc_placeholders?.add(value.orEmpty())
            } else {
                mPresenter.itemDescPlaceholderNames.add(labelPlaceholder.orEmpty())
                mPresenter.projectInvoiceSettings?.item_desc_placeholders?.remove(value)
            }
            refreshDescChips()
        }
    }

    /**
     * Choosing a view type stores it and empties both placeholder selections, then rebuilds both
     * spinners and chip rows.
     */
    inner class ViewTypeSelectListener: AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            mPresenter.projectInvoiceSettings?.view_type =
                mPresenter.viewTypes?.getOrNull(position)?.view_type
            mPresenter.projectInvoiceSettings?.item_name_placeholders = ArrayList()
            mPresenter.projectInvoiceSettings?.item_desc_placeholders = ArrayList()
            populateNameSpinner()
            populateDescSpinner()
        }

        override fun onNothingSelected(parent: AdapterView<*>) {
        }
    }

    inner class ItemNameSelectListener: AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
            // Position 0 is the "select" prompt
            if (position != 0) {
                val selected = binding?.projectItemNameSpinner?.selectedItem
                // The shown label is matched back to its placeholder, and the first one with an
                // equal label wins.
                mPresenter.getItemNamePlaceholders()?.firstOrNull { it.label == selected }?.let {
                    togglePlaceholder(
                        it.label,
                        it.value,
                        true,
                        true
                    )
                }
            }
        }

        override fun onNothingSelected(parent: AdapterView<*>) {
        }
    }

    inner class ItemDescSelectListener: AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
            // Position 0 is the "select" prompt
            if (position != 0) {
                val selected = binding?.projectItemDescSpinner?.selectedItem
                // Works like the name listener: the first placeholder whose label matches is moved
                // into the description selection.
                mPresenter.getItemDescPlaceholders()?.firstOrNull { it.label == selected }?.let {
                    togglePlaceholder(
                        it.label,
                        it.value,
                        true,
                        false
                    )
                }
            }
        }

        override fun onNothingSelected(parent: AdapterView<*>) {
        }
    }
}
