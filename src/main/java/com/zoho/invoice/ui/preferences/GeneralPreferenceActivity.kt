/*
 * Builds a preferences menu whose rows are shown or hidden by region, tax registration, edition,
 * module flags and the running application ID, then gives each row a click listener built from the
 * activity and a fixed integer. All visibility is decided once in onCreate, in order, so a later
 * check can override an earlier one. A Saudi Arabia e-invoicing switch leads to
 * updateEInvoicingStatus, which posts a request through ZIApiController. On success the new state
 * is stored in the ServicePrefs shared preferences; on error the switch is flipped back and an
 * error dialog is shown.
 */
package com.zoho.invoice.ui.preferences

import android.content.Context
import android.os.Bundle
import android.view.View
import com.android.volley.Request
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.finance.util.Version
import com.zoho.finance.util.putPreference
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.handler.common.ErrorDialogHandler
import com.zoho.invoice.handler.dialog.ActionClickListener
import com.zoho.invoice.handler.dialog.DialogButtonListener
import com.zoho.invoice.handler.spinner.SpinnerActionClickListener
import com.zoho.invoice.handler.spinner.SpinnerNavigationClickListener
import com.zoho.invoice.handler.spinner.SpinnerOptionClickListener
import com.zoho.invoice.launcher.SettingsClickListener
import com.zoho.invoice.modules.contact.details.ContactPreferenceClickHandler
import com.zoho.invoice.modules.payment.details.PaymentSubDetailsClickListener
import com.zoho.invoice.modules.payment.details.PaymentsDetailsNavigationClickListener
import com.zoho.invoice.modules.payment.details.PaymentsDetailsOnClickListener
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.invoice.util.getActionBarlessThemeRes
import com.zoho.zsm.R
import dagger.hilt.android.AndroidEntryPoint
import app.settings.ClickActionListener
import app.settings.EInvoiceToggleListener
import app.contact.SwitchClickListener
import app.databinding.GeneralPreferenceActivityBinding
import demo.DemoSignupBottomSheet
import util.FeatureAccess

@AndroidEntryPoint
class GeneralPreferenceActivity : Hilt_GeneralPreferenceActivity(), View.OnClickListener {
    /**
     * Set in onCreate and read again by the API callbacks; every access uses a safe call, so
     * touching it before inflation does nothing.
     */
    var binding: GeneralPreferenceActivityBinding? = null

    override fun onCreate(bundle: Bundle?) {
        // The theme has to be set before super.onCreate so that the views inflated afterwards pick
        // up the action-bar-less theme.
        setTheme(getActionBarlessThemeRes(this))
        super.onCreate(bundle)
        val inflated = GeneralPreferenceActivityBinding.inflate(layoutInflater)
        binding = inflated
        setContentView(inflated.root)
        binding?.preferenceToolbar?.toolbar?.run {
            setNavigationIcon(R.drawable.ic_zb_back)
            // The activity itself is the navigation listener, and it is registered nowhere else,
            // so onClick only ever handles the toolbar back arrow.
            setNavigationOnClickListener(this@GeneralPreferenceActivity)
        }
        binding?.preferenceToolbar?.label?.text = getString(R.string.preferences)

        if (InvoiceUtil.canAccessContacts(this)) {
            binding?.contact?.visibility = View.VISIBLE
        } else {
            binding?.contact?.visibility = View.GONE
        }
        // Kotlin binds && tighter than ||, so this reads as (India and tax registered) or
        // (matching application ID and not a restricted edition, with false passed as the second
        // argument).
        if (PreferenceUtil.getVersion(this) == Version.india && PreferenceUtil.isTaxRegistered(this) || com.zoho.zsm.BuildConfig.APPLICATION_ID == "com.zoho.books" && !PreferenceUtil.isRestrictedEdition(this, false)) {
            binding?.item?.visibility = View.VISIBLE
        } else {
            binding?.item?.visibility = View.GONE
        }
        if (PreferenceUtil.getVersion(this) == Version.saudiarabia && PreferenceUtil.isTaxRegistered(this)) {
            binding?.einvoiceSwitchLabel?.text = resources.getString(R.string.zohoinvoice_android_common_einvoicing, resources.getString(R.string.app_name))
            binding?.einvoiceSwitch?.visibility = View.VISIBLE
            // The initial state comes from the stored flag that the success callback writes.
            binding?.einvoiceSwitchLabel?.isChecked = PreferenceUtil.isKsaEInvoiceEnabled(this)
        } else {
            binding?.einvoiceSwitch?.visibility = View.GONE
            // The checked state is set here, before the listener is attached further down, so
            // neither branch fires EInvoiceToggleListener.
            binding?.einvoiceSwitchLabel?.isChecked = false
        }
        if (com.zoho.zsm.BuildConfig.APPLICATION_ID == "com.zoho.books" && !PreferenceUtil.isRestrictedEdition(this, true)) {
            binding?.bills?.visibility = View.VISIBLE
            // Both order rows need their ServicePrefs flag and contact access. A missing key
            // defaults to false, which hides the row.
            if (getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE).getBoolean("is_so_enabled", false) && InvoiceUtil.canAccessContacts(this)) {
                binding?.salesOrder?.visibility = View.VISIBLE
            } else {
                binding?.salesOrder?.visibility = View.GONE
            }
            if (getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE).getBoolean("is_po_enabled", false) && InvoiceUtil.canAccessContacts(this)) {
                binding?.purchaseOrder?.visibility = View.VISIBLE
            } else {
                binding?.purchaseOrder?.visibility = View.GONE
            }
        } else {
            binding?.salesOrder?.visibility = View.GONE
            binding?.purchaseOrder?.visibility = View.GONE
            binding?.bills?.visibility = View.GONE
        }
        if (FeatureAccess.isModuleEnabled(this, "retainer_invoices") && !PreferenceUtil.isRestrictedEdition(this, true)) {
            binding?.rendaRo?.visibility = View.VISIBLE
        } else {
            binding?.rendaRo?.visibility = View.GONE
        }
        if (!FeatureAccess.isModuleEnabled(this, "estimates")) {
            binding?.estimate?.visibility = View.GONE
        } else {
            binding?.estimate?.visibility = View.VISIBLE
            binding?.estimateLabel?.text = PreferenceUtil.getEstimateLabel(this)
        }
        if (FeatureAccess.isModuleEnabled(this, "credit_notes") && !PreferenceUtil.isRestrictedEdition(this, true)) {
            binding?.creditNote?.visibility = View.VISIBLE
        } else {
            binding?.creditNote?.visibility = View.GONE
        }
        // This runs after the retainer and credit-note checks, so for this application ID those
        // rows stay hidden even when their modules are enabled.
        if (com.zoho.zsm.BuildConfig.APPLICATION_ID == "com.zoho.zsm") {
            binding?.rendaRo?.visibility = View.GONE
            binding?.creditNote?.visibility = View.GONE
        }
        if (com.zoho.zsm.BuildConfig.APPLICATION_ID == "com.zoho.books") {
            binding?.contactPreferenceLabel?.text = getString(R.string.zb_customers_and_vendors)
            binding?.zenmeRa?.visibility = View.VISIBLE
        } else {
            binding?.zenmeRa?.visibility = View.GONE
        }
        // No earlier branch touches these three rows, so this is the only place that hides them.
        if (com.zoho.zsm.BuildConfig.APPLICATION_ID == "com.zoho.procurement") {
            binding?.general?.visibility = View.GONE
            binding?.invoice?.visibility = View.GONE
            binding?.expense?.visibility = View.GONE
        }
        // Listeners are attached whether or not the row is visible, but a GONE view takes no taps,
        // so a hidden row never fires its listener.
        binding?.general?.setOnClickListener(PaymentSubDetailsClickListener(this, 2))
        binding?.contact?.setOnClickListener(SpinnerOptionClickListener(this, 1))
        binding?.einvoiceSwitchLabel?.setOnCheckedChangeListener(EInvoiceToggleListener(this))
        binding?.item?.setOnClickListener(SpinnerNavigationClickListener(this, 3))
        binding?.estimate?.setOnClickListener(SpinnerActionClickListener(this, 2))
        binding?.invoice?.setOnClickListener(SettingsClickListener(this, 2))
        binding?.rendaRo?.setOnClickListener(ClickActionListener(this, 0))
        binding?.creditNote?.setOnClickListener(ActionClickListener(this, 3))
        binding?.salesOrder?.setOnClickListener(ContactPreferenceClickHandler(this, 1))
        binding?.expense?.setOnClickListener(DialogButtonListener(this, 3))
        binding?.bills?.setOnClickListener(PaymentsDetailsOnClickListener(this, 1))
        binding?.purchaseOrder?.setOnClickListener(PaymentsDetailsNavigationClickListener(this, 1))
        binding?.zenmeRa?.setOnClickListener(SwitchClickListener(this, 1))
    }

    /**
     * The sheet gets an empty argument bundle and is shown under the tag "DemoSignupBottomSheet",
     * so the fragment manager can find it by that tag.
     */
    fun showDemoSignupBottomSheet() {
        val bundle = Bundle()
        val demoSignupBottomSheet = DemoSignupBottomSheet()
        demoSignupBottomSheet.setArguments(bundle)
        demoSignupBottomSheet.show(supportFragmentManager, "DemoSignupBottomSheet")
    }

    // Toolbar navigation closes the screen
    override fun onClick(v: View?) {
        finish()
    }

    /**
     * Only an entityKey equal to constant_entity_einvoicing sends anything; any other key builds
     * the map but shows no progress dialog and makes no request. For example, enable = true posts
     * the action "enable" with key and is_enable_request = true.
     */
    fun updateEInvoicingStatus(entityKey: String, enable: Boolean) {
        val zIApiController = ZIApiController(
            this, object : ApiResponseListener {
                override fun notifyErrorResponse(requestCode: Int?, response: Any?, requestTag: String) {
                    val resp = (response as ResponseHolder?)
                    showOrHideProgressDialog(false)

                    resp?.run {
                        // Without dataHash the switch is left as the user set it, and only the
                        // error dialog appears.
                        if (dataHash != null) {
                            val hash = dataHash!!
                            val key = hash["key"] as String?
                            // Revert the switch to the state it had before the failed request
                            binding?.einvoiceSwitchLabel?.isChecked = !(hash["is_enable_request"] as Boolean)
                        }
                        // The dialog is shown whenever the response is non-null, with or without
                        // dataHash.
                        ErrorDialogHandler.showError(this@GeneralPreferenceActivity, errorCode, message, null, false)
                    }
                }

                override fun notifySuccessResponse(requestCode: Int?, response: Any?) {
                    showOrHideProgressDialog(false)
                    val resp = (response as ResponseHolder?)
                    var isEnabled = false
                    val key: String?
                    if (requestCode == 568 && resp != null && resp?.dataHash != null) {
                        val dataHash = resp.dataHash!!
                        key = dataHash["key"] as String?
                        if (key == resources.getString(R.string.constant_entity_einvoicing)) {
                            isEnabled = dataHash["is_enable_request"] as Boolean
                            // This is the same key that PreferenceUtil.isKsaEInvoiceEnabled is
                            // expected to read when onCreate sets the switch. A true request
                            // therefore shows the switch checked the next time the screen opens.
                            getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE).putPreference("is_ksa_einvoice_enabled", isEnabled)
                        }
                    }

                }
            })
        val hashMap = HashMap<String, Any>()
        hashMap["key"] = entityKey
        hashMap["is_enable_request"] = enable

        if (entityKey == resources.getString(R.string.constant_entity_einvoicing)) {
            // The dialog opens before the request, and both callbacks hide it first thing, so it
            // closes on either outcome.
            showOrHideProgressDialog(true)
            // Sent with the tag "FOREGROUND_REQUEST" and HIGH priority. The action string follows
            // the switch state, and the map carries the key and flag that the callbacks read back
            // from dataHash.
            zIApiController.sendPOSTRequest(
                568, "", "", "FOREGROUND_REQUEST",
                Request.Priority.HIGH, if (enable) "enable" else "disable", hashMap, "", 0
            )
        }
    }
}
