/*
 * Shows and edits expense mileage preferences: unit, mileage category, mileage rates and
 * optionally custom fields. On a fresh start, onCreateView sends two GET requests (422 and 275)
 * through the controller. Their callbacks store the mileage values in the ServicePrefs
 * SharedPreferences and then call refreshMileageSettings to copy them into the preference views.
 * After a restore, the screen is rebuilt from the serialized ExpenseSettings instead. Mileage
 * rates come from the local expenses table through loadMileageRates, and the toolbar Save item
 * sends the settings as JSON in a PUT (363), whose response is stored the same way. The UK version
 * drops the unit and rate entries.
 */
package com.zoho.invoice.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.loader.content.CursorLoader
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceCategory
import androidx.preference.PreferenceGroup
import androidx.preference.PreferenceScreen
import com.zoho.finance.clientapi.core.ApiRequestHelper
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.finance.util.CompanyUtil
import com.zoho.finance.util.Version
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.handler.common.ErrorDialogHandler
import com.zoho.invoice.model.expense.ExpenseMEditpageModel
import com.zoho.invoice.model.expense.ExpenseSettings
import com.zoho.invoice.model.expense.MileageRate
import com.zoho.invoice.provider.ProviderContracts
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.zsm.R
import org.json.JSONException

/**
 * The controller is built from the application instance unless one is passed in, and it carries
 * all three requests this fragment sends (422, 275 and 363).
 */
class ExpensePreferenceFragment(
    private val apiRequestController: ZIApiController = ZIApiController(CompanyUtil.getApplicationInstance())
) : BaseCustomFieldFragment(), ApiResponseListener, Toolbar.OnMenuItemClickListener {

    var categoryPreference: Preference? = null
    val requestLimit = 3
    var unitPreference: ListPreference? = null
    /**
     * Set in onCreateView. It holds the mileage values that the 422 and 363 responses write and
     * that refreshMileageSettings reads, plus the org_id that saveSettings sends as the entity id.
     */
    private lateinit var mSharedPreference: SharedPreferences
    var expenseSettings: ExpenseSettings? = null
    /**
     * Set by loadMileageRates when a row has no formatted date. The shown code never resets it,
     * and while it is true the add-rate intent carries the default-rate-exists extra.
     */
    private var isDefaultRateShown = false
    private var isUkVersion = false
    private lateinit var mActivity: ExpensePreferencesActivity

    /**
     * Registered in a field initializer because the Activity Result API requires registration
     * before the fragment is created. Results are handled by CategoryResultCallback.
     */
    val activityResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        CategoryResultCallback(this)
    )

    /**
     * Routes the controller's success and error callbacks to notifySuccessResponse and
     * notifyErrorResponse below.
     */
    init {
        apiRequestController.setNetworkCallback(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The preferences must be inflated before the findPreference lookups that follow,
        // otherwise every lookup returns null.
        addPreferencesFromResource(R.xml.expense_pref)

        mActivity = getActivity() as ExpensePreferencesActivity
        setupToolbar()

        // Sent as entity_id with request 275.
        entityType = 5
        categoryPreference = findPreference("category")
        categoryPreference?.onPreferenceClickListener = CategoryPreferenceClickListener(this)
        unitPreference = findPreference("unit")

        mSharedPreference = mActivity.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)

        isUkVersion = PreferenceUtil.getVersion(requireContext()) == Version.uk
        // In the UK version the unit list and the whole rate category are removed, so no unit
        // listener is attached and rates are never loaded.
        if (isUkVersion) {
            unitPreference?.let { preference ->
                val mileageSettings: PreferenceGroup? = findPreference("mileage_settings")
                mileageSettings?.removePreference(preference)
            }

            val mileageRates: PreferenceCategory? = findPreference("mileage_rate_category")
            val expPref: PreferenceScreen? = findPreference("exp_pref")
            mileageRates?.let {
                expPref?.removePreference(it)
            }
        } else {
            unitPreference?.onPreferenceChangeListener = MileageUnitChangeListener(this)
        }

        // A fresh start loads the settings from the server. A restore rebuilds the screen from the
        // serialized ExpenseSettings and sends no request.
        if (savedInstanceState == null) {
            val getParams = HashMap<String, Any?>()
            getParams["entity_id"] = entityType.toString()

            setProgressDialogVisible(true)
            // An empty ExpenseSettings is created up front so that refreshMileageSettings and
            // saveSettings have an object to fill when the responses arrive.
            expenseSettings = ExpenseSettings()

            ApiRequestHelper.sendGetRequest(
                controller = apiRequestController,
                requestId = 422
            )

            ApiRequestHelper.sendGetRequest(
                controller = apiRequestController,
                requestId = 275,
                additionalParams = "&entity=expense&formatneeded=true",
                dataHash = getParams
            )
        } else {
            // Reads the object that onSaveInstanceState stored under the same key.
            expenseSettings = savedInstanceState.getSerializable("exp_pref") as ExpenseSettings?
            unitPreference?.value = expenseSettings?.getMileageUnit()

            unitPreference?.let {
                // findIndexOfValue returns -1 when the unit is null or not among the entries, and
                // entries.get(-1) then throws. The summary is set only for a valid index.
                val position = it.findIndexOfValue(expenseSettings?.getMileageUnit())
                if (position >= 0) it.summary = unitPreference?.entries?.get(position)
            }

            categoryPreference?.summary = expenseSettings?.getMileageCategoryName()
            if("com.zoho.zsm" == "com.zoho.zsm"){
                val preference = findPreference<Preference>("custom_fields")
                preference?.let { preferenceScreen.removePreference(it) }
            }else if(!PreferenceUtil.shouldHideCustomFields(mActivity,false)){
                populateCustomFields()
            } else {
                val preference = findPreference<Preference>("custom_fields")
                preference?.let { preferenceScreen.removePreference(it) }
            }
            if(!isUkVersion) {
                loadMileageRates()
            }
        }

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    @SuppressLint("Range")
    private fun loadMileageRates() {
        // Clears the category and rebuilds it: one Preference per stored rate row of the current
        // company, keyed by its position, then an add-rate entry last. With two rows the keys are
        // "0" and "1", the add entry has no key, and the same two rows become MileageRate objects
        // in expenseSettings.
        var preferenceCategory: PreferenceCategory? = findPreference<Preference>("mileage_rate_category") as? PreferenceCategory
        var mileageRates: ArrayList<MileageRate> = ArrayList()
        preferenceCategory?.removeAll()
        var i = 0

        if (isAdded) {
            // loadInBackground is called directly, so the query runs synchronously on the calling
            // thread.
            val cursor = CursorLoader(
                requireActivity().applicationContext,
                ProviderContracts.ExpensesTable.CONTENT_URI, null,
                "companyID=?",
                arrayOf(CompanyUtil.getCompanyId()),
                null
            ).loadInBackground()
            cursor?.let { c ->
                while (c.moveToNext()) {
                    val mileageRate = MileageRate()
                    val rate = Preference(requireActivity())

                    var date = c.getString(c.getColumnIndex("date_formatted"))
                    // A rate without a formatted effective date is shown under the default-rate
                    // title.
                    if (TextUtils.isEmpty(date)) {
                        rate.title = resources.getString(R.string.default_rate)
                        isDefaultRateShown = true
                    } else {
                        rate.title = date
                    }
                    rate.summary = c.getString(c.getColumnIndex("rate_formatted"))
                    rate.isIconSpaceReserved = false
                    rate.key = i.toString()

                    i++
                    mileageRate.setMileage_rate(c.getString(c.getColumnIndex("rate")))
                    mileageRate.setEffective_date(c.getString(c.getColumnIndex("date")))
                    mileageRate.setEffective_date_formatted(c.getString(c.getColumnIndex("date_formatted")))
                    // The rate id is copied only when the row has one, so rows without it leave
                    // the id unset.
                    if (!TextUtils.isEmpty(c.getString(c.getColumnIndex("rate_id")))) {
                        mileageRate.setMileage_rate_id(c.getString(c.getColumnIndex("rate_id")))
                    }

                    rate.onPreferenceClickListener = MileageRatePreferenceClickListener(this, rate)

                    mileageRates.add(mileageRate)
                    preferenceCategory?.addPreference(rate)
                }
            }
            cursor?.close()
        }
        // The rate list is replaced even when the fragment is not added, and in that case the list
        // is empty.
        expenseSettings?.setMileageRates(mileageRates)

        val rate = Preference(requireActivity())
        rate.title = resources.getString(R.string.add_new_rate)
        rate.isIconSpaceReserved = false
        rate.onPreferenceClickListener = Preference.OnPreferenceClickListener {
            val intent = Intent(requireActivity(), AddMileageRate::class.java)
            intent.putExtra(getString(R.string.static_is_add_rate), true)
            // Tells AddMileageRate whether expenseSettings already holds rates. The result comes
            // back through activityResultLauncher.
            intent.putExtra(getString(R.string.add_mileagerate), expenseSettings?.isMileageRateExists())
            if(isDefaultRateShown) {
                intent.putExtra(getString(R.string.static_is_default_rate_exist), true)
            }
            activityResultLauncher.launch(intent)
            true
        }
        preferenceCategory?.addPreference(rate)

    }

    override fun notifySuccessResponse(requestCode: Int?, response: Any?) {
        // Every handled response carries a ResponseHolder, and the request code decides how its
        // JSON is used.
        var responseHolder : ResponseHolder = response as ResponseHolder
        when(requestCode){
            422 -> {
                var exp = apiRequestController.getResultObjfromJson(responseHolder.jsonString, ExpenseMEditpageModel::class.java)
                // Each value is written with its own apply. A null from the server is passed to
                // putString, which removes the key, so refreshMileageSettings then falls back to
                // "km" and an empty category name.
                mSharedPreference.edit().putString("mileage_unit",  exp.getExpense_preferences()?.getMileage_unit()).apply()
                mSharedPreference.edit().putString("mileage_category_id",  exp.getExpense_preferences()?.getMileage_category_id()).apply()
                mSharedPreference.edit().putString("mileage_category_name",  exp.getExpense_preferences()?.getMileage_category_name()).apply()
                // isMileageConfigured is written only when the server sends it, so an absent value
                // keeps the previous one.
                exp.getExpense_preferences()?.is_mileage_configured()?.let {
                    mSharedPreference.edit().putBoolean("isMileageConfigured",it).apply()
                }
                setProgressDialogVisible(false)

                // The values are kept even when detached. The screen is refreshed only while added.
                if (isAdded) {
                    refreshMileageSettings()
                    setupToolbar()
                }
            }
            // response to saving the preferences
            363 -> {
                var exp = apiRequestController.getResultObjfromJson(responseHolder.jsonString, ExpenseMEditpageModel::class.java)
                mSharedPreference.edit().putString("mileage_unit",  exp.getExpense_preferences()?.getMileage_unit()).apply()
                mSharedPreference.edit().putString("mileage_category_id",  exp.getExpense_preferences()?.getMileage_category_id()).apply()
                mSharedPreference.edit().putString("mileage_category_name",  exp.getExpense_preferences()?.getMileage_category_name()).apply()
                exp.getExpense_preferences()?.is_mileage_configured()?.let {
                    mSharedPreference.edit().putBoolean("isMileageConfigured",it).apply()
                }
                // When opened from the mileage options flow, a successful save moves on to mileage
                // options only if the server reports mileage as configured. Otherwise it explains
                // what is missing: the category first, then the rate. The values are kept even when
                // detached (no activity then); the "saved" toast is shown only while added.
                if (activity?.intent?.
                    getBooleanExtra(getString(R.string.static_isFromMileageOptions), false) == true) {
                    // Read back from SharedPreferences, so when this response lacks the flag, the
                    // value stored earlier is used, or false if none was stored.
                    if (mSharedPreference.getBoolean("isMileageConfigured", false)) {
                        showToast(R.string.preference_saved)
                        val mileageOptionsIntent = Intent(activity, MileageOptionsActivity::class.java)
                        mileageOptionsIntent.putExtra("isMileage", true)
                        mileageOptionsIntent.putExtra("src", resources.getString(R.string.ga_label_home_mileage))
                        startActivity(mileageOptionsIntent)
                        requireActivity().finish()
                    } else if (TextUtils.isEmpty(mSharedPreference.getString("mileage_category_id", ""))) {
                        showToast(R.string.mileage_category_empty_error)
                    } else {
                        showToast(R.string.mileage_rate_empty_error)
                    }
                } else if (isAdded) {
                    showToast(R.string.preference_saved)
                }
                setProgressDialogVisible(false)
            }
            // The response body is ignored. The screen is refreshed from what is already in
            // SharedPreferences, only while added.
            275 -> if (isAdded) refreshMileageSettings()
        }


    }

    override fun notifyErrorResponse(requestCode: Int?, response: Any?, requestTag: String) {
        // The progress dialog is hidden even when detached. The error dialog needs a context, so
        // it is shown only while added.
        var responseHolder : ResponseHolder = response as ResponseHolder
        setProgressDialogVisible(false)
        if (isAdded) {
            ErrorDialogHandler.showError(requireContext(), responseHolder.errorCode, responseHolder.message)
        }
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        // Item id 0 is the Save item added by setupToolbar. It is reported as handled even when
        // saveSettings throws a JSONException.
        if (item.itemId == 0) {
            try {
                saveSettings()
            } catch (e: JSONException) {
            }
            return true
        }
        return false
    }

    fun setupToolbar() {
        val toolbar = mActivity.findViewById<Toolbar>(R.id.preference_toolbar)
        if (toolbar != null) {
            // The menu is cleared first because this runs from onCreateView and again after
            // response 422, and without clearing a second Save item would be added.
            toolbar.menu.clear()
            toolbar.menu.add(0, 0, 0, getString(R.string.zohoinvoice_android_common_save))
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
            toolbar.setOnMenuItemClickListener(this)
        }
    }

    private fun saveSettings() {
        // A null summary is sent as an empty category name.
        expenseSettings?.setMileageCategoryName(categoryPreference?.summary?.toString() ?: "")
        val putParams = HashMap<String, Any?>()
        // The settings object is sent as one JSON string under the json key, and the stored org_id
        // is used as the entity id of the PUT.
        putParams["json"] = expenseSettings?.constructJson()

        setProgressDialogVisible(true)
        ApiRequestHelper.sendPutRequest(
            controller = apiRequestController,
            requestId = 363,
            entityId = mSharedPreference.getString("org_id", "") as String,
            additionalParams = "&formatneeded=true",
            dataHash = putParams
        )
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The category name is copied only when the summary is non-empty, so an empty summary
        // keeps the name already held.
        if(!TextUtils.isEmpty(categoryPreference?.summary)) {
            expenseSettings?.setMileageCategoryName(categoryPreference?.summary.toString())
        }
        outState.putSerializable("exp_pref", expenseSettings)
    }

    fun refreshMileageSettings() {
        val mileageCategory: Preference? = findPreference("category")
        // Defaults to km when no unit is stored.
        var mileageUnit = mSharedPreference.getString("mileage_unit", "km")
        unitPreference?.value = mileageUnit
        unitPreference?.let {
            val position = it.findIndexOfValue(mileageUnit)
            it.summary = unitPreference?.entries?.get(position)
        }
        val mileageCategoryName = mSharedPreference.getString("mileage_category_name", "")
        if(!isUkVersion) {
            // The unit goes into expenseSettings before the rate list is rebuilt from the local
            // table. The UK version skips both.
            expenseSettings?.setMileageUnit(mileageUnit)
            loadMileageRates()
        }
        mileageCategory?.summary = mileageCategoryName
        if ("com.zoho.zsm" == "com.zoho.zsm"){
            val preference = findPreference<Preference>(getString(R.string.constant_customfields))
            preference?.let { preferenceScreen.removePreference(it) }
        }else if (!PreferenceUtil.shouldHideCustomFields(requireActivity(),true)) {
            populateCustomFields()
        } else {
            val preference = findPreference<Preference>(getString(R.string.constant_customfields))
            preference?.let { preferenceScreen.removePreference(it) }
        }
    }

    private fun showToast(id: Int) {
        Toast.makeText(activity, getString(id), Toast.LENGTH_SHORT).show()
    }
}
