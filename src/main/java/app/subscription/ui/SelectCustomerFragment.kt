/*
 * Renders the first step of a three-step subscription editor. The user picks a customer from an
 * autocomplete field, and the fragment then shows that customer's billing address, place of
 * supply, email contacts and a UK VAT notice. onCreateView builds a SubscriptionEditStepsPresenter
 * and attaches this fragment as its view; the presenter's state goes into the "presenter" bundle
 * on save and comes back from it on recreation. The presenter reports progress through updateView
 * with numeric codes, and code 10 triggers refreshView once a customer is loaded. Selection state
 * lives in the presenter (isCustomerSelected, editPage, emailList, contactIdList), and
 * showCustomer and clearCustomerSelection switch the field between locked and editable.
 */
package app.subscription.ui

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Annotation
import android.text.SpannableString
import android.text.Spanned
import android.text.SpannedString
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.google.android.material.textfield.TextInputLayout
import com.zoho.finance.util.Version
import com.zoho.finance.views.ZFAutocompleteTextview
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.handler.spinner.ActionClickListener
import com.zoho.invoice.handler.spinner.SpinnerOptionClickListener
import com.zoho.invoice.model.common.CommonDetails
import com.zoho.invoice.model.common.Emirates
import com.zoho.invoice.model.contact.ContactDetails
import com.zoho.invoice.model.settings.misc.Address
import com.zoho.invoice.modules.newEWayBills.kotlin.activity.ConfirmDialogClickListener
import com.zoho.invoice.modules.payment.details.PaymentsDetailsNavigationClickListener
import com.zoho.invoice.modules.payment.details.PaymentsDetailsOnClickListener
import com.zoho.invoice.util.APIUtil
import com.zoho.invoice.util.DialogUtils
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.invoice.util.getAccentColorRes
import app.dialogs3.CancelClickListener
import com.zoho.zsm.R

import app.autocomplete.AutocompleteAdapter
import app.contact.SwitchClickListener
import app.databinding.SelectCustomerBinding
import dialog.BundleKeys
import database.DatabaseAccessor

/**
 * Implements SubscriptionEditView so the presenter can push errors and status codes back here.
 * View references are nullable because they are only taken from the binding in onViewCreated.
 */
class SelectCustomerFragment : BaseFragment(), SubscriptionEditView {
    /**
     * Assigned in onCreateView. The listeners below read it only inside their callbacks, which
     * cannot fire before the view exists.
     */
    lateinit var presenter: SubscriptionEditStepsPresenter
    /**
     * Null until onCreateView inflates it. Every use goes through a safe call, so calls made
     * before inflation do nothing.
     */
    var binding: SelectCustomerBinding? = null
    var customerAutocomplete: ZFAutocompleteTextview? = null
    var customerInputLayout: TextInputLayout? = null
    var clearButton: ImageButton? = null
    var editButton: ImageButton? = null
    /**
     * Keeps the last dialog built by showEmailDialog, so refreshView can dismiss it once a contact
     * with an email turns up.
     */
    var emailDialog: Dialog? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val appContext = mActivity.applicationContext
        // The saved "presenter" bundle is passed alongside the arguments so selection state can be
        // restored after recreation. It is null on first creation.
        presenter = SubscriptionEditStepsPresenter(
            appContext.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE),
            arguments,
            savedInstanceState?.getBundle("presenter"),
            PreferenceUtil.getAppVersion(mActivity),
            ZIApiController(appContext),
            DatabaseAccessor(appContext)
        )
        presenter.attachView(this)

        binding = SelectCustomerBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Written under the same "presenter" key that onCreateView reads back.
        outState.putBundle("presenter", presenter.toBundle())
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Caches the sub-views of the included autocomplete layout so later methods use them
        // directly instead of going through the binding.
        customerAutocomplete = binding?.customerAutocomplete?.autocompleteView
        customerInputLayout = binding?.customerAutocomplete?.inputLayout
        clearButton = binding?.customerAutocomplete?.clearButton
        editButton = binding?.customerAutocomplete?.editButton

        customerAutocomplete?.textSize = 16f
        customerAutocomplete?.setHintTextColor(ContextCompat.getColor(mActivity, R.color.zf_hint_color))
        customerInputLayout?.setPadding(0, 0, 0, 0)
        editButton?.visibility = View.GONE

        val sharedPreference = presenter.mSharedPreference
        // The CRM search row shows only when all four checks pass: is_new_crm is true,
        // crm_contact_sync_type is non-empty, is_crm_enabled is true and is_crm_active is true.
        // The first failing check hides it; for example, CRM enabled but inactive falls to the
        // fourth branch and stays hidden.
        when {
            !sharedPreference.getBoolean("is_new_crm", false) -> binding?.crmSearchLayout?.visibility = View.GONE
            TextUtils.isEmpty(sharedPreference.getString("crm_contact_sync_type", "")) -> binding?.crmSearchLayout?.visibility = View.GONE
            !sharedPreference.getBoolean("is_crm_enabled", false) -> binding?.crmSearchLayout?.visibility = View.GONE
            !sharedPreference.getBoolean("is_crm_active", false) -> binding?.crmSearchLayout?.visibility = View.GONE
            else -> binding?.crmSearchLayout?.visibility = View.VISIBLE
        }
        binding?.newCustomerButton?.setOnClickListener(PaymentsDetailsOnClickListener(this@SelectCustomerFragment, 3))
        binding?.addEmailAddressTv?.setOnClickListener(PaymentsDetailsNavigationClickListener(this@SelectCustomerFragment, 3))
        clearButton?.setOnClickListener(SwitchClickListener(this@SelectCustomerFragment, 3))
        binding?.placeOfSupplySpinner?.onItemSelectedListener = placeOfSupplyListener
        binding?.crmSearchLayout?.setOnClickListener(SpinnerOptionClickListener(this@SelectCustomerFragment, 3))
        // The step header belongs to the host activity's layout, so it is looked up through
        // mActivity. Step one is styled as current, the later steps as inactive, and the back
        // button is hidden on this first step.
        mActivity.findViewById<TextView>(R.id.first_step).text = getString(R.string.step_1)
        mActivity.findViewById<TextView>(R.id.second_step).text = getString(R.string.step_2)
        mActivity.findViewById<TextView>(R.id.third_step).text = getString(R.string.step_3)
        mActivity.findViewById<Button>(R.id.back)?.visibility = View.INVISIBLE
        mActivity.findViewById<TextView>(R.id.second_step)?.background = ContextCompat.getDrawable(mActivity, R.drawable.unselected_action_drawable)
        mActivity.findViewById<TextView>(R.id.first_step_line)?.setTextColor(ContextCompat.getColor(mActivity, R.color.inactive_state_color))
        mActivity.findViewById<TextView>(R.id.second_step)?.setTextColor(ContextCompat.getColor(mActivity,R.color.customfield_label))
        mActivity.findViewById<TextView>(R.id.first_step)?.setTextColor(ContextCompat.getColor(mActivity,getAccentColorRes(mActivity)))
        mActivity.findViewById<TextView>(R.id.first_step)?.background = ContextCompat.getDrawable(mActivity, R.drawable.current_action_drawable)
        mActivity.findViewById<TextView>(R.id.second_step_label)?.setTextColor(ContextCompat.getColor(mActivity,R.color.customfield_label))
        mActivity.findViewById<TextView>(R.id.third_step_label)?.setTextColor(ContextCompat.getColor(mActivity,R.color.customfield_label))
        // A threshold of 1 starts suggestions after a single typed character.
        customerAutocomplete?.setThreshold(1)
        val adapter = AutocompleteAdapter(mActivity.applicationContext, APIUtil.buildApiUrl(126, "autocomplete/customer", null, null), 2, binding?.customerAutocomplete?.inputLayout!!)
        customerAutocomplete?.setAdapter(adapter)
        customerAutocomplete?.setLoadingIndicator(binding?.customerAutocomplete?.loadingIndicator)
        customerAutocomplete?.setTextInputLayout(customerInputLayout)
        customerAutocomplete?.setTextColor(ContextCompat.getColor(mActivity, R.color.common_value_color))
        customerAutocomplete?.setHintTextColor(ContextCompat.getColor(mActivity, R.color.zf_hint_color))
        customerAutocomplete?.setEmptyTextFiltering(true)
        customerAutocomplete?.onItemClickListener = itemClickListener
        customerAutocomplete?.onFocusChangeListener = focusChangeListener
        customerAutocomplete?.setHint(getString(R.string.zohoinvoice_android_autocomplete_customer_hint))
        // After recreation, the customer is shown again only if the presenter says one was
        // selected and its edit page is loaded; otherwise the field is reset. On a fresh start, a
        // presenter that already holds an edit page has its customer shown straight away.
        if (savedInstanceState != null) {
            if (presenter.isCustomerSelected && presenter.editPage != null) {
                this@SelectCustomerFragment.showCustomer(presenter.editPage?.customer?.display_name)
                this@SelectCustomerFragment.refreshView()
                return
            } else {
                clearCustomerSelection()
            }
        } else if (presenter.editPage != null) {
            showCustomer(presenter.editPage?.customer?.display_name)
            refreshView()
        }
    }

    /**
     * Network errors are passed on to the host activity to handle.
     */
    override fun showError(code: Int, errorMessage: String) {
        mActivity.handleNetworkError(code, errorMessage)
    }

    /**
     * Created when the fragment is constructed, before any view exists; onViewCreated attaches
     * them to the autocomplete field.
     */
    val itemClickListener = AutocompleteItemClickListener(this)
    val focusChangeListener = AutocompleteFocusChangeListener(this)
    /**
     * Maps a spinner position back to the presenter's list, which must be in the same order as the
     * labels refreshView built. For the India version the stored value is the item's id; for other
     * versions it is the Emirates country_code. For example, position 2 stores the third entry's
     * value on customer.place_of_contact.
     */
    val placeOfSupplyListener: AdapterView.OnItemSelectedListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
            val placeOfContact = if (presenter.appVersion === Version.india) {
                (presenter.getStatesOrEmirates() as ArrayList<CommonDetails>)[position].id
            } else {
                (presenter.getStatesOrEmirates() as ArrayList<Emirates>)[position].country_code
            }
            presenter.editPage?.customer?.place_of_contact = placeOfContact
        }

        // Leaves place_of_contact unchanged when nothing is selected.
        override fun onNothingSelected(parent: AdapterView<*>?) {

        }
    }
    /**
     * Code 10 refreshes only while the fragment is added, because the presenter may answer after
     * it has been detached. Codes 3 and 4 show and hide the activity's progress dialog. Code 13
     * expects data to be a String and passes it to fetchCustomer, the same call onActivityResult
     * makes with a contact_id.
     */
    override fun updateView(code: Int?, data: Any?) {
        when (code) {
            10 -> if (isAdded) refreshView()
            3 -> mActivity.showAndCloseProgressDialogBox(true)
            4 -> mActivity.showAndCloseProgressDialogBox(false)
            13 -> presenter.fetchCustomer(data as String)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both request codes carry the chosen contact as a serialized ContactDetails extra. If the
        // extra is missing or has another type, the safe cast gives null, showCustomer receives a
        // null name and fetchCustomer receives an empty string.
        if ((requestCode == 32 || requestCode == 4003) && data != null) {
            val cd = data.getSerializableExtra(BundleKeys.CONTACT_DETAILS) as? ContactDetails
            showCustomer(cd?.contact_name)
            presenter.fetchCustomer(cd?.contact_id ?: "")
        }
    }

    /**
     * Undoes showCustomer. It unlocks and empties the field, clears its error, hides the detail
     * panel and the UK notice, and drops the presenter's selection, email list and edit page.
     */
    fun clearCustomerSelection() {
        customerInputLayout?.error = null
        customerInputLayout?.isErrorEnabled = false
        customerAutocomplete?.isEnabled = true
        customerAutocomplete?.setText("")
        customerAutocomplete?.setAutocompleteEnabled(true)
        clearButton?.visibility = View.GONE
        binding?.newCustomerHint?.visibility = View.VISIBLE
        binding?.customerPreferenceLayout?.visibility = View.GONE
        binding?.ukTaxTreatmentInfoText?.visibility = View.GONE
        presenter.emailList = null
        presenter.isCustomerSelected = false
        presenter.editPage = null
    }

    /**
     * Only locks the field and marks the selection; the details appear later, when refreshView
     * runs after the fetch. Because isCustomerSelected is set before editPage may exist,
     * onViewCreated checks both flags when restoring.
     */
    fun showCustomer(name: String?) {
        binding?.newCustomerHint?.visibility = View.GONE
        presenter.isCustomerSelected = true
        customerInputLayout?.error = null
        customerInputLayout?.isErrorEnabled = false
        clearButton?.visibility = View.VISIBLE
        customerAutocomplete?.setAutocompleteEnabled(false)
        customerAutocomplete?.isEnabled = false
        customerAutocomplete?.setText(name)
        customerAutocomplete?.error = null
    }

    /**
     * Fills the detail panel from presenter.editPage.customer, section by section, then makes the
     * panel visible. The billing address shows only when formatAddressLines returns non-empty
     * text.
     */
    fun refreshView() {
        val customer = presenter.editPage?.customer
        customer?.billing_address?.let {
            if (!TextUtils.isEmpty(formatAddressLines(it))) {
                binding?.billingAddress?.text = formatAddressLines(it)
                binding?.billingAddressLayout?.visibility = View.VISIBLE
            }
        }

        // The customer counts as tax-registered only if the organisation setting is on and the
        // country rule passes. India: any gst_treatment other than "overseas", with the
        // composition scheme off. UAE: one of the six listed treatments. Saudi Arabia and Bahrain:
        // either gcc variant. Every other version: false.
        val isTaxRegisteredCustomer = presenter.isTaxRegisteredSetting() && when (presenter.appVersion) {
            Version.india -> customer?.gst_treatment != "overseas" && !presenter.isCompositionSchemeEnabled()
            Version.uae -> customer?.tax_treatment in listOf("vat_registered", "gcc_vat_registered", "vat_not_registered", "gcc_vat_not_registered", "dz_vat_registered", "dz_vat_not_registered")
            Version.saudiarabia, Version.bahrain -> customer?.tax_treatment == "gcc_vat_registered" || customer?.tax_treatment == "gcc_vat_not_registered"
            else -> false
        }

        if (isTaxRegisteredCustomer) {
            // Labels are added in the same order as the presenter's list, so spinner positions
            // match the indices placeOfSupplyListener reads. Appending an empty string yields a
            // non-null String, so a null text becomes the literal "null".
            val placeOfSupply: MutableList<String> = ArrayList()
            if (presenter.appVersion === Version.india) {
                val centerst = presenter.getStatesOrEmirates() as ArrayList<CommonDetails>
                if (centerst.size > 0) {
                    for (centerstate in centerst) {
                        placeOfSupply.add(centerstate.text + "")
                    }
                    val placeOfSupplyAdap = ArrayAdapter(mActivity, android.R.layout.simple_spinner_item, placeOfSupply)
                    placeOfSupplyAdap.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                    binding?.placeOfSupplySpinner?.adapter = placeOfSupplyAdap
                    val placeOfSupId = presenter.editPage?.customer?.place_of_contact
                    // Preselects the entry whose id equals the stored place_of_contact. If no
                    // entry matches, setSelection is never called and the spinner keeps its
                    // default selection.
                    for (i in centerst.indices) {
                        if (centerst[i].id == placeOfSupId) {
                            binding?.placeOfSupplySpinner?.setSelection(i)
                            break
                        }
                    }
                }
            } else {
                // Versions other than India read Emirates entries and match them by country_code
                // instead of id.
                val emiratesList = presenter.getStatesOrEmirates() as ArrayList<Emirates>

                if (emiratesList.size > 0) {
                    for (emirate in emiratesList) {
                        placeOfSupply.add(emirate.country + "")
                    }
                    val placeOfSupplyAdap = ArrayAdapter(mActivity, android.R.layout.simple_spinner_item, placeOfSupply)
                    placeOfSupplyAdap.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                    binding?.placeOfSupplySpinner?.adapter = placeOfSupplyAdap
                    val placeOfSupId = presenter.editPage?.customer?.place_of_contact
                    for (i in emiratesList.indices) {
                        if (emiratesList[i].country_code == placeOfSupId) {
                            binding?.placeOfSupplySpinner?.setSelection(i)
                            break
                        }
                    }
                }
            }
            binding?.placeOfSupplyLayout?.visibility = View.VISIBLE
        }
        // Cleared before rebuilding so that repeated refreshes do not stack duplicate checkboxes.
        binding?.emailContactsLayout?.removeAllViews()
        // Taken from the subscription so that contact persons already attached start checked. It
        // is null when the edit page has no subscription.
        presenter.contactIdList = presenter.editPage?.subscription?.contactpersons
        var isEmailAvailable = false
        val contactPersons = customer?.contactpersons
        if (contactPersons != null) {
            // One checkbox is added per contact person with a non-empty email, and its tag carries
            // the contactperson_id. A box is checked if its person is in contactIdList. Only when
            // that list is null, not merely empty, is the primary contact checked instead.
            // Example: a null list and two emailed contacts, one of them primary, gives one
            // checked box.
            for (contactList in contactPersons) {
                if (!TextUtils.isEmpty(contactList.email)) {
                    isEmailAvailable = true
                    val customView = layoutInflater.inflate(R.layout.subscription_email_contact_checkbox, null) as CheckBox
                    val contactIdList = presenter.contactIdList
                    if (contactIdList != null) {
                        if (contactIdList.any { contactPerson ->
                                contactPerson.contactperson_id == contactList.contactperson_id
                            }) {
                            customView.isChecked = true
                        }
                    } else if (contactList.`is_primary_contact`()) {
                        customView.isChecked = true
                    }
                    customView.text = contactList.email
                    customView.tag = contactList.contactperson_id
                    binding?.emailContactsLayout?.addView(customView)
                }
            }
            // With no emailed contact, the add-email link shows and the email dialog opens. A
            // later refresh that finds an email hides the link and dismisses any open dialog. If
            // contactpersons itself is null, neither branch runs.
            if (!isEmailAvailable) {
                binding?.addEmailAddressTv?.visibility = View.VISIBLE
                showEmailDialog()
            } else {
                binding?.addEmailAddressTv?.visibility = View.GONE
                emailDialog?.let {
                    if (it.isShowing) it.dismiss()
                }
            }
        }

        // UK only. The notice appears only when the tax-registered setting and EC reporting are
        // both on. "eu_vat_not_registered" shows a clickable notice. "eu_vat_registered" shows
        // plain text in the mandatory-field colour when the is_ni_protocol_enabled preference is
        // set, and a clickable notice otherwise. Any other treatment hides the notice. Other
        // versions leave these views untouched.
        if (presenter.appVersion === Version.uk) {
            if (presenter.isTaxRegisteredSetting() && presenter.isEcReportingEnabled()) {
                val vatTreatment = presenter.editPage?.customer?.vat_treatment ?: ""
                when (vatTreatment) {
                    "eu_vat_not_registered" -> {
                        this@SelectCustomerFragment.showVatNotice(R.string.zsm_android_uk_non_vat_registered_create_subs_help_txt, R.string.zsm_android_uk_non_vat_reg_overseas_convert)
                        binding?.ukTaxTreatmentInfo?.visibility = View.VISIBLE
                    }

                    "eu_vat_registered" -> {
                        if (presenter.mSharedPreference.getBoolean("is_ni_protocol_enabled", false)) {
                            binding?.ukTaxTreatmentInfoText?.text = getString(R.string.zsm_android_vat_eu_vat_registered_services_item)
                            binding?.ukTaxTreatmentInfoText?.setTextColor(ContextCompat.getColor(mActivity, R.color.mandatory_field_color))
                            binding?.ukTaxTreatmentInfo?.visibility = View.VISIBLE
                        } else {
                            this@SelectCustomerFragment.showVatNotice(R.string.zsm_android_uk_vat_registered_create_subs_help_txt, R.string.zsm_android_uk_vat_reg_overseas_convert)
                            binding?.ukTaxTreatmentInfo?.visibility = View.VISIBLE
                        }
                    }

                    else -> binding?.ukTaxTreatmentInfo?.visibility = View.GONE
                }
            } else binding?.ukTaxTreatmentInfo?.visibility = View.GONE
        }
        // Shown last, once every section has been filled; clearCustomerSelection hides it again.
        binding?.customerPreferenceLayout?.visibility = View.VISIBLE
    }

    /**
     * Joins the non-empty parts in a fixed order: street one, street two, city, state, country.
     * Each part except country is followed by a newline. Example: streetOne "S1", city "C",
     * country "K" gives "S1\nC\nK"; with country empty the same input gives "S1\nC\n". All parts
     * empty gives "", which keeps the address layout hidden in refreshView.
     */
    fun formatAddressLines(address: Address): String {
        val addressLines = StringBuilder("")
        if (!TextUtils.isEmpty(address.streetOne)) {
            addressLines.append(address.streetOne)
            addressLines.append("\n")
        }
        if (!TextUtils.isEmpty(address.streetTwo)) {
            addressLines.append(address.streetTwo)
            addressLines.append("\n")
        }
        if (!TextUtils.isEmpty(address.city)) {
            addressLines.append(address.city)
            addressLines.append("\n")
        }
        if (!TextUtils.isEmpty(address.state)) {
            addressLines.append(address.state)
            addressLines.append("\n")
        }
        if (!TextUtils.isEmpty(address.country)) {
            addressLines.append(address.country)
        }
        return addressLines.toString()
    }

    /**
     * The message resource must be styled text, since it is cast to SpannedString. The range
     * covered by an Annotation whose value is "update" becomes a blue, non-underlined link that
     * opens a confirmation dialog with actionRes as its body. Without such an annotation the text
     * is shown with no link. LinkMovementMethod is what lets the ClickableSpan receive taps.
     */
    fun showVatNotice(messageRes: Int, actionRes: Int) {
        val messageFormattedText = getText(messageRes) as SpannedString
        val spannableString = SpannableString(messageFormattedText)
        val spans = messageFormattedText.getSpans(0, messageFormattedText.length, Annotation::class.java)
        val clickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                DialogUtils.showAlertDialogWithResIds(mActivity,
                        getString(R.string.zsm_uk_update_vat_treatment),
                        getString(actionRes),
                        R.string.zb_banking_Update,
                        R.string.zohoinvoice_android_common_no,
                        ConfirmDialogClickListener(this@SelectCustomerFragment, 2),
                        CancelClickListener())
            }

            // Turns off the default underline, so only the colour span marks the link.
            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
            }
        }
        spans?.find { it.value == "update" }?.let {
            // Offsets read from the original SpannedString are valid for the copy, because
            // SpannableString keeps the same text and span positions.
            spannableString.setSpan(clickableSpan, messageFormattedText.getSpanStart(it), messageFormattedText.getSpanEnd(it), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannableString.setSpan(ForegroundColorSpan(ContextCompat.getColor(mActivity, R.color.notification_blue)), messageFormattedText.getSpanStart(it), messageFormattedText.getSpanEnd(it), 0)
        }
        binding?.ukTaxTreatmentInfoText?.let {
            it.text = spannableString
            it.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    /**
     * Each call builds a new dialog and stores it in emailDialog. setCancelable(false) means back
     * presses and taps outside do not dismiss it. The save handler receives the EditText and this
     * fragment.
     */
    fun showEmailDialog() {
        emailDialog = Dialog(mActivity)
        emailDialog!!.setContentView(R.layout.enter_email_address_dialog)
        emailDialog!!.setCancelable(false)
        // A transparent window background means only the layout's own background is drawn.
        emailDialog!!.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The dialog fills the width and wraps its height.
        emailDialog!!.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        emailDialog!!.show()
        val cancelButton = emailDialog!!.findViewById<TextView>(R.id.cancel_button)
        val saveBtn = emailDialog!!.findViewById<TextView>(R.id.save_button)
        val emailId = emailDialog!!.findViewById<EditText>(R.id.email_et)
        cancelButton.setOnClickListener(ActionClickListener(this, 4))
        saveBtn.setOnClickListener(EmailSendClickListener(emailId, this))
    }
}
