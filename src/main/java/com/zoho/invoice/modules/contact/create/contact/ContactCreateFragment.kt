/*
 * Builds a create/edit form for a contact and keeps the presenter's contactDetails as the single
 * state that every row reads from and writes to. onViewCreated creates the view holders and the
 * presenter, attaches the listeners, sets row visibility by organisation version, then shows the
 * held contact and asks the presenter to load. Editors for addresses, contact persons, bank
 * accounts and taxes run in other screens and come back through the launcher callbacks, which
 * write into contactDetails and call the refresh methods. Saving copies the rows into
 * contactDetails and hands it to the presenter, which answers through onContactSaved,
 * setProgressBarVisible or handleNetworkError.
 */
package com.zoho.invoice.modules.contact.create.contact

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.PopupMenu
import androidx.appcompat.widget.Toolbar
import app.navigation.ModuleNavigator
import com.zoho.finance.model.autocomplete.AutocompleteObject
import com.zoho.finance.util.Version
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.handler.common.AutocompleteField
import com.zoho.invoice.model.contact.ContactDetails
import com.zoho.invoice.model.contact.ContactPerson
import com.zoho.invoice.modules.common.create.LineItemActivity
import com.zoho.invoice.modules.common.metafields.MetafieldHost
import com.zoho.invoice.util.FabAnimationUtil
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.zsm.R
import dialog.BundleKeys

/** The same screen under the name some of its listeners use. */
typealias CreateContactFragment = ContactCreateFragment

/**
 * Create / edit form of a customer or vendor (ModuleNavigator opens it for "customers"): names,
 * addresses, contact persons, bank accounts and a vendor's W-9. Saving goes through
 * [ContactPresenter]; bank accounts, contact persons and addresses are edited in LineItemActivity
 * and come back through the launchers below.
 */
class ContactCreateFragment : BaseFragment() {

    /**
     * Set in onViewCreated. Any use before then, including through the presenter getter, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mPresenter: ContactPresenter

    val presenter: ContactPresenter
        get() = mPresenter

    /**
     * These holders stay null until onViewCreated, which is why every use goes through a safe
     * call.
     */
    var contactAddressBinding: ContactNameViews? = null
    var addressBinding: MoreDetailsViews? = null
    /** The form's metafields (none are laid out on this form yet). */
    var metafieldHost: MetafieldHost? = null
    private var gstinBinding: GstinViews? = null
    private var progressBar: ProgressBar? = null
    private var personsLayout: ViewGroup? = null
    var taxSettingsBinding: TaxSettingsViews? = null
    /** The tax of a taxable contact; its add action opens the tax create screen (taxLauncher). */
    var itemHandler: AutocompleteField? = null

    /**
     * Registered in field initializers because AndroidX requires registerForActivityResult to run
     * before the fragment is created. Registering later throws IllegalStateException.
     */
    val bankAccountLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), BankAccountResultCallback(this))
    private val contactPersonLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ContactResultCallback(this, 0))
    private val addressLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), AddressResultCallback(this))
    private val taxLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), TaxResultCallback(this))

    fun getGstinBinding(): GstinViews? = gstinBinding

    fun getContactNameBinding(): ContactNameViews? = contactAddressBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.create_contact_layout, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Built from the fragment arguments, which may be null. The presenter derives isEdit and
        // entity from them.
        mPresenter = ContactPresenter(ZIApiController(requireContext().applicationContext),
            PreferenceUtil.getPreferences(requireContext()), arguments)
        mPresenter.attachView(this)
        // Keeps an address that an address row receives. Any key other than "billing_address" is
        // stored as the shipping address.
        contactAddressBinding = ContactNameViews(view) { key, address ->
            if (key == "billing_address") mPresenter.contactDetails?.billing_address = address
            else mPresenter.contactDetails?.shipping_address = address
        }
        addressBinding = MoreDetailsViews(view)
        gstinBinding = GstinViews(view)
        progressBar = view.findViewById(R.id.contact_form_progress_bar)
        personsLayout = view.findViewById(R.id.contact_form_persons_layout)
        taxSettingsBinding = TaxSettingsViews(view)
        // The map configures the tax lookup. The URL and the entity number are passed on
        // unchanged.
        itemHandler = AutocompleteField(this, taxSettingsBinding?.taxAutocompleteLayout, hashMapOf("autocomplete_url" to "autocomplete/tax",
            "autocomplete_entity" to 12, "autocomplete_hint" to getString(R.string.tax)))
        itemHandler?.listener = object : AutocompleteField.AutocompleteListener {
            override fun onItemSelected(item: AutocompleteObject) = setTaxSelection(item.text, item.id)
            override fun onCleared() = setTaxSelection("", "")
            // Opening the tax screen through taxLauncher sends the new tax back to
            // TaxResultCallback.
            override fun onReset() = ModuleNavigator.openModule(this@ContactCreateFragment, "tax", launcher = taxLauncher)
        }

        val toolbar = view.findViewById<Toolbar>(R.id.contact_form_toolbar)
        setupToolbar(toolbar, false)
        // The toolbar's navigation button goes through the back dispatcher, so it reaches the same
        // exit confirmation as the system back button.
        toolbar.setNavigationOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
        // Bound to viewLifecycleOwner, so the callback is removed when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, ExitConfirmationCallback(this))

        // Both address rows share one click listener of kind 0.
        contactAddressBinding?.billingAddressCoupler?.textView?.setOnClickListener(ContactClickListener(this, 0))
        contactAddressBinding?.shippingAddressCoupler?.textView?.setOnClickListener(ContactClickListener(this, 0))
        view.findViewById<View>(R.id.contact_form_add_person).setOnClickListener(AddPersonAndGalleryClickListener(this, 0))
        view.findViewById<View>(R.id.contact_form_persons_title).setOnClickListener(ContactFormClickListener(this, 0))
        addressBinding?.moreDetailsButton?.setOnClickListener(BottomSheetClickListener(0, this))
        addressBinding?.addBankAccountButton?.setOnClickListener(MultiActionClickListener(0, this))
        addressBinding?.w9Layout?.uploadW9Button?.setOnClickListener(PreviewClickListener(0, this))
        gstinBinding?.searchButton?.setOnClickListener(ContactSearchClickListener(0, this))
        taxSettingsBinding?.taxPreference?.setOnCheckedChangeListener(TaxRadioCheckedListener(this))
        contactAddressBinding?.displayNameText?.onFocusChangeListener = AddressSuggestionFocusListener(this)
        contactAddressBinding?.displayNameText?.setOnTouchListener(DropDownTouchListener(this))
        view.findViewById<View>(R.id.contact_form_save).setOnClickListener(SaveAndOptionsToggleClickListener(0, this))
        // Child fragments deliver results under these keys. The listeners end with the view's
        // lifecycle.
        childFragmentManager.setFragmentResultListener("contact_form", viewLifecycleOwner, FormResultListener(this, 0))
        childFragmentManager.setFragmentResultListener("w9_document", viewLifecycleOwner, AttachmentMenuListener(this))

        val version = PreferenceUtil.getVersion(requireContext())
        // The GSTIN row appears only for India, and the PAN row copies its visibility. handleClick
        // reads both only while they are visible.
        gstinBinding?.gstinLayout?.visibility = if (version == Version.india) View.VISIBLE else View.GONE
        gstinBinding?.panInput?.visibility = gstinBinding?.gstinLayout?.visibility ?: View.GONE
        // The W-9 row needs two things: the US version and the entity "vendors". A US customer
        // never sees it.
        addressBinding?.w9Layout?.layout?.visibility =
            if (version == Version.us && mPresenter.entity == "vendors") View.VISIBLE else View.GONE
        taxSettingsBinding?.layout?.visibility =
            if (version == Version.us || version == Version.canada || version == Version.australia) View.VISIBLE else View.GONE
        // Shows whatever contact the presenter holds before the load is requested.
        refreshView()
        mPresenter.loadContact()
        // The GSTIN watcher is attached once the contact's GSTIN is shown (after the load, when one is sent).
        if (!mPresenter.isEdit || mPresenter.contactDetails?.contact_id != null) view.post(AddTextWatcherRunnable(this))
    }

    override fun onDestroyView() {
        // Detached before super so the presenter stops reaching into views that are being torn
        // down.
        mPresenter.detachView()
        super.onDestroyView()
    }

    /** Shows the held contact in every row of the form. */
    fun refreshView() {
        // If details is null, every setText below receives null and the row is cleared.
        val details = mPresenter.contactDetails
        contactAddressBinding?.nameText?.setText(details?.company_name)
        contactAddressBinding?.displayNameText?.setText(details?.contact_name)
        contactAddressBinding?.websiteText?.setText(details?.website)
        gstinBinding?.gstinInput?.setText(details?.gst_no)
        gstinBinding?.panInput?.setText(details?.pan_no)
        // The tax preference is applied only to a contact that has an id. A new contact keeps the
        // layout's default choice.
        if (details?.contact_id != null) {
            taxSettingsBinding?.taxPreference?.check(if (details.is_taxable) R.id.contact_form_taxable else R.id.contact_form_tax_exempt)
            taxSettingsBinding?.exemptionReasonLayout?.rootLayout?.setText(details.tax_exemption_code)
            taxSettingsBinding?.cylaRelLayout?.rootLayout?.setText(details.tax_authority_name)
            // An empty or null tax name leaves the tax field as it is.
            details.tax_name?.takeIf { it.isNotEmpty() }?.let { itemHandler?.showSelection(it) }
        }
        refreshAddressDetails()
        refreshContactPersons()
        refreshBankAccounts()
    }

    fun refreshAddressDetails() {
        contactAddressBinding?.billingAddressCoupler?.show(mPresenter.contactDetails?.billing_address)
        contactAddressBinding?.shippingAddressCoupler?.show(mPresenter.contactDetails?.shipping_address)
    }

    /** One row a contact person; a tap edits it. The name rows show the primary contact person. */
    fun refreshContactPersons() {
        // The primary person is the first one flagged is_primary_contact. When there is none, the
        // name rows are cleared.
        val primary = mPresenter.contactDetails?.contact_persons?.firstOrNull { it.is_primary_contact }
        contactAddressBinding?.salutation?.setText(primary?.salutation)
        contactAddressBinding?.firstName?.setText(primary?.first_name)
        contactAddressBinding?.lastName?.setText(primary?.last_name)
        // Without the persons layout there is nothing to list, although the name rows are still
        // filled.
        val layout = personsLayout ?: return
        // The list is rebuilt from scratch on every call, so rows and positions always match the
        // current list.
        layout.removeAllViews()
        mPresenter.contactDetails?.contact_persons?.forEachIndexed { position, person ->
            val row = TextView(requireContext())
            // For a person with first name F, no last name and email E, the row reads "F", a
            // newline, then "E".
            row.text = listOfNotNull(person.first_name, person.last_name).joinToString(" ") +
                (person.email?.let { "\n$it" } ?: "")
            // The padding is given in pixels, not dp.
            row.setPadding(0, 16, 0, 16)
            row.setOnClickListener {
                val intent = Intent(mActivity, LineItemActivity::class.java)
                intent.putExtra("action", "add_edit_contact_person")
                intent.putExtra(BundleKeys.CONTACT_PERSON, person)
                // The position travels with the intent so that the result callback can replace
                // that person in the list.
                intent.putExtra(BundleKeys.CONTACT_PERSON_POSITION, position)
                contactPersonLauncher.launch(intent)
            }
            layout.addView(row)
        }
    }

    /** One row a bank account; the row's id is its position, which the delete listener reads. */
    fun refreshBankAccounts() {
        // Returns quietly if the holder is missing.
        val layout = addressBinding?.bankAccountsLayout ?: return
        layout.removeAllViews()
        mPresenter.contactDetails?.bank_accounts?.forEachIndexed { position, account ->
            val row = layoutInflater.inflate(R.layout.contact_form_bank_account_row, layout, false)
            // For example, the third account's row gets id 2. Rebuilding the rows keeps the ids
            // equal to list positions after a delete.
            row.id = position
            row.findViewById<TextView>(R.id.bank_account_name).text =
                listOfNotNull(account.bankName, account.accountNumber).joinToString(" ")
            row.findViewById<View>(R.id.bank_account_delete).setOnClickListener(ContactActionClickListener(this, 0))
            layout.addView(row)
        }
    }

    /**
     * Kept as a second name for refreshBankAccounts.
     */
    fun updateBankAccountsView() = refreshBankAccounts()

    /** Address rows: opens the address editor of the row. */
    fun onSelectionClick(view: View) {
        // Any row other than billing is treated as shipping.
        val isBilling = view.id == R.id.contact_form_billing_address
        val intent = Intent(mActivity, LineItemActivity::class.java)
        intent.putExtra("action", "add_edit_contact_address")
        intent.putExtra("address_type", if (isBilling) "billing_address" else "shipping_address")
        // Both current addresses are sent whichever row was tapped, and either may be null.
        intent.putExtra("billing_address", mPresenter.contactDetails?.billing_address)
        intent.putExtra("shipping_address", mPresenter.contactDetails?.shipping_address)
        addressLauncher.launch(intent)
    }

    /** Add actions: a new contact person or a new bank account. */
    fun onActionClick(view: View) {
        // The bank account button is handed to MultiActionClickListener. Every other view adds a
        // contact person.
        if (view.id == R.id.contact_form_add_bank_account) {
            MultiActionClickListener(0, this).onClick(view)
            return
        }
        val intent = Intent(mActivity, LineItemActivity::class.java)
        intent.putExtra("action", "add_edit_contact_person")
        // The flag marks an add, so no person or position is sent.
        intent.putExtra("is_add_contact_person", true)
        contactPersonLauncher.launch(intent)
    }

    /** The user picked as the contact's owner. */
    fun onOwnerSelected(name: String?, id: String?) {
        mPresenter.contactDetails?.ownerName = name
        mPresenter.contactDetails?.ownerID = id
    }

    /** The place of supply that the GSTIN's state prefix names. */
    fun setPlaceOfSupply(stateCode: String) {
        mPresenter.contactDetails?.place_of_contact = stateCode
    }

    /** The tax of a taxable contact, picked in the tax field or made on the tax create screen. */
    fun setTaxSelection(name: String?, id: String?) {
        mPresenter.contactDetails?.tax_name = name
        mPresenter.contactDetails?.tax_id = id
    }

    fun selectTaxRule(name: String?, id: String?) {
        mPresenter.contactDetails?.tax_rule_name = name
        mPresenter.contactDetails?.tax_rule_id = id
    }

    /** Unfolds ([expand]) or folds a section of the form. */
    fun toggleLayout(layout: View, expand: Boolean) {
        // No expanded state is stored here. The caller decides the direction.
        if (expand) FabAnimationUtil.expandView(layout) else FabAnimationUtil.collapseView(layout)
    }

    /** Folds or unfolds the "more details" section. */
    fun onSectionClick(view: View) {
        val layout = addressBinding?.moreDetailsLayout ?: return
        // The direction comes from the section's current visibility: visible folds, anything else
        // unfolds.
        if (layout.visibility == View.VISIBLE) FabAnimationUtil.collapseView(layout)
        else FabAnimationUtil.expandView(layout)
    }

    /** GSTIN lookup: the legal name found fills the name rows (ContactCallbackListener). */
    fun onOptionViewClicked(view: View) {
        ContactSearchClickListener(0, this).onClick(view)
    }

    fun handleViewClick(view: View?) {
        // Any id not listed here, including a null view, falls through to save.
        when (view?.id) {
            R.id.contact_form_more_details_button -> onSectionClick(view)
            R.id.contact_form_add_person, R.id.contact_form_add_bank_account -> onActionClick(view)
            R.id.contact_form_billing_address, R.id.contact_form_shipping_address -> onSelectionClick(view)
            else -> handleClick()
        }
    }

    /** Save: reads the rows into the contact and sends it when it has a display name. */
    fun handleClick() {
        hideKeyboard()
        // The value is trimmed, so a display name made only of spaces counts as missing.
        val displayName = contactAddressBinding?.displayNameText?.text?.toString()?.trim().orEmpty()
        if (displayName.isEmpty()) {
            // Focused first: its focus listener clears the field's error.
            contactAddressBinding?.displayNameText?.requestFocus()
            contactAddressBinding?.displayNameText?.error = getString(R.string.contact_form_name_required)
            return
        }
        mPresenter.contactDetails?.apply {
            contact_name = displayName
            company_name = contactAddressBinding?.nameText?.text?.toString()?.trim()
            website = contactAddressBinding?.websiteText?.text?.toString()?.trim()
            // Rows that are hidden are not read, so a hidden GSTIN or PAN keeps its loaded value.
            if (gstinBinding?.gstinLayout?.visibility == View.VISIBLE) {
                gst_no = gstinBinding?.gstinInput?.text?.toString()?.trim()
                pan_no = gstinBinding?.panInput?.text?.toString()?.trim()
            }
            if (taxSettingsBinding?.layout?.visibility == View.VISIBLE) {
                // An unchecked taxable button means exempt.
                is_taxable = taxSettingsBinding?.taxableButton?.isChecked == true
                // shownText is null while a row is hidden, which leaves the stored value
                // untouched.
                taxSettingsBinding?.exemptionReasonLayout?.shownText?.let { tax_exemption_code = it }
                taxSettingsBinding?.cylaRelLayout?.shownText?.let { tax_authority_name = it }
            }
            val names = listOf(contactAddressBinding?.salutation, contactAddressBinding?.firstName, contactAddressBinding?.lastName)
                .map { it?.text?.toString()?.trim().orEmpty() }
            // A new list is assigned back only when the branch below runs.
            val persons = contact_persons ?: ArrayList()
            val primary = persons.firstOrNull { it.is_primary_contact }
            // Example: with no primary person and all three name rows empty, the persons are left
            // alone. Typing first name "A" creates a primary person at index 0 with salutation "",
            // first name "A" and last name "".
            if (primary != null || names.any { it.isNotEmpty() }) {
                // The name rows are the primary contact person's.
                (primary ?: ContactPerson().also { it.is_primary_contact = true; persons.add(0, it) }).apply {
                    salutation = names[0]; first_name = names[1]; last_name = names[2]
                }
                contact_persons = persons
            }
        }
        // Runs even when contactDetails is null, because the apply block above is then skipped.
        mPresenter.saveContact()
    }

    fun proceedWithAction(action: String) {
        // Any action other than "submit" is ignored.
        if (action == "submit") handleClick()
    }

    /** A popup of the form's add actions. */
    fun showPopupMenu(view: View) {
        val popup = PopupMenu(requireContext(), view)
        // The menu item ids equal the button view ids, so the click handler below finds the real
        // button, and onActionClick branches on its id.
        popup.menu.add(0, R.id.contact_form_add_person, 0, R.string.contact_form_add_contact_person)
        popup.menu.add(0, R.id.contact_form_add_bank_account, 1, R.string.contact_form_add_bank_account)
        popup.setOnMenuItemClickListener { item ->
            onActionClick(requireView().findViewById(item.itemId))
            true
        }
        popup.show()
    }

    override fun hideKeyboard() {
        mActivity?.hideKeyboard(view)
    }

    fun setProgressBarVisible(visible: Boolean) {
        progressBar?.visibility = if (visible) View.VISIBLE else View.GONE
        // The save button is disabled while progress shows, so a second save cannot start
        // mid-request.
        view?.findViewById<View>(R.id.contact_form_save)?.isEnabled = !visible
    }

    /** The discard confirmation was accepted. */
    fun onDialogAction() = discardChanges()

    fun onExitConfirmed() = discardChanges()

    fun discardChanges() {
        // Finishes without setting a result, so nothing edited is passed back.
        mActivity?.finish()
    }

    /**
     * The toast shows the presenter's message, then the activity finishes with RESULT_OK and the
     * saved contact.
     */
    fun onContactSaved(details: ContactDetails?, message: String?) {
        InvoiceUtil.showToast(mActivity, message)
        val intent = Intent()
        intent.putExtra(BundleKeys.CONTACT_DETAILS, details)
        // The forms that add a customer from their customer field (payment link, project) read its id and name.
        intent.putExtra("contact_id", details?.contact_id)
        intent.putExtra("contact_name", details?.contact_name)
        mActivity?.setResult(android.app.Activity.RESULT_OK, intent)
        mActivity?.finish()
    }

    fun handleNetworkError(errorCode: Int, message: String?) {
        // Hands the error code and message to the host activity.
        mActivity?.handleNetworkError(errorCode, message)
    }

}
