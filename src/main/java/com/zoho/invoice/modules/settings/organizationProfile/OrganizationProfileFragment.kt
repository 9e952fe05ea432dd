/*
 * Lets a user view and edit an organisation's profile: name, portal, address and state, locale
 * settings, logo and compliance registration fields. onViewCreated builds the presenter with an
 * API controller, a database accessor and preferences, attaches this fragment as its view, then
 * either requests the details from the server or restores them from saved state. The presenter
 * reports back through the callback overrides, which fill spinners and autocomplete fields from
 * its lists, and bindOrgDetails copies mPresenter.orgDetails into the form. saveProfile runs the
 * same path in reverse: it validates the form, writes it back into orgDetails and sends it as one
 * request. Every view access goes through the nullable binding, so callbacks that arrive after
 * onDestroyView do nothing.
 */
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
import attachments2.AttachmentHandler
import com.zoho.finance.imageLoader.CoilUtil
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.handler.dialog.DatePickerHelper
import com.zoho.invoice.model.organization.DateFormatDetails
import com.zoho.invoice.modules.common.list.PeriodEndInfoClickListener
import com.zoho.invoice.modules.common.list.MultiActionClickListener
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view.ExpenseMenuClickListener
import com.zoho.invoice.util.APIUtil
import com.zoho.zsm.R
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import com.zoho.finance.util.Version
import com.zoho.invoice.model.organization.OrgDetails
import com.zoho.invoice.util.AttachmentUtil
import com.zoho.invoice.util.getAccentColorRes as getActionColor
import com.zoho.invoice.util.getThemePrimaryColorRes as getThemeColor
import com.zoho.invoice.util.getThemePrimaryDarkColorRes as getTitleColor
import com.zoho.zsm.BuildConfig
import constants.Constants
import kotlinx.coroutines.delay
import app.navigation.ModuleNavigator
import app.navigation2.ActionLambda
import android.os.Bundle
import android.text.TextUtils
import com.zoho.invoice.model.common.CommonDetails
import com.zoho.invoice.model.settings.misc.Currency
import com.zoho.invoice.model.settings.misc.Address
import com.zoho.invoice.util.DialogUtils
import com.zoho.invoice.util.InvoiceDateUtil
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.util.DemoDataUtil
import demo.DemoSignupBottomSheet
import java.util.regex.Pattern
import android.view.MenuItem
import androidx.core.view.isVisible
import com.google.android.material.navigation.NavigationView
import com.zoho.finance.util.CompanyUtil
import com.zoho.invoice.util.ActivityPrefsUtil
import com.zoho.invoice.util.StringUtils
import androidx.compose.foundation.MessageDialogAction
import com.zoho.invoice.model.organization.metaparams.ComplianceSupportedType
import com.zoho.invoice.modules.newExpense.kotlin.presentation.spinner.ui.CustomSpinnerInputLayout
import app.databinding.OrgComplianceRegistrationRowBinding
import dialog.BundleKeys
import android.os.Build
import android.text.util.Linkify
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.model.organization.BusinessType
import com.zoho.invoice.modules.common.list.DispatchingClickListener
import com.zoho.invoice.modules.common.list.AddCurrencyAndTimezoneClickListener
import database.DatabaseAccessor
import util.FeatureAccess
import com.zoho.finance.model.AttachmentDetails
import java.io.File

/**
 * Acts as the presenter's view through OrganizationProfileCallbacks. It also receives picked dates
 * from DatePickerHelper and picked logo files from AttachmentHandler, which arrive in onDatePicked
 * and uploadAttachment.
 */
@StabilityInferred(parameters = 0)
class OrganizationProfileFragment : BaseFragment(), OrganizationProfileCallbacks, DatePickerHelper.DatePickerCallback, AttachmentHandler.UploaderListener {
    /**
     * Set in onCreateView and set back to null in onDestroyView. Every read uses a safe call, so
     * any code running without a view becomes a no-op instead of crashing.
     */
    var binding: OrganizationProfileBinding? = null

    /**
     * Assigned in onViewCreated before any listener or request can call back. Reading it earlier
     * throws UninitializedPropertyAccessException, and onDestroyView detaches the fragment from
     * it.
     */
    lateinit var mPresenter: OrganizationProfilePresenter
    var attachmentHandler: AttachmentHandler? = null
    /**
     * Maps a compliance field's node name to a lambda that reads that field's current value.
     * bindOrgDetails fills it and saveProfile calls each lambda, so values are read at save time
     * rather than at bind time. Being a LinkedHashMap, it keeps the order in which the rows were
     * built.
     */
    val complianceFieldValueReaders = LinkedHashMap<String, () -> String?>()
    /**
     * Holds the chosen type code for each compliance type field, keyed by node name. The reader
     * lambda for a type field returns whatever this map holds at the moment it is called.
     */
    val complianceTypeFieldValues = LinkedHashMap<String, String>()
    /**
     * Cleared together with the other compliance maps on every bindOrgDetails, so entries from an
     * earlier bind never survive a rebind.
     */
    val complianceFieldLabels = LinkedHashMap<String, List<ComplianceSupportedType>>()
    val complianceFieldDetails = LinkedHashMap<String, CustomSpinnerInputLayout>()

    /**
     * Attached to the address state spinner in onViewCreated. Position 0 is the placeholder row
     * that showError puts in front of the real states, so only that row has its shown text
     * replaced with the formatted field label.
     */
    private val stateSelectionListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
            // The first row is the placeholder and shows the field label
            if (position == 0) {
                // The default label. It is swapped for the emirate label only when the country
                // text exactly equals BundleKeys.countryUae; the comparison is case-sensitive.
                var emptyStateMsg = getString(R.string.zohoinvoice_android_state_province_label)
                if (binding?.lineItemForm?.itemAutocomplete?.text.toString() == BundleKeys.countryUae) {
                    emptyStateMsg = getString(R.string.zohoinvoice_android_uae_emirate)
                }
                (view as? TextView)?.text = CompanyUtil.formatLabel(mActivity, emptyStateMsg)
            }
        }
        override fun onNothingSelected(parent: AdapterView<*>) {}
    }

    /**
     * One focus listener instance is shared by the organisation name, country and company ID
     * fields.
     */
    private val focusChangeListener = AutoCompleteFocusListener()

    /**
     * Attached to the period-end info view in onViewCreated.
     */
    private val clickListener = PeriodEndInfoClickListener(this, 2)

    /**
     * Attached to the date separator spinner. Each pick re-queries the date formats for that
     * separator and rebuilds the date format spinner while keeping its index. For example, with
     * format index 3 selected and "/" picked, the formats using "/" are loaded and index 3 is
     * selected again. The spinner's rows must be in the same order as mPresenter.fieldSeparators,
     * because the position is used directly as an index into it.
     */
    private val dateFormatSelectionListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
            val fieldSeparator = mPresenter.fieldSeparators?.get(position) ?: ""
            // If nothing is selected, AdapterView.INVALID_POSITION (-1) comes back; it is replaced
            // by 0 so setSelection below receives a valid index.
            val selectedIndex = binding?.inventoryDetails?.dateFormatSpinner?.selectedItemPosition?.takeIf { it != AdapterView.INVALID_POSITION } ?: 0
            // Reload the date formats that use the chosen field separator
            mPresenter.dateFormats = mPresenter.mDataBaseAccessor.queryList("date_formats", null, null, null, null, fieldSeparator, null) as? ArrayList<DateFormatDetails>
            mPresenter.dateFormats?.run {
                // One name slot per loaded format, filled in query order, so a spinner position
                // maps straight to mPresenter.dateFormats[position].
                val names = arrayOfNulls<String>(size)
                forEachIndexed { index, value -> names[index] = value.name }
                // Checked before the adapter is replaced. It is true only the first time the
                // spinner is filled, which is when the organisation's saved format has to be
                // applied.
                val shouldReselect = binding?.inventoryDetails?.dateFormatSpinner?.adapter == null
                binding?.inventoryDetails?.dateFormatSpinner?.adapter = ColoredSpinnerAdapter(mActivity, names, false)
                binding?.inventoryDetails?.dateFormatSpinner?.setSelection(selectedIndex)
                // On the first fill, selectDateFormat replaces the index-based selection with the
                // organisation's stored format id.
                if (shouldReselect) selectDateFormat()
            }
        }

        override fun onNothingSelected(parent: AdapterView<*>) {}
    }
    /**
     * Attached to the date format spinner. It hides the separator spinner when the picked format's
     * group is "long", compared ignoring case. A position outside the list gives null, the
     * comparison is false, and the separator spinner stays visible.
     */
    private val dateGroupSelectionListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
            binding?.inventoryDetails?.fieldSeparatorSpinner?.isGone = mPresenter.dateFormats?.getOrNull(position)?.group.equals("long", true)
        }

        override fun onNothingSelected(parent: AdapterView<*>) {}
    }

    /**
     * One instance handles clicks for several views: portal settings, industry, business type,
     * other address, location, fiscal year and time zone.
     */
    private val clickListener2 = MultiActionClickListener(this, 2)

    private val visibilityToggleListener = VisibilityToggleListener(this)

    /**
     * Despite its name, this listener is set on the change-logo button in onViewCreated.
     */
    private val addressClickListener = ExpenseMenuClickListener(this, 1)

    /**
     * Set on the remove-logo button in onViewCreated.
     */
    private val currencyClickListener = ClickDispatcher(this, 0)

    /**
     * Set on the portal tooltip view in onViewCreated.
     */
    private val stateClickListener = PortalClickListener(this, 0)

    /**
     * Registered while the fragment is being constructed, which is when the Activity Result API
     * requires registration. The result goes to PortalNameResultCallback with this fragment.
     */
    val activityLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), PortalNameResultCallback(this))

    /**
     * Fills the state input for a country, despite the name. When the presenter has a state list,
     * a spinner gets a placeholder followed by the state names. Otherwise an autocomplete gets the
     * names as suggestions. updateToolbar then shows whichever of the two applies.
     */
    override fun showError(countryCode: String?) {
        val hasState = mPresenter.loadStates(countryCode)
        if (hasState) {
            mPresenter.states?.let {
                // One extra slot for the placeholder. For example, 3 states give 4 rows: row 0 is
                // the prompt and rows 1 to 3 are the states. updateStateSpinner adds 1 and
                // saveProfile subtracts 1 to account for this offset.
                val modulesName = arrayOfNulls<String>(it.size + 1)

                // The prompt asks for an emirate only when the code equals BundleKeys.countryUae;
                // every other country gets the generic state prompt.
                if (countryCode == BundleKeys.countryUae) {
                    modulesName[0] = getString(R.string.zohoinvoice_android_signup_select_your_emirate_text)
                } else {
                    modulesName[0] = getString(R.string.errormsg_select_your_state)
                }
                var index = 1

                it.forEach { statesItem ->
                    modulesName[index++] = statesItem.text
                }
                binding?.lineItemForm?.unitSpinner?.adapter = ColoredSpinnerAdapter(mActivity, modulesName)
                // Runs after the adapter is set, so the organisation's saved state code can be
                // selected in the new rows.
                updateStateSpinner()
            }
        } else {
            mPresenter.states?.run {
                val stateNames = arrayOfNulls<String>(size)
                forEachIndexed { index, item ->
                    stateNames[index] = item.text
                }
                // With no states the adapter is removed, so the field offers no suggestions and
                // accepts free text.
                if (size == 0) {
                    binding?.lineItemForm?.accountAutocomplete?.setAdapter(null)
                } else {
                    val adapter = ArrayAdapter(mActivity, R.layout.zf_spinner_dropdown_item, stateNames)
                    binding?.lineItemForm?.accountAutocomplete?.setAdapter(adapter)
                }

            }
            binding?.lineItemForm?.accountAutocomplete?.hint = getString(R.string.zohoinvoice_android_state_province_label)

        }
        // Passing false for loading hides the loading row and shows the spinner when hasState is
        // true, and the autocomplete otherwise.
        updateToolbar(false, hasState)
    }

    /**
     * When enabled, the cached logo image is evicted first so a later load fetches it again from
     * the logo URL. The view state is then switched with hasError true. When disabled, it is
     * switched with hasError false and isLoaded false.
     */
    override fun setSaveEnabled(enable: Boolean) {
        if (enable) {
            CoilUtil.clearImagesFromCache(mActivity, APIUtil.getInvoiceLogoUrl())
            setViewState(false, true)
        } else {
            setViewState(false, hasError = false)
        }
    }

    /**
     * Fills the country autocomplete with country names in the presenter's list order.
     * setDirty(false) then hides the header container and shows the field. Nothing happens while
     * the country list is null.
     */
    override fun showContent() {
        mPresenter.countries?.let {
            val items = arrayOfNulls<String>(it.size)
            it.forEachIndexed { index, country ->
                items[index] = country.country
            }
            val adapter = ArrayAdapter(mActivity, R.layout.zf_spinner_dropdown_item, items)
            binding?.lineItemForm?.itemAutocomplete?.setAdapter(adapter)
            setDirty(false)
        }
    }

    /**
     * Fills the language spinner in the presenter's order, swaps the loader for the spinner, and
     * then selects the organisation's language. Spinner positions are later used as indexes into
     * mPresenter.languages.
     */
    override fun showEmptyState() {
        mPresenter.languages.let {
            if (it != null) {
                val items = arrayOfNulls<String>(it.size)
                it.forEachIndexed { index, language ->
                    items[index] = language.text
                }
                binding?.inventoryDetails?.languageSpinner?.adapter = ColoredSpinnerAdapter(mActivity, items, false)
                binding?.inventoryDetails?.languageLoader?.container?.isGone = true
                binding?.inventoryDetails?.languageSpinner?.isGone = false

                selectLanguagePosition()
            }
        }
    }

    /**
     * Fills the options autocomplete and reveals it in place of its loader.
     * selectAutocompleteOption then writes the organisation's industry type into it.
     */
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

    /**
     * Exactly one of three views ends up visible: the loading container while loading, otherwise
     * the spinner when hasData is true or the autocomplete when it is false.
     */
    override fun updateToolbar(isLoading: Boolean, hasData: Boolean) {
        if (isLoading) {
            binding?.lineItemForm?.unitHeaderBinding?.container?.isGone = false
            binding?.lineItemForm?.unitSpinner?.isGone = true
            binding?.lineItemForm?.accountAutocomplete?.isGone = true
        } else {
            binding?.lineItemForm?.unitHeaderBinding?.container?.isGone = true
            binding?.lineItemForm?.unitSpinner?.isGone = !hasData
            binding?.lineItemForm?.accountAutocomplete?.isGone = hasData
        }
    }

    /**
     * Builds the field separator spinner from mPresenter.fieldSeparators and selects the
     * organisation's default separator. The loader is hidden and the group shown even when the
     * list is null.
     */
    override fun onProfileSaved() {
        mPresenter.fieldSeparators?.let {
            binding?.inventoryDetails?.fieldSeparatorSpinner?.adapter = ColoredSpinnerAdapter(mActivity, it, false)
            //setting field separator spinner selection
            selectDefaultFieldSeparator()
        }
        binding?.inventoryDetails?.fieldSeparatorLoader?.container?.isGone = true
        binding?.inventoryDetails?.fieldSeparatorGroup?.isGone = false
    }

    /**
     * Shows the message as a short toast instead of changing any title.
     */
    override fun setTitle(message: String) {
        Toast.makeText(mActivity,message,Toast.LENGTH_SHORT).show()
    }

    /**
     * Switches between the header container and the country autocomplete; true shows the
     * container.
     */
    override fun setDirty(isDirty: Boolean) {
        if (isDirty) {
            binding?.lineItemForm?.itemHeaderBinding?.container?.isGone = false
            binding?.lineItemForm?.itemAutocomplete?.isGone = true
        } else {
            binding?.lineItemForm?.itemHeaderBinding?.container?.isGone = true
            binding?.lineItemForm?.itemAutocomplete?.isGone = false
        }
    }

    /*
    This screen can be opened from two sources.
    1. From Settings Option.
    2. From User Onboarding.
     */

    @Composable
    fun YoutubeVideoShortsPlayIcon() {
        // Remembered across recompositions, so the label is hidden once and does not reappear on
        // recomposition.
        val visible = remember {
            mutableStateOf(true)
        }
        // Keyed on Unit, so it runs once when the composable enters composition. After 2000 ms it
        // hides the label; leaving composition earlier cancels it.
        LaunchedEffect(Unit) {
            delay(2000)
            visible.value = false
        }

        Box(
            modifier = Modifier,
        ) {
            // The exit animation slides the label out to the right by its full width, because the
            // offset lambda returns the full width it is given, over 400 ms.
            AnimatedVisibility(
                visible = visible.value,
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .padding(dimensionResource(id = R.dimen.dimen_20dp)),
                exit = slideOutHorizontally(
                    animationSpec = tween(durationMillis = 400),
                ) { it },
            ) {
                // Every "X" in the string resource is replaced with "2" before the text is shown.
                androidx.compose.material3.Text(
                    text = stringResource(id = R.string.RS_XYouTube_Shorts).replace("X","2"),
                    modifier = Modifier
                        .clip(RoundedCornerShape(50))
                        .background(colorResource(id = R.color.bg_color))
                        .padding(dimensionResource(id = R.dimen.zb_dimen_8dp)),
                    color = colorResource(id = R.color.secondary_text_color),
                    fontSize = 12.sp,
                )
            }
            // Aligned to the same end position as the label and drawn after it, so the icon sits
            // above the label while both are shown. A tap invokes ActionLambda with this fragment
            // and 2.
            Box(
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .padding(dimensionResource(id = R.dimen.zb_dimen_10dp))
                    .clickable { ActionLambda(this@OrganizationProfileFragment, 2).invoke() },
            ) {
                Image(
                    painter = painterResource(id = R.drawable.youtube_play_icon),
                    contentDescription = null,
                )
            }
        }

    }

    /**
     * Returns the trimmed text of the input layout's edit text, or null without a view.
     * saveProfile uses it as the country the user chose.
     */
    fun getInputText(): String? {
        return binding?.inputLayout?.inputEditText?.text?.toString()?.trim()
    }

    /**
     * Runs once the presenter's initial data is ready, or directly from onViewCreated after a
     * restore. It sets up the fiscal year, currency, company ID and tax ID pickers before any
     * details are bound into them, because the bind steps select rows in these adapters.
     */
    override fun onInitialDataLoaded() {
        val fiscalYearAdapter = ColoredSpinnerAdapter(mActivity, resources.getStringArray(R.array.fiscal_year_list), false)
        binding?.profileDetails?.fiscalYearSpinner?.adapter = fiscalYearAdapter
        updateViews(null)
        // The country version picks the base list of label suggestions, and one localised label
        // with a colon is added to it.
        val companyIdLabels = (if (mPresenter.getVersion() == Version.saudiarabia) Constants.COMPANY_ID_LABELS_SAUDI_ARABIA else Constants.COMPANY_ID_LABELS) +
                getString(R.string.zb_company_id_with_colon)
        val companyIdAdapter = ArrayAdapter(mActivity, R.layout.zf_spinner_dropdown_item, companyIdLabels)
        binding?.profileDetails?.companyIdLabelSpinner?.setAdapter(companyIdAdapter)
        // The tax ID layout is shown and given suggestions only when the presenter says a tax ID
        // applies; otherwise this step leaves the layout untouched.
        if (mPresenter.isTaxIdApplicable()) {
            binding?.profileDetails?.taxIdLayout?.visibility = View.VISIBLE
            val taxIdLabels = (if (mPresenter.getVersion() == Version.us) Constants.TAX_ID_LABELS_US else Constants.TAX_ID_LABELS) +
                    getString(R.string.zb_tax_id_with_colon)
            val taxIdAdapter = ArrayAdapter(mActivity, R.layout.zf_spinner_dropdown_item, taxIdLabels)
            binding?.profileDetails?.taxIdLabelSpinner?.setAdapter(taxIdAdapter)
        }
        // Gets the presenter's data ready before the null check below decides whether there is
        // anything to bind.
        mPresenter.prepareData()
        if (mPresenter.orgDetails == null) {
            // An empty OrgDetails gives saveProfile an object to write into even when nothing was
            // loaded.
            mPresenter.orgDetails = OrgDetails()
        } else {
            bindOrgDetails()
        }
        showProgressBar(false)
    }

    /**
     * Creates the handler only on the first call, so calling it again keeps the existing handler
     * and its state. The handler is limited to picking a file and given this screen's entity and
     * folder names. Its status bar and action colours depend on BuildConfig.APPLICATION_ID.
     */
    fun initAttachmentHandler() {
        if (attachmentHandler == null) {
            val handler = AttachmentHandler(this)
            attachmentHandler = handler
            handler.listener = this
            attachmentHandler?.config?.mAttachmentSelectionType = "only_pick_file"
            attachmentHandler?.config?.mEntityName = getString(R.string.zf_attachment)
            attachmentHandler?.config?.mFolderName = AttachmentUtil.getFolderName("organization_profile", 26, null, false)
            attachmentHandler?.config?.mUCropToolbarColor = getThemeColor(mActivity)
            if (BuildConfig.APPLICATION_ID == "com.zoho.zsm") {
                attachmentHandler?.setStatusBarColor(R.color.black)
                attachmentHandler?.setActionTextColor(R.color.action_text_color)
            } else {
                attachmentHandler?.setStatusBarColor(getTitleColor(mActivity))
                attachmentHandler?.setActionTextColor(getActionColor(mActivity))
            }
        }
    }

    /**
     * When the "source" argument is "user_onboarding", the whole activity is finished. Otherwise
     * the settings module is opened in the pane.
     */
    fun closeScreen() {
        if (arguments?.get("source") == "user_onboarding") {
            mActivity.finish()
            return
        }
        ModuleNavigator.openModuleInPane(null, "settings", this)
    }

    val periodEndInfoClickListener = PeriodEndInfoClickListener(this, 2)

    /**
     * Validation runs in a fixed order: compliance fields, organisation name, SUN, portal name,
     * country, state, time zone, business type. The first failure focuses its field or shows a
     * dialog and stops the save. Only when every check passes is the form copied into
     * mPresenter.orgDetails and sent as request 609. In demo mode a signup bottom sheet is shown
     * and nothing is validated or sent.
     */
    fun saveProfile() {
        if (DemoDataUtil.isDemoMode(requireActivity())) {
            val demoSignupBottomSheet = DemoSignupBottomSheet()
            demoSignupBottomSheet.arguments = Bundle()
            demoSignupBottomSheet.show(childFragmentManager, "DemoSignupBottomSheet")
            return
        }
        mActivity.hideKeyboard()
        // Compliance checks run only when registration details are stored and bindOrgDetails has
        // built at least one value reader.
        if (PreferenceUtil.getComplianceRegistrationDetails(mPresenter.mSharedPreference).isNotBlank() && complianceFieldValueReaders.isNotEmpty()) {
            val sharedPrefs = PreferenceUtil.getSharedPrefs(mActivity)
            val registrationDetails = ComplianceRegistrationHelper.parseRegistrationDetails(PreferenceUtil.getComplianceRegistrationDetails(sharedPrefs))
            val isBusinessAccount = PreferenceUtil.isBusinessAccount(mPresenter.mSharedPreference)
            val visibleDetails = ComplianceRegistrationHelper.filterVisibleDetails(registrationDetails, isBusinessAccount)

            // Within each visible detail, the value field is checked first. The type field is
            // checked only if the value field passed, so at most one error is reported per save.
            for (detail in visibleDetails) {
                val complianceField = detail.fields?.value

                val complianceFieldKey = complianceField?.nodeName
                var validationError: ComplianceRegistrationHelper.ValidationError? = null

                if (complianceField != null && complianceFieldKey != null) {
                    // A node with no reader reads as "", so a mandatory field without a row counts
                    // as empty.
                    val complianceFieldValue = complianceFieldValueReaders[complianceFieldKey]?.invoke().orEmpty()

                    validationError =
                        ComplianceRegistrationHelper.validateField(
                            fieldValue = complianceFieldValue,
                            fieldLabel = complianceField.displayName,
                            isRequired = complianceField.isMandatory,
                            fieldPattern = complianceField.regex
                        )
                }

                if (validationError == null) {
                    val complianceListField = detail.fields?.type

                    val complianceFieldKey1 = complianceListField?.nodeName
                    val supportedTypes = complianceListField?.supportedTypes
                    if (complianceListField != null && complianceFieldKey1 != null && supportedTypes != null && supportedTypes.isNotEmpty()) {
                        val complianceFieldValue = complianceFieldValueReaders[complianceFieldKey1]?.invoke().orEmpty()

                        validationError =
                            ComplianceRegistrationHelper.validateField(
                                fieldValue = complianceFieldValue,
                                fieldLabel = complianceListField.displayName,
                                isRequired = complianceListField.isMandatory,
                                fieldPattern =
                                    complianceListField.regex
                            )
                    }
                }

                if (validationError != null) {
                    // If the error carries no display name, the generic value label is used in the
                    // message.
                    val fieldName = validationError.displayName ?: getString(R.string.zb_value)
                    val message =
                        if (validationError.isRequiredError) getString(R.string.zb_field_required, fieldName)
                        else getString(R.string.zb_enter_valid_value, fieldName)
                    DialogUtils.showMessageDialog(mActivity, message)
                    return
                }
            }
        }

        // The else-if chain means only the first failing field gets focus and an error.
        if (TextUtils.isEmpty(binding?.orgBasicDetails?.orgName?.text.toString())) {
            binding?.orgBasicDetails?.orgName?.requestFocus()
            binding?.orgBasicDetails?.orgName?.error = getString(R.string.zohoinvoice_android_createorg_errormsg_name)
        } else if (mPresenter.isSunNumberSupported()
            && !TextUtils.isEmpty(binding?.orgBasicDetails?.serviceUserNumber?.text.toString())
            && !Pattern.compile("^\\d{6}$").matcher(binding?.orgBasicDetails?.serviceUserNumber?.text.toString()).matches()
        ) {
            // Reached when SUN is supported and its text is not empty but is not exactly six
            // digits. For example, "12345" and "12a456" land here, while an empty value passes.
            binding?.orgBasicDetails?.serviceUserNumber?.requestFocus()
            binding?.orgBasicDetails?.serviceUserNumber?.error = getString(R.string.zb_invalid_sun_number_message)
        } else if (TextUtils.isEmpty(binding?.orgBasicDetails?.portalName?.text)) {
            // An empty portal name fails here. The next branch rejects anything other than 5 to 30
            // lowercase letters or digits, such as "abc" or "Acme1", and shows the same message.
            binding?.orgBasicDetails?.portalName?.requestFocus()
            binding?.orgBasicDetails?.portalName?.error = getString(R.string.portal_name_error_message)
        } else if (!Pattern.compile("^[a-z0-9]{5,30}$").matcher(binding?.orgBasicDetails?.portalName?.text.toString()).matches()) {
            binding?.orgBasicDetails?.portalName?.requestFocus()
            binding?.orgBasicDetails?.portalName?.error = getString(R.string.portal_name_error_message)
        } else if (mPresenter.isLocationValidationRequired()
            && (binding?.orgAddress?.countryAutoComplete?.text?.isBlank() == true
                    || run {
                val selectedCountry = getInputText()
                mPresenter.countries?.any { it.country.equals(selectedCountry, true) } != true
            })
        ) {
            // Reached when location validation is required and the country field is blank, or when
            // getInputText matches no country name ignoring case. A null country list also fails,
            // because any() then yields null, which is not true.
            binding?.orgAddress?.countryAutoComplete?.run {
                requestFocus()
                error = getString(R.string.location_validation_message)
            }
        } else {
            // The state check uses the country already stored in orgDetails, not the text just
            // entered.
            if (mPresenter.isStateListSupported(mPresenter.orgDetails?.address?.country)) {
                // A hidden state spinner layout means states are not loaded yet. The entered
                // country is stored, states are loaded from the database or requested from the
                // server, and the user is told to choose a state before the save is abandoned.
                if (binding?.orgAddress?.stateSpinnerLayout?.visibility == View.GONE) {
                    val country = getInputText()
                    mPresenter.orgDetails?.address?.country = country

                    // The country was just set from getInputText, so the default country code is
                    // used only when that returned null.
                    val countryCode = mPresenter.orgDetails?.address?.country ?: PreferenceUtil.getDefaultCountryCode(
                        mPresenter.mSharedPreference
                    )
                    val dataBaseAccessor = mPresenter.mDataBaseAccessor
                    val statesList = dataBaseAccessor.getListFromDatabase("states", filterValue = countryCode) as? ArrayList<CommonDetails>
                    mPresenter.states = statesList
                    val statesSize = statesList?.size ?: 0
                    if (statesSize > 0) {
                        // States are already in the database, so they are shown straight away
                        // through the view callback.
                        mPresenter.mView?.showError(countryCode)
                    } else {
                        // No states stored locally for this country, so fetch them
                        val tempEndPointUrl = "&country_code=" + countryCode + "&include_other_territory=false"
                        val map = HashMap<String, Any>()
                        map["country"] = countryCode
                        // Request 386 fetches the country's states, and updateToolbar(true, false)
                        // shows the loading row until they arrive.
                        mPresenter.mAPIRequestController.sendRequest(386, "", tempEndPointUrl, dataHash = map)
                        mPresenter.mView?.updateToolbar(true, false)
                    }
                    // Asks the spinner's parent to bring the spinner into view before the dialog
                    // is shown.
                    binding?.orgAddress?.stateSpinner?.parent?.requestChildFocus(binding?.orgAddress?.stateSpinner, binding?.orgAddress?.stateSpinner)
                    DialogUtils.showMessageDialog(mActivity, getString(R.string.select_a_choice, getString(R.string.zohoinvoice_android_common_customer_state)))
                    return
                }
                // Position 0 is the placeholder prompt, so no real state has been chosen yet.
                if (binding?.orgAddress?.stateSpinner?.selectedItemPosition == 0) {
                    binding?.orgAddress?.stateSpinner?.parent?.requestChildFocus(binding?.orgAddress?.stateSpinner, binding?.orgAddress?.stateSpinner)
                    DialogUtils.showMessageDialog(mActivity, getString(R.string.select_a_choice, getString(R.string.zohoinvoice_android_common_customer_state)))
                    return
                }
            }
            // The time zone must be non-blank and must resolve to an id through the presenter; a
            // display text that maps to nothing is rejected.
            if (binding?.orgPreferences?.timeZone?.text?.isBlank() == true
                || TextUtils.isEmpty(mPresenter.getTimeZoneId(binding?.orgPreferences?.timeZone?.text?.toString()))
            ) {
                binding?.orgPreferences?.timeZone?.run {
                    requestFocus()
                    error = getString(R.string.time_zone_validation_message)
                }
                return
            }
            // Runs only when the business type layout is visible and the type is mandatory. The
            // selected code must match an item in the list; a null list skips the check.
            binding?.orgBasicDetails?.let {
                val businessTypeEditText = it.businessTypeEditText
                val isBusinessTypeVisible = it.businessTypeLayout.visibility == View.VISIBLE
                mPresenter.businessType?.let { businessType ->
                    if (isBusinessTypeVisible && businessType.isOrgBusinessTypeMandatory) {
                        val selectedBusinessType = businessType.selectedBusinessType?.businessType
                        businessType.list?.let { businessTypes ->
                            if (!businessTypes.any { item ->
                                    item.businessType == selectedBusinessType
                                }) {
                                val errorMessage = getString(R.string.zb_business_type_selection_error)
                                businessTypeEditText.error = errorMessage
                                DialogUtils.showMessageDialog(
                                    mActivity,
                                    errorMessage
                                )
                                return
                            }
                        }
                    }
                }
            }
            // Copies the form into the presenter's OrgDetails, which constructJsonString below
            // serialises.
            mPresenter.orgDetails?.apply {
                name = binding?.orgBasicDetails?.orgName?.text?.toString()
                portalName = binding?.orgBasicDetails?.portalName?.text?.toString()
                industryType = binding?.orgBasicDetails?.industryType?.text?.toString()

                // A new Address replaces the old one, so address fields not set here are not kept
                // from before.
                val infoAddress = Address().apply {
                    country = getInputText()

                    streetOne = binding?.orgAddress?.streetOne?.text?.toString()
                    streetTwo = binding?.orgAddress?.streetTwo?.text?.toString()
                    city = binding?.orgAddress?.city?.text?.toString()

                    // Inside this apply block, country refers to the new Address's country, the
                    // one just read from input.
                    if (mPresenter.isStateListSupported(country)) {
                        state = binding?.orgAddress?.stateSpinner?.selectedItem?.toString()
                        val position = binding?.orgAddress?.stateSpinner?.selectedItemPosition ?: 0
                        // Spinner rows are offset by the placeholder. Position 3, for example,
                        // maps to mPresenter.states[2]. An invalid position gives an empty state
                        // code.
                        stateCode = if (position == AdapterView.INVALID_POSITION) {
                            ""
                        } else {
                            mPresenter.states?.get(position - 1)?.id
                        }
                    } else {
                        state = binding?.orgAddress?.stateEditText?.text?.toString()
                        stateCode = ""
                    }

                    zip = binding?.orgAddress?.zipCode?.text?.toString()
                    // A checked box sends "all"; an unchecked box sends "future".
                    affect_address_change_txns = if (binding?.orgAddress?.updateTransactionsCheckbox?.isChecked == true) "all" else "future"
                }

                address = infoAddress
                phone = binding?.orgAddress?.phone?.text?.toString()
                fax = binding?.orgAddress?.fax?.text?.toString()
                website = binding?.orgAddress?.website?.text?.toString()

                if ("com.zoho.zsm" == "com.zoho.invoice" && !PreferenceUtil.isCurrencyLocked(mActivity)) {
                    currencyId = PreferenceUtil.getBaseCurrencyCode(mActivity)
                } else {
                    // Currency spinner positions follow mPresenter.currencies, because
                    // refreshProfile builds the adapter from that list in order.
                    val position = binding?.orgPreferences?.currencySpinner?.selectedItemPosition ?: 0
                    if (position != AdapterView.INVALID_POSITION) {
                        currencyId = mPresenter.currencies?.get(position)?.currency_id
                    }
                }

                // The displayed date is converted from the organisation's date pattern into the
                // standard form before it is stored.
                val inventoryDateText = binding?.orgPreferences?.inventoryStartDate?.text?.toString() ?: ""
                inventoryStartDate =
                    InvoiceDateUtil.toStandardDate(inventoryDateText, PreferenceUtil.getDatePattern(mPresenter.mSharedPreference))

                // The fiscal year index is read from BundleKeys.fiscalYearMonths. This relies on
                // that array having the same order as the fiscal_year_list resource that fills the
                // spinner.
                var position = binding?.orgPreferences?.fiscalYearSpinner?.selectedItemPosition ?: 0
                if (position != AdapterView.INVALID_POSITION) {
                    fiscalYearStartMonth = BundleKeys.fiscalYearMonths[position]
                }

                position = binding?.orgPreferences?.languageSpinner?.selectedItemPosition ?: 0
                if (position != AdapterView.INVALID_POSITION) {
                    language = mPresenter.languages?.get(position)?.id
                }

                timeZoneId = mPresenter.getTimeZoneId(binding?.orgPreferences?.timeZone?.text?.toString())
                // Stores the separator as the text shown in the spinner, not as an id.
                defaultFieldSeparator = binding?.orgPreferences?.fieldSeparatorSpinner?.selectedItem?.toString()

                position = binding?.orgPreferences?.dateFormatSpinner?.selectedItemPosition ?: 0
                if (position != AdapterView.INVALID_POSITION) {
                    // The index refers to the date formats last loaded for the chosen separator,
                    // which is the list that currently fills the date format spinner.
                    dateFormat = mPresenter.dateFormats?.get(position)?.id
                }

                // Sent only when the checkbox is ticked and the text is non-empty; in every other
                // case an empty string is stored.
                remitToAddress =
                    if (binding?.orgAddress?.remitToAddressCheckbox?.isChecked == true) {
                        if (!TextUtils.isEmpty(binding?.orgAddress?.remitToAddress?.text?.toString()))
                            binding?.orgAddress?.remitToAddress?.text?.toString()
                        else ""
                    } else ""

                companyIDLabel = binding?.orgPreferences?.companyIdLabel?.text?.toString()
                companyIDValue = binding?.orgPreferences?.companyIdValue?.text?.toString()

                // Tax ID and SUN are cleared to null when the presenter does not support them,
                // whatever the fields contain.
                if (mPresenter.isTaxIdSupported()) {
                    taxIDLabel = binding?.orgPreferences?.taxIdLabel?.text?.toString()
                    taxIDValue = binding?.orgPreferences?.taxIdValue?.text?.toString()
                } else {
                    taxIDLabel = null
                    taxIDValue = null
                }

                serviceUserNumber = if (mPresenter.isSunNumberSupported())
                    binding?.orgBasicDetails?.serviceUserNumber?.text?.toString()
                else null

                // Taken from the presenter's selection made in selectBusinessType, not from the
                // text field.
                businessType = mPresenter.businessType?.selectedBusinessType?.businessType
            }

            // Reads every compliance field now, in row order. The values are only needed while the
            // request map is built and are cleared right after, so stale values are not reused.
            mPresenter.fieldValues = complianceFieldValueReaders.mapValues { (_, reader) ->
                reader.invoke()
            }
            // The flag tells constructJsonString whether registration details are stored. If
            // orgDetails is null, an empty map is sent.
            val requestMap = mPresenter.orgDetails?.constructJsonString(
                mPresenter.fieldValues,
                PreferenceUtil.getComplianceRegistrationDetails(mPresenter.mSharedPreference).isNotBlank()
            ) ?: hashMapOf()
            mPresenter.fieldValues = emptyMap()

            // Saves the profile for the organisation's company ID and shows progress until the
            // presenter reports back.
            mPresenter.mAPIRequestController.sendRequest(
                609, mPresenter.orgDetails?.companyID.orEmpty(),
                "&formatneeded=true", dataHash = requestMap
            )
            mPresenter.mView?.showProgressBar(true)
        }
    }
    var _binding: OrganizationProfileBinding? = null

    /**
     * Clears the menu before adding anything, so repeated calls never produce a duplicate item.
     * The save item uses 0 for its group, id and order.
     */
    fun prepareMenu() {
        binding?.o?.a?.menu?.let { menu ->
            menu.clear()
            // The save action is offered only while the editable content is shown
            if (binding?.g?.visibility == View.VISIBLE) {
                menu.add(0, 0, 0, getString(R.string.zohoinvoice_android_common_save))
                    .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
            }
        }
    }

    /**
     * Looks up the business type by its code; no match stores null as the selection. When a valid
     * code is selected and the presenter marks the type mandatory, the flag controls the views.
     * With "others" selected, view e is hidden and b enabled. With another code and
     * orgBusinessTypeMandatory true, e is hidden and b disabled. With another code and the flag
     * false, e is shown and b enabled.
     */
    fun selectBusinessType(businessTypeText: String?, orgBusinessTypeMandatory: Boolean) {
        val selectedBusinessTypeDetails =
            mPresenter.businessType?.list?.firstOrNull { it.businessType == businessTypeText }
        mPresenter.businessType?.selectedBusinessType = selectedBusinessTypeDetails
        binding?.d?.let { orgBasicDetailsBinding ->
            selectedBusinessTypeDetails?.businessTypeName?.let {
                orgBasicDetailsBinding.b.setText(it)
            }
            val selectedBusType =
                selectedBusinessTypeDetails?.businessType.takeIf { StringUtils.isValidString(it) }
            if (selectedBusType != null && (mPresenter.businessType?.isOrgBusinessTypeMandatory == true)) {
                orgBasicDetailsBinding.e.isVisible =
                    !(selectedBusType == "others" || orgBusinessTypeMandatory)
                orgBasicDetailsBinding.b.run {
                    if (orgBusinessTypeMandatory && selectedBusType != "others") {
                        isEnabled = false
                        // Keeps the first, second and fourth compound drawables and drops the
                        // third.
                        setCompoundDrawablesRelativeWithIntrinsicBounds(
                            compoundDrawables[0],
                            compoundDrawables[1],
                            null,
                            compoundDrawables[3]
                        )
                    } else {
                        isEnabled = true
                    }
                }
            }
        }
    }

    /**
     * Passes the error code and message to the activity's network error handling.
     */
    override fun handleNetworkError(errorCode: Int, errorMessage: String?) {
        mActivity.handleNetworkError(errorCode, errorMessage)
    }

    /**
     * Fills view h with the presenter's option texts, hides view b and shows h. Nothing changes
     * while the options are null.
     */
    override fun navigateBack() {
        mPresenter.autocompleteOptions?.map { it.text }?.toTypedArray()?.also { list ->
            val adapter =
                ArrayAdapter(mActivity, R.layout.zf_spinner_dropdown_item, list)
            binding?.d?.h?.setAdapter(adapter)
            binding?.d?.g?.b?.visibility = View.GONE
            binding?.d?.h?.visibility = View.VISIBLE
        }
    }

    /**
     * hasError overrides isLoaded. With an error, c is shown and e and f are hidden. Loaded shows
     * d and e and hides b, c and f. Not loaded shows b, e and f and hides c and d. For example,
     * loadLogo passes (true, false) for an uploaded logo and (false, true) otherwise.
     */
    fun setViewState(isLoaded: Boolean, hasError: Boolean = false) {
        if (hasError) {
            binding?.i?.e?.visibility = View.GONE
            binding?.i?.c?.visibility = View.VISIBLE
            binding?.i?.f?.visibility = View.GONE
        } else {
            if (isLoaded) {
                binding?.i?.b?.visibility = View.GONE
                binding?.i?.d?.visibility = View.VISIBLE
                binding?.i?.f?.visibility = View.GONE
            } else {
                binding?.i?.b?.visibility = View.VISIBLE
                binding?.i?.d?.visibility = View.GONE
                binding?.i?.f?.visibility = View.VISIBLE
            }
            binding?.i?.e?.visibility = View.VISIBLE
            binding?.i?.c?.visibility = View.GONE
        }
    }

    /**
     * A true flag recreates the activity before the remaining steps. After the business type view
     * is refreshed, the organisation name is copied into the org_name text of the navigation
     * drawer's first header, if the activity has that drawer.
     */
    override fun setLoading(isLoading: Boolean) {
        if (isLoading) {
            mActivity.recreate()
        }
        // Behaviour depends on the application id of the build
        if ("com.zoho.zsm" == "com.zoho.inventory") {
            bindOrgDetails()
        } else {
            ModuleNavigator.openModuleInPane(
                null,
                "dashboard",
                this@OrganizationProfileFragment
            )
        }
        updateBusinessTypeView()
        mActivity.findViewById<NavigationView>(R.id.nav_view)?.getHeaderView(0)
            ?.findViewById<TextView>(R.id.org_name)?.text = mPresenter.orgDetails?.name
    }

    /**
     * The section is shown only when the presenter has a valid business type list. Any stored type
     * is preselected, and it counts as mandatory in selectBusinessType when its string is valid.
     * The label is marked mandatory when the presenter requires it.
     */
    fun updateBusinessTypeView() {
        val businessTypeInfo = mPresenter.businessType
        if (StringUtils.isValidList(businessTypeInfo?.list)) {
            binding?.d?.d?.visibility = View.VISIBLE
            mPresenter.orgDetails?.businessType?.also {
                selectBusinessType(
                    it,
                    StringUtils.isValidString(it)
                )
            }
            if (businessTypeInfo?.isOrgBusinessTypeMandatory == true) {
                binding?.d?.c?.text = CompanyUtil.getMandatoryLabel(
                    mActivity,
                    getString(R.string.zohoinvoice_android_organization_business_type)
                )
            }
        } else {
            binding?.d?.d?.visibility = View.GONE
        }
    }

    /**
     * With transactions on the organisation, the currency code is shown as text in place of the
     * picker. Without them the picker is shown and set to the organisation's currency. In every
     * case c.e.b ends up hidden.
     */
    fun updateCurrencyView() {
        if ("com.zoho.zsm" == "com.zoho.invoice" && !ActivityPrefsUtil.isCurrencyChangeAllowed(mActivity)) {
            binding?.c?.l?.text = mPresenter.orgDetails?.currencyCode
            binding?.c?.b?.visibility = View.GONE
            binding?.c?.m?.visibility = View.VISIBLE
            binding?.c?.n?.visibility = View.GONE
            binding?.c?.h?.visibility = View.VISIBLE
        } else if (mPresenter.orgDetails?.isTransactionAvailable == true) {
            binding?.c?.l?.text = mPresenter.orgDetails?.currencyCode
            binding?.c?.b?.visibility = View.GONE
            binding?.c?.m?.visibility = View.VISIBLE
            binding?.c?.n?.visibility = View.VISIBLE
        } else {
            if (mPresenter.currencies != null && mPresenter.orgDetails != null) {
                // The spinner index is the position in mPresenter.currencies, so the adapter must
                // list currencies in that same order. With no match the selection stays unchanged.
                for ((index, currency) in mPresenter.currencies!!.withIndex()) {
                    if (currency.currency_id.equals(mPresenter.orgDetails?.currencyId)) {
                        binding?.c?.b?.setSelection(index)
                        break
                    }
                }
            }
            binding?.c?.b?.visibility = View.VISIBLE
            binding?.c?.m?.visibility = View.GONE
            binding?.c?.n?.visibility = View.GONE
        }
        // Runs after whichever branch was taken above.
        binding?.c?.e?.b?.visibility = View.GONE
    }

    /**
     * Selects the first date format whose id equals the organisation's. The selection is posted to
     * the view so it runs after the adapter change in progress, and return leaves the whole
     * function on the first match.
     */
    fun selectDateFormat() {
        if (mPresenter.dateFormats != null && mPresenter.orgDetails != null) mPresenter.dateFormats?.forEachIndexed { index, dateFormatDetails ->
            if (dateFormatDetails.id.equals(mPresenter.orgDetails?.dateFormat)) {
                binding?.c?.j?.post(SpinnerSelectionRunnable(this, index))
                return
            }
        }
    }

    /**
     * When a first financial date is given, the row is shown with the date converted to the
     * organisation's date format; otherwise the row is hidden.
     */
    fun setFirstFinancialDate(firstFinancialDateStr: String?) {
        if ("com.zoho.zsm" != "com.zoho.procurement" && !TextUtils.isEmpty(
                firstFinancialDateStr
            )
        ) {
            binding?.c?.r?.visibility = View.VISIBLE
            binding?.c?.q?.text =
                InvoiceDateUtil.convertDateFormat(
                    firstFinancialDateStr ?: "",
                    ActivityPrefsUtil.getOrgDateFormat(mPresenter.mSharedPreference)
                )
        } else {
            binding?.c?.r?.visibility = View.GONE
        }
    }
    val multiActionClickListener = MultiActionClickListener(this, 2)

    /**
     * Copies every part of mPresenter.orgDetails into the form and rebuilds the compliance rows.
     * It then starts loading currencies and applies the saved selections. Nothing happens while
     * orgDetails is null.
     */
    fun bindOrgDetails() {
        mPresenter.orgDetails?.also { orgDetails ->
            binding?.organizationId?.text = getString(R.string.zb_label_value_with_colon, getString(R.string.organization_id), orgDetails.companyID)
            binding?.basicDetails?.apply {
                et.setText(orgDetails.name)
                // The portal name and its URL are filled only when the portal is enabled;
                // otherwise the field keeps its current text.
                if (mPresenter.orgDetails?.isPortalEnabled == true) {
                    et2.setText(orgDetails.portalName)
                    setPortalUrl(orgDetails.portalName)
                }
                et3.setText(orgDetails.industryType)
            }
            // Empty labels and values are skipped, so fields that already have text keep it.
            if (!TextUtils.isEmpty(orgDetails.companyIDLabel))
                binding?.companyDetails?.et6?.setText(orgDetails.companyIDLabel)
            if (!TextUtils.isEmpty(orgDetails.companyIDValue))
                binding?.companyDetails?.et7?.setText(orgDetails.companyIDValue)
            if (mPresenter.isTaxIdEnabled()) {
                if (!TextUtils.isEmpty(orgDetails.taxIDLabel))
                    binding?.companyDetails?.et20?.setText(orgDetails.taxIDLabel)
                if (!TextUtils.isEmpty(orgDetails.taxIDValue))
                    binding?.companyDetails?.et22?.setText(orgDetails.taxIDValue)
            }
            if (mPresenter.isServiceUserNumberEnabled() && !TextUtils.isEmpty(orgDetails.serviceUserNumber)) {
                binding?.basicDetails?.et16?.setText(orgDetails.serviceUserNumber)
            }
            binding?.addressDetails?.apply {
                et.setText(orgDetails.address?.country)
                et2.setText(orgDetails.address?.streetOne)
                et3.setText(orgDetails.address?.streetTwo)
                et4.setText(orgDetails.address?.city)
                et5.setText(orgDetails.address?.state)
                et6.setText(orgDetails.address?.zip)
                et7.setText(orgDetails.phone)
                et8.setText(orgDetails.fax)
                et9.setText(orgDetails.website)
                // A non-empty remit address ticks the checkbox. This step never unticks it.
                if (!TextUtils.isEmpty(orgDetails.remitToAddress)) {
                    cb.isChecked = true
                    et10.setText(orgDetails.remitToAddress)
                }
            }
            // The compliance section is rebuilt from scratch: all four maps and the container are
            // emptied first, so rebinding never leaves duplicate rows or old readers.
            binding?.also { orgBinding ->
                val dynamicContainer = orgBinding.complianceRegistration.orgComplianceRegistrationDynamicContainer
                var hasComplianceDetails = false
                complianceFieldValueReaders.clear()
                complianceTypeFieldValues.clear()
                complianceFieldLabels.clear()
                complianceFieldDetails.clear()
                dynamicContainer.removeAllViews()

                // Rows are built only when registration details are stored. The details are
                // filtered by the stored boolean preference before any row is made.
                if (PreferenceUtil.getStringValue(mPresenter.mSharedPreference).isNotBlank()) {
                    val registrationDetailsPayload = PreferenceUtil.getStringValue(PreferenceUtil.getActivityPreferences(mActivity))
                    val fields = ComplianceRegistrationHelper.filterVisibleDetails(
                        ComplianceRegistrationHelper.parseRegistrationDetails(registrationDetailsPayload),
                        PreferenceUtil.getBooleanPreference(mPresenter.mSharedPreference)
                    )
                    hasComplianceDetails = fields.isNotEmpty()
                    if (hasComplianceDetails) {
                        val rowInflater = layoutInflater
                        val onFieldDescriptionClick = MessageDialogAction(this, 2)
                        val bindComplianceTypeField = ComplianceTypeFieldBinder(this)
                        val registrationDetails = orgDetails.registrationDetails
                        for (detail in fields) {
                            // Inflated without attaching, so the row is added to the container
                            // only after all its views are configured.
                            val row = rowInflater.inflate(R.layout.org_compliance_registration_row, dynamicContainer, false)
                            val rowBinding = OrgComplianceRegistrationRowBinding.bind(row)

                            val valueField = detail.fields?.value
                            if (valueField != null) {
                                val nodeName = valueField.nodeName
                                if (nodeName != null) {
                                    // Reads the saved value for this node from the organisation's
                                    // registration details JSON. A missing value shows as an empty
                                    // field.
                                    val value = ComplianceRegistrationHelper.getJsonFieldAsString(registrationDetails, nodeName) ?: ""
                                    rowBinding.complianceValueInput.apply {
                                        visibility = View.VISIBLE
                                        hint = valueField.sampleValue
                                        setText(value)
                                        // The field is enabled only when its detail is editable.
                                        isEnabled = detail.isEditable
                                    }
                                    ComplianceRegistrationHelper.bindFieldDescription(
                                        rowBinding.complianceValueLabelRow,
                                        rowBinding.complianceValueLabelMandatory,
                                        rowBinding.complianceValueLabelRegular,
                                        rowBinding.complianceValueLabelInfo,
                                        valueField.displayName,
                                        valueField.isMandatory,
                                        valueField.description,
                                        onFieldDescriptionClick
                                    )
                                    // The lambda captures this row's input, so saveProfile reads
                                    // whatever the user has typed by then.
                                    complianceFieldValueReaders[nodeName] = {
                                        rowBinding.complianceValueInput.text?.toString()?.trim()
                                    }
                                }
                            }

                            val typeField = detail.fields?.type
                            val supportedTypes = typeField?.supportedTypes
                            val typeNodeName = typeField?.nodeName
                            // A type picker is built only when the type has a non-blank node name
                            // and at least one supported type.
                            if (typeField != null && typeNodeName != null && typeNodeName.isNotBlank() && !supportedTypes.isNullOrEmpty()) {
                                ComplianceRegistrationHelper.bindFieldDescription(
                                    rowBinding.complianceTypeLabelRow,
                                    rowBinding.complianceTypeLabelMandatory,
                                    rowBinding.complianceTypeLabelRegular,
                                    rowBinding.complianceTypeLabelInfo,
                                    typeField.displayName,
                                    typeField.isMandatory,
                                    typeField.description,
                                    onFieldDescriptionClick
                                )
                                val typeSpinner = rowBinding.complianceTypeSpinner
                                typeSpinner.visibility = View.VISIBLE
                                // Preselect the saved type by name, display name or code, else the first one
                                val currentValue = ComplianceRegistrationHelper.getJsonFieldAsString(registrationDetails, typeNodeName)
                                // Matches the saved value against each type's name, display name
                                // or code. For example, with types coded 1 and 2 and a saved value
                                // of "2", index 1 is chosen; a value that matches nothing falls
                                // back to index 0.
                                var selectedIndex = supportedTypes.indexOfFirst {
                                    it.name == currentValue || it.displayName == currentValue || it.code.toString() == currentValue
                                }
                                if (selectedIndex < 0) {
                                    selectedIndex = 0
                                }
                                // Seeds the chosen code before the binder runs, so saving without
                                // touching the spinner still sends the preselected code.
                                complianceTypeFieldValues[typeNodeName] = supportedTypes.getOrNull(selectedIndex)?.code?.toString() ?: ""
                                bindComplianceTypeField(
                                    typeNodeName,
                                    typeField,
                                    supportedTypes,
                                    typeSpinner,
                                    detail.isEditable
                                )
                                // Reads the map when it is called rather than capturing a value
                                // now, so a later change to complianceTypeFieldValues is what gets
                                // saved.
                                complianceFieldValueReaders[typeNodeName] = {
                                    complianceTypeFieldValues[typeNodeName]
                                }
                            }
                            dynamicContainer.addView(row)
                        }
                    }
                }

                // The section is shown only when at least one visible field was found.
                orgBinding.complianceRegistrationSection.visibility = if (hasComplianceDetails) View.VISIBLE else View.GONE
            }

            // A month not found in fiscalYearMonths gives -1, so the first month is selected
            // instead.
            binding?.companyDetails?.fiscalYearSpinner?.setSelection(BundleKeys.fiscalYearMonths.indexOf(orgDetails.fiscalYearStartMonth).takeIf { it != -1 } ?: 0)

            // With transactions the currency view is updated directly. Otherwise, if the presenter
            // allows it, cached currencies fill the picker through refreshProfile, and an empty
            // cache sends request 8 to fetch them.
            if (mPresenter.orgDetails?.isTransactionAvailable == true) {
                updateCurrencyView()
            } else if (mPresenter.canLoadCurrencies()) {
                mPresenter.currencies = mPresenter.mDataBaseAccessor.getList("currencies") as ArrayList<Currency>?
                if (mPresenter.currencies?.size ?: 0 > 0) {
                    mPresenter.mView?.refreshProfile()
                } else {
                    mPresenter.mAPIRequestController.sendRequest(8, "")
                }
            }

            // These steps select saved values in adapters that were set up earlier.
            // selectDateFormat posts its selection, so it lands after this method returns.
            loadLogo()
            if (mPresenter.isLanguageSelectable())
                selectLanguagePosition()
            selectDefaultFieldSeparator()
            selectDateFormat()
            updateTimeZoneText()
            setFirstFinancialDate(orgDetails.inventoryStartDate ?: "")
            updateStateSpinner()
            updateBusinessTypeView()
        }
    }

    /**
     * The index comes from mPresenter.fieldSeparators, the same list onProfileSaved uses to build
     * the spinner. Nothing happens while that list is null or the organisation has no default
     * separator.
     */
    fun selectDefaultFieldSeparator() {
        if (mPresenter.fieldSeparators != null && !TextUtils.isEmpty(mPresenter.orgDetails?.defaultFieldSeparator))
            binding?.companyDetails?.fieldSeparatorSpinner?.setSelection(
                mPresenter.fieldSeparators?.indexOf(
                    mPresenter.orgDetails?.defaultFieldSeparator
                ) ?: 0
            )
    }

    /**
     * Codes 42 and 43 go to handleRequest with the parent layout; 44, 45 and 46 go to the camera,
     * gallery and file handlers. Any other code is only passed to super.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Permission and attachment results are handed to the attachment handler
        when (requestCode) {
            42, 43 -> binding?.parentLayout?.also {
                attachmentHandler?.handleRequest(requestCode, it)
            }
            44 -> attachmentHandler?.handleCameraResult(resultCode)
            45 -> attachmentHandler?.handleGalleryResult(resultCode, data)
            46 -> attachmentHandler?.handleFileResult(resultCode, data)
        }
    }
    /**
     * Set on the use-same-address checkbox in onViewCreated.
     */
    private val checkedChangeListener: VisibilityToggleListener = VisibilityToggleListener(this)

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Only codes 42 and 43 are forwarded to the attachment handler, with the attachment
        // layout, before super runs.
        if (requestCode == 42 || requestCode == 43) {
            binding?.attachmentLayout?.let { layout ->
                attachmentHandler?.handlePermissionResult(
                    requestCode,
                    layout
                )
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * The inventory start date and date format are otherwise copied into orgDetails only by
     * saveProfile. They are written back here first so the saved state matches the screen.
     * onViewCreated reads ORG_DETAILS and "businessTypes" back from the bundle.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mPresenter.orgDetails?.also { orgDetails ->
            orgDetails.inventoryStartDate = InvoiceDateUtil.toStandardDate(
                binding?.localeDetails?.inventoryStartDateValue?.text?.toString() ?: "",
                ActivityPrefsUtil.getDateFormatPattern(mPresenter.mSharedPreference)
            )
        }
        val selectedPosition = binding?.localeDetails?.dateFormatSpinner?.selectedItemPosition ?: 0
        if (selectedPosition != AdapterView.INVALID_POSITION) {
            // The spinner position is an index into mPresenter.dateFormats, as in saveProfile.
            mPresenter.orgDetails?.dateFormat = mPresenter.dateFormats?.get(selectedPosition)?.id
        }
        outState.putSerializable(
            BundleKeys.ORG_DETAILS,
            mPresenter.orgDetails
        )
        outState.putSerializable(
            "businessTypes",
            mPresenter.businessType
        )
        attachmentHandler?.saveState(outState)
    }

    /**
     * Inflates the layout and keeps the binding until onDestroyView clears it.
     */
    override fun onCreateView(inflater: android.view.LayoutInflater, container: android.view.ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = OrganizationProfileBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both helpers get the application context, so they do not hold on to the activity.
        val apiRequestController = ZIApiController(mActivity.applicationContext)
        val databaseAccessor = DatabaseAccessor(mActivity.applicationContext)
        val sharedPreferences = ActivityPrefsUtil.getAppPreferences(mActivity)
        mPresenter = OrganizationProfilePresenter().apply {
            paramsToApply = emptyMap()
            mAPIRequestController = apiRequestController
            // Inside apply, this is the presenter, so the presenter receives the API controller's
            // network callbacks.
            mAPIRequestController.setNetworkCallback(this)
            mDataBaseAccessor = databaseAccessor
            mSharedPreference = sharedPreferences
            version = ActivityPrefsUtil.getVersion(mSharedPreference)
        }
        // Attaching before any request is sent means responses can reach this fragment through
        // mView.
        mPresenter.attachView(this)
        binding?.toolbarLayout?.title?.text = getString(R.string.org_profile_title)
        // Tied to this fragment's lifecycle. While it is active, back always finishes the
        // activity.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            mActivity.finish()
        }
        binding?.toolbarLayout?.let {
            it.toolbar.setNavigationIcon(R.drawable.ic_zb_back)
            it.toolbar.setNavigationOnClickListener(
                DispatchingClickListener(this, 2)
            )
            it.toolbar.setOnMenuItemClickListener(ToolbarMenuClickListener(this))
        }
        // The sections below differ per app flavour
        if ("com.zoho.zsm" != "com.zoho.invoice") prepareMenu()
        binding?.portalDetails?.portalHint?.also {
            it.visibility = if (mPresenter.isPortalFieldVisible()) View.VISIBLE
            else View.GONE
        }
        binding?.let {
            it.localeDetails.fiscalYearLayout.visibility =
                if (mPresenter.isDetailFieldVisible()) View.VISIBLE else View.GONE
            it.localeDetails.inventoryStartDateLayout.visibility =
                if (mPresenter.isAdditionalFieldVisible()) View.VISIBLE else View.GONE
            // The company ID value can be edited except for the India version.
            it.localeDetails.companyIdValue.isEnabled =
                mPresenter.getOrgVersion() != Version.india
            it.localeDetails.reportBasisLayout.visibility = View.GONE
        }
        binding?.addressDetails?.let {
            it.countryValue.isEnabled = mPresenter.isCountryEditable()
            it.statesLoadingLayout.loadingText.text = getString(R.string.zb_fetching_states)
            // The payments-received layout is shown only when FeatureAccess reports the
            // "payments_received" feature.
            it.paymentsReceivedLayout.visibility =
                (if (FeatureAccess.hasFeature("payments_received")) View.VISIBLE
                else View.GONE)
        }
        if ("com.zoho.zsm" == "com.zoho.inventory") {
            binding?.portalDetails?.portalTooltip?.visibility = View.GONE
            binding?.addressDetails?.otherAddressButton?.visibility = View.GONE
        }
        if ("com.zoho.zsm" == "com.zoho.invoice") {
            if (!ActivityPrefsUtil.isPortalEnabled(mActivity)) {
                binding?.portalDetails?.portalTooltip?.visibility = View.GONE
                binding?.portalDetails?.portalSettingsButton?.visibility = View.GONE
                binding?.portalDetails?.portalNameValue?.isEnabled = false
                binding?.portalDetails?.portalNameValue?.setTextColor(
                    ContextCompat.getColor(
                        mActivity,
                        R.color.zf_inactive_item_color
                    )
                )
            }
            binding?.invoiceExtrasLayout?.visibility = View.VISIBLE
            binding?.invoiceExtrasDivider?.visibility = View.VISIBLE
            binding?.toolbarLayout?.composeView?.visibility = View.VISIBLE
            // The compose view gets the toolbar content built for this fragment.
            binding?.toolbarLayout?.composeView?.setContent {
                OrganizationProfileToolbarContent(this@OrganizationProfileFragment)
            }
        }
        val focusListener = focusChangeListener
        val viewClickListener = clickListener2
        binding?.let { editProfileBinding ->
            editProfileBinding.portalDetails.run {
                // Each edit of the portal name reaches SearchTextWatcher with this fragment.
                this.portalNameValue.addTextChangedListener(SearchTextWatcher(this@OrganizationProfileFragment))
                this.organizationNameValue.onFocusChangeListener = focusListener
                this.portalSettingsButton.setOnClickListener(viewClickListener)
                this.industryValue.setOnClickListener(viewClickListener)
                this.businessTypeValue.setOnClickListener(viewClickListener)
                this.portalTooltip.setOnClickListener(stateClickListener)
                this.uploadButton.setOnClickListener(OrganizationActionClickListener(0, this@OrganizationProfileFragment))
            }
        }
        binding?.let { editProfileBinding ->
            editProfileBinding.addressDetails.run {
                val autoCompleteTextView = countryValue
                this.otherAddressButton.setOnClickListener(viewClickListener)
                autoCompleteTextView.onFocusChangeListener = focusListener
                this.locationButton.setOnClickListener(viewClickListener)
                this.useSameAddressCheckBox.setOnCheckedChangeListener(checkedChangeListener)
                this.stateSpinner.onItemSelectedListener = stateSelectionListener
                autoCompleteTextView.onItemClickListener =
                    CountrySelectionListener(this@OrganizationProfileFragment)
            }
        }
        binding?.localeDetails?.run {
            this.companyIdValue.onFocusChangeListener = focusListener
            this.periodEndInfo.setOnClickListener(clickListener)
            this.dateSeparatorSpinner.onItemSelectedListener = dateFormatSelectionListener
            this.dateFormatSpinner.onItemSelectedListener = dateGroupSelectionListener
            this.fiscalYearValue.setOnClickListener(viewClickListener)
            this.timeZoneValue.setOnClickListener(viewClickListener)
        }
        binding?.logoDetails?.let {
            it.changeLogoButton.setOnClickListener(addressClickListener)
            it.removeLogoButton.setOnClickListener(currencyClickListener)
        }
        binding?.localeDetails?.reportBasisInfo?.setOnClickListener(
            AddCurrencyAndTimezoneClickListener(1, this)
        )
        // Registered on the activity's fragment manager under "common_spinner_bottomsheet" and
        // scoped to the view lifecycle, so results stop arriving once the view is destroyed.
        mActivity.supportFragmentManager.setFragmentResultListener(
            "common_spinner_bottomsheet",
            viewLifecycleOwner,
            SpinnerResultListener(this)
        )
        // Restores the details and the business types saved in onSaveInstanceState. The attachment
        // handler is recreated and restored only when the bundle's flag says it existed.
        if (savedInstanceState != null) {
            mPresenter.orgDetails =
                savedInstanceState.getSerializable(BundleKeys.ORG_DETAILS) as? OrgDetails
            if (savedInstanceState.getBoolean("is_upload_attachment_handler_initialized", false)) {
                initAttachmentHandler()
                attachmentHandler?.restoreState(savedInstanceState)
            }

            // From API 33 (TIRAMISU) the typed getSerializable overload is used; older versions
            // cast the untyped result.
            mPresenter.businessType = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) savedInstanceState.getSerializable(
                "businessTypes",
                BusinessType::class.java
            ) else savedInstanceState.getSerializable("businessTypes")) as? BusinessType
        }
        // Without details, the organisation is requested as 613 together with request 531 while
        // progress shows. With restored details, onInitialDataLoaded binds them at once. Both
        // paths then load the settings data.
        if (mPresenter.orgDetails == null) {
            mPresenter.mAPIRequestController.sendGETRequest(
                613,
                CompanyUtil.getCompanyID()
            )
            mPresenter.mAPIRequestController.sendGETRequest(531)
            mPresenter.mView?.showProgressBar(true)
            mPresenter.loadSettingsData()
        } else {
            onInitialDataLoaded()
            mPresenter.loadSettingsData()
        }
        // Uses the organisation's country if known, otherwise the country stored in preferences.
        val countryCode: String =
            mPresenter.orgDetails?.address?.country ?: ActivityPrefsUtil.getOrgCountry(mPresenter.mSharedPreference)
        val list = mPresenter.mDataBaseAccessor.getAllListWithFilter(
            "states",
            filterValue = countryCode
        )
        mPresenter.stateList = list as ArrayList<CommonDetails>?
        mPresenter.statesCountry = countryCode
        // Cached states are shown at once. Otherwise request 386 fetches them and the loading row
        // is shown until they arrive.
        if ((list?.size ?: 0) > 0) mPresenter.mView?.showError(
            countryCode
        )
        else {
            val queryParams = "&country_code=" + countryCode + "&include_other_territory=false"
            val paramsMap = HashMap<String, String>()
            paramsMap["country"] = countryCode
            mPresenter.mAPIRequestController.sendGETRequest(
                386,
                "",
                queryParams,
                dataHash = paramsMap
            )
            mPresenter.mView?.updateToolbar(true, false)
        }
    }

    /**
     * The binding is cleared before the presenter detaches, so any later view access here is a
     * no-op.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        mPresenter.detachView()
    }

    /** The initial lists are in: the currency picker gets them before the details are bound. */
    fun updateViews(unused: Any?) {
        refreshProfile()
    }

    /**
     * Builds the currency picker from the formatted names in list order. updateCurrencyView then
     * selects the organisation's currency by the same index.
     */
    override fun refreshProfile() {
        mPresenter.currencies?.also { currencies ->
            val adapter = ColoredSpinnerAdapter(mActivity, currencies.map { it.currency_name_formatted }
                .toTypedArray(), false)
            binding?.localeDetails?.currencySpinner?.adapter = adapter
            updateCurrencyView()
        }
    }

    /**
     * An uploaded logo switches to the loaded state and starts loading the logo URL into the
     * image; exceptions thrown while starting the load are ignored. Without a logo the state is
     * switched with hasError true.
     */
    fun loadLogo() {
        val orgDetails = mPresenter.orgDetails
        if (orgDetails != null && orgDetails.isLogoUploaded) {
            setViewState(true, false)
            try {
                CoilUtil.loadImage(binding?.logoDetails?.logoImage) {
                    path = APIUtil.getInvoiceLogoUrl()
                }
            } catch (_: Exception) {
            }
            return
        }
        setViewState(false, true)
    }

    /**
     * Formats the portal URL from the domain prefix, the server domain and the portal name. When
     * there is no server domain, a fixed default domain is used. Linkify then turns web URLs in
     * the text into tappable links.
     */
    fun setPortalUrl(portalDomain: String?) {
        binding?.portalDetails?.portalUrlValue?.text =
            if (TextUtils.isEmpty(CompanyUtil.getServerDomain())) getString(
                R.string.portal_url,
                APIUtil.getDomainPrefix(null), "zoho.com", portalDomain
            )
            else getString(
                R.string.portal_url,
                APIUtil.getDomainPrefix(null), CompanyUtil.getServerDomain(), portalDomain
            )
        binding?.portalDetails?.portalUrlValue?.let { Linkify.addLinks(it, Linkify.WEB_URLS) }
    }

    /** Shows the organisation's industry in the industry field once the industries are listed. */
    fun selectAutocompleteOption() {
        mPresenter.orgDetails?.industryType?.let {
            // Passing false sets the text without filtering, so no suggestion dropdown opens.
            binding?.inventoryDetails?.optionsAutocomplete?.setText(it, false)
        }
    }

    /**
     * Returns early until both the languages and the details exist. The first language whose id
     * equals the organisation's is selected, and return leaves the function on that match.
     */
    fun selectLanguagePosition() {
        mPresenter.languages ?: return
        mPresenter.orgDetails ?: return
        mPresenter.languages?.forEachIndexed { index, billing ->
            if (billing.id.equals(mPresenter.orgDetails?.language)) {
                binding?.localeDetails?.languageSpinner?.setSelection(index)
                return
            }
        }
    }

	fun updateStateSpinner() {
		// Runs only when states are loaded and details exist. An unknown state code gives -1, and
		// the selection is then left unchanged.
		if (mPresenter.states?.size ?: 0 > 0 && mPresenter.orgDetails != null) {
			val index = mPresenter.states?.map { it.id }
				?.indexOf(mPresenter.orgDetails?.address?.stateCode) ?: -1
			if (index != -1) {
				// Adds 1 to skip the placeholder row. A state code at states[2], for example,
				// selects spinner row 3.
				binding?.addressDetails?.stateSpinner?.setSelection(index + 1)
				// For Indian organizations the state is locked once transactions exist
				binding?.addressDetails?.stateSpinner?.isEnabled =
					mPresenter.getVersion() != Version.india || !(PreferenceUtil.isGSTApplicable(mPresenter.mSharedPreference)
							&& StringUtils.isNotEmpty(mPresenter.orgDetails?.address?.stateCode) && mPresenter.orgDetails?.isTransactionAvailable() == true)
			}
		}
	}

	/**
	 * Swaps the progress bar and the content. The bottom layout is toggled with them only when the
	 * application id comparison matches.
	 */
	override fun showProgressBar(state: Boolean) {
		if (state) {
			binding?.progressLayout?.progressBar?.visibility = View.VISIBLE
			binding?.contentLayout?.visibility = View.GONE
			// Build-specific: applies only to the Invoice app
			if ("com.zoho.zsm" == "com.zoho.invoice") {
				binding?.bottomLayout?.visibility = View.GONE
			}
		} else {
			binding?.progressLayout?.progressBar?.visibility = View.GONE
			binding?.contentLayout?.visibility = View.VISIBLE
			if ("com.zoho.zsm" == "com.zoho.invoice") {
				binding?.bottomLayout?.visibility = View.VISIBLE
			}
		}
	}

	/**
	 * Shows the text of the time zone whose id matches the organisation's, ignoring case; with no
	 * match the field is cleared.
	 */
	fun updateTimeZoneText() {
		binding?.basicDetails?.timeZoneValue?.text =
			mPresenter.timeZones?.find { it.id.equals(mPresenter.orgDetails?.timeZoneId, ignoreCase = true) }?.text ?: ""
	}

	override fun uploadAttachment(attachmentDetails: AttachmentDetails) {
		val filePath = attachmentDetails.fileLocalPath
		// Size is compared in megabytes
		if (File(filePath).length() / 1048576.0f <= 1.0f) {
			showProgressBar(true)

			val fieldParams = java.util.HashMap<String, Any>()
			val filePaths = java.util.ArrayList<String>()
			filePaths.add(filePath)
			fieldParams["docPath"] = filePaths
			fieldParams["keyToUploadDocument"] = "invoice_logo"
			// Sends the file as a one-element path list under "docPath", with "invoice_logo" as
			// the upload key, as request 138 while progress shows.
			mPresenter.mAPIRequestController.sendPOSTRequest(138, "", "&formatneeded=true", dataHash = fieldParams)
		} else {
			Toast.makeText(mActivity, getString(R.string.max_logo_size), Toast.LENGTH_SHORT).show()
		}
	}

	/**
	 * Stores the flag as the logo-uploaded state and redraws the logo area from it.
	 */
	override fun setEditable(editable: Boolean) {
		mPresenter.orgDetails?.isLogoUploaded = editable
		loadLogo()
	}

	/**
	 * The picked date string is shown exactly as received, without reformatting.
	 */
	override fun onDatePicked(view: View?, date: String) {
		binding?.basicDetails?.dateValue?.text = date
	}
}
