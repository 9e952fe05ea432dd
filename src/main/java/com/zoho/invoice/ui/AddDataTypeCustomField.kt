/*
 * Lets the user create or edit one custom field, covering its label, data type, default value,
 * mandatory and PDF or portal switches, and PII handling. onCreate reads the field id and entity
 * from the intent or saved state, wires the views, and sends request 155 to fetch the edit page.
 * notifySuccessResponse fills the form from that response and routes the later save (278 or 279),
 * activation toggle (401) and delete (280) responses. Those later responses mirror the change into
 * the local content provider, set the result and close the screen. The spinner position drives
 * updateDataTypeViews and saveCustomField through the same index into the data type key array.
 */
package com.zoho.invoice.ui

import android.app.DatePickerDialog
import android.content.ContentValues
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.os.PersistableBundle
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.DatePicker
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RadioGroup
import android.widget.Spinner
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar

import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.finance.util.CompanyUtil
import com.zoho.invoice.base.BaseActivity
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.model.preference.CustomFieldEditpage
import com.zoho.invoice.model.settings.misc.CustomField
import com.zoho.invoice.provider.ProviderHelper
import com.zoho.invoice.provider.ProviderContracts
import com.zoho.invoice.util.DialogUtils
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.zsm.R

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Calendar
import java.util.Locale

import org.json.JSONException

/**
 * The activity registers itself as the network callback, so every request sent through
 * apiController reports back to notifySuccessResponse or notifyErrorResponse with the request code
 * it was sent with.
 */
class AddDataTypeCustomField : BaseActivity(), ApiResponseListener {

    /**
     * Menu item ids and the PII type strings sent to and read from the server; Menu.FIRST is 1, so
     * save is 0, delete is 1 and activate is 2.
     */
    companion object {
        const val ZERO_CODE = 0
        const val ACTIVATE_CF_CODE = Menu.FIRST + 1
        const val DELETE_CF_CODE = Menu.FIRST
        const val NON_PII = "non_pii"
        const val PII_NON_ENCRYPT = "pii_nonsensitive"
        const val PII_ENCRYPT = "pii_sensitive"
    }

    /**
     * The root form container, which showProgressBar hides while a request is running;
     * onCreateOptionsMenu adds items only while it is visible.
     */
    private var rootView: View? = null
    private var progressBar: ProgressBar? = null
    private var labelInput: EditText? = null
    private var dataTypeSpinner: Spinner? = null
    private var mandatorySwitch: SwitchCompat? = null
    private var showOnPdfSwitch: SwitchCompat? = null
    lateinit var apiController: ZIApiController

    /**
     * Null or empty means a new field; otherwise the id of the field being edited, taken from the
     * intent or restored state.
     */
    private var customFieldId: String? = null

    /**
     * Entity name from the intent, such as "expenses" or "contact", which is sent with the
     * requests and changes switch visibility and text.
     */
    private var entity: String? = null
    /**
     * The field being edited, set from the 155 response or restored state, and reused or created
     * by saveCustomField.
     */
    private var customField: CustomField? = null
    /**
     * Entity constant from the intent, kept as text; it is written into the fetched field before
     * local caching and sent as entity_id on save.
     */
    private var entityId: String? = null
    /**
     * Parsed 155 response; its list of PII-supported data types decides whether the PII section
     * can show.
     */
    private var editPage: CustomFieldEditpage? = null
    var datePickerDialog: DatePickerDialog? = null

    /**
     * Selected default date, with a zero-based month as in Calendar; it starts as today and is
     * changed by the picker or by a loaded date value.
     */
    var dayOfMonth = 0
    var month = 0
    var year = 0
    var defaultDateView: TextView? = null
    private var defaultValueInput: EditText? = null
    private var defaultValueLabel: View? = null
    private var amountLayout: View? = null
    private var autoNumberLayout: View? = null
    private var amountCurrencyView: TextView? = null
    private var expenseAmountInput: EditText? = null
    private var prefixInput: EditText? = null
    private var startingNumberInput: EditText? = null
    private var suffixInput: EditText? = null
    private var booleanValueSwitch: SwitchCompat? = null
    private var piiLayout: LinearLayout? = null
    private var piiRadioGroup: RadioGroup? = null
    /**
     * Spinner index of the data type; it is replaced when the 155 response arrives, before the
     * spinner is set to it.
     */
    private var selectedDataType = 6

    /**
     * Same result code for create, update, delete and activation toggle, set before finishing so
     * the caller sees a change was made.
     */
    private val resultCode = 1

    /**
     * Shows only the explanation label that matches the checked PII option and hides the other
     * two.
     */
    private class PiiOptionCheckListener(private val activity: AddDataTypeCustomField) : RadioGroup.OnCheckedChangeListener {
        override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
            activity.findViewById<View>(R.id.pii_encrypt_store_label).visibility = if (checkedId == R.id.pii_encrypt_store) View.VISIBLE else View.GONE
            activity.findViewById<View>(R.id.pii_without_encryption_label).visibility = if (checkedId == R.id.pii_without_encryption) View.VISIBLE else View.GONE
            activity.findViewById<View>(R.id.not_pii_label).visibility = if (checkedId == R.id.not_pii) View.VISIBLE else View.GONE
        }
    }

    private val piiRadioListener = PiiOptionCheckListener(this)

    /**
     * Spinner selections, including the one caused by setSelection after loading, re-run
     * updateDataTypeViews so the visible input matches the type.
     */
    private val itemSelectedListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            updateDataTypeViews(position)
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {
            // Do nothing
        }
    }

    /**
     * Stores the picked date in the activity fields that saveCustomField later serialises, then
     * shows it in the organisation date format, falling back to MM/dd/yyyy.
     */
    class CustomFieldDateSetListener(private val activity: AddDataTypeCustomField) : DatePickerDialog.OnDateSetListener {
        override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
            activity.year = year
            activity.month = month
            activity.dayOfMonth = dayOfMonth
            val organizationPreferences = activity.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
            val dateFormat = organizationPreferences.getString("date_format", "MM/dd/yyyy")
            activity.defaultDateView?.text = InvoiceUtil.formatDate(
                dateFormat, year, month, dayOfMonth
            )
        }
    }

    val dateSetListener = CustomFieldDateSetListener(this)

    /**
     * Runs when the delete confirmation is accepted: it shows the progress bar and sends delete
     * request 280 for the current field id, whose success calls deleteOrUpdateCustomField(true).
     */
    private class CustomFieldDeleteClickListener(private val activity: AddDataTypeCustomField) : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) {
            activity.showProgressBar(true)
            activity.apiController.sendDeleteRequest(280, activity.customField?.getCustomfield_id().toString())
        }
    }

    private val deleteConfirmListener = CustomFieldDeleteClickListener(this)

    /**
     * Closes the activity when its dialog button is clicked.
     */
    private class AddDataTypeCustomFieldCloseListener(private val activity: AddDataTypeCustomField) : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) {
            activity.finish()
        }
    }

    val activityCallback: DialogInterface.OnClickListener = AddDataTypeCustomFieldCloseListener(this)

    /**
     * Any failed request hides the progress bar again after passing the error code and message to
     * handleNetworkError.
     */
    override fun notifyErrorResponse(integer: Int?, o: Any?, requestTag: String) {
        val response = o as ResponseHolder
        handleNetworkError(response.errorCode, response.message)
        showProgressBar(false)
    }

    /**
     * Dispatches on the request code the call was sent with; o is expected to be a ResponseHolder
     * for every code.
     */
    override fun notifySuccessResponse(integer: Int?, o: Any?) {
        val response = o as ResponseHolder
        when (integer) {
            // Create (278) and update (279) need no local change here; they just report the result
            // and close.
            278, 279 -> {
                showProgressBar(false)
                setResult(resultCode)
                finish()
            }
            // Edit page load: parse the response, cache an existing field locally, fill the form,
            // then pick the PII option.
            155 -> {
                editPage = apiController.getResultObjfromJson(response.jsonString, CustomFieldEditpage::class.java)
                // Only an existing field is written to the local provider, tagged with the entity
                // constant under the current company.
                if (customFieldId != null) {
                    editPage?.customField?.entity = entityId
                    editPage?.customField?.let { ProviderHelper.saveCustomField(it, contentResolver, CompanyUtil.getCompanyID()) }
                }
                customField = editPage?.customField
                val tempPreferences = customField
                // The form is filled only in edit mode and only when the response contained a
                // field.
                if (!TextUtils.isEmpty(customFieldId) && tempPreferences != null) {
                    labelInput?.setText(tempPreferences.getLabel())
                    val dataTypeKeys = resources.getStringArray(R.array.custom_field_datatype_keys_array).toList()
                    // The data type's position in the key array becomes the spinner index; a type
                    // not in the array gives -1, which is clamped to 0 (amount).
                    selectedDataType = dataTypeKeys.indexOf(customField?.getData_type())
                    selectedDataType = if (selectedDataType < 0) 0 else selectedDataType
                    dataTypeSpinner?.isEnabled = false
                    customField?.let { field ->
                        val value = field.getValue()
                        if (!TextUtils.isEmpty(value)) {
                            // Only one default value control is filled, chosen by type: 0 amount,
                            // 2 boolean, 3 date, any other index the text input.
                            when (selectedDataType) {
                                0 -> {
                                    expenseAmountInput?.setText(value)
                                    // Base currency amounts show the organisation currency code
                                    // beside the amount.
                                    if (customField?.is_basecurrency_amount() == true) {
                                        amountCurrencyView?.text = PreferenceUtil.getCurrencyCode(this)
                                    }
                                }
                                2 -> {
                                    // The boolean default is stored as the text "true" or "false";
                                    // anything else leaves the switch off.
                                    booleanValueSwitch?.isChecked = value == "true"
                                }
                                3 -> {
                                    // Stored value is year-month-day
                                    val dateArray = value!!.split("-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                                    // For a stored value of the form year-month-day with month
                                    // "03" and day "05", day becomes 5 and month becomes 2,
                                    // because the month field counts from zero, the same way the
                                    // date picker does.
                                    dayOfMonth = dateArray[2].toInt()
                                    month = dateArray[1].toInt() - 1
                                    year = dateArray[0].toInt()
                                    val organizationPreferences = getSharedPreferences("ServicePrefs", MODE_PRIVATE)
                                    val dateFormat = organizationPreferences.getString("date_format", "MM/dd/yyyy")
                                    defaultDateView?.text = InvoiceUtil.formatDate(dateFormat, year, month, dayOfMonth)
                                }
                                else -> {
                                    defaultValueInput?.setText(value)
                                }
                            }
                        } else if (selectedDataType == 1) {
                            prefixInput?.setText(customField?.getAutonumber_prefix())
                            startingNumberInput?.setText(customField?.getAutonumber_start())
                            suffixInput?.setText(customField?.getAutonumber_suffix())
                        }
                    }
                    showOnPdfSwitch?.isChecked = customField?.getShow_on_pdf() ?: false
                    mandatorySwitch?.isChecked = customField?.is_mandatory() ?: false
                } else if (PreferenceUtil.isExpenseApp(this)) {
                    val expenseDataTypeKey = getString(R.string.expense_datatype_string)
                    val dataTypeKeys = resources.getStringArray(R.array.custom_field_datatype_keys_array).toList()
                    selectedDataType = dataTypeKeys.indexOf(expenseDataTypeKey)
                    dataTypeSpinner?.isEnabled = false
                }
                // Setting the selection also triggers itemSelectedListener, but
                // updateDataTypeViews is called directly here too so the layout is correct right
                // away.
                dataTypeSpinner?.setSelection(selectedDataType)
                updateDataTypeViews(selectedDataType)
                showProgressBar(false)
                // If the server listed PII-supported types and a field exists, the saved PII type
                // (compared ignoring case) picks the radio button; an unknown type checks nothing.
                // In every other case "not PII" is checked.
                if (editPage?.getPii_supported_data_types() != null && customField != null) {
                    val piiType = customField?.getPii_type()
                    if (piiType.equals(PII_ENCRYPT, true)) {
                        piiRadioGroup?.check(R.id.pii_encrypt_store)
                        findViewById<View>(R.id.pii_encrypt_store_label).visibility = View.VISIBLE
                    } else if (piiType.equals(PII_NON_ENCRYPT, true)) {
                        piiRadioGroup?.check(R.id.pii_without_encryption)
                        findViewById<View>(R.id.pii_without_encryption_label).visibility = View.VISIBLE
                    } else if (piiType.equals(NON_PII, true)) {
                        piiRadioGroup?.check(R.id.not_pii)
                        findViewById<View>(R.id.not_pii_label).visibility = View.VISIBLE
                    }
                } else {
                    piiRadioGroup?.check(R.id.not_pii)
                    findViewById<View>(R.id.not_pii_label).visibility = View.VISIBLE
                }
                // The form is visible now, so rebuilding the menu adds save, and in edit mode
                // delete and activate.
                invalidateOptionsMenu()
            }
            // The activation toggle succeeded on the server, so the local is_active flag is
            // flipped to match.
            401 -> deleteOrUpdateCustomField(false)
            280 -> deleteOrUpdateCustomField(true)
        }
    }

    /**
     * Shows the input for the spinner position and decides whether the PII section is offered.
     * Position 0 shows the amount and currency, 1 the auto-number inputs without the default
     * label, 2 the boolean switch without the PDF switch, 3 the date, and any other position the
     * text input.
     */
    fun updateDataTypeViews(position: Int) {
        // The PDF switch is never turned on here for expenses; for other entities it is shown
        // again, undoing the hiding done for boolean types.
        if (entity != "expenses") {
            showOnPdfSwitch?.visibility = View.VISIBLE
        }
        when (position) {
            0 -> {
                amountLayout?.let { showOnlyView(it) }
                amountCurrencyView?.text = PreferenceUtil.getCurrencyCode(this)
            }
            1 -> {
                autoNumberLayout?.let { showOnlyView(it) }
                defaultValueLabel?.visibility = View.GONE
            }
            2 -> {
                booleanValueSwitch?.let { showOnlyView(it) }
                showOnPdfSwitch?.visibility = View.GONE
            }
            3 -> {
                defaultDateView?.let { showOnlyView(it) }
            }
            else -> {
                defaultValueInput?.let { showOnlyView(it) }
                if (entity != "expenses") {
                    showOnPdfSwitch?.visibility = View.VISIBLE
                }
            }
        }

        // The PII section stays hidden unless the server listed supported types.
        piiLayout?.visibility = View.GONE
        val piiSupportedDataTypes = editPage?.getPii_supported_data_types()
        if (piiSupportedDataTypes != null && piiSupportedDataTypes.size > 0) {
            piiLayout?.visibility = View.VISIBLE
            val dataTypeValues = resources.getStringArray(R.array.custom_field_datatype_values_array)
            // Assumes the values array is indexed like the spinner, so position selects the same
            // type's server-facing name.
            val selectedValue = dataTypeValues[position]
            // The section stays visible only if some entry's formatted type equals the selected
            // name ignoring case, and the loop stops there. Each earlier mismatch hides it. If
            // every entry has a null formatted type, it stays visible.
            for (dtype in piiSupportedDataTypes) {
                if (dtype.getData_type_formatted() != null) {
                    if (dtype.getData_type_formatted()!!.equals(selectedValue, true)) {
                        piiLayout?.visibility = View.VISIBLE
                        break
                    } else {
                        piiLayout?.visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * Hides all five type-specific inputs, then shows v and the default value label; callers hide
     * the label again afterwards where needed, as for auto-number.
     */
    fun showOnlyView(v: View) {
        amountLayout?.visibility = View.GONE
        autoNumberLayout?.visibility = View.GONE
        booleanValueSwitch?.visibility = View.GONE
        defaultDateView?.visibility = View.GONE
        defaultValueInput?.visibility = View.GONE
        v.visibility = View.VISIBLE
        defaultValueLabel?.visibility = View.VISIBLE
    }

    /**
     * Applies a confirmed server change to the local provider row matching the current company and
     * field id, sets the result and closes.
     */
    fun deleteOrUpdateCustomField(delete: Boolean) {
        if (delete) {
            contentResolver.delete(
                ProviderContracts.CustomFieldContract.CONTENT_URI,
                "companyID=? AND customfield_id=?",
                arrayOf(CompanyUtil.getCompanyID(), customField?.getCustomfield_id())
            )
            showOrHideProgressDialog(false)
            setResult(resultCode)
            finish()
        } else {
            val cv = ContentValues()
            // Writes the opposite of the in-memory active flag, which still holds the state from
            // before the toggle; a missing field counts as inactive, so this writes true.
            cv.put("is_active", !(customField?.isActive() ?: false))
            contentResolver.update(ProviderContracts.CustomFieldContract.CONTENT_URI, cv, "companyID=? AND customfield_id=?", arrayOf(CompanyUtil.getCompanyID(), customField?.getCustomfield_id()))
            setResult(resultCode)
            finish()
        }
    }

    /**
     * Order matters: the API controller and intent arguments must exist before entity checks and
     * the load request, and today's date is set before any saved value replaces it.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.Grey_Preference_Theme_Without_Action_Bar)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.add_data_type_custom_field)

        val toolBar = findViewById<Toolbar>(R.id.tool_bar)
        setSupportActionBar(toolBar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        apiController = ZIApiController(applicationContext, this)
        apiController.setNetworkCallback(this)
        registerBackPressCallback { finish() }

        // Reads the entity here, before the visibility and label checks below that depend on it.
        setupArguments()

        autoNumberLayout = findViewById(R.id.auto_number_layout)
        amountLayout = findViewById(R.id.customfield_amount_layout)
        amountCurrencyView = findViewById<View>(R.id.amount_currency) as TextView
        expenseAmountInput = findViewById<View>(R.id.customfield_expense_amount) as EditText
        booleanValueSwitch = findViewById<View>(R.id.switch_compat) as SwitchCompat
        defaultDateView = findViewById<View>(R.id.default_date_value) as TextView
        defaultValueInput = findViewById<View>(R.id.default_value) as EditText
        dataTypeSpinner = findViewById<View>(R.id.datatype) as? Spinner
        defaultValueLabel = findViewById(R.id.default_value_label)
        progressBar = findViewById(R.id.loading_spinner)
        rootView = findViewById(R.id.root)
        labelInput = rootView?.findViewById(R.id.label)
        prefixInput = findViewById<View>(R.id.prefix) as EditText
        startingNumberInput = findViewById<View>(R.id.starting_number) as EditText
        suffixInput = findViewById<View>(R.id.suffix) as EditText
        mandatorySwitch = findViewById<View>(R.id.mandatory_switch) as SwitchCompat
        showOnPdfSwitch = findViewById<View>(R.id.show_in_pdf_switch) as SwitchCompat

        if ("expenses" != entity) {
            showOnPdfSwitch?.visibility = View.VISIBLE
        }

        defaultDateView?.setOnClickListener { onDateClick(it) }
        piiLayout = findViewById(R.id.custom_field_pii_layout)
        piiRadioGroup = findViewById(R.id.pii_radio_group)

        dataTypeSpinner?.onItemSelectedListener = itemSelectedListener
        piiRadioGroup?.setOnCheckedChangeListener(piiRadioListener)
        if ("contact" == entity) {
            showOnPdfSwitch?.setText(R.string.zf_display_in_portal)
        }

        val now = Calendar.getInstance()
        dayOfMonth = now.get(Calendar.DAY_OF_MONTH)
        month = now.get(Calendar.MONTH)
        year = now.get(Calendar.YEAR)

        // Restored state overrides the intent id and brings back the field object, which
        // saveCustomField then reuses.
        if (savedInstanceState != null) {
            customFieldId = savedInstanceState.getString("id")
            customField = savedInstanceState.getSerializable("dataTypeCustomField") as CustomField?
        }

        val createRecurringInvoiceFormLabelView = toolBar.findViewById<TextView>(R.id.label)

        if (customFieldId.isNullOrEmpty()) {
            createRecurringInvoiceFormLabelView.text = getString(R.string.zb_cf_new)
        } else {
            createRecurringInvoiceFormLabelView.text = getString(R.string.zb_cf_edit)
        }

        val tempPreference = getSharedPreferences("ServicePrefs", MODE_PRIVATE)
        // Builds the query for request 155, such as
        // "&field_id=<id>&entity=<entity>&formatneeded=true" when editing, or without field_id for
        // a new field.
        var bufferQuery = "&entity=$entity"
        if (customFieldId != null) {
            bufferQuery = "&field_id=$customFieldId$bufferQuery"
        }
        val orgId = tempPreference.getString("org_id", "")
        // The load request is sent only when an org id is stored; a missing key gives an empty
        // string, which is still sent.
        orgId?.let {
            apiController.sendGETRequest(155, it, bufferQuery + "&formatneeded=true")
        }
    }

    /**
     * While the form is hidden behind the progress bar no items are added; after loading,
     * invalidateOptionsMenu rebuilds the menu with the form showing.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        if (rootView != null && rootView!!.visibility == View.VISIBLE) {
            val activate: String
            menu?.add(ZERO_CODE, ZERO_CODE, ZERO_CODE, getString(R.string.zohoinvoice_android_common_save))?.apply {
                setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
            }

            //Add Delete button to Menu only if Edit action is required
            if (!customFieldId.isNullOrEmpty()) {
                // The activate item's title reflects the current state, and onOptionsItemSelected
                // matches on this title to choose the direction.
                activate = if (customField?.isActive() == true) {
                    getString(R.string.custom_field_inactive)
                } else {
                    getString(R.string.custom_field_active)
                }
                menu?.add(
                    ZERO_CODE,
                    DELETE_CF_CODE,
                    ZERO_CODE,
                    getString(R.string.zohoinvoice_android_common_delete)
                )?.apply {
                    setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER)
                }
                menu?.add(ZERO_CODE, ACTIVATE_CF_CODE, ZERO_CODE, activate)?.apply {
                    setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER)
                }
            }
        }
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Opens the picker at the stored date; the dialog is its own button listener, so OK delivers
     * the date to dateSetListener.
     */
    fun onDateClick(view: View?) {
        datePickerDialog = DatePickerDialog(this@AddDataTypeCustomField, dateSetListener, year, month, dayOfMonth)
        datePickerDialog?.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.zohoinvoice_android_common_ok), datePickerDialog)
        datePickerDialog?.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.zohoinvoice_android_common_cancel), datePickerDialog)
        datePickerDialog?.show()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val itemId = item.itemId
        val title = item.title
        when {
            itemId == android.R.id.home -> finish()
            // A JSONException from building the request is swallowed here, so no request is sent
            // in that case.
            itemId == ZERO_CODE -> try {
                saveCustomField()
            } catch (e: JSONException) {
                // do nothing!
            }
            itemId == DELETE_CF_CODE -> DialogUtils.showAlertDialogWithResIds(
                this,
                getString(R.string.custom_field_delete_title),
                getString(R.string.zohoinvoice_android_common_delete_message),
                R.string.zohoinvoice_android_common_ok,
                R.string.zohoinvoice_android_common_cancel,
                deleteConfirmListener,
                null
            )
            // An item titled as the inactive action means the field is currently active, so it is
            // deactivated; the other title reactivates it.
            itemId == ACTIVATE_CF_CODE && title == getString(R.string.custom_field_inactive) -> setCustomFieldActive(true)
            itemId == ACTIVATE_CF_CODE && title == getString(R.string.custom_field_active) -> setCustomFieldActive(false)
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Keeps the id and field across recreation; onCreate reads both keys back.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable("id", customFieldId)
        outState.putSerializable("dataTypeCustomField", customField)
    }

    override fun onSaveInstanceState(savedInstanceState: Bundle, outPersistentState: PersistableBundle) {
        super.onSaveInstanceState(savedInstanceState, outPersistentState)
        savedInstanceState.putSerializable("id", customFieldId)
        savedInstanceState.putSerializable("dataTypeCustomField", customField)
    }

    /**
     * Intent extras give the field id (absent for a new field), the entity name and the entity
     * constant, which is turned into text.
     */
    private fun setupArguments() {
        customFieldId = intent.extras?.getString("id")
        entity = intent.extras?.getString("entity")
        entityId = intent.extras?.getInt("entity_constant").toString()
    }

    /**
     * Sends the activation PUT (request 401) with active=false when makeInactive is true and
     * active=true otherwise; the field name is sent as the request tag.
     */
    fun setCustomFieldActive(makeInactive: Boolean) {
        showProgressBar(true)
        if (makeInactive) {
            apiController.sendPUTRequest(
                401,
                customFieldId,
                additionalParams = "&entity=" + entity + "&active=" + false,
                requestTag = customField?.fieldName.toString(),
            )
        } else {
            apiController.sendPUTRequest(
                401,
                customFieldId,
                additionalParams = "&entity=" + entity + "&active=" + true,
                requestTag = customField?.fieldName.toString(),
            )
        }
    }

    @Throws(JSONException::class)
    fun saveCustomField() {
        showProgressBar(true)
        if (customField == null) {
            customField = CustomField()
        }
        customField!!.setEntity(entity)
        customField!!.setLabel(labelInput?.text.toString())
        // The spinner position indexes the key array, the same mapping used when loading.
        customField!!.setData_type(dataTypeSpinner?.let { resources.getStringArray(R.array.custom_field_datatype_keys_array)[it.selectedItemPosition] })
        customField!!.setCustomfield_id(customFieldId)
        customField!!.set_mandatory(mandatorySwitch?.isChecked == true)
        customField!!.setShow_on_pdf(showOnPdfSwitch?.isChecked == true)
        when (dataTypeSpinner?.selectedItemPosition) {
            0 -> customField!!.setValue(expenseAmountInput?.text.toString())
            1 -> {
                customField!!.setAutonumber_prefix(prefixInput?.text.toString())
                customField!!.setAutonumber_start(startingNumberInput?.text.toString())
                customField!!.setAutonumber_suffix(suffixInput?.text.toString())
            }
            2 -> {
                customField!!.setValue(booleanValueSwitch?.isChecked.toString())
            }
            // An empty date text leaves any earlier value unchanged. Otherwise month is made
            // one-based and both parts are padded to two digits, so month 2 and day 5 give
            // "year-03-05".
            3 -> {
                if (!TextUtils.isEmpty(defaultDateView?.text.toString())) {
                    val doubleDigit = DecimalFormat("#00.###", DecimalFormatSymbols(Locale.US))
                    doubleDigit.isDecimalSeparatorAlwaysShown = false
                    customField!!.setValue(year.toString() + "-" + doubleDigit.format((month + 1).toLong()) + "-" + doubleDigit.format(dayOfMonth.toLong()))
                }
            }
            else -> customField!!.setValue(defaultValueInput?.text.toString())
        }
        val piiTypeSelected = piiRadioGroup
        // PII type is sent only when the section is visible; with no option checked the field
        // keeps its previous PII type.
        if (piiLayout?.visibility == View.VISIBLE) {
            val piiValue = when (piiTypeSelected?.checkedRadioButtonId) {
                R.id.pii_encrypt_store -> PII_ENCRYPT
                R.id.pii_without_encryption -> PII_NON_ENCRYPT
                R.id.not_pii -> NON_PII
                else -> null
            }
            piiValue?.let { customField!!.setPii_type(it) }
        }
        val requestMap = customField?.constructJSONStringNew()
        requestMap?.put("entity_id", entityId)

        requestMap?.let {
            // customFieldId was copied into the field above, so a null id here means create and
            // anything else means update.
            if (customField?.getCustomfield_id() != null) {
                apiController.sendPUTRequest(
                    279,
                    customField?.getCustomfield_id().toString(),
                    dataHash = it,
                )
            } else {
                apiController.sendPOSTRequest(
                    278,
                    customField?.getCustomfield_id(),
                    dataHash = it,
                )
            }
        }
    }

    /**
     * Switches between the loading spinner and the form; hiding the form also empties the menu on
     * its next rebuild.
     */
    fun showProgressBar(show: Boolean) {
        if (show) {
            progressBar?.visibility = View.VISIBLE
            rootView?.visibility = View.GONE
        } else {
            progressBar?.visibility = View.GONE
            rootView?.visibility = View.VISIBLE
        }
    }
}
