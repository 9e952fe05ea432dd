/*
 * Runs the screen that adds or edits one contact person for a contact, with a presenter behind it.
 * onViewCreated builds the presenter from the fragment arguments, attaches this view to it, and
 * sets up the toolbar, the two phone widgets and the salutation field. It then fills the form from
 * any passed ContactPerson. If no countries are stored, it shows a spinner while they are
 * requested. A contact can be chosen from the device address book through a permission check and
 * the picker, and the chosen entry is loaded off the main thread. The presenter reports back
 * through the ContactPersonView callbacks, and onContactPersonLoaded returns the result to the
 * hosting activity and closes it.
 */
package com.zoho.invoice.modules.contact.create.contactPerson

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.provider.ContactsContract
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Toast

import androidx.fragment.app.FragmentResultListener
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope

import com.google.android.material.snackbar.Snackbar
import com.zoho.finance.clientapi.core.ApiRequestHelper
import com.zoho.finance.util.CompanyUtil
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.database.CommonDatabaseAccessor
import com.zoho.invoice.model.contact.ContactPerson
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.zsm.R

import app.databinding.ContactPersonBinding
import database.DatabaseAccessor
import dialog.BundleKeys
import util.FeatureAccess

import java.io.Serializable

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AddContactPersonFragment : BaseFragment() , ContactPersonView {

    /**
     * Set only in onViewCreated, so any member that reads it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var presenter: AddContactPersonPresenter
    /**
     * Non-null only from onCreateView until onDestroyView, which is why every access goes through
     * ?.; after the view is destroyed those calls do nothing.
     */
    var binding: ContactPersonBinding? = null

    val touchListener: SalutationTouchListener = SalutationTouchListener(this)
    val textWatcher: TextWatcher = PhoneTextWatcher()

    /**
     * After a save, both phone widgets go back to the organisation's default country code.
     */
    override fun onContactPersonSaved() {
        loadCountryCode()
    }

    /**
     * Rebuilds the menu from scratch, and items appear only while the form is visible, so the menu
     * is empty while the progress bar shows. Items are told apart by id: 1 is the address book and
     * is offered only in add mode, and 0 is save.
     */
    fun updateMenu(){
        binding?.toolbar?.toolbar?.apply {
            menu?.apply {
                clear()

                if (binding?.createContactPersonLayout?.visibility == View.VISIBLE) {

                    if (presenter.isAddMode) {
                        add(
                            Menu.NONE,
                            1,
                            Menu.NONE,
                            getString(R.string.zohoinvoice_android_customer_address_book)
                        ).apply {
                            setIcon(R.drawable.ic_contact_book)
                            setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)
                        }
                    }

                    add(
                        Menu.NONE,
                        0,
                        Menu.NONE,
                        getString(R.string.zohoinvoice_android_common_save)
                    ).apply { setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS) }
                }
            }
        }

    }

    fun pickContact() {
        try {
            val contactPickerIntent = Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI)
            // 25 is the contact picker request code
            startActivityForResult(contactPickerIntent, 25)
        } catch (activityException: ActivityNotFoundException) {
            Toast.makeText(mActivity, getString(R.string.zohoinvoice_android_addressbook_notfound), Toast.LENGTH_SHORT).show()
        }
    }

    fun populateFields(){
       // Nothing is filled when contactPerson is null. The channel checkboxes are set only when
       // editing, and "== true" leaves a box unticked when the preference or its flag is null.
       presenter.contactPerson?.apply {
           binding?.salutationValue?.setText(salutation)
           binding?.firstNameValue?.setText(first_name)
           binding?.lastNameValue?.setText(last_name)
           binding?.emailValue?.setText(email)
           binding?.phoneNumberLayout?.setPhoneWithCountryCode(this.phone)
           binding?.mobileNumberLayout?.setPhoneWithCountryCode(this.mobile)
           binding?.designationValue?.setText(designation)
           binding?.departmentValue?.setText(department)
           binding?.portalCheckbox?.isChecked = is_added_in_portal
           if (presenter.isCommunicationChannelEnabled) {
               if (!presenter.isAddMode) {
                   val channelPreference = communication_preference
                   binding?.whatsappCommunicationChannelCheckbox?.isChecked = channelPreference?.isWhatsappEnabled == true
                   binding?.smsCommunicationChannelCheckbox?.isChecked = channelPreference?.isSmsEnabled == true
               }
           }
       }
    }

    fun loadCountryCode() {
        //set default country code
        val countryCode = presenter.mSharedPreference.getString("org_country_code", "") as String
        binding?.phoneNumberLayout?.setCountryCode(countryCode)
        binding?.mobileNumberLayout?.setCountryCode(countryCode)
    }

    override fun handleNetworkError(errorCode: Int, errorMsg: String?) {
        mActivity.handleNetworkError(errorCode, errorMsg)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, result: Intent?) {
        super.onActivityResult(requestCode, resultCode, result)
        if (requestCode == 25) {
            // A cancelled pick with no Intent or URI does nothing. The load runs on the IO
            // dispatcher in lifecycleScope, so it is cancelled along with the fragment.
            result?.apply {
                data?.let { uri ->
                    lifecycleScope.launch(Dispatchers.IO) {
                        loadContactInfo(uri)
                    }
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.create_contact_person_layout, container, false)
        binding = ContactPersonBinding.bind(view)
        return view
    }

    override fun onDestroyView() {
        // The presenter is detached before binding is cleared, so its callbacks stop reaching this
        // view while the views are being torn down.
        presenter.detachView()
        super.onDestroyView()
        binding = null
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // 2 is the contacts permission request code
        if (requestCode == 2) {
            // The live permission state is checked again instead of reading grantResults.
            if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
                pickContact()
            }
            else{
                binding?.let {
                    Snackbar.make(it.root,getString(R.string.contacts_permission_not_granted),Snackbar.LENGTH_SHORT).show()
                }
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Both layouts write into the same Bundle, and restoreState at the end of onViewCreated
        // reads them back.
        binding?.phoneNumberLayout?.saveState(outState)
        binding?.mobileNumberLayout?.saveState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bundle = arguments
        val zIApiController = ZIApiController(mActivity.applicationContext)
        val sharedPreferences = mActivity.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
        val databaseAccessor = DatabaseAccessor(mActivity.applicationContext)

        // isAddMode and source get defaults first and are then overwritten from the bundle. With
        // no bundle, isAddMode stays true. With a bundle that lacks "is_add_contact_person",
        // getBoolean returns false, so the screen opens in edit mode. An absent or wrongly typed
        // contact person becomes null through as?.
        presenter = AddContactPersonPresenter().apply {
            isAddMode = true
            source = ""
            isCustomer = true
            mAPIRequestController = zIApiController
            mAPIRequestController.setNetworkCallback(this)
            mSharedPreference = sharedPreferences
            mDataBaseAccessor = databaseAccessor
            contactId = bundle?.getString("contact_id")
            isAddMode = bundle?.getBoolean("is_add_contact_person") ?: true
            contactPerson = bundle?.getSerializable(BundleKeys.CONTACT_PERSON) as? ContactPerson
            source = bundle?.getString("src").orEmpty()
            module = bundle?.getString("module")
            isCustomer = bundle?.getBoolean("isCustomer", true) ?: true
            // The third pair of string literals is equal, so the flag reduces to isWhatsAppAllowed
            // || isSmsAllowed.
            isCommunicationChannelEnabled = ("com.zoho.zsm" == "com.zoho.books"
                    || "com.zoho.zsm" == "com.zoho.inventory"
                    || "com.zoho.zsm" == "com.zoho.zsm")
            &&
                    (isWhatsAppAllowed || isSmsAllowed)
        }
        // Attached only after every presenter field is set, so callbacks find a fully configured
        // presenter.
        presenter.attachView(this)

        presenter.apply {
            countries = CommonDatabaseAccessor.getList(mDataBaseAccessor, "countries")
            // showProgressBar(true) hides the form and empties the menu until the presenter's
            // request returns.
            if (countries.isNullOrEmpty()) {
                mView?.showProgressBar(true)
                ApiRequestHelper.sendRequest(mAPIRequestController, 387)
            }
        }

        binding?.toolbar?.label?.text =  if (presenter.isAddMode)
            getString(R.string.zohoinvoice_android_common_customer_addcontact)
        else
            getString(R.string.edit_contact_person)

        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner,
            BackPressCallback(this)
        )

        binding?.toolbar?.toolbar?.apply {
            setNavigationIcon(R.drawable.ic_zb_back)
            setNavigationOnClickListener(ActionClickListener(0, this@AddContactPersonFragment))
            setOnMenuItemClickListener(MenuItemListener(this@AddContactPersonFragment))
        }

        updateMenu()
        // for these sources, the portal option is shown to customers when the client portal is available
        if (presenter.source == "from_transaction_email" || presenter.source == "from_contact_details" || presenter.source == "from_transaction_details") {
            if (presenter.isCustomer && FeatureAccess.hasClientPortal(mActivity)
                && (!PreferenceUtil.isUserLoggedIn(mActivity) || PreferenceUtil.getSignupSource(mActivity) == "mobile_signup")) {
                binding?.portalLayout?.visibility = View.VISIBLE
            }
        }

        // The first comparison is between identical literals, so the email label is always
        // relabelled here.
        if ("com.zoho.zsm" == "com.zoho.zsm"
            || presenter.source == "email_communicaiton") {
            binding?.emailText?.text = CompanyUtil.formatLabel(mActivity,getString(R.string.zohoinvoice_android_invoice_menu_send))
        }

        if(presenter.isCommunicationChannelEnabled) {
            binding?.communicationChannelLayout?.visibility = View.VISIBLE
            binding?.whatsappCommunicationChannelCheckbox?.visibility =
                if(presenter.isWhatsAppAllowed) View.VISIBLE else View.GONE
            binding?.smsCommunicationChannelCheckbox?.visibility =
                if(presenter.isSmsAllowed) View.VISIBLE else View.GONE
        }
        binding?.phoneNumberLayout?.setPhoneHint(getString(R.string.work_phone))
        binding?.mobileNumberLayout?.setPhoneHint(getString(R.string.mobile))
        binding?.mobileNumberLayout?.phoneValueView?.addTextChangedListener(textWatcher)
        // The lambda reads presenter.countries each time it is called, so a list that arrives
        // later from the request is still used.
        binding?.phoneNumberLayout?.setCountryCodeListener(parentFragmentManager, "phone_country_code", { presenter.countries }, false)
        binding?.mobileNumberLayout?.setCountryCodeListener(parentFragmentManager, "mobile_country_code", { presenter.countries }, false)
        // Registered on the activity's fragment manager, and every result is handed to both
        // layouts.
        mActivity.supportFragmentManager.setFragmentResultListener(
            "common_spinner_bottomsheet",
            viewLifecycleOwner,
            FragmentResultListener { _, result ->
                binding?.phoneNumberLayout?.onCountryCodeSelected(result)
                binding?.mobileNumberLayout?.onCountryCodeSelected(result)
            }
        )

        val salutationAdapter = ArrayAdapter(
            mActivity,
            R.layout.zf_spinner_dropdown_item,
            resources.getStringArray(R.array.salutation)
        )

        binding?.salutationValue?.setAdapter(salutationAdapter)
        binding?.salutationValue?.setOnTouchListener(touchListener)
        // This runs before populateFields and before state restore, so either of those overrides
        // the default country code.
        loadCountryCode()

        presenter.apply {
            // In add mode this gives the presenter an empty ContactPerson to fill. Otherwise the
            // passed one populates the form.
            if(contactPerson==null) contactPerson = ContactPerson()
            else populateFields()
        }
        // Done last, so after rotation the restored phone state wins over the defaults and the
        // passed contact person.
        savedInstanceState?.apply {
            binding?.phoneNumberLayout?.restoreState(this)
            binding?.mobileNumberLayout?.restoreState(this)
        }
    }

    override fun showProgressBar(show: Boolean) {
        // The progress bar and the form are always shown opposite to each other. The menu is then
        // rebuilt to match.
        binding?.progressBar?.root?.visibility = if(show) View.VISIBLE else View.GONE
        binding?.createContactPersonLayout?.visibility =
            if(show) View.GONE else View.VISIBLE
        updateMenu()
    }

    override fun onContactPersonLoaded(contactPerson: ContactPerson?) {
        val resultIntent = Intent()
        resultIntent.putExtra(BundleKeys.CONTACT_PERSON, contactPerson)
        resultIntent.putExtra("is_add_contact_person", presenter.isAddMode)
        // getInt gives 0 when the key is missing, and the cast gives null when there are no
        // arguments.
        resultIntent.putExtra(BundleKeys.CONTACT_PERSON_POSITION, arguments?.getInt(BundleKeys.CONTACT_PERSON_POSITION) as Serializable?)
        mActivity.setResult(Activity.RESULT_OK, resultIntent)

        mActivity.finish()
    }

    /**
     * Attached only to the mobile field, so only the mobile number drives the channel checkboxes.
     */
    private inner class PhoneTextWatcher: TextWatcher{
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
            if(presenter.isCommunicationChannelEnabled){
                binding?.apply {
                    if(whatsappCommunicationChannelCheckbox.visibility == View.VISIBLE)
                        // Only visible boxes follow the text. For example, typing the first digit
                        // ticks them, and deleting the last digit unticks them.
                        whatsappCommunicationChannelCheckbox.isChecked = !(s==null || s.isEmpty())
                    if(smsCommunicationChannelCheckbox.visibility == View.VISIBLE)
                    smsCommunicationChannelCheckbox.isChecked = !(s==null || s.isEmpty())
                }
            }
        }
    }
}
