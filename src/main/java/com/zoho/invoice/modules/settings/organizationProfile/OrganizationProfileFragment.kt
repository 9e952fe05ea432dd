package com.zoho.invoice.modules.settings.organizationProfile

import android.content.Intent
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.view.isGone
import adapters.ColoredSpinnerAdapter
import app.databinding.OrganizationProfileBinding
import attachments.AttachmentHandler
import com.zoho.finance.imageLoader.CoilUtil
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.handler.dialog.DatePickerHelper
import com.zoho.invoice.model.organization.DateFormatDetails
import com.zoho.invoice.modules.common.list.PeriodEndInfoClickListener
import com.zoho.invoice.modules.common.list.MultiActionClickListener
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view.ExpenseMenuClickListener
import com.zoho.invoice.util.APIUtil
import com.zoho.zsm.R
import constants.CountryKeys

@StabilityInferred(parameters = 0)
class OrganizationProfileFragment : BaseFragment(), OrganizationProfileCallbacks, DatePickerHelper.DatePickerCallback, AttachmentHandler.AttachmentUploaderListener {
    /**
     * Nullable because the view can be gone. Every access uses safe calls, so updates after the
     * view is destroyed do nothing.
     */
    var binding: OrganizationProfileBinding? = null
    lateinit var mPresenter: AddressSlot
    var attachmentHandler: AttachmentHandler? = null

    /**
     * Linked maps keep insertion order, so compliance fields are read back in the order they were
     * added.
     */
    private val complianceFieldValueReaders = linkedMapOf<String, () -> Any?>()

    private val complianceTypeFieldValues = linkedMapOf<String, Any?>()
    private val complianceFieldLabels = linkedMapOf<String, String>()
    private val complianceFieldDetails = linkedMapOf<String, Any?>()

    private val stateSelectionListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
            // The first row is the placeholder and shows the field label
            if (position == 0) {
                var emptyStateMsg = getString(R.string.zohoinvoice_android_state_province_label)
                // The emirate label is chosen by comparing the typed country text with the UAE
                // code, not a selected id.
                if (binding?.lineItemForm?.itemAutocomplete?.text.toString() == CountryKeys.uaeCountryCode) {
                    emptyStateMsg = getString(R.string.zohoinvoice_android_uae_emirate)
                }
                (view as? TextView)?.text = formatLabel(emptyStateMsg)
            }
        }
        override fun onNothingSelected(parent: AdapterView<*>) {}
    }

    private val focusChangeListener = AutoCompleteFocusListener()

    /**
     * The numeric argument picks which action the shared listener runs. Other listeners below use
     * the same pattern.
     */
    private val clickListener = PeriodEndInfoClickListener(this, 2)

    private val dateFormatSelectionListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
            val fieldSeparator = mPresenter.fieldSeparators?.get(position) ?: ""
            // Read before the adapter is replaced below, so the date format the user had picked
            // can be restored once the list reloads; with no valid selection it falls back to the
            // first row.
            val selectedIndex = binding?.inventoryDetails?.dateFormatSpinner?.selectedItemPosition?.takeIf { it != AdapterView.INVALID_POSITION } ?: 0
            // Reload the date formats that use the chosen field separator
            mPresenter.dateFormats = mPresenter.mDataBaseAccessor.queryList("date_formats", null, null, null, null, fieldSeparator, null) as? ArrayList<DateFormatDetails>
            mPresenter.dateFormats?.run {
                val names = arrayOfNulls<String>(size)
                forEachIndexed { index, value -> names[index] = value.name }
                // The spinner has no adapter only on the first load. In that case the saved date
                // format is selected afterwards instead of keeping index 0.
                val shouldReselect = binding?.inventoryDetails?.dateFormatSpinner?.adapter == null
                binding?.inventoryDetails?.dateFormatSpinner?.adapter = ColoredSpinnerAdapter(mActivity, names, false)
                // The old index is reused as it stands. If the new list is shorter, the spinner is
                // left to handle the out-of-range position.
                binding?.inventoryDetails?.dateFormatSpinner?.setSelection(selectedIndex)
                if (shouldReselect) selectDateFormat()
            }
        }

        override fun onNothingSelected(parent: AdapterView<*>) {}
    }
    private val dateGroupSelectionListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
            // The separator choice is hidden only for formats whose group is "long", matched
            // ignoring case. A missing list or position compares null and keeps it visible.
            binding?.inventoryDetails?.fieldSeparatorSpinner?.isGone = mPresenter.dateFormats?.getOrNull(position)?.group.equals("long", true)
        }

        override fun onNothingSelected(parent: AdapterView<*>) {}
    }


    private val clickListener2 = MultiActionClickListener(this, 2)

    private val visibilityToggleListener = VisibilityToggleListener(this)

    private val addressClickListener = ExpenseMenuClickListener(this, 1)

    private val currencyClickListener = ClickDispatcher(this, 0)

    private val stateClickListener = PortalClickListener(this, 0)

    /**
     * Registered as a property initializer so it happens before the fragment is created, as the
     * result API requires.
     */
    private val activityLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), PortalNameResultCallback(this))

    override fun showError(countryCode: String?) {
        // When states are known they go into a spinner with a placeholder. Otherwise the free-text
        // autocomplete is used, with suggestions only if some states exist.
        val hasState = mPresenter.loadStates(countryCode)
        if (hasState) {
            mPresenter.states?.let {
                // One extra slot is kept for the placeholder row that the state listener relabels
                // at position 0. For example, 3 states give 4 entries and states start at index 1.
                val modulesName = arrayOfNulls<String>(it.size + 1)

                if (countryCode == CountryKeys.uaeCountryCode) {
                    modulesName[0] = getString(R.string.zohoinvoice_android_signup_select_your_emirate_text)
                } else {
                    modulesName[0] = getString(R.string.errormsg_select_your_state)
                }
                var index = 1

                it.forEach { statesItem ->
                    modulesName[index++] = statesItem.text
                }
                binding?.lineItemForm?.unitSpinner?.adapter = ColoredSpinnerAdapter(mActivity, modulesName)
                updateStateSpinner()
            }
        } else {
            mPresenter.states?.run {
                val stateNames = arrayOfNulls<String>(size)
                forEachIndexed { index, item ->
                    stateNames[index] = item.text
                }
                // An empty list clears the suggestions, so entries from an earlier country are not
                // offered.
                if (size == 0) {
                    binding?.lineItemForm?.accountAutocomplete?.setAdapter(null)
                } else {
                    val adapter = ArrayAdapter(mActivity, R.layout.zf_spinner_dropdown_item, stateNames)
                    binding?.lineItemForm?.accountAutocomplete?.setAdapter(adapter)
                }

            }
            binding?.lineItemForm?.accountAutocomplete?.hint = getString(R.string.zohoinvoice_android_state_province_label)

        }
        // Loading is over here. hasState decides whether the spinner or the free-text field is
        // shown, never both.
        updateToolbar(false, hasState)
    }

    override fun setSaveEnabled(enable: Boolean) {
        if (enable) {
            // The cached logo is evicted so the next load fetches the image again rather than the
            // stale copy.
            CoilUtil.clearImageCache(mActivity, APIUtil.getInvoiceLogoUrl())
            setViewState(false, true)
        } else {
            setViewState(false, hasData = false)
        }
    }

    override fun showContent() {
        mPresenter.countries?.let {
            val items = arrayOfNulls<String>(it.size)
            it.forEachIndexed { index, country ->
                items[index] = country.country
            }
            val adapter = ArrayAdapter(mActivity, R.layout.zf_spinner_dropdown_item, items)
            binding?.lineItemForm?.itemAutocomplete?.setAdapter(adapter)
            // Filling the country list ends the loading look: the header loader is hidden and the
            // country field is shown again.
            setDirty(false)
        }
    }

    override fun showEmptyState() {
        // Nothing changes when languages are null, so the loader stays up.
        mPresenter.languages.let {
            if (it != null) {
                val items = arrayOfNulls<String>(it.size)
                it.forEachIndexed { index, language ->
                    items[index] = language.text
                }
                binding?.inventoryDetails?.languageSpinner?.adapter = ColoredSpinnerAdapter(mActivity, items, false)
                // The loader is hidden before the spinner is shown, and selection is applied only
                // after the adapter exists.
                binding?.inventoryDetails?.languageLoader?.container?.isGone = true
                binding?.inventoryDetails?.languageSpinner?.isGone = false

                selectLanguagePosition()
            }
        }
    }

    override fun showAutocompleteOptions() {
        mPresenter.autocompleteOptions?.let {
            val items = arrayOfNulls<String>(it.size)
            it.forEachIndexed { index, option ->
                items[index] = option.text
            }
            val adapter = ArrayAdapter(mActivity, R.layout.zf_spinner_dropdown_item, items)
            binding?.inventoryDetails?.optionsAutocomplete?.setAdapter(adapter)
            binding?.inventoryDetails?.optionsLoader?.container?.isGone = true
            binding?.inventoryDetails?.optionsAutocomplete?.isGone = false

            selectAutocompleteOption()
        }
    }

    override fun updateToolbar(isLoading: Boolean, hasData: Boolean) {
        if (isLoading) {
            // While loading, the state loader is shown and both state inputs are hidden.
            binding?.lineItemForm?.unitHeaderBinding?.container?.isGone = false
            binding?.lineItemForm?.unitSpinner?.isGone = true
            binding?.lineItemForm?.accountAutocomplete?.isGone = true
        } else {
            binding?.lineItemForm?.unitHeaderBinding?.container?.isGone = true
            binding?.lineItemForm?.unitSpinner?.isGone = !hasData
            binding?.lineItemForm?.accountAutocomplete?.isGone = hasData
        }
    }

    override fun onProfileSaved() {
        mPresenter.fieldSeparators?.let {
            // The adapter must be set before selecting the default separator, or the selection has
            // no rows to match.
            binding?.inventoryDetails?.fieldSeparatorSpinner?.adapter = ColoredSpinnerAdapter(mActivity, it, false)
            //setting field separator spinner selection
            selectDefaultFieldSeparator()
        }
        binding?.inventoryDetails?.fieldSeparatorLoader?.container?.isGone = true
        binding?.inventoryDetails?.fieldSeparatorGroup?.isGone = false
    }

    override fun setTitle(message: String) {
        Toast.makeText(mActivity,message,Toast.LENGTH_SHORT).show()
    }

    override fun setDirty(isDirty: Boolean) {
        if (isDirty) {
            // Here true means the country loader is shown and the country field is hidden. It is
            // not an unsaved-changes flag.
            binding?.lineItemForm?.itemHeaderBinding?.container?.isGone = false
            binding?.lineItemForm?.itemAutocomplete?.isGone = true
        } else {
            binding?.lineItemForm?.itemHeaderBinding?.container?.isGone = true
            binding?.lineItemForm?.itemAutocomplete?.isGone = false
        }
    }
}
