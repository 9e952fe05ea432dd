/*
 * An abstract preference fragment that lists the custom fields stored for one entity type in the
 * current company and keeps them in transactionSettings. populateCustomFields queries the custom
 * field content provider by company ID and entityType. It rebuilds the "custom_fields" category
 * with one preference per row, then appends a final "new field" entry keyed "-1". Each row
 * preference's key is its row index, the same index trackCustomFieldEvent uses to read
 * transactionSettings.custom_field. entityType must be set before populateCustomFields runs, and
 * onCreatePreferences creates the progress dialog that setProgressDialogVisible later shows or
 * hides.
 */
package com.zoho.invoice.ui

import android.annotation.SuppressLint
import android.app.ProgressDialog
import android.content.CursorLoader
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.preference.Preference
import androidx.preference.PreferenceCategory
import com.zoho.finance.util.AnalyticsTracker
import com.zoho.finance.util.CompanyUtil
import com.zoho.finance.model.customfields.CustomField
import com.zoho.invoice.model.transaction.TransactionSettings
import com.zoho.invoice.provider.ProviderContracts
import com.zoho.invoice.views.RobotoMediumDisablePreference
import com.zoho.zsm.R

abstract class BaseCustomFieldFragment : BasePreferenceFragment() {

    // Fields: the Java preference fragments (app.settings) set and read them directly.
    @JvmField
    var transactionSettings: TransactionSettings? = null
    var progressDialog: ProgressDialog? = null

    @JvmField
    var entityType = -1
    val initialMode = 1
    val editFieldClickListener = CustomFieldClickListener(this)
    /**
     * Registered in a property initializer, so registration happens when the fragment is
     * constructed, before it reaches the created state, which AndroidX requires for
     * registerForActivityResult.
     */
    val activityLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultHandler(this))

    val unsupportedFieldClickListener = UnsupportedFieldClickListener(this)

    // Display name of the entity whose custom fields are listed; unknown codes fall back to invoice
    fun getEntityName(): String {
        when (entityType) {
            2 -> {
                return getString(R.string.constant_entity_contact)
            }
            3 -> {
                return getString(R.string.constant_entity_estimate)
            }
            4 -> {
                return getString(R.string.constant_entity_invoice)
            }
            277 -> {
                return getString(R.string.constant_entity_creditnote)
            }
            5 -> {
                return getString(R.string.constant_entity_expense)
            }
            90 -> {
                return getString(R.string.constant_entity_bill)
            }
            221 -> {
                return getString(R.string.constant_entity_purchaseorder)
            }
            250 -> {
                return getString(R.string.constant_entity_salesorder)
            }
            361 -> {
                return getString(R.string.constant_entity_retainer_invoice)
            }

        }
        return getString(R.string.constant_entity_invoice)
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // The dialog exists only from here on; before onCreatePreferences runs, progressDialog is
        // null and setProgressDialogVisible does nothing.
        progressDialog = ProgressDialog(activity)
        progressDialog?.setMessage(resources.getString(R.string.zohoinvoice_android_common_loding_message))
        progressDialog?.setCanceledOnTouchOutside(false)
    }

    /** Whether the progress dialog shows; setting it shows or dismisses it (setProgressDialogVisible). */
    var isProgressDialogVisible: Boolean
        get() = progressDialog?.isShowing == true
        /**
         * The JvmName lets Java callers use showProgressDialog(boolean) for this setter.
         */
        @JvmName("showProgressDialog") set(value) = setProgressDialogVisible(value)

    fun setProgressDialogVisible(visible: Boolean) {
        try {
            // Shows only when not already showing and dismisses only when showing, so repeated
            // calls with the same value have no effect.
            if (visible && progressDialog != null && progressDialog?.isShowing == false) {
                progressDialog?.let {
                    it.show()
                }
            } else if (!visible && progressDialog != null && progressDialog?.isShowing == true) {
                progressDialog?.dismiss()
            }
        } catch (e: java.lang.Exception) {
        }
    }

    fun trackCustomFieldEvent(id: Int, event: String) {
        var data = HashMap<String, String>()
        data["module"] = getEntityName()
        data["source"] = "custom_field_list"
        // The field type is added only for the unsupported-field event with a non-negative index;
        // for example, id 2 reads the third entry's data_type, while the "-1" new-field key skips
        // the lookup.
        if (id >= 0 && event == "unsupported_custom_field") {
            val type = transactionSettings?.custom_field?.get(id)?.data_type
            if (type != null && type.isNotEmpty()) {
                data["type"] = type
            }
        }
        AnalyticsTracker.trackEvent(event, "Field_customization", data)
    }

    @SuppressLint("Range")
    fun populateCustomFields() {
        val customFields: ArrayList<CustomField> = ArrayList()

        val cfPref = findPreference<PreferenceCategory>("custom_fields")
        cfPref?.isIconSpaceReserved = false
        // Clearing first keeps repeated calls from stacking duplicate entries.
        cfPref?.removeAll()
        // Calling loadInBackground directly runs the provider query synchronously on the current
        // thread; companyID and entityType are bound as string selection arguments.
        val cursor = CursorLoader(activity?.applicationContext, ProviderContracts.CustomFieldContract.CONTENT_URI, null, "companyID=? AND entity=?", arrayOf(CompanyUtil.getCompanyID(), entityType.toString()), null).loadInBackground()
        cursor.moveToFirst()
        val count: Int = cursor.count
        var itemNo = 0
        // Loops on the row count rather than the result of moveToNext, so zero rows adds nothing
        // but the new-field entry.
        while (itemNo < count) {
            val customfield = CustomField()
            customfield.customfield_id = cursor.getString(cursor.getColumnIndex("customfield_id"))
            customfield.label = cursor.getString(cursor.getColumnIndex("label"))
            customfield.value = cursor.getString(cursor.getColumnIndex("value"))
            customfield.data_type = cursor.getString(cursor.getColumnIndex("data_type"))
            customFields.add(customfield)

            val pref: RobotoMediumDisablePreference
            // Any is_active value other than "0", including null, passes true to the preference.
            if (cursor.getString(cursor.getColumnIndex("is_active")) != "0") {
                pref = RobotoMediumDisablePreference(requireContext(), true)
            } else {
                pref = RobotoMediumDisablePreference(requireContext(), false)
            }
            pref.title = cursor.getString(cursor.getColumnIndex("label"))
            pref.summary = cursor.getString(cursor.getColumnIndex("value"))
            // The key is the row index as text; for example, the third row gets "2", matching its
            // position in customFields.
            pref.key = "" + itemNo
            pref.isIconSpaceReserved = false
            val dataType: String = cursor.getString(cursor.getColumnIndex("data_type"))
            val supportedCustomFieldTypes = resources.getStringArray(com.zoho.zsm.R.array.custom_field_datatype_keys_array)
            // Types listed in custom_field_datatype_keys_array open the edit listener; any other
            // type goes to the unsupported-field listener.
            if (supportedCustomFieldTypes.contains(dataType)) {
                pref.onPreferenceClickListener = editFieldClickListener
            } else {
                pref.onPreferenceClickListener = unsupportedFieldClickListener
            }
            cfPref?.addPreference(pref)
            cursor.moveToNext()
            itemNo++
        }
        cursor.close()
        if (transactionSettings == null) {
            transactionSettings = TransactionSettings()
        }
        // Replaces any previous list with the rows just read, creating the settings object first
        // if none was set.
        transactionSettings?.custom_field = customFields

        val pref = Preference(requireActivity())
        pref.title = resources.getString(R.string.zb_cf_new)
        pref.isIconSpaceReserved = false
        // The "-1" key marks the add-new entry, which shares the edit listener with existing
        // fields.
        pref.key = "-1"
        pref.onPreferenceClickListener = editFieldClickListener
        cfPref?.addPreference(pref)
    }
}
