package app.address3

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.Toast
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import com.zoho.finance.clientapi.core.ApiRequestHelper
import com.zoho.finance.util.CompanyUtil
import com.zoho.finance.views.RobotoRegularEditText
import com.zoho.finance.views.RobotoRegularTextView
import com.zoho.finance.views.insets.InsetAwareScrollView
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.database.CommonDatabaseAccessor
import com.zoho.invoice.model.common.CommonDetails
import com.zoho.invoice.model.common.Country
import com.zoho.invoice.model.settings.misc.Address
import com.zoho.invoice.modules.settings.common.StartupSaveAndValidateClickListener
import com.zoho.invoice.modules.transactions.common.create.ListSupplier
import com.zoho.invoice.modules.transactions.common.details.FragmentResultAdapter
import com.zoho.invoice.util.AddressFormatter
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.invoice.util.StringUtils
import com.zoho.zsm.R
import app.address2.FragmentActionListener
import app.address2.RevenueRecognitionClickListener
import app.databinding.AddressStatusBinding
import app.databinding.CompactAddressFormBinding
import app.databinding.ContactEditFormBinding
import app.databinding.ContactFormBinding
import app.databinding.LoadingLayoutBinding
import app.databinding.MainLayoutBinding
import app.databinding.ProgressLayoutBinding
import app.databinding.ToolbarLabelBinding
import database.DatabaseAccessor
import modules.gettingstarted.MultiActionClickListener
import rm.CountryAdapter

/**
 * Fragment responsible for managing the UI and interactions for 
 * Billing, Shipping, and Dispatcher addresses.
 */
class AddressFragment : BaseFragment(), AddressCallbacks {
    /**
     * Assigned only in onViewCreated. Any earlier call that reaches it, such as loadStates or
     * onDestroyView before the view exists, throws UninitializedPropertyAccessException.
     */
    lateinit var presenter: AddressPresenter
    /**
     * Returns the same instance as presenter, so the lateinit rule applies to it too.
     */
    val mPresenter: AddressPresenter get() = presenter
    /**
     * Set in onCreateView and cleared in onDestroyView. Every access uses ?., so calls made while
     * it is null do nothing instead of throwing.
     */
    var binding: MainLayoutBinding? = null

    // Lazy initialization of binding sections for sub-addresses
    val billingBinding: ContactEditFormBinding? by lazy { binding?.summary }
    /**
     * Each section binding reads binding only on first access and then caches that result, null
     * included. None of the three may be touched before onCreateView has assigned binding, or it
     * stays null for the life of the fragment.
     */
    val shippingBinding: ContactFormBinding? by lazy { binding?.actions }
    /**
     * The dispatcher section is the footer of MainLayoutBinding. It is filled with the
     * CompactAddressFormBinding built in onCreateView.
     */
    val dispatcherBinding: CompactAddressFormBinding? by lazy { binding?.footer }

    /**
     * Created when the fragment is constructed. onViewCreated attaches it as the click listener of
     * the shipping section's saveButton.
     */
    val copyListener = MultiActionClickListener(this, 2)

    /**
     * Always passes false as the presenter's fourth argument. The dispatcher case in onViewCreated
     * calls presenter.loadStates directly with true instead of going through here.
     */
    fun loadStates(countryCode: String?, status: Boolean, buttonStateString: Boolean = false) {
        presenter.loadStates(countryCode, status, buttonStateString, false)
    }

    /**
     * Returns the address to the caller with RESULT_OK and closes the activity.
     */
    override fun showDispatcherAddress(address: Address?) {
        // The address goes under the "address" key. The host activity finishes with RESULT_OK, so
        // the screen that started it receives the address in its activity result.
        val intent = Intent()
        intent.putExtra("address", address)
        val fragmentActivity = mActivity
        fragmentActivity.setResult(Activity.RESULT_OK, intent)
        fragmentActivity.finish()
    }


    /**
     * Each branch is the mirror of the other. Editable shows the billingAddress and billingRow
     * roots and hides the billing and shipping country autocompletes, while non-editable does the
     * reverse. All three phone layouts get e(true) or e(false). onViewCreated calls this with true
     * when no stored country list is found.
     */
    override fun setEditable(isEditable: Boolean) {
        if (isEditable) {
            billingBinding?.billingAddress?.root?.setVisibility(View.VISIBLE)
            billingBinding?.countryAutocomplete?.setVisibility(View.GONE)
            billingBinding?.mobileNumberLayout?.e(true)
            shippingBinding?.billingRow?.root?.setVisibility(View.VISIBLE)
            shippingBinding?.companyAutocomplete?.setVisibility(View.GONE)
            shippingBinding?.mobileNumberLayout?.e(true)
            dispatcherBinding?.mobileNumberLayout?.e(true)
        } else {
            billingBinding?.billingAddress?.root?.setVisibility(View.GONE)
            billingBinding?.countryAutocomplete?.setVisibility(View.VISIBLE)
            billingBinding?.mobileNumberLayout?.e(false)
            shippingBinding?.billingRow?.root?.setVisibility(View.GONE)
            shippingBinding?.companyAutocomplete?.setVisibility(View.VISIBLE)
            shippingBinding?.mobileNumberLayout?.e(false)
            dispatcherBinding?.mobileNumberLayout?.e(false)
        }
    }

    /**
     * One CountryAdapter instance is shared by all three country autocompletes. A null list leaves
     * the adapters unchanged, but the phone layouts are still given the org country code.
     */
    override fun showCountries(countries: ArrayList<Country>?) {
        if (countries != null) {
            val adapter = CountryAdapter(mActivity, ArrayList(countries))
            billingBinding?.countryAutocomplete?.setAdapter(adapter)
            shippingBinding?.companyAutocomplete?.setAdapter(adapter)
            dispatcherBinding?.countryAutocomplete?.setAdapter(adapter)
        }
        
        val sharedPreference = presenter.mSharedPreference
        // Falls back to an empty string when "org_country_code" has never been stored.
        val countryCode = sharedPreference.getString("org_country_code", "") as String
        
        billingBinding?.mobileNumberLayout?.f(countryCode)
        shippingBinding?.mobileNumberLayout?.f(countryCode)
        dispatcherBinding?.mobileNumberLayout?.f(countryCode)
    }

    /**
     * Chooses the verification section of the address being edited: the shipping contactField when
     * presenter.isShippingAddress() is true, otherwise the billing addressLayout. Nothing happens
     * if that section is absent.
     */
    override fun showCompanyAddress(address: Address?) {
        val binding = if (presenter.isShippingAddress()) {
            shippingBinding?.contactField
        } else {
            billingBinding?.addressLayout
        }
        if (binding == null) return

        // A null address and a null or unknown status both fall into the else case. For example,
        // status "pending" shows the validate button and the "validate address" text with no icon
        // on the disabled-button color. Only "verified" hides the button.
        val verificationInfo = when (address?.addressVerificationStatus) {
            "verified" -> VerificationUIState(
                showValidateButton = false,
                statusText = getString(R.string.zb_verified),
                textColorRes = R.color.black,
                iconRes = R.drawable.tick_round_dark_green,
                iconSizeDp = 16f,
                backgroundColorRes = R.color.zb_verified_address_background
            )
            "verification-failed" -> VerificationUIState(
                showValidateButton = true,
                statusText = getString(R.string.zb_verified_failed),
                textColorRes = R.color.zb_trail_expired,
                iconRes = R.drawable.ic_zb_warning_red,
                iconSizeDp = 12f,
                backgroundColorRes = R.color.zb_tax_sync_failed_bg_color
            )
            else -> VerificationUIState(
                showValidateButton = true,
                statusText = getString(R.string.zb_validate_address),
                textColorRes = R.color.black,
                iconRes = null,
                iconSizeDp = 0f,
                backgroundColorRes = R.color.zb_disabled_btn_color
            )
        }

        // The validate button stays visible in both states that still need verification.
        binding.validateButton.visibility = if (verificationInfo.showValidateButton) View.VISIBLE else View.GONE
        
        // The status text is made visible in all three states. Only its text, color and icon
        // change.
        binding.statusText.apply {
            visibility = View.VISIBLE
            text = verificationInfo.statusText
            setTextColor(ContextCompat.getColorStateList(mActivity, verificationInfo.textColorRes))
            
            // A null iconRes marks the unverified state. If the drawable resource cannot be
            // loaded, the text keeps whatever icon it showed before.
            if (verificationInfo.iconRes != null) {
                val drawable = ContextCompat.getDrawable(context, verificationInfo.iconRes)
                if (drawable != null) {
                    // setCompoundDrawablesRelative draws a drawable at its own bounds, so the
                    // bounds must be set first. Here they come from iconSizeDp passed through
                    // CompanyUtil.h, which gives 16f for verified and 12f for failed.
                    val size = CompanyUtil.h(verificationInfo.iconSizeDp)
                    drawable.setBounds(0, 0, size, size)
                    setCompoundDrawablePadding(CompanyUtil.h(8.0f))
                    setCompoundDrawablesRelative(drawable, null, null, null)
                }
            } else {
                // Clears the icon and padding so that a switch from verified or failed to
                // unverified does not leave the old icon showing.
                setCompoundDrawablesRelative(null, null, null, null)
                setCompoundDrawablePadding(0)
            }
        }

        // Tints the whole section background, not just the text, with the color of the chosen
        // state.
        binding.root.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(mActivity, verificationInfo.backgroundColorRes))
    }

    /**
     * Holds the display values for one verification status. iconSizeDp is only read when iconRes
     * is non-null, so the 0f in the unverified state is never used.
     */
    data class VerificationUIState(
        val showValidateButton: Boolean,
        val statusText: String,
        val textColorRes: Int,
        val iconRes: Int?,
        val iconSizeDp: Float,
        val backgroundColorRes: Int
    )

    /**
     * Shows presenter messages as short toasts on the host activity.
     */
    override fun showMessage(message: String) {
        Toast.makeText(mActivity, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Rebuilds the menu from scratch each time. The Save item (id 0) appears only while the scroll
     * view is visible, so it is gone while showProgressBar shows the loading view. Clicks go to
     * the FragmentActionListener set on the toolbar in onViewCreated.
     */
    fun updateMenu() {
        binding?.header?.toolbar?.menu?.let { menu ->
            menu.clear()
            if (binding?.scrollView?.visibility == View.VISIBLE) {
                menu.add(0, 0, 0, getString(R.string.zohoinvoice_android_common_save))?.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
            }
        }
    }

    /**
     * Copies the billing views into presenter.billingAddress in place, and does nothing when that
     * address is null. The view read for each property is the same view that populateBillingFields
     * writes it to, so a save followed by a populate puts every value back where it came from.
     */
    fun saveBillingFields() {
        presenter.billingAddress?.apply {
            attention = billingBinding?.emailEdit?.text?.toString()
            streetOne = billingBinding?.zipEdit?.text?.toString()
            streetTwo = billingBinding?.faxEdit?.text?.toString()
            city = billingBinding?.phoneEdit?.text?.toString()
            state = billingBinding?.shippingCountryAutocomplete?.text?.toString()
            zip = billingBinding?.websiteEdit?.text?.toString()
            country = billingBinding?.countryAutocomplete?.text?.toString()
            fax = billingBinding?.stateEdit?.text?.toString()
            // The phone is read through the phone layout's formatter, not as raw text.
            // populateBillingFields writes it back with setPhoneWithCountryCode.
            phone = billingBinding?.mobileNumberLayout?.getFormattedPhoneNumber()
            additionalNumber = billingBinding?.nameEdit?.text?.toString()
            district = billingBinding?.cityEdit?.text?.toString()
        }
    }

    /**
     * Writes presenter.billingAddress into the billing views using the same pairing as
     * saveBillingFields. It then refreshes the verification badge and starts state loading for
     * that address's country.
     */
    fun populateBillingFields() {
        presenter.billingAddress?.apply {
            billingBinding?.emailEdit?.setText(attention)
            billingBinding?.zipEdit?.setText(streetOne)
            billingBinding?.faxEdit?.setText(streetTwo)
            billingBinding?.phoneEdit?.setText(city)
            billingBinding?.shippingCountryAutocomplete?.setText(state)
            billingBinding?.websiteEdit?.setText(zip)
            billingBinding?.countryAutocomplete?.setText(country)
            billingBinding?.stateEdit?.setText(fax)
            billingBinding?.mobileNumberLayout?.setPhoneWithCountryCode(phone)
            billingBinding?.nameEdit?.setText(additionalNumber)
            billingBinding?.cityEdit?.setText(district)
            
            // The verification section follows only one address. The billing badge is updated only
            // when the shipping address is not the one being verified.
            if (!presenter.isShippingAddress()) {
                showCompanyAddress(this)
            }
            // Inside apply, country is the billing Address's own country. true marks the billing
            // side, and populateShippingFields passes false for shipping.
            loadStates(country, true)
        }
    }

    /**
     * The shipping counterpart of saveBillingFields. It uses the shipping views and
     * presenter.shippingAddress, with the same rule that the view read for each property is the
     * one populateShippingFields writes it to.
     */
    fun saveShippingFields() {
        presenter.shippingAddress?.apply {
            attention = shippingBinding?.emailEdit?.text?.toString()
            streetOne = shippingBinding?.zipEdit?.text?.toString()
            streetTwo = shippingBinding?.addressEdit?.text?.toString()
            city = shippingBinding?.phoneEdit?.text?.toString()
            state = shippingBinding?.countryAutocomplete?.text?.toString()
            zip = shippingBinding?.faxEdit?.text?.toString()
            country = shippingBinding?.companyAutocomplete?.text?.toString()
            fax = shippingBinding?.stateEdit?.text?.toString()
            phone = shippingBinding?.mobileNumberLayout?.getFormattedPhoneNumber()
            additionalNumber = shippingBinding?.nameEdit?.text?.toString()
            district = shippingBinding?.cityEdit?.text?.toString()
        }
    }

    /**
     * The shipping counterpart of populateBillingFields. It fills the shipping views, refreshes
     * the badge only when the shipping address is the verified one, and loads states for the
     * shipping country with false.
     */
    fun populateShippingFields() {
        presenter.shippingAddress?.apply {
            shippingBinding?.emailEdit?.setText(attention)
            shippingBinding?.zipEdit?.setText(streetOne)
            shippingBinding?.addressEdit?.setText(streetTwo)
            shippingBinding?.phoneEdit?.setText(city)
            shippingBinding?.countryAutocomplete?.setText(state)
            shippingBinding?.faxEdit?.setText(zip)
            shippingBinding?.companyAutocomplete?.setText(country)
            shippingBinding?.stateEdit?.setText(fax)
            shippingBinding?.mobileNumberLayout?.setPhoneWithCountryCode(phone)
            shippingBinding?.nameEdit?.setText(additionalNumber)
            shippingBinding?.cityEdit?.setText(district)

            if (presenter.isShippingAddress()) {
                // Here this is the shipping Address receiver of apply, not the fragment.
                showCompanyAddress(this)
            }
            loadStates(country, false)
        }
    }

    /**
     * Network errors are handled entirely by the host activity.
     */
    override fun handleNetworkError(errorCode: Int, message: String?) {
        mActivity.handleNetworkError(errorCode, message)
    }

    /**
     * Looks up every child view by id and builds each binding by hand. A missing id throws
     * NullPointerException naming the resource, so layout changes fail here at once rather than
     * later. The binding constructors take their views by position, so swapping two arguments of
     * the same type still compiles but wires the wrong view to a field.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.add_address_layout, container, false)
        
        val progressBarView = ViewBindings.findChildViewById<View>(view, R.id.address_progress_bar) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.address_progress_bar))
        val progressBar = ProgressLayoutBinding.bind(progressBarView)

        val toolbarView = ViewBindings.findChildViewById<View>(view, R.id.address_toolbar) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.address_toolbar))
        val header = ToolbarLabelBinding.bind(toolbarView)

        val billingCard = ViewBindings.findChildViewById<CardView>(view, R.id.billing_address_card_view) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.billing_address_card_view))
        
        val billingLayoutView = ViewBindings.findChildViewById<View>(view, R.id.billing_address_layout) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.billing_address_layout))
        // The billing section is built from the views under billing_address_layout, in the
        // positional order its constructor expects.
        val billingAddressLayout = ContactEditFormBinding(
            billingLayoutView as LinearLayout,
            ViewBindings.findChildViewById(billingLayoutView, R.id.district) ?: throw NullPointerException("Missing required view with ID: " + billingLayoutView.resources.getResourceName(R.id.district)),
            AddressStatusBinding.bind(ViewBindings.findChildViewById(billingLayoutView, R.id.address_verification_layout) ?: throw NullPointerException("Missing required view with ID: " + billingLayoutView.resources.getResourceName(R.id.address_verification_layout))),
            ViewBindings.findChildViewById(billingLayoutView, R.id.attention_value) ?: throw NullPointerException("Missing required view with ID: " + billingLayoutView.resources.getResourceName(R.id.attention_value)),
            ViewBindings.findChildViewById(billingLayoutView, R.id.billing_address_text) ?: throw NullPointerException("Missing required view with ID: " + billingLayoutView.resources.getResourceName(R.id.billing_address_text)),
            ViewBindings.findChildViewById(billingLayoutView, R.id.street2_value) ?: throw NullPointerException("Missing required view with ID: " + billingLayoutView.resources.getResourceName(R.id.street2_value)),
            LoadingLayoutBinding.bind(ViewBindings.findChildViewById(billingLayoutView, R.id.country_loading_layout) ?: throw NullPointerException("Missing required view with ID: " + billingLayoutView.resources.getResourceName(R.id.country_loading_layout))),
            ViewBindings.findChildViewById(billingLayoutView, R.id.country_value) ?: throw NullPointerException("Missing required view with ID: " + billingLayoutView.resources.getResourceName(R.id.country_value)),
            ViewBindings.findChildViewById(billingLayoutView, R.id.additional_number) ?: throw NullPointerException("Missing required view with ID: " + billingLayoutView.resources.getResourceName(R.id.additional_number)),
            ViewBindings.findChildViewById(billingLayoutView, R.id.city_value) ?: throw NullPointerException("Missing required view with ID: " + billingLayoutView.resources.getResourceName(R.id.city_value)),
            ViewBindings.findChildViewById(billingLayoutView, R.id.phone_number_layout) ?: throw NullPointerException("Missing required view with ID: " + billingLayoutView.resources.getResourceName(R.id.phone_number_layout)),
            LoadingLayoutBinding.bind(ViewBindings.findChildViewById(billingLayoutView, R.id.state_loading_layout) ?: throw NullPointerException("Missing required view with ID: " + billingLayoutView.resources.getResourceName(R.id.state_loading_layout))),
            ViewBindings.findChildViewById(billingLayoutView, R.id.state_value) ?: throw NullPointerException("Missing required view with ID: " + billingLayoutView.resources.getResourceName(R.id.state_value)),
            ViewBindings.findChildViewById(billingLayoutView, R.id.fax_value) ?: throw NullPointerException("Missing required view with ID: " + billingLayoutView.resources.getResourceName(R.id.fax_value)),
            ViewBindings.findChildViewById(billingLayoutView, R.id.zip_code) ?: throw NullPointerException("Missing required view with ID: " + billingLayoutView.resources.getResourceName(R.id.zip_code)),
            ViewBindings.findChildViewById(billingLayoutView, R.id.street1) ?: throw NullPointerException("Missing required view with ID: " + billingLayoutView.resources.getResourceName(R.id.street1))
        )

        val dispatcherCard = ViewBindings.findChildViewById<CardView>(view, R.id.dispatcher_address_card_view) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.dispatcher_address_card_view))
        
        val dispatcherLayoutView = ViewBindings.findChildViewById<View>(view, R.id.dispatcher_address_layout) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.dispatcher_address_layout))
        // The dispatcher views are looked up into locals first and then passed by position to
        // CompactAddressFormBinding.
        val dispatcherAttention = ViewBindings.findChildViewById<RobotoRegularEditText>(dispatcherLayoutView, R.id.attention_value) ?: throw NullPointerException("Missing required view with ID: " + dispatcherLayoutView.resources.getResourceName(R.id.attention_value))
        // Required to be present, but not kept in the dispatcher binding
        ViewBindings.findChildViewById<RobotoRegularTextView>(dispatcherLayoutView, R.id.billing_address_text) ?: throw NullPointerException("Missing required view with ID: " + dispatcherLayoutView.resources.getResourceName(R.id.billing_address_text))
        val dispatcherCity = ViewBindings.findChildViewById<RobotoRegularEditText>(dispatcherLayoutView, R.id.city_value) ?: throw NullPointerException("Missing required view with ID: " + dispatcherLayoutView.resources.getResourceName(R.id.city_value))
        val dispatcherCompanyName = ViewBindings.findChildViewById<RobotoRegularEditText>(dispatcherLayoutView, R.id.company_name) ?: throw NullPointerException("Missing required view with ID: " + dispatcherLayoutView.resources.getResourceName(R.id.company_name))
        // Like billing_address_text, the country loading layout is required to be present but is
        // not kept in the dispatcher binding.
        LoadingLayoutBinding.bind(ViewBindings.findChildViewById(dispatcherLayoutView, R.id.country_loading_layout) ?: throw NullPointerException("Missing required view with ID: " + dispatcherLayoutView.resources.getResourceName(R.id.country_loading_layout)))
        val dispatcherAddressLayout = CompactAddressFormBinding(
            dispatcherLayoutView as LinearLayout,
            dispatcherAttention,
            dispatcherCity,
            dispatcherCompanyName,
            ViewBindings.findChildViewById(dispatcherLayoutView, R.id.country_value) ?: throw NullPointerException("Missing required view with ID: " + dispatcherLayoutView.resources.getResourceName(R.id.country_value)),
            ViewBindings.findChildViewById(dispatcherLayoutView, R.id.fax_value) ?: throw NullPointerException("Missing required view with ID: " + dispatcherLayoutView.resources.getResourceName(R.id.fax_value)),
            ViewBindings.findChildViewById(dispatcherLayoutView, R.id.phone_number_layout) ?: throw NullPointerException("Missing required view with ID: " + dispatcherLayoutView.resources.getResourceName(R.id.phone_number_layout)),
            LoadingLayoutBinding.bind(ViewBindings.findChildViewById(dispatcherLayoutView, R.id.state_loading_layout) ?: throw NullPointerException("Missing required view with ID: " + dispatcherLayoutView.resources.getResourceName(R.id.state_loading_layout))),
            ViewBindings.findChildViewById(dispatcherLayoutView, R.id.state_value) ?: throw NullPointerException("Missing required view with ID: " + dispatcherLayoutView.resources.getResourceName(R.id.state_value)),
            ViewBindings.findChildViewById(dispatcherLayoutView, R.id.street1) ?: throw NullPointerException("Missing required view with ID: " + dispatcherLayoutView.resources.getResourceName(R.id.street1)),
            ViewBindings.findChildViewById(dispatcherLayoutView, R.id.street2_value) ?: throw NullPointerException("Missing required view with ID: " + dispatcherLayoutView.resources.getResourceName(R.id.street2_value)),
            ViewBindings.findChildViewById(dispatcherLayoutView, R.id.zip_code) ?: throw NullPointerException("Missing required view with ID: " + dispatcherLayoutView.resources.getResourceName(R.id.zip_code))
        )

        // This scroll view is the content area that showProgressBar swaps with the loading view.
        // updateMenu reads its visibility.
        val scrollView = ViewBindings.findChildViewById<InsetAwareScrollView>(view, R.id.new_address_layout) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.new_address_layout))
        
        val shippingCard = ViewBindings.findChildViewById<CardView>(view, R.id.shipping_address_card_view) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.shipping_address_card_view))
        
        val shippingLayoutView = ViewBindings.findChildViewById<View>(view, R.id.shipping_address_layout) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.shipping_address_layout))
        // The shipping section uses shipping_-prefixed ids except for the verification layout,
        // copy_billing_address and phone_number_layout, which share their ids with the billing
        // section.
        val shippingAddressLayout = ContactFormBinding(
            shippingLayoutView as LinearLayout,
            AddressStatusBinding.bind(ViewBindings.findChildViewById(shippingLayoutView, R.id.address_verification_layout) ?: throw NullPointerException("Missing required view with ID: " + shippingLayoutView.resources.getResourceName(R.id.address_verification_layout))),
            ViewBindings.findChildViewById(shippingLayoutView, R.id.copy_billing_address) ?: throw NullPointerException("Missing required view with ID: " + shippingLayoutView.resources.getResourceName(R.id.copy_billing_address)),
            ViewBindings.findChildViewById(shippingLayoutView, R.id.phone_number_layout) ?: throw NullPointerException("Missing required view with ID: " + shippingLayoutView.resources.getResourceName(R.id.phone_number_layout)),
            ViewBindings.findChildViewById(shippingLayoutView, R.id.shipping_additional_number) ?: throw NullPointerException("Missing required view with ID: " + shippingLayoutView.resources.getResourceName(R.id.shipping_additional_number)),
            ViewBindings.findChildViewById(shippingLayoutView, R.id.shipping_address_text) ?: throw NullPointerException("Missing required view with ID: " + shippingLayoutView.resources.getResourceName(R.id.shipping_address_text)),
            ViewBindings.findChildViewById(shippingLayoutView, R.id.shipping_attention_value) ?: throw NullPointerException("Missing required view with ID: " + shippingLayoutView.resources.getResourceName(R.id.shipping_attention_value)),
            ViewBindings.findChildViewById(shippingLayoutView, R.id.shipping_city_value) ?: throw NullPointerException("Missing required view with ID: " + shippingLayoutView.resources.getResourceName(R.id.shipping_city_value)),
            LoadingLayoutBinding.bind(ViewBindings.findChildViewById(shippingLayoutView, R.id.shipping_country_loading_layout) ?: throw NullPointerException("Missing required view with ID: " + shippingLayoutView.resources.getResourceName(R.id.shipping_country_loading_layout))),
            ViewBindings.findChildViewById(shippingLayoutView, R.id.shipping_country_value) ?: throw NullPointerException("Missing required view with ID: " + shippingLayoutView.resources.getResourceName(R.id.shipping_country_value)),
            ViewBindings.findChildViewById(shippingLayoutView, R.id.shipping_district) ?: throw NullPointerException("Missing required view with ID: " + shippingLayoutView.resources.getResourceName(R.id.shipping_district)),
            ViewBindings.findChildViewById(shippingLayoutView, R.id.shipping_fax_value) ?: throw NullPointerException("Missing required view with ID: " + shippingLayoutView.resources.getResourceName(R.id.shipping_fax_value)),
            LoadingLayoutBinding.bind(ViewBindings.findChildViewById(shippingLayoutView, R.id.shipping_state_loading_layout) ?: throw NullPointerException("Missing required view with ID: " + shippingLayoutView.resources.getResourceName(R.id.shipping_state_loading_layout))),
            ViewBindings.findChildViewById(shippingLayoutView, R.id.shipping_state_value) ?: throw NullPointerException("Missing required view with ID: " + shippingLayoutView.resources.getResourceName(R.id.shipping_state_value)),
            ViewBindings.findChildViewById(shippingLayoutView, R.id.shipping_street1) ?: throw NullPointerException("Missing required view with ID: " + shippingLayoutView.resources.getResourceName(R.id.shipping_street1)),
            ViewBindings.findChildViewById(shippingLayoutView, R.id.shipping_street2_value) ?: throw NullPointerException("Missing required view with ID: " + shippingLayoutView.resources.getResourceName(R.id.shipping_street2_value)),
            ViewBindings.findChildViewById(shippingLayoutView, R.id.shipping_zip_code) ?: throw NullPointerException("Missing required view with ID: " + shippingLayoutView.resources.getResourceName(R.id.shipping_zip_code))
        )

        // The summary, actions and footer sections passed here are the values that the lazy
        // section bindings cache on first read.
        binding = MainLayoutBinding(
            view as LinearLayout,
            progressBar,
            header,
            billingCard,
            billingAddressLayout,
            dispatcherCard,
            dispatcherAddressLayout,
            scrollView,
            shippingCard,
            shippingAddressLayout
        )
        // binding was assigned in the previous statement, so !! cannot throw here.
        return binding!!.root
    }

    /**
     * The presenter is detached before the view hierarchy is torn down and binding is cleared.
     * After that, fragment methods that go through binding change nothing.
     */
    override fun onDestroyView() {
        presenter.detachView()
        super.onDestroyView()
        binding = null
    }

    /**
     * Each of the three phone layouts receives the same outState. onViewCreated later passes the
     * restored bundle to b on the same three layouts.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        billingBinding?.mobileNumberLayout?.c(outState)
        shippingBinding?.mobileNumberLayout?.c(outState)
        dispatcherBinding?.mobileNumberLayout?.c(outState)
    }

    /**
     * Order matters here. The presenter must be built and attached before anything below calls it
     * or reads presenter.mView, the countries must be known before fields are populated, and saved
     * phone state is applied last.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = arguments

        // The API controller and the database accessor are given the application context, not the
        // activity.
        val apiController = ZIApiController(mActivity.applicationContext)
        val dbAccessor = DatabaseAccessor(mActivity.applicationContext)
        // The presenter reads these private "ServicePrefs" preferences, for example
        // "org_country_code" in showCountries and "org_lang" below.
        val sharedPrefs = mActivity.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)

        presenter = AddressPresenter().apply {
            // A missing argument, or one of another type, gives a fresh empty Address. The billing
            // and shipping addresses are therefore never null when populate runs.
            billingAddress = args?.getSerializable("billing_address") as? Address ?: Address()
            shippingAddress = args?.getSerializable("shipping_address") as? Address ?: Address()
            // With null args the expression is null != false, which is true, so syncing to the
            // cloud is on unless the argument is explicitly false.
            shouldSyncAddressToCloud = args?.getBoolean("should_sync_address_to_cloud", true) != false
            // Any type not matched below, including this default, takes the combined
            // billing-and-shipping path in every when on addressType.
            addressType = args?.getString("address_type") ?: "billing_and_shipping_address"
            contactId = args?.getString("contact_id")
            isBillingAddressMandated = args?.getBoolean("is_billing_address_mandated", false) ?: false
            
            // On API 33 and above the address is read through DispatcherAddressArgs, on older
            // versions through getSerializable. Null args or a missing value fall back to an empty
            // Address.
            dispatcherAddress = (if (args != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    DispatcherAddressArgs.getDispatcherAddress(args) as Address?
                } else {
                    args.getSerializable("dispatcher_address") as? Address
                }
            } else null) ?: Address()

            isTaxAutomationApplicable = args?.getBoolean("is_tax_automation_applicable", false) ?: false
            isSalesTransaction = args?.getBoolean("is_sales_transaction", true) ?: false
            isFromCxCreation = args?.getBoolean("is_from_cx_creation", false) ?: false
            isFromVendorCreation = args?.getBoolean("is_from_vendor_creation", false) ?: false
            
            mAPIRequestController = apiController
            // The fragment itself is registered as the controller's network callback.
            mAPIRequestController.setNetworkCallback(this)
            mDataBaseAccessor = dbAccessor
            mSharedPreference = sharedPrefs
        }
        // Must come before the presenter.mView calls in the country step below.
        presenter.attachView(this)

        // Picks the toolbar title from the address type. Unknown types get the generic customer
        // address title.
        val titleResId = when (presenter.addressType) {
            "dispatcher_address_type" -> R.string.zb_dispatcher_address
            "only_shipping_address" -> R.string.zohoinvoice_android_common_customer_shippingaddress
            "contact_additional_address" -> R.string.zb_additional_address
            "only_billing_address" -> R.string.zohoinvoice_android_common_customer_billingaddress
            else -> R.string.zohoinvoice_android_common_customers_address
        }
        binding?.header?.label?.setText(getString(titleResId))

        // Registered with the view's lifecycle owner, so the callback is removed when the view is
        // destroyed and is not added twice when the view is recreated.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, ExitConfirmationCallback(this))

        binding?.header?.toolbar?.apply {
            setNavigationIcon(R.drawable.ic_zb_back)
            setNavigationOnClickListener(RevenueRecognitionClickListener(1, this@AddressFragment))
            setOnMenuItemClickListener(FragmentActionListener(this@AddressFragment))
        }
        
        // Sets the menu for the initial visibility of the scroll view. showProgressBar updates it
        // again later.
        updateMenu()

        // Only the dispatcher branch makes itemsCard visible here. The state-loading step below
        // uses that visibility to choose dispatcher state loading. Each single-address branch also
        // resets the layout params of the first field in the section it keeps.
        when (presenter.addressType) {
            "dispatcher_address_type" -> {
                binding?.infoCard?.visibility = View.GONE
                binding?.totalsCard?.visibility = View.GONE
                binding?.itemsCard?.visibility = View.VISIBLE
                
                val listParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                listParams.setMargins(0, 0, 0, 0)
                dispatcherBinding?.attention?.setLayoutParams(listParams)
            }
            "only_shipping_address" -> {
                binding?.infoCard?.visibility = View.GONE
                shippingBinding?.headerText?.visibility = View.GONE
                // The saveButton, which gets copyListener below, is hidden when
                // AddressFormatter.isAddressEmpty reports the billing address as empty.
                shippingBinding?.saveButton?.visibility = if (AddressFormatter.isAddressEmpty(presenter.billingAddress)) View.GONE else View.VISIBLE
                
                val listParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                listParams.setMargins(0, 0, 0, 0)
                shippingBinding?.emailEdit?.setLayoutParams(listParams)
            }
            "contact_additional_address", "only_billing_address" -> {
                binding?.totalsCard?.visibility = View.GONE
                billingBinding?.titleText?.visibility = View.GONE
                
                val listParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                listParams.setMargins(0, 0, 0, 0)
                billingBinding?.emailEdit?.setLayoutParams(listParams)
            }
            else -> {
                binding?.infoCard?.visibility = View.VISIBLE
                binding?.totalsCard?.visibility = View.VISIBLE
            }
        }

        // All three phone layouts use the same phone label as their hint.
        val phoneLabel = getString(R.string.zohoinvoice_android_common_customer_phone)
        billingBinding?.mobileNumberLayout?.setPhoneHint(phoneLabel)
        shippingBinding?.mobileNumberLayout?.setPhoneHint(phoneLabel)
        dispatcherBinding?.mobileNumberLayout?.setPhoneHint(phoneLabel)

        // The verification section stays hidden unless the PreferenceUtil.J1 check and the
        // presenter's verification flag are both true. It is then shown for whichever address
        // showCompanyAddress also targets.
        if (PreferenceUtil.J1(presenter.mSharedPreference) && presenter.isAddressVerificationEnabled()) {
            val verificationBinding = if (presenter.isShippingAddress()) shippingBinding?.contactField else billingBinding?.addressLayout
            verificationBinding?.let { binding ->
                binding.root.visibility = View.VISIBLE
                binding.validateButton.setOnClickListener(StartupSaveAndValidateClickListener(this, 3))
            }
        }

        // With building numbers enabled, the views holding streetOne and streetTwo get the
        // building-number and street hints. The views holding additionalNumber and district are
        // shown only during customer creation, and only when their own preference check passes.
        billingBinding?.let { binding ->
            if (presenter.isBuildingNumberEnabled()) {
                binding.zipEdit.hint = getString(R.string.zohoinvoice_android_common_customers_building_number)
                binding.faxEdit.hint = getString(R.string.zb_street)
            }
            binding.nameEdit.visibility = if (PreferenceUtil.J0(presenter.mSharedPreference) && presenter.isFromCxCreation) View.VISIBLE else View.GONE
            binding.cityEdit.visibility = if (PreferenceUtil.f1(presenter.mSharedPreference) && presenter.isFromCxCreation) View.VISIBLE else View.GONE
        }

        // The same rules applied to the shipping views. Here streetTwo lives in addressEdit rather
        // than faxEdit.
        shippingBinding?.let { binding ->
            if (presenter.isBuildingNumberEnabled()) {
                binding.zipEdit.hint = getString(R.string.zohoinvoice_android_common_customers_building_number)
                binding.addressEdit.hint = getString(R.string.zb_street)
            }
            binding.nameEdit.visibility = if (PreferenceUtil.J0(presenter.mSharedPreference) && presenter.isFromCxCreation) View.VISIBLE else View.GONE
            binding.cityEdit.visibility = if (PreferenceUtil.f1(presenter.mSharedPreference) && presenter.isFromCxCreation) View.VISIBLE else View.GONE
        }

        shippingBinding?.saveButton?.setOnClickListener(copyListener)
        // Each country autocomplete gets its own listener class, so a country pick is handled per
        // section.
        billingBinding?.countryAutocomplete?.setOnItemClickListener(CountryPickListener(this))
        shippingBinding?.companyAutocomplete?.setOnItemClickListener(CountryPickListenerAlt(this))
        dispatcherBinding?.countryAutocomplete?.setOnItemClickListener(CountryPickListenerOther(this))

        // The lambda reads presenter.countries each time it is invoked. It therefore sees the list
        // assigned below, even if that list arrives later from the network request.
        val countryCodeListener = { presenter.countries }
        billingBinding?.mobileNumberLayout?.d(parentFragmentManager, "billing_country_code", countryCodeListener, false)
        
        val shippingCountryCodeListener = ListSupplier(this, 2)
        // Each phone layout is registered under its own tag on parentFragmentManager. The shipping
        // layout uses a ListSupplier instead of a lambda.
        shippingBinding?.mobileNumberLayout?.d(parentFragmentManager, "shipping_country_code", shippingCountryCodeListener, false)
        
        val dispatcherCountryCodeListener = { presenter.countries }
        dispatcherBinding?.mobileNumberLayout?.d(parentFragmentManager, "dispatcher_country_code", dispatcherCountryCodeListener, false)

        // Listens on the activity's fragment manager for "common_spinner_bottomsheet" results only
        // while this view is alive.
        mActivity.supportFragmentManager.setFragmentResultListener("common_spinner_bottomsheet", viewLifecycleOwner, FragmentResultAdapter(this, 1))

        // Change watchers are added only when verification is enabled and the address is not
        // synced to the cloud. They watch the nine fields of the verified address, shipping or
        // billing, including the phone value view. Each field gets its own AddressChangeWatcher.
        if (presenter.isAddressVerificationEnabled() && !presenter.shouldSyncAddressToCloud) {
            val watchableFields = if (presenter.isShippingAddress()) {
                listOf(
                    shippingBinding?.emailEdit,
                    shippingBinding?.zipEdit,
                    shippingBinding?.addressEdit,
                    shippingBinding?.phoneEdit,
                    shippingBinding?.countryAutocomplete,
                    shippingBinding?.faxEdit,
                    shippingBinding?.companyAutocomplete,
                    shippingBinding?.stateEdit,
                    shippingBinding?.mobileNumberLayout?.getPhoneValueView()
                )
            } else {
                listOf(
                    billingBinding?.emailEdit,
                    billingBinding?.zipEdit,
                    billingBinding?.faxEdit,
                    billingBinding?.phoneEdit,
                    billingBinding?.shippingCountryAutocomplete,
                    billingBinding?.websiteEdit,
                    billingBinding?.countryAutocomplete,
                    billingBinding?.stateEdit,
                    billingBinding?.mobileNumberLayout?.getPhoneValueView()
                )
            }

            watchableFields.forEach { field ->
                field?.addTextChangedListener(AddressChangeWatcher(this))
            }
        }

        // Entries that are not Country objects are dropped. If the database returns no list,
        // countries stays null and presenter.countries is set to null.
        var countries = CommonDatabaseAccessor.getList(presenter.mDataBaseAccessor, "countries")?.filterIsInstanceTo(ArrayList<Country>())
        presenter.countries = countries
        
        // A valid stored list fills the autocompletes at once. Otherwise the views are switched to
        // editable and request 387 fetches the countries.
        if (StringUtils.isValidList(countries)) {
            presenter.mView?.showCountries(countries)
        } else {
            presenter.mView?.setEditable(true)
            // For example, an "org_lang" of "fr" gives the query fragment "&languagecode=fr". An
            // unset language gives "&languagecode=en".
            val languageCode = presenter.mSharedPreference.getString("org_lang", "en") as String
            val url = "&languagecode=$languageCode"
            ApiRequestHelper.sendRequest(presenter.mAPIRequestController, 387, "", url)
        }

        // This value is passed as the country code for the state loading below.
        val selectedState = PreferenceUtil.X(PreferenceUtil.s0(mActivity))

        // Checks are made in order. Dispatcher mode loads states through the presenter with true
        // as the last flag. When both countries are empty, shipping-side states load with the
        // button flag set. When only one country is empty, that side loads from the selected
        // value. When both are set, nothing loads here, because each populate call loads states
        // for its own country. For example, an empty billing country with shipping "India" takes
        // the third branch.
        if (binding?.itemsCard?.visibility == View.VISIBLE) {
            presenter.loadStates(selectedState, false, false, true)
        } else if (TextUtils.isEmpty(presenter.billingAddress?.country) && TextUtils.isEmpty(presenter.shippingAddress?.country)) {
            loadStates(selectedState, false, true)
        } else if (TextUtils.isEmpty(presenter.billingAddress?.country)) {
            loadStates(selectedState, true)
        } else if (TextUtils.isEmpty(presenter.shippingAddress?.country)) {
            loadStates(selectedState, false)
        }

        // The dispatcher type falls into else and populates both the billing and shipping views.
        when (presenter.addressType) {
            "only_shipping_address" -> populateShippingFields()
            "contact_additional_address", "only_billing_address" -> populateBillingFields()
            else -> {
                populateBillingFields()
                populateShippingFields()
            }
        }

        // Runs after the populate calls, so b is applied to the phone layouts after
        // setPhoneWithCountryCode has set the stored phone values.
        if (savedInstanceState != null) {
            billingBinding?.mobileNumberLayout?.b(savedInstanceState)
            shippingBinding?.mobileNumberLayout?.b(savedInstanceState)
            dispatcherBinding?.mobileNumberLayout?.b(savedInstanceState)
        }
    }

    /**
     * The loading view and the scroll view are always shown one at a time. The menu is rebuilt
     * after each switch, so Save is hidden while loading.
     */
    override fun showProgressBar(show: Boolean) {
        if (show) {
            binding?.toolbar?.root?.visibility = View.VISIBLE
            binding?.scrollView?.visibility = View.GONE
        } else {
            binding?.toolbar?.root?.visibility = View.GONE
            binding?.scrollView?.visibility = View.VISIBLE
        }
        updateMenu()
    }

    /**
     * Each CommonDetails entry becomes its text, and a null text becomes an empty string. The
     * flags are checked in order, so isDispatcher wins over isEditable and isEditable wins over
     * isBilling. For example, false, false, true fills the dispatcher state autocomplete, and all
     * false fills the shipping one.
     */
    override fun showDetailsList(details: ArrayList<CommonDetails>?, isEditable: Boolean, isDispatcher: Boolean, isBilling: Boolean) {
        val details2 = ArrayList<String>()
        details?.forEach { detail ->
            details2.add(detail.text ?: "")
        }
        
        val adapter = ArrayAdapter(mActivity, R.layout.zf_spinner_dropdown_item, details2)
        
        when {
            isDispatcher -> {
                // In the dispatcher case, one adapter instance feeds both the billing and the
                // shipping autocomplete.
                billingBinding?.shippingCountryAutocomplete?.setAdapter(adapter)
                shippingBinding?.countryAutocomplete?.setAdapter(adapter)
            }
            isEditable -> {
                billingBinding?.shippingCountryAutocomplete?.setAdapter(adapter)
            }
            isBilling -> {
                dispatcherBinding?.stateAutocomplete?.setAdapter(adapter)
            }
            else -> {
                shippingBinding?.countryAutocomplete?.setAdapter(adapter)
            }
        }
    }

    /**
     * Uses the same flag order as showDetailsList and targets the same autocompletes for each
     * flag. allVisible shows the row or loading root and hides the matching autocomplete, and
     * false does the reverse. For example, allVisible false with isBilling true hides the
     * dispatcher loading root and shows its state autocomplete.
     */
    override fun setFieldVisibility(allVisible: Boolean, isEditable: Boolean, isDispatcher: Boolean, isBilling: Boolean) {
        if (allVisible) {
            when {
                isDispatcher -> {
                    billingBinding?.shippingAddress?.root?.visibility = View.VISIBLE
                    shippingBinding?.shippingRow?.root?.visibility = View.VISIBLE
                    billingBinding?.shippingCountryAutocomplete?.visibility = View.GONE
                    shippingBinding?.countryAutocomplete?.visibility = View.GONE
                }
                isEditable -> {
                    billingBinding?.shippingAddress?.root?.visibility = View.VISIBLE
                    billingBinding?.shippingCountryAutocomplete?.visibility = View.GONE
                }
                isBilling -> {
                    dispatcherBinding?.stateLoading?.root?.visibility = View.VISIBLE
                    dispatcherBinding?.stateAutocomplete?.visibility = View.GONE
                }
                else -> {
                    shippingBinding?.shippingRow?.root?.visibility = View.VISIBLE
                    shippingBinding?.countryAutocomplete?.visibility = View.GONE
                }
            }
        } else {
            when {
                isDispatcher -> {
                    billingBinding?.shippingAddress?.root?.visibility = View.GONE
                    shippingBinding?.shippingRow?.root?.visibility = View.GONE
                    billingBinding?.shippingCountryAutocomplete?.visibility = View.VISIBLE
                    shippingBinding?.countryAutocomplete?.visibility = View.VISIBLE
                }
                isEditable -> {
                    billingBinding?.shippingAddress?.root?.visibility = View.GONE
                    billingBinding?.shippingCountryAutocomplete?.visibility = View.VISIBLE
                }
                isBilling -> {
                    dispatcherBinding?.stateLoading?.root?.visibility = View.GONE
                    dispatcherBinding?.stateAutocomplete?.visibility = View.VISIBLE
                }
                else -> {
                    shippingBinding?.shippingRow?.root?.visibility = View.GONE
                    shippingBinding?.countryAutocomplete?.visibility = View.VISIBLE
                }
            }
        }
    }
}
