/*
 * Builds the form for creating a payment link: a customer picker driven by autocomplete, an expiry
 * date, the amount currency and, for the India version with GST enabled, GST treatment, place of
 * supply and tax choices. The fragment creates its CreatePaymentLinkPresenter in onCreate, handing
 * it an API controller, a database accessor and preferences, and attaches itself as the
 * presenter's PaymentLinksView. onViewCreated restores saved presenter data, sets a default expiry
 * date and wires the customer field. It then calls hideLoading for a known contact, or fetches the
 * customer by id. hideLoading locks the customer field and fills the tax and currency spinners
 * from presenter data. It runs setupPlaceOfSupply, and through it updateTaxType, before filtering
 * taxes, because the filter depends on the intra/inter taxType that those calls set.
 */
package app.common2

import android.app.DatePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.google.android.material.textfield.TextInputLayout
import com.zoho.finance.util.AnalyticsTracker
import com.zoho.finance.util.Version
import com.zoho.finance.views.ZFAutocompleteTextview
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.model.common.CommonDetails
import com.zoho.invoice.model.contact.ContactDetails
import com.zoho.invoice.model.payments.PaymentLinks
import com.zoho.invoice.model.settings.misc.TaxTreatments
import com.zoho.invoice.modules.common.create.CreateTransactionActivity
import com.zoho.invoice.modules.common.details.DetailsActivity
import com.zoho.invoice.modules.mainNavigation.MainNavigationActivity
import com.zoho.invoice.modules.taxes.model.Tax
import com.zoho.invoice.util.APIUtil
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.zsm.R
import adapters.ColoredSpinnerAdapter
import androidx.compose.foundation.layout.PaymentLinkMenuClickListener
import app.autocomplete.AutocompleteAdapter
import app.databinding.CreatePaymentLinkBinding
import app.databinding.CreatePaymentLinkSelectCustomerLayoutBinding
import database.DatabaseAccessor
import dialog.BundleKeys
import util.FeatureAccess
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Calendar
import java.util.Locale

class CreatePaymentLinkFragment : BaseFragment(), PaymentLinksView {
    /**
     * These customer views are looked up again by bindCustomerViews on every call, so they always
     * point at the current select-customer layout.
     */
    var customerAutocomplete: ZFAutocompleteTextview? = null
    var clearCustomerIcon: ImageView? = null
    private var customerLayout: LinearLayout? = null
    var customerInputLayout: TextInputLayout? = null
    var detailsContainer: ConstraintLayout? = null
    /**
     * Set to true by lockCustomerField and to false by clearCustomerField; hideLoading skips
     * locking when it is already true, and updateCurrency requests an exchange rate only while it
     * is true.
     */
    var customerSelected = false
    /**
     * Shown by gstTreatmentClickListener and dismissed by both dialog click listeners.
     */
    internal var dialog: AlertDialog? = null
    var binding: CreatePaymentLinkBinding? = null
    /**
     * Holds the expiry date as yyyy-MM-dd with zero-padded month and day, separate from the
     * user-formatted text shown in plExpiryDate.
     */
    var formattedDate: String? = null
    /**
     * Last chosen expiry date; month is zero-based, as in Calendar and DatePickerDialog, so the
     * picker reopens on the current choice.
     */
    var year = 0
    var month = 0
    var dayOfMonth = 0
    var addCustomerIcon: ImageView? = null
    /**
     * Spinner positions map onto this list shifted by one, because position 0 is a prompt; see
     * isGstRegisteredAt.
     */
    var taxTreatments: ArrayList<TaxTreatments>? = ArrayList()
    /**
     * Either "intra" or "inter" once set; it stays empty until updateTaxType runs or hideLoading
     * defaults it to "intra".
     */
    private var taxType: String = ""
    /**
     * Read from preferences in hideLoading and compared with the id of the selected place of
     * supply to decide between intra and inter tax.
     */
    private var stateCode: String = ""


    lateinit var mPresenter: CreatePaymentLinkPresenter
    /**
     * The JvmName keeps the private property's generated getter from clashing on the JVM with the
     * public getDetailsBinding function below.
     */
    @get:JvmName("detailsBindingValue")
    private val detailsBinding: CreatePaymentLinkSelectCustomerLayoutBinding? by lazy {
        binding?.selectCustomerLayout
    }

    fun getDetailsBinding(): CreatePaymentLinkSelectCustomerLayoutBinding? = detailsBinding

    private val clearCustomerListener: View.OnClickListener = View.OnClickListener { clearCustomerField() }

    private val dateClickListener: View.OnClickListener = View.OnClickListener {
        // Opens the picker at the stored date; the picked date comes back through
        // customerSearchListener.
        DatePickerDialog(mActivity, customerSearchListener, year, month, dayOfMonth).show()
    }

    val customerSearchListener: DatePickerDialog.OnDateSetListener =
        DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
            setDate(dayOfMonth, monthOfYear, year)
        }


    private val addCustomerListener: View.OnClickListener = View.OnClickListener {
        // Request code 32 is the value onActivityResult checks to pick up the newly created
        // customer's id.
        startActivityForResult(
            Intent(mActivity, CreateTransactionActivity::class.java).putExtra("entity", "customers"),
            32
        )
    }

    private val customerItemClickListener: AdapterView.OnItemClickListener = ItemClickListener(this)

    /**
     * Fires on both gaining and losing focus, and only ever shows the add icon, and only when the
     * field is empty.
     */
    private val customerFocusListener = View.OnFocusChangeListener { _, _ ->
        if (customerAutocomplete?.length() == 0) {
            addCustomerIcon?.visibility = View.VISIBLE
        }
    }

    /**
     * The add icon is hidden while text is changing and shown again once the text becomes empty,
     * so it is visible only for an empty field.
     */
    private val customerTextWatcher: TextWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable) {
            if (s.isEmpty()) {
                addCustomerIcon?.visibility = View.VISIBLE
            }
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            addCustomerIcon?.visibility = View.GONE
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            addCustomerIcon?.visibility = View.GONE
        }
    }


    /**
     * Opens the details screen for the saved link, passing its id, its customer id and the source
     * label taken from the fragment arguments. It then finishes the host activity so that going
     * back does not return to this form.
     */
    override fun showPaymentLinks(details: PaymentLinks) {
        AnalyticsTracker.trackEvent("save_payment_link", "Payment_Links")

        val bundle = Bundle().apply {
            putString("entity", "payment_links")
            putString("entity_id", details.payment_link_id)
            putString("contact_id", details.customer_id)
            putString("source", mPresenter.label)
        }
        val intent = Intent(mActivity, DetailsActivity::class.java)
        intent.putExtras(bundle)
        startActivity(intent)
        mActivity.finish()
    }

    /**
     * Hides the exchange-rate loading indicator that updateCurrency shows and puts the given value
     * into the exchange rate field.
     */
    override fun showMessage(exchangeRateValue: String) {
        binding?.fetchingPlExchangeRateData?.visibility = View.GONE
        binding?.plExchangeRate?.setText(exchangeRateValue)
    }

    /**
     * Called once contact data is available. It locks the customer field, reveals the extra
     * fields, and shows the contact's currency through updateCurrency(-1). Only for the India
     * version with GST enabled does it fill in GST treatment, place of supply and a filtered tax
     * spinner. When multi-currency customers are allowed, it also builds the currency spinner.
     */
    override fun hideLoading() {
        if (!customerSelected) {
            // Only locks when a contact name is present; a contact without a name leaves the field
            // editable.
            mPresenter.contact?.contact_name?.let {
                lockCustomerField(it)
            }
        }

        detailsBinding?.moreInformationLayout?.visibility = View.VISIBLE
        stateCode = mActivity.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE).getString("state_code", "").toString()

        // A negative position makes updateCurrency use the contact's own currency instead of a
        // spinner entry.
        updateCurrency(-1)

        if ((mPresenter.version == Version.india) && mPresenter.isEditing) {
            // Tax treatments are read from the database only once and cached on the presenter for
            // later calls.
            if (mPresenter.taxTreatments == null) {
                mPresenter.taxTreatments = mPresenter.mDataBaseAccessor?.getRecordList("tax_treatments") as? ArrayList<TaxTreatments>
            }
            taxTreatments = mPresenter.taxTreatments
            if (mPresenter.version == Version.india) {
                if (mPresenter.isEditing) {
                    if (taxTreatments != null) {
                        if (mPresenter.details != null) {
                            binding?.selectCustomerLayout?.gstTreatmentLayout?.visibility = View.VISIBLE
                            val gstTreatment = binding?.selectCustomerLayout?.gstTreatment
                            // An empty gst_treatment shows the not-configured message instead of a
                            // formatted treatment.
                            if (!TextUtils.isEmpty(mPresenter.contact?.gst_treatment)) {
                                gstTreatment?.text = mPresenter.contact?.tax_treatment_formatted
                            } else {
                                gstTreatment?.text = getString(R.string.gst_treatment_not_configured)
                            }
                            // Overseas contacts get no place of supply; for every other treatment
                            // setupPlaceOfSupply also recomputes taxType before the tax filter
                            // below.
                            if (mPresenter.contact?.gst_treatment != "overseas") {
                                binding?.selectCustomerLayout?.placeOfSupplyLayout?.visibility = View.VISIBLE
                                setupPlaceOfSupply()
                            } else {
                                binding?.selectCustomerLayout?.placeOfSupplyLayout?.visibility = View.GONE
                            }
                        }
                    }
                }
            }
            val taxes = java.util.ArrayList<String>()
            val df = DecimalFormat()
            df.setDecimalSeparatorAlwaysShown(false)
            // Falls back to intra when neither updateTaxType nor an earlier call set a type.
            if (TextUtils.isEmpty(taxType)) {
                taxType = "intra"
            }
            mPresenter.items = ArrayList()
            for (tax in mPresenter.taxes!!) {
                // "nil" taxes are always listed; otherwise the specification must match taxType,
                // and intra additionally requires a tax group. Example: with taxType "intra", a
                // tax with specification "intra" and type "tax_group" is kept, while the same
                // specification with another type is dropped; with "inter", every "inter" tax is
                // kept.
                if ((tax.tax_specification == "nil") || (!TextUtils.isEmpty(taxType) && tax.tax_specification == taxType && (taxType == "inter" || tax.tax_type == "tax_group"))) {
                    // The default DecimalFormat drops a zero fraction, so 18.0 gives the label
                    // "Tax A [18%]" and 2.5 gives "Tax B [2.5%]".
                    val percentage = df.format(tax.tax_percentage)
                    taxes.add(tax.tax_name + " [" + percentage + "%]")
                    // mPresenter.items is replaced before the loop, so each call to
                    // hideLoading rebuilds the list of IDs.
                    tax.tax_id?.let { mPresenter.items.add(it) }
                }
            }
            // Slot 0 holds the prompt, so spinner position p shows taxes[p-1], which lines up with
            // mPresenter.items[p-1] when every listed tax has an id.
            val taxList = arrayOfNulls<String>(taxes.size + 1)
            taxList[0] = getString(R.string.select_a_tax)
            var j = 1
            for (listItem in taxes) {
                taxList[j] = listItem
                j++
            }
            val taxArrayAdapter = ArrayAdapter(mActivity, android.R.layout.simple_spinner_item, taxList)
            taxArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            binding?.taxSpinner?.setAdapter(taxArrayAdapter)
            binding?.taxSpinner?.setEnabled(true)
        }
        // The currency spinner is filled only when the preferences allow multi-currency customers
        // and at least one currency exists.
        mPresenter.let {
            if (FeatureAccess.hasMultiCurrencyCustomers(it.mSharedPreference)) {
                val currencies = it.getCurrencies()
                if (currencies != null && currencies.size > 0) {
                    val accountNames = arrayOfNulls<String>(currencies.size)
                    var i = 0
                    var index = 0
                    // The preselected index defaults to 0. With a contact it is the last entry
                    // matching the contact's currency code; without one it is the last base
                    // currency.
                    for (currency in currencies) {
                        accountNames[i] = currency.currency_name_formatted
                        if (it.contact != null) {
                            if (it.contact?.currency_code == currency.currency_code) {
                                index = i
                            }
                        } else {
                            if (currency.is_base_currency == true) {
                                index = i
                            }
                        }
                        i++
                    }
                    // Null formatted names become empty strings, so the adapter always receives
                    // exactly one label per currency.
                    detailsBinding?.contactMultiCurrencySpinner?.setAdapter(ColoredSpinnerAdapter(mActivity, accountNames.map { name -> name.orEmpty() }.toTypedArray(), false))
                    // The initial selection is set before the listener is attached, and
                    // updateCurrency indexes getCurrencies with the same positions, so both rely
                    // on the list's order.
                    detailsBinding?.contactMultiCurrencySpinner?.setSelection(index, false)
                    detailsBinding?.contactMultiCurrencySpinner?.setOnItemSelectedListener(currencySelectListener)
                    detailsBinding?.contactMultiCurrencySpinnerLayout?.setVisibility(View.VISIBLE)
                }
            }
        }
    }

    /**
     * Builds the query from the id. For example, "123" gives "&contact_id=123&formatneeded=true".
     * It sends request 414 to the module path for the entity passed in the arguments and shows the
     * progress bar while it waits.
     */
    fun fetchCustomer(contactId: String) {
        val urlParams = ("&contact_id=" + contactId) + "&formatneeded=true"
        mPresenter.mAPIRequestController?.sendGETRequest(
            414,
            additionalParams = urlParams,
            module = APIUtil.getApiPathForModule(mPresenter.text),
        )
        mPresenter.mView?.showProgressBar(true /* showProgress */)
    }
    /**
     * Marks the customer as chosen, clears any error and shows the name in a disabled field with
     * the clear icon. The field stays locked until clearCustomerField runs.
     */
    fun lockCustomerField(customerName: String) {
        customerSelected = true
        customerInputLayout?.error = null
        customerInputLayout?.isErrorEnabled = false
        // View references are refreshed before being changed, so the edits land on the current
        // layout.
        bindCustomerViews()
        clearCustomerIcon?.visibility = View.VISIBLE
        addCustomerIcon?.visibility = View.GONE
        customerAutocomplete?.isAutocompleteEnabled = false
        customerAutocomplete?.setEnabled(false)
        customerAutocomplete?.setText(customerName)
        customerAutocomplete?.error = null
    }
    /**
     * Looks up the customer views inside the included autocomplete layout and attaches the clear
     * and add listeners again, replacing the listeners set on earlier calls.
     */
    private fun bindCustomerViews() {
        customerLayout = binding?.selectCustomerLayout?.customerAutocomplete?.root
        customerAutocomplete = customerLayout?.findViewById(R.id.auto_title)
        customerInputLayout = customerLayout?.findViewById(R.id.autocomplete_input_layout)
        clearCustomerIcon = customerLayout?.findViewById(R.id.cancel_action)
        addCustomerIcon = customerLayout?.findViewById(R.id.add_action)
        clearCustomerIcon?.setOnClickListener(clearCustomerListener)
        addCustomerIcon?.setOnClickListener(addCustomerListener)
        customerAutocomplete?.setTextSize(16f)
        customerAutocomplete?.setHintTextColor(
            ContextCompat.getColor(
                mActivity,
                R.color.zf_hint_color
            )
        )
    }

    /**
     * Reverses lockCustomerField: it enables autocomplete, empties the text and focuses the field.
     * Only view state and the flag are reset here; presenter data is left as it is.
     */
    private fun clearCustomerField() {
        customerSelected = false
        bindCustomerViews()
        customerInputLayout?.error = null
        customerInputLayout?.isErrorEnabled = false
        clearCustomerIcon?.visibility = View.GONE
        customerAutocomplete?.isAutocompleteEnabled = true
        customerAutocomplete?.setText("")
        customerAutocomplete?.setEnabled(true)
        customerAutocomplete?.visibility = View.VISIBLE
        customerAutocomplete?.requestFocus()

    }

    /**
     * Stores the date and builds two forms of it. For example, month 2, day 7 and year Y give
     * formattedDate "Y-03-07", while the label uses the user's date format.
     */
    fun setDate(
        dayOfMonth: Int,
        month: Int,
        year: Int
    ) {
        // Uses the stored date format preference, defaulting to MM/dd/yyyy when none is saved.
        val dateFormat = mActivity.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE).getString("date_format", "MM/dd/yyyy")
        this.dayOfMonth = dayOfMonth
        this.month = month
        this.year = year
        // The pattern pads single digits to two, and Locale.US keeps the digits ASCII whatever the
        // device locale.
        val testFrmt: NumberFormat = DecimalFormat("#00.###", DecimalFormatSymbols(Locale.US))
        formattedDate = year.toString() + "-" + testFrmt.format((month + 1).toLong()).toString() + "-" + testFrmt.format(dayOfMonth.toLong()).toString()
        binding?.plExpiryDate?.text = InvoiceUtil.formatDate(dateFormat, year, month, dayOfMonth)
    }

    override fun handleNetworkError(code: Int, msg: String?) {
        mActivity.handleNetworkError(code, msg)
    }

    /**
     * Acts only on request code 32 with a result carrying a contact id; it then records the id and
     * fetches that customer.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if ((requestCode == 32) && (data != null)) {
            val customerId: String? = data.getStringExtra("contact_id")
            if (customerId != null) {
                mPresenter.selectedId = customerId
                fetchCustomer(customerId)
            }
        }
    }

    /**
     * Builds the presenter before any view exists, filling it with the entity, contact id and
     * source from the fragment arguments.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val arguments = arguments
        val controller = ZIApiController(mActivity.applicationContext)
        val accessor = DatabaseAccessor(mActivity.applicationContext)
        val sharedPreferences = mActivity.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
        mPresenter = CreatePaymentLinkPresenter().apply {
            mAPIRequestController = controller
            mAPIRequestController?.setNetworkCallback(this)
            mDataBaseAccessor = accessor
            mSharedPreference = sharedPreferences
            text = arguments?.getString("entity")
            selectedId = arguments?.getString("contact_id")
            label = arguments?.getString("source")
        }
        // Attached here so that presenter callbacks can reach this fragment as its view.
        mPresenter.attachView(this)
        (mActivity as? MainNavigationActivity)?.findViewById<FrameLayout>(R.id.details_container)?.let {
            mPresenter.focusPosition = 0
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates the layout and keeps the generated binding that every view update in this class
        // goes through.
        val view: View = layoutInflater.inflate(R.layout.create_payment_link_layout, container, false)
        binding = CreatePaymentLinkBinding.bind(view)
        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        // Once the binding is null, later view updates through binding?. do nothing.
        binding = null
    }

    /**
     * Saves contact, taxes, states, selected id and filtered tax ids under the keys that
     * onViewCreated reads back, so rotation does not refetch them.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable(BundleKeys.contactDetails, mPresenter.contact)
        outState.putSerializable("taxes", mPresenter.taxes)
        outState.putSerializable("states", mPresenter.details)
        outState.putString("contact_id", mPresenter.selectedId)
        outState.putStringArrayList("filteredTaxIDList", mPresenter.items)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState != null) {
            // API 33 and later use the typed getSerializable; older versions use the untyped call.
            // Both results are then cast to the expected type, and a mismatch gives null.
            mPresenter.contact = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) { savedInstanceState.getSerializable(BundleKeys.contactDetails, ContactDetails::class.java) } else { savedInstanceState.getSerializable(BundleKeys.contactDetails) as? ContactDetails } as? ContactDetails
            mPresenter.taxes = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) { savedInstanceState.getSerializable("taxes", ArrayList::class.java) } else { savedInstanceState.getSerializable("taxes") as? ArrayList<*> } as? ArrayList<Tax>
            mPresenter.details = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) { savedInstanceState.getSerializable("states", ArrayList::class.java) } else { savedInstanceState.getSerializable("states") as? ArrayList<*> } as? ArrayList<CommonDetails>
            mPresenter.selectedId = savedInstanceState.getString("contact_id")
            mPresenter.items = savedInstanceState.getStringArrayList("filteredTaxIDList") as ArrayList<String>
        }
        // Version and the GST flag are read from preferences on every view creation instead of
        // being saved in the bundle.
        mPresenter.version = PreferenceUtil.getVersion(requireContext())
        mPresenter.isEditing = PreferenceUtil.isGSTEnabled(requireContext())
        binding?.createPlToolbar?.toolBarTitle?.text = getString(R.string.zohoinvoice_new_payment_link)
        // Registered with the view lifecycle owner, so the back callback is removed when the view
        // is destroyed.
        requireActivity().onBackPressedDispatcher
            .addCallback(viewLifecycleOwner, BackPressedHandler(this))
        binding?.createPlToolbar?.toolBar?.apply {
            setNavigationIcon(R.drawable.ic_zb_back)
            setNavigationOnClickListener { mActivity.onBackPressedDispatcher.onBackPressed() }
            setOnMenuItemClickListener(PaymentLinkMenuClickListener(this@CreatePaymentLinkFragment))
        }

        // The menu is cleared first so that recreating the view never adds a second Save item; the
        // item has id 0.
        binding?.createPlToolbar?.toolBar?.menu?.apply {
            clear()
            add(Menu.NONE, 0, Menu.NONE, R.string.save)
                .setShowAsAction((MenuItem.SHOW_AS_ACTION_ALWAYS))
        }
        if ((mPresenter.version == Version.india) && mPresenter.isEditing) {
            binding?.plTaxLayout?.visibility = View.VISIBLE
        }
        // States come from the database first; only when none are stored is request 386 sent, with
        // the progress bar shown.
        if (mPresenter.version == Version.india) {
            if (mPresenter.details.isNullOrEmpty()) {
                //Fetch the place of supply
                mPresenter.details = mPresenter.mDataBaseAccessor?.getRecordList("states") as? ArrayList<CommonDetails>
                if (mPresenter.details.isNullOrEmpty()) {
                    val urlParams = "&country_code=India&formatneeded=true&include_other_territory=true"
                    mPresenter.mAPIRequestController?.sendGETRequest(386, "", urlParams)
                    mPresenter.mView?.showProgressBar(true)
                }
            }
        }
        // Calendar.add rolls over month and year, so the default expiry is always 15 days after
        // today.
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DAY_OF_YEAR, 15)
        setDate(calendar[Calendar.DAY_OF_MONTH], calendar[Calendar.MONTH], calendar[Calendar.YEAR])

        bindCustomerViews()
        // Suggestions start after a single typed character.
        customerAutocomplete?.setThreshold(1)
        val adapter = AutocompleteAdapter(mActivity, APIUtil.buildApiUrl(122, "autocomplete/contact", null, "&contact_type=customer"), 2, customerLayout?.findViewById<View>(R.id.autocomplete_input_layout)!!)
        customerAutocomplete?.setAdapter(adapter)
        customerAutocomplete?.setLoadingIndicator(customerLayout?.findViewById<ProgressBar>(R.id.auto_loading_indicator))
        customerAutocomplete?.setTextInputLayout(customerInputLayout)
        // The cast requires the add_action view to be an ImageButton.
        customerAutocomplete?.setAddOptionView(addCustomerIcon as ImageButton?)
        customerAutocomplete?.setEmptyTextFiltering(true)
        customerAutocomplete?.setOnItemClickListener(customerItemClickListener)
        customerAutocomplete?.addTextChangedListener(customerTextWatcher)
        customerAutocomplete?.setOnFocusChangeListener(customerFocusListener)
        customerAutocomplete?.hint = getString(R.string.zohoinvoice_android_autocomplete_customer_hint)
        // The add icon is shown only while no customer is locked in.
        if (!customerSelected) {
            addCustomerIcon?.visibility = View.VISIBLE
        }
        binding?.plExpiryDate?.setOnClickListener(dateClickListener)

        detailsBinding?.moreInformation?.setOnClickListener { }
        binding?.selectCustomerLayout?.gstTreatment?.setOnClickListener(gstTreatmentClickListener)


        //fetch or do the first request
        mPresenter.contact?.let {
            hideLoading()
        } ?: run {
            //fetch contact info from contact id
            mPresenter.selectedId?.let {
                fetchCustomer(it)
            }
        }
    }
    private val gstTreatmentClickListener: View.OnClickListener = View.OnClickListener {
        dialog?.show()
    }
    /**
     * Passes the spinner position to updateCurrency, which reads the same position from
     * getCurrencies.
     */
    private val currencySelectListener: AdapterView.OnItemSelectedListener =
        object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parentView: AdapterView<*>, selectedItemView: View?, position: Int, id: Long) {
                updateCurrency(position)
            }

            override fun onNothingSelected(parentView: AdapterView<*>) {
            }
        }
    /**
     * Clears any GSTIN error and shows the GSTIN layout only for treatments that isGstRegisteredAt
     * accepts; both views are looked up inside detailsContainer.
     */
    val gstinVisibilityListener: AdapterView.OnItemSelectedListener = object :
        AdapterView.OnItemSelectedListener {

        override fun onNothingSelected(parent: AdapterView<*>?) {
        }

        override fun onItemSelected(
            parent: AdapterView<*>?,
            view: View?, position: Int,
            id: Long
        ) {
            detailsContainer?.findViewById<EditText>(R.id.gstin_value)?.error = null
            detailsContainer?.findViewById<LinearLayout>(R.id.gstin_layout)?.visibility =
                if (isGstRegisteredAt(position)) View.VISIBLE else View.GONE
        }
    }
    /**
     * Position 0 is the prompt, so position p reads taxTreatments[p-1]. For example, p = 1 with
     * value "business_gst" gives true, while "overseas", position 0 or a null list gives false.
     */
    fun isGstRegisteredAt(position: Int): Boolean {
        if (position > 0) {
            val gstTreatmentCode = taxTreatments?.get(position - 1)?.value
            return when (gstTreatmentCode) {
                "business_gst",
                "business_registered_regular",
                "business_sez",
                "business_registered_composition",
                "deemed_export",
                "tax_deductor",
                "sez_developer" -> true
                else -> false
            }
        }
        return false
    }
    /**
     * Uses the same shift by one as isGstRegisteredAt and returns true only on an exact value
     * match.
     */
    fun isSelectedGstTreatment(position: Int, gstTreatment: String): Boolean {
        if (position > 0) {
            return taxTreatments?.get(position - 1)?.value == gstTreatment
        }
        return false
    }
    /**
     * Fills the place-of-supply spinner from the states in mPresenter.details, with a prompt at
     * position 0. It preselects the contact's place_of_contact by id. For example, with ids [A, B,
     * C] and contact B, the loop stops at index 1 and selects position 2, while an unknown id runs
     * index up to len and selects the prompt.
     */
    fun setupPlaceOfSupply() {
        val len = mPresenter.details?.size ?: 0
        val contact = mPresenter.contact
        val placeOfSupply =
            binding?.selectCustomerLayout?.placeOfSupplySpinner

        val placesOfSupply = arrayOfNulls<String>(len + 1)
        placesOfSupply[0] = getString(R.string.select_a_place_of_supply)
        var placeOfSupplyPosition = 1
        mPresenter.details?.let {
            for (placeOfSupplyFormatted in it) {
                placesOfSupply[placeOfSupplyPosition++] = placeOfSupplyFormatted.text
            }
        }
        val spindapter = ArrayAdapter(mActivity, android.R.layout.simple_spinner_item, placesOfSupply)
        spindapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        placeOfSupply?.adapter = spindapter
        if (!TextUtils.isEmpty(contact?.place_of_contact)) {
            var index = 0
            mPresenter.details?.let {
                for (placeOfSupplyFormatted in it) {
                    if (placeOfSupplyFormatted.id == contact?.place_of_contact) {
                        break
                    }
                    index++
                }
            }
            if (index < len) {
                placeOfSupply?.setSelection(index + 1)
            } else {
                placeOfSupply?.setSelection(0)
            }
        } else {
            placeOfSupply?.setSelection(0)
        }
        // Recomputing taxType right after the selection lets hideLoading filter taxes by the
        // chosen state.
        updateTaxType( /* isReadOnly */
            true,  /* users added tax */
            false
        )
    }
    /**
     * This listener and the next one both only dismiss the dialog.
     */
    private val gstDialogListener: DialogInterface.OnClickListener = DialogInterface.OnClickListener { _, _ ->
        dialog?.dismiss()
    }
    private val multiActionListener: DialogInterface.OnClickListener = DialogInterface.OnClickListener { _, _ ->
        dialog?.dismiss()
    }
    /**
     * The SEZ, overseas and SEZ developer labels always give "inter". For any other label, a
     * chosen place of supply gives "intra" when its id equals stateCode and "inter" otherwise. For
     * example, stateCode "S1" with position 3 and details[2].id "S1" gives intra. With no place
     * chosen, the existing type is kept, defaulting to intra.
     */
    fun updateTaxType(isReadOnly: Boolean, isUsersAddedTax: Boolean) {
        val gstTreatmentLabel = binding?.selectCustomerLayout?.gstTreatment?.text.toString()
        val placeOfSupply = binding?.selectCustomerLayout?.placeOfSupplySpinner
        if (((gstTreatmentLabel != getString(R.string.special_economic_zone)) && (gstTreatmentLabel != getString(R.string.overseas))) && (gstTreatmentLabel != getString(R.string.zohoinvoice_special_developer))) {
            if (isUsersAddedTax || isReadOnly) {
                if (placeOfSupply?.getSelectedItemPosition()!! > 0) {
                    taxType = if (stateCode == mPresenter.details?.get(placeOfSupply!!.selectedItemPosition - 1)?.id) "intra" else "inter"
                    return
                }
            }
            if (TextUtils.isEmpty(taxType)) {
                taxType = "intra"
            }
            return
        }
        taxType = "inter"
    }

    /**
     * Swaps the progress indicator and the form so that only one of them is visible at a time.
     */
    override fun showProgressBar(show: Boolean) {
        if (show) {
            binding?.progressBar?.root?.visibility = View.VISIBLE
            binding?.createPlDeatils?.visibility = View.GONE
        } else {
            binding?.progressBar?.root?.visibility = View.GONE
            binding?.createPlDeatils?.visibility = View.VISIBLE
        }
    }
    /**
     * A position of 0 or more reads the currency list, and a negative one reads the contact's
     * currency. The code is shown next to the amount. When it equals the base currency, the
     * exchange rate row is hidden. Otherwise, with a customer selected, request 147 is sent for
     * that currency id with today's date, and the row is shown with its loading indicator. Without
     * a customer the row is left unchanged.
     */
    fun updateCurrency(position: Int) {
        var currencyCode: String? = null
        if (position >= 0) {
            currencyCode = mPresenter.getCurrencies()?.get(position)?.currency_code
        } else {
            currencyCode = mPresenter.contact?.currency_code
        }
        val basecurrencyCode: String? = mActivity.let {
            PreferenceUtil.getBaseCurrencyCode(it)
        }
        binding?.paymentAmountCurrency?.text = currencyCode
        if (basecurrencyCode == currencyCode) {
            binding?.plExchangeRateLayout?.visibility = View.GONE
        } else {
            if (customerSelected) {
                var currencyId: String? = null
                if (position >= 0) {
                    currencyId = mPresenter.getCurrencies()?.get(position)?.currency_id
                } else {
                    currencyId = mPresenter.contact?.currency_id
                }
                currencyId?.let { id ->
                    val calendar = Calendar.getInstance()
                    val year = calendar[Calendar.YEAR]
                    val month = calendar[Calendar.MONTH]
                    val date = calendar[Calendar.DAY_OF_MONTH]
                    // The query carries today's date in the yyyy-MM-dd pattern, with the month
                    // zero-based as Calendar returns it.
                    val queryString = "&from_date=" + InvoiceUtil.formatDate("yyyy-MM-dd", year, month, date)

                    mPresenter.mAPIRequestController?.sendGETRequest(
                        147,
                        id,
                        queryString
                    )
                }

                binding?.plExchangeRateLayout?.visibility = View.VISIBLE
                binding?.fetchingPlExchangeRateData?.visibility = View.VISIBLE
            }
        }
    }

}
