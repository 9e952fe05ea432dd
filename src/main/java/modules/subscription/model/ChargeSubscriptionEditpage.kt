/*
 * Holds the state for applying a charge. Gson fills the annotated fields (name, amount, taxes,
 * reporting tags, custom fields, income accounts). The caller sets the three unannotated fields.
 * getJsonForApplyingCharge then turns a subset into a request body string. Only amount, notes,
 * name, place of supply, tax, exemption code, account, tags, custom fields and two gated booleans
 * reach that body; the other lists are not read by it.
 */
package modules.subscription.model

import com.zoho.invoice.util.TransactionJsonBuilder.putTelriFen
import android.content.SharedPreferences
import android.text.TextUtils
import com.google.gson.annotations.SerializedName
import com.zoho.finance.model.customfields.CustomField
import com.zoho.finance.util.DataType
import com.zoho.invoice.model.common.Account
import com.zoho.invoice.model.common.Emirates
import com.zoho.invoice.modules.reportingTags.kotlin.data.network.model.SelectedReportingTag
import com.zoho.invoice.modules.taxes.model.Tax
import com.zoho.invoice.modules.taxes.model.TaxExemption
import com.zoho.invoice.modules.transactions.common.create.handlers.reportingTag.model.ReportingTag
import com.zoho.invoice.util.TransactionJsonBuilder
import java.io.Serializable
import org.json.JSONArray
import org.json.JSONObject

class ChargeSubscriptionEditpage : Serializable {

    @SerializedName("name")
    var name: String? = null

    @SerializedName("amount")
    var amount: String? = null

    @SerializedName("uae_emirates")
    var uae_emirates: ArrayList<Emirates>? = null

    @SerializedName("gcccountries")
    var gcccountries: ArrayList<Emirates>? = null

    @SerializedName("is_taxable")
    var is_taxable: Boolean = false

    @SerializedName("taxes")
    var taxes: ArrayList<Tax>? = null

    @SerializedName("tax_specification")
    var tax_specification: String? = null

    @SerializedName("tax_treatment")
    var tax_treatment: String? = null

    @SerializedName("gst_treatment")
    var gst_treatment: String? = null

    @SerializedName("place_of_supply")
    var place_of_supply: String? = null

    @SerializedName("tax_id")
    var tax_id: String? = null

    @SerializedName("tax_exemptions")
    var tax_exemptions: ArrayList<TaxExemption>? = null

    @SerializedName("tax_exemption_code")
    var tax_exemption_code: String? = null

    @SerializedName("tags")
    var tags: ArrayList<SelectedReportingTag>? = null

    @SerializedName("reporting_tags")
    var reporting_tags: ArrayList<ReportingTag>? = null

    @SerializedName("item_custom_fields")
    var item_custom_fields: ArrayList<CustomField>? = null

    @SerializedName("income_accounts_list")
    var incomeAccountsList: ArrayList<Account>? = null

    @SerializedName("notes")
    var notes: String? = null

    @SerializedName("is_partial_payment_enabled_for_org")
    var isPartialPaymentsEnabled: Boolean = false

    /**
     * Sent as allow_partial_payments, but only when isPartialPaymentsEnabled is true.
     */
    var allowPartialPayments: Boolean = false

    /**
     * Goes out as account_id, and only when non-empty.
     */
    var accountID: String? = null

    /**
     * Goes out as add_to_unbilled_charges, but only when the is_unbilled_enabled preference is on.
     */
    var addToUnBilledCharges: Boolean = false

    fun getJsonForApplyingCharge(mPrefs: SharedPreferences): String {
        val json = JSONObject()
        // org.json removes a key whose value is null, so amount, description and name are left out
        // when unset.
        json.put("amount", amount)
        json.put("description", notes)
        json.put("name", name)

        // place_of_supply, tax_exemption_code and accountID are skipped when null or empty. tax_id
        // is sent for any non-null value, including an empty string.
        if (!TextUtils.isEmpty(place_of_supply))
            json.put("place_of_supply", place_of_supply)
        if (tax_id != null) {
            json.put("tax_id", tax_id)
        }
        if (!TextUtils.isEmpty(tax_exemption_code))
            json.put("tax_exemption_code", tax_exemption_code)
        if (!TextUtils.isEmpty(accountID)) {
            json.put("account_id", accountID)
        }

        // Reporting tags go through the putTelriFen extension together with the preferences.
        json.putTelriFen(mPrefs, tags)
        // Custom fields are sent only when the list is non-empty. Each object gets value first;
        // the remaining keys depend on whether customfield_id is set.
        if (item_custom_fields != null && item_custom_fields!!.size > 0) {
            val customFields = JSONArray()
            for (customField in item_custom_fields!!) {
                val customFieldObject = JSONObject()
                customFieldObject.put("value", customField.value)
                // Fields with an id also carry label, and their value is rewritten by data_type.
                // For example, a multiselect with ms_value [a, b] sends value ["a","b"], and a
                // null ms_value sends [].
                if(!TextUtils.isEmpty(customField.customfield_id)){
                    customFieldObject.put("label", customField.label)
                    if (customField.data_type == DataType.multiselect.toString()) {
                        if (customField.ms_value != null) {
                            val jsonArray = JSONArray()
                            customField.ms_value!!.forEach { jsonArray.put(it) }
                            customFieldObject.put("value", jsonArray)
                        } else customFieldObject.put("value", JSONArray())
                    } else {
                        // A null or empty value is sent as an empty string rather than dropped.
                        customFieldObject.put("value", if (TextUtils.isEmpty(customField.value)) "" else customField.value)
                    }

                }else{
                    // Without an id the field is identified by index, and a null value leaves the
                    // value key out.
                    customFieldObject.put("index", customField.index)
                    customFieldObject.put("value", customField.value)
                }
                customFields.put(customFieldObject)
            }
            json.put("item_custom_fields", customFields)
        }
        if (isPartialPaymentsEnabled) {
            json.put("allow_partial_payments", allowPartialPayments)
        }
        // A missing is_unbilled_enabled preference counts as false, so add_to_unbilled_charges is
        // omitted.
        if (mPrefs.getBoolean(
                "is_unbilled_enabled",
                false
            )
        ) {

            json.put("add_to_unbilled_charges", addToUnBilledCharges)
        }
        return json.toString()

    }

}
