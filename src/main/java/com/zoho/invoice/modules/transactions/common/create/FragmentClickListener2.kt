package com.zoho.invoice.modules.transactions.common.create

import android.view.View
import androidx.fragment.app.Fragment
import app.tax.TaxRegistrationUtils
import com.zoho.invoice.util.InvoiceDateUtil
import com.zoho.invoice.util.PreferenceUtil
import org.json.JSONObject
import writeoff.OpeningBalanceWriteOffSheet

class FragmentClickListener2(private val fragment: Fragment, private val clickType: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (clickType) {
            3 -> {
                // Write-off submit: the picked date (in the organization's format) and the reason go as request 82.
                val sheet = fragment as OpeningBalanceWriteOffSheet
                val presenter = sheet.presenter ?: return
                val binding = sheet.binding ?: return
                val date = InvoiceDateUtil.convertDateFormat(binding.hintText.text.toString(), PreferenceUtil.getDateFormat(presenter.mSharedPreference))
                val json = JSONObject()
                    .put("date", date)
                    .put("reason", binding.inputField.text.toString().trim())
                    .toString()
                // A contact's opening balance (no transaction module) is written off under its own id, as its cancel is (openingbalances/{id}/writeoff/cancel).
                val module = TaxRegistrationUtils.getApiModuleName(presenter.moduleName).ifEmpty { "openingbalances" }
                sheet.showHideProgressDialog(true)
                presenter.mAPIRequestController.sendPOSTRequest(82, presenter.entityId, dataHash = hashMapOf("json" to json), module = module)
            }
        }
    }
}
