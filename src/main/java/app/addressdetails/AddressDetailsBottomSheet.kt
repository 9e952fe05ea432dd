/*
 * Edits one postal address in a bottom sheet and returns it to the parent fragment manager under a
 * request key. A presenter built in onViewCreated holds the address object, the country and state
 * lists and the validation rules, and the sheet calls back into it through AddressDetailsView.
 * Country and state are picked in a shared spinner sheet, whose answer comes back through a
 * fragment result listener and is routed by an "entity" string. A country pick refreshes the
 * labels and reloads the states, and the state input switches between a dropdown and a free-text
 * field. The presenter's save bundle is stored under "address" and passed to the next presenter
 * when the sheet is recreated.
 */
package app.addressdetails

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentResultListener

import com.zoho.finance.util.CompanyUtil
import com.zoho.invoice.base.BaseBottomSheetFragment
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.handler.spinner.CommonSpinnerBottomSheetHandler
import com.zoho.invoice.util.StringUtils
import com.zoho.modules.organization.creation.address.AddAddressPresenter
import com.zoho.zsm.R

import database.DatabaseAccessor

import dialog.BundleKeys

import app.databinding.AddressDetailsBinding

class AddressDetailsBottomSheet : BaseBottomSheetFragment(), AddressDetailsView {

    /**
     * Set in onCreateView and cleared in onDestroyView, so late callbacks go through _binding?.
     * and do nothing; the binding getter throws when it is null.
     */
    var _binding: AddressDetailsBinding? = null
    private val binding get() = _binding!!

    /**
     * Assigned in onViewCreated, and each listener and onDestroyView reads it after that.
     */
    lateinit var mPresenter: AddAddressPresenter

    private val saveClickListener =
        View.OnClickListener {
            // Copies the typed fields into the presenter's address so validateAddress checks the
            // current input; country and stateCode are not copied here but are set as spinner
            // picks arrive.
            mPresenter.mAddressDetails?.apply {
                streetOne = _binding?.street1Name?.text?.toString()
                streetTwo = _binding?.street2Name?.text?.toString()
                city = _binding?.cityName?.text?.toString()
                zip = _binding?.postalCode?.text?.toString()
                state = _binding?.stateValue?.text?.toString()
            }
            // When validation fails the sheet stays open and no result is sent; a result is also
            // sent only when the address object exists. CUSTOMER_ADDRESS is echoed from the
            // arguments, or an empty string when it is absent.
            if (mPresenter.validateAddress()) {
                mPresenter.mAddressDetails?.let { mAddressDetails ->
                    parentFragmentManager.setFragmentResult(
                        BundleKeys.ADDRESS_DETAILS_BOTTOMSHEET_REQUEST_KEY, bundleOf(
                            BundleKeys.SAVE_BUTTON_CLICKED to true,
                            BundleKeys.CUSTOMER_ADDRESS to (arguments?.getString(BundleKeys.CUSTOMER_ADDRESS) ?: ""),
                            BundleKeys.ADDRESS_DETAILS to mAddressDetails)
                    )
                    // Dismissed only after the result is set, so the listener gets it along with
                    // the closing sheet.
                    dismiss()
                }
            }
        }

    /**
     * Spinner answers carry the picked text under DATA and the entity that generateBundle stored;
     * a missing key or a null string is ignored.
     */
    private val spinnerResultListener = FragmentResultListener { _, bundle ->
        var resetPostalCode = false
        if (bundle.containsKey(BundleKeys.DATA)) {
            bundle.getString(BundleKeys.DATA)?.let {
                when(bundle.getString("entity")) {
                    "countries" -> {
                        // Only a country pick passes true to the postal-code check; a state pick
                        // passes false.
                        resetPostalCode = true
                        setCountry(it)
                        mPresenter.mAddressDetails?.setCountryCode(it, requireActivity())
                    }
                    "states" -> {
                        // Writes the pick into both the dropdown text and the free-text field,
                        // because save reads state from stateValue; the picked text also becomes
                        // stateCode.
                        binding.stateSpinner.text = it
                        binding.stateValue.setText(it)
                        mPresenter.mAddressDetails?.stateCode = it
                    }
                }
                mPresenter.updateViewForPostalCodeValidation(resetPostalCode)
            }
        }
    }

    /**
     * While loading, the dropdown is shown but disabled, with no text and no arrow. Afterwards
     * updateStateFieldVisibility may hide it again when no states came back.
     */
    override fun setStateLoading(loading: Boolean, clearPrevious: Boolean) {
        _binding?.stateValue?.visibility = View.GONE
        _binding?.stateSpinner?.apply {
            visibility = View.VISIBLE
            isEnabled = !loading

            if(loading) {
                text = ""
                hint = getString(R.string.fetching_details)
                setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
            } else {
                hint = getString(R.string.errormsg_select_your_state)
                updateStateFieldVisibility()
                setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_arrow_down,
                    0
                )
            }
        }
    }

    /**
     * A null or blank country does nothing. Order matters: the presenter learns the country before
     * the label reads isZIPMandated, and states are requested before the visibility check runs on
     * the current state list.
     */
    fun setCountry(country: String?) {
        if(!country.isNullOrBlank()) {
            _binding?.businessLocation?.text = country
            _binding?.businessLocation?.isEnabled = mPresenter.canUpdateBusinessLocation(country)
            mPresenter.updateSelectedCountryDetails(country)
            _binding?.postalCodeLabel?.text = if (mPresenter.isZIPMandated) CompanyUtil.getLocalizedLabel(mActivity,
                getString(R.string.postal_code)
            )
            else getString(R.string.postal_code)
            mPresenter.getStates(country)
            updateStateFieldVisibility()
        }
    }

    /**
     * Shown on parentFragmentManager with the tag "common_spinner_bottomsheet", which matches the
     * result key registered in onViewCreated.
     */
    fun showSpinner(entity: String?) {
        val bundle = generateBundle(entity)
        val spinnerBottomSheet = CommonSpinnerBottomSheetHandler(null)
        spinnerBottomSheet.arguments = bundle
        spinnerBottomSheet.show(parentFragmentManager, "common_spinner_bottomsheet")
    }

    /**
     * Any entity other than "countries" or "states" gets an empty bundle, but "entity" is always
     * added so the result listener can route the answer.
     */
    private fun generateBundle(entity: String?) : Bundle {
        val bundle =  when (entity) {
            "countries" ->
                Bundle().apply {
                    putString("title", getString(R.string.org_business_location_label))
                    putString(
                        "selectedFilter",
                        _binding?.businessLocation?.text.toString()
                    )
                    putStringArrayList(BundleKeys.SOURCE, mPresenter.mCountrySpinnerData)
                    putStringArrayList("suggestion_list", mPresenter.mCountrySearchData)
                }

            "states" ->
                Bundle().apply {
                    putString(
                        "title",
                        getString(R.string.zohoinvoice_android_common_customer_state)
                    )
                    putString(
                        "selectedFilter",
                        _binding?.stateSpinner?.text.toString()
                    )
                    putStringArrayList(BundleKeys.SOURCE, mPresenter.mStateSpinnerData)
                    // Example: a country for which isStatesDropdownView is false gets true here,
                    // so typed states are accepted; a dropdown country gets false.
                    putBoolean("is_custom_entries_allowed",
                        !mPresenter.isStatesDropdownView(_binding?.businessLocation?.text?.toString()
                            ?: ""
                        )
                    )
                }
            else ->
                Bundle()
        }
        bundle.putString("entity", entity)
        return bundle
    }

    // Shows the state dropdown when the selected country has states, else the free-text state field
    fun updateStateFieldVisibility() {
        val mBusinessLocationText = _binding?.businessLocation?.text?.toString()

        if(!mBusinessLocationText.isNullOrBlank()) {
            var stateViewText = getString(R.string.zohoinvoice_android_state_province_label)
            // Dropdown countries get a localized label, and the UAE gets the emirate label in
            // place of the state/province one.
            if (mPresenter.isStatesDropdownView(mBusinessLocationText)) {
                if (mBusinessLocationText == BundleKeys.countryUae) {
                    stateViewText = getString(R.string.zohoinvoice_android_uae_emirate)
                }
                _binding?.stateText?.text = CompanyUtil.getLocalizedLabel(
                    requireActivity(),
                    stateViewText
                )
            } else {
                _binding?.stateText?.text = stateViewText
            }
        }

        // The dropdown shows only when a country is set and states are loaded. Example: a country
        // with an empty state list gets the label set above, and then the label is overwritten
        // below with the plain one and the free-text field is shown.
        if (!mBusinessLocationText.isNullOrBlank() && mPresenter.mStateSpinnerData.isNotEmpty()) {
            if(mPresenter.mStateSpinnerData.isNotEmpty()) {
                _binding?.stateSpinner?.visibility = View.VISIBLE
                _binding?.stateValue?.visibility = View.GONE
            }
        } else {
            _binding?.stateText?.text = getString(R.string.zohoinvoice_android_state_province_label)
            _binding?.stateSpinner?.visibility = View.GONE
            _binding?.stateValue?.visibility = View.VISIBLE
            return
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = AddressDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is dropped before detaching, so presenter calls made during detach cannot
        // reach old views.
        _binding = null
        mPresenter.detachView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The presenter's bundle goes under "address"; onViewCreated reads it back under the same
        // key.
        outState.putBundle("address", mPresenter.getSaveBundle())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This is null on first creation, so the presenter then starts from the arguments alone.
        val savedBundle = savedInstanceState?.getBundle("address")
        mPresenter = AddAddressPresenter(
            ZIApiController(mActivity.applicationContext),
            DatabaseAccessor(mActivity.applicationContext),
            mActivity.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE),
            savedBundle
        )
        mPresenter.attachView(this)
        val bundle = arguments

        // Must run before mAddressDetails is read below.
        mPresenter.updateBasicDetails(bundle)

        // Populate existing address details
        mPresenter.mAddressDetails?.let { currentAddress ->
            _binding?.apply {
                street1Name.setText(currentAddress.streetOne)
                street2Name.setText(currentAddress.streetTwo)
                postalCode.setText(currentAddress.zip)
                cityName.setText(currentAddress.city)

                // The country is set first so the state list and field visibility are in place
                // before the state is filled in.
                setCountry(currentAddress.country)

                // Prefer the state code, else the free-text state
                when {
                    StringUtils.isNotNullOrBlank(currentAddress.stateCode) -> {
                        // The stored code is shown as a name; only when there is no code does the
                        // free-text state fill the field.
                        stateSpinner.text = mPresenter.getStateNameFromStateCode(currentAddress.stateCode)
                    }
                    StringUtils.isNotNullOrBlank(currentAddress.state) -> {
                        stateValue.setText(currentAddress.state)
                    }
                }
            }
        }
        // Registered on the activity's fragment manager but tied to the view lifecycle, so it is
        // removed when the view is destroyed.
        mActivity.supportFragmentManager.setFragmentResultListener("common_spinner_bottomsheet", viewLifecycleOwner, spinnerResultListener)
        _binding?.businessLocation?.setOnClickListener {
            mPresenter.preparePostLoadActionToFetchCountries()
        }
        _binding?.stateSpinner?.setOnClickListener {
            val mStateSpinnerData = mPresenter.mStateSpinnerData
            // Tapping does nothing until the presenter has state data.
            if(!mStateSpinnerData.isNullOrEmpty()) {
                showSpinner("states")
            }
        }
        _binding?.saveAddress?.setOnClickListener(saveClickListener)
        _binding?.close?.setOnClickListener {
            // Compares the current field texts with the presenter's data; when anything changed,
            // the presenter takes over instead of the sheet dismissing at once.
            if (mPresenter.checkUnsavedChanges(binding.street1Name.text, binding.street2Name.text,binding.postalCode.text, binding.cityName.text, binding.businessLocation.text, binding.stateValue.text)) {
                mPresenter.preparePostLoadActionToShowDiscardBClickListener()
            } else {
                dismiss()
            }
        }
        // When the caller sets this argument flag, the sheet opens with the postal code focused
        // and showing its validation error.
        if(arguments?.getBoolean("set_error_in_postal_code", false) == true) {
            _binding?.postalCode?.apply {
                requestFocus()
                error = getString(R.string.zohoinvoice_android_mexico_postal_code_validation_error)
            }
        }
    }

    /**
     * Network errors go to the hosting activity's handler unchanged.
     */
    override fun onNetworkError(taskId: Int, message: String) {
        mActivity.handleNetworkError(taskId, message)
    }
}
