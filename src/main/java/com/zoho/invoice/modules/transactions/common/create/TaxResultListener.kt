/*
 * Applies the result of a tax settings screen to the transaction being edited. The returned
 * taxable flag, tax ID, exemption, authority, treatment and related fields are copied onto the
 * presenter's details. Then, depending on the edition's Version, it either refreshes the
 * fragment's tax state locally or sends the new treatment for the contact to the server and shows
 * the actions again. All of this sits inside details?.apply, so nothing happens while details is
 * null.
 */
package com.zoho.invoice.modules.transactions.common.create

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import com.zoho.finance.clientapi.core.ApiRequestHelper
import com.zoho.finance.util.Version
import com.zoho.invoice.util.StringUtils
import org.json.JSONObject

class TaxResultListener(private val fragment: BaseTransactionsFragment) : FragmentResultListener {

    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        // This is read before the setters run so that the later check can tell whether the
        // treatment changed.
        val oldTaxTreatment = fragment.presenter.details?.getTax_treatment()
        fragment.presenter.details?.apply {
            setIs_taxable(bundle.getBoolean("is_taxable", false))
            setTax_id(bundle.getString("tax_id"))
            setTax_exemption_code(bundle.getString("tax_exempt"))
            setTax_authority_name(bundle.getString("tax_authority"))
            setUpdateCustomer(bundle.getBoolean("settings_made_permanent", false))
            setTax_treatment_formatted(bundle.getString("tax_treatment_formatted"))
            setAvatax_exempt_no(bundle.getString("avalara_exemption_number"))
            setAvatax_use_code(bundle.getString("avalara_use_code_id"))
            setTax_name(bundle.getString("tax_name"))
            fragment.presenter.run {
                // global_moss stores the value as VAT treatment, while kenya, germany and
                // southafrica do not store it here at all.
                if (version == Version.global_moss) {
                    details?.setVat_treatment(bundle.getString("tax_treatment"))
                } else if (version != Version.kenya && version != Version.germany && version != Version.southafrica) {
                    details?.setTax_treatment(bundle.getString("tax_treatment"))
                }
                // The local path is taken for every other version, for kenya retainer invoices,
                // and for any version whose treatment is unchanged. Kenya non-retainer, germany
                // and southafrica with a changed treatment go to the server request instead.
                if (!((version == Version.kenya && module != "retainer_invoices") || version == Version.germany || version == Version.southafrica) || oldTaxTreatment == bundle.getString("tax_treatment")) {
                    // Bahrain with tax settings enabled shows a warning instead of refreshing.
                    // Oman refreshes without copying the registration number into the GST number.
                    if (version == Version.bahrain && fragment.presenter.isTaxSettingEnabled()) {
                        fragment.showWarning(details?.getTax_treatment(), details?.getTax_reg_no())
                    } else {
                        if (version == Version.oman) {
                            fragment.refreshTaxState(oldTaxTreatment, false, false, false)
                        } else {
                            details?.apply {
                                setGst_no(bundle.getString("tax_registration_no"))
                                fragment.refreshTaxState(oldTaxTreatment, false, false, false)
                            }
                        }
                    }
                } else {
                    // The body carries the new treatment, plus tax_reg_no only when the treatment
                    // is vat_registered and a number was given. An empty contact ID is sent when
                    // contactDetails is null.
                    val requestJson = JSONObject()
                    requestJson.put("tax_treatment", bundle.getString("tax_treatment"))
                    if (bundle.getString("tax_treatment") == "vat_registered") {
                        val taxRegNum = bundle.getString("tax_registration_no")
                        if (StringUtils.hasValue(taxRegNum)) {
                            requestJson.put("tax_reg_no", taxRegNum)
                        }
                    }
                    val params = HashMap<String, String>()
                    params["json"] = requestJson.toString()
                    ApiRequestHelper.sendRequest(
                        getMAPIRequestController(),
                        445,
                        contactDetails?.getContact_id() ?: "",
                        "&formatneeded=true",
                        dataHash = params
                    )
                    getMView()?.setActionsVisible(true, true)
                }
            }
        }
    }
}
