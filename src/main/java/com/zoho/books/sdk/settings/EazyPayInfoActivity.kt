/*
 * Runs the ICICI Eazypay integration screen, where the user can set up, check, delete or activate
 * the gateway. Status checks and deletes go through one ZInvoiceService intent that carries a
 * result receiver bound to this activity. Replies arrive in onReceiveResult, which picks the
 * Eazypay gateway, stores its status string in the ServicePrefs preferences and calls
 * updateStatusView. That method switches the layout among three states: the active-status
 * constant, active or enabled, and anything else shown as not set up. serviceIntent is assigned
 * later in onCreate, so the button handlers depend on it being set before any click arrives.
 */
package com.zoho.books.sdk.settings

import ad.EazypayInfoBinding
import al.AppUtils
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.compose.runtime.internal.StabilityInferred
import com.zoho.invoice.model.settings.misc.PaymentGateway
import com.zoho.invoice.service.ZInvoiceService
import com.zoho.invoice.ui.DefaultActivity
import com.zoho.invoice.util.DetachableResultReceiver
import com.zoho.zsm.R
import java.util.Locale
import tb.PrefsUtil
import yc.IntegrationConstants

@StabilityInferred(parameters = 0)
class EazyPayInfoActivity : DefaultActivity() {

    /**
     * Set in onCreate. Every view update uses safe calls, so nothing is drawn while this is null.
     */
    internal var binding: EazypayInfoBinding? = null
    /**
     * Reused for every service request. Each request overwrites the entity extra before
     * startService.
     */
    internal lateinit var serviceIntent : Intent
    lateinit var mPrefs: SharedPreferences

    /**
     * The Eazypay entry from the last fetched gateway list. It is null until a list arrives, or
     * when no entry matches.
     */
    var selectedGateway : PaymentGateway? = null

    override fun onCreate(savedInstanceState: Bundle?) {

        setTheme(AppUtils.getAppTheme(this))
        super.onCreate(savedInstanceState)
        val infoBinding = EazypayInfoBinding.inflate(layoutInflater)
        binding = infoBinding
        setContentView(infoBinding.root)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        // Request code 500 makes onActivityResult fetch the status again when the integrations
        // list finishes with RESULT_OK.
        binding?.setupNowButton?.setOnClickListener {
            val pgRequest = 500

            val intent = Intent()
            intent.setClass(this, ExternalIntegrationsListActivity::class.java)
            startActivityForResult(intent, pgRequest)
        }

        binding?.checkStatusButton?.setOnClickListener {
            startStatusService()
        }

        // Passes the selected account id, or null when no gateway is selected, under the
        // payment_gateway extra.
        binding?.advSettingsButton?.setOnClickListener {
            val intent = Intent()
            intent.setClass(this, ExternalIntegrationsActivity::class.java)
            intent.putExtra("payment_gateway", selectedGateway?.account_id)
            startActivity(intent)
        }

        // The progress dialog stays open until the service replies with the removal key.
        binding?.deleteInteg?.setOnClickListener {
            showAndCloseProgressDialogBox(true)
            serviceIntent.putExtra("entity", GET_PAYMENT_GATEWAY_DELETE)
            serviceIntent.putExtra("account_id", selectedGateway?.account_id)
            startService(serviceIntent)
        }

        // Acts only when the selected gateway reports active. The barcode screen starts with
        // request code 121, which onActivityResult does not handle.
        binding?.activateNowTv?.setOnClickListener {
            if(selectedGateway?.status == "active") {
                finish()
                val intent1 = Intent()
                intent1.setClass(this, com.zoho.lib.barcode.MainActivity::class.java).putExtra("barcode_help_title", getString(R.string.activate_eazypay))
                    .putExtra("barcode_help_desc", getString(R.string.help_scan_eazypay_desc))
                startActivityForResult(intent1, 121);
            }
        }


        // Handler() binds to the looper of the calling thread, which is the main thread here.
        // Service results therefore reach onReceiveResult on the UI thread.
        serviceIntent = Intent(this, ZInvoiceService::class.java)
        val mResultReceiver = DetachableResultReceiver(Handler())
        mResultReceiver.setReceiver(this)
        serviceIntent.putExtra("com.zoho.invoice.extra.STATUS_RECEIVER", mResultReceiver)

        mPrefs = getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
        // The status saved from an earlier reply decides what the screen shows first.
        val eazypayStatus = mPrefs.getString("eazypay_status", "") as String
        // An empty string shows the not-set-up layout without any request. Any stored value starts
        // a fresh fetch instead.
        if(TextUtils.isEmpty(eazypayStatus)) {
            updateStatusView(eazypayStatus)
        } else {
            startStatusService()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
            // Only RESULT_OK replies for codes 500, 501 and 502 trigger a refetch. Code 121 and
            // cancelled results are ignored.
            if (resultCode == Activity.RESULT_OK) {
                when (requestCode) {
                    500, 501, 502 -> {
                        startStatusService()
                    }
                }
            }
    }

    override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
        super.onReceiveResult(resultCode, resultData)
        // Only result code 3 is handled. Which key the bundle contains decides which reply it is,
        // checked in this order. A null bundle throws at the non-null assertion.
        if(resultCode == 3) {
            if (resultData!!.containsKey("payment_gateways_list")) {
                showAndCloseProgressDialogBox(false)
                val payment_gateways_list =
                    resultData.getSerializable("payment_gateways_list") as ArrayList<PaymentGateway>
                // The first gateway named icici_eazypay is taken; if none matches, selectedGateway
                // is null and the view shows the not-set-up
                // layout.
                selectedGateway = null
                for (it in payment_gateways_list) {
                    if (it.gateway_name == "icici_eazypay") {
                        selectedGateway = it
                        break
                    }
                }
                updateStatusView(selectedGateway?.status)
            } else if (resultData.containsKey(IntegrationConstants.INTEGRATION_REMOVED_KEY)) {
                showAndCloseProgressDialogBox(false)
                Toast.makeText(this, "Eazypay integration has been removed.", Toast.LENGTH_LONG).show()
                PrefsUtil.putString(mPrefs, "eazypay_status", "")
                updateStatusView("")
            } else if(resultData.containsKey("status")) {
                showAndCloseProgressDialogBox(false)
                Toast.makeText(this, "Status update fetched from ICICI Eazypay.", Toast.LENGTH_LONG).show()
                PrefsUtil.putString(mPrefs, "eazypay_status", resultData.getString("status"))
                updateStatusView(resultData.getString("status"))
            }
        }
    }

    /**
     * Shows the progress dialog and sends entity 131 on the shared intent. A handled reply in
     * onReceiveResult closes the dialog.
     */
    fun startStatusService() {
        showAndCloseProgressDialogBox(true)
        serviceIntent.putExtra("entity", 131)
        startService(serviceIntent)
    }

    /**
     * Only visibility and text change here; no request is made. Example: a status of enabled shows
     * the merchant id, the fee bearer and advanced settings, and hides the status-check and
     * activate controls.
     */
    fun updateStatusView(status: String?) {
        var statusList = IntegrationConstants.STATUS_LIST
        // This check runs before the literal active test, so any status equal to this constant
        // takes this branch.
        if(status == IntegrationConstants.ACTIVE_STATUS) {
            binding?.accountStatusLayout?.visibility = View.VISIBLE
            binding?.setupNowButton?.visibility = View.GONE
            binding?.merchantIdLayout?.visibility = View.GONE
            binding?.merchantLayout?.visibility = View.VISIBLE
            binding?.transactionFeeBearerLayout?.visibility = View.GONE
            binding?.deleteInteg?.visibility = View.VISIBLE
            binding?.advSettingsButton?.visibility = View.GONE
            binding?.activateNowTv?.visibility = View.VISIBLE
            binding?.checkStatusButton?.visibility = View.VISIBLE
            // Text fills only when a gateway is selected, so a bare status reply keeps whatever
            // gateway text was shown before.
            selectedGateway?.let {
                binding?.statusTv?.text = it.status?.uppercase(Locale.getDefault())
                binding?.merchantNameTv?.text = it.merchant_name
            }
        } else if(status == "active" || status == "enabled"){
            binding?.accountStatusLayout?.visibility = View.VISIBLE
            binding?.merchantIdLayout?.visibility = View.VISIBLE
            binding?.setupNowButton?.visibility = View.GONE
            binding?.merchantLayout?.visibility = View.VISIBLE
            binding?.transactionFeeBearerLayout?.visibility = View.VISIBLE
            binding?.deleteInteg?.visibility = View.VISIBLE
            binding?.advSettingsButton?.visibility = View.VISIBLE
            binding?.checkStatusButton?.visibility = View.GONE
            binding?.activateNowTv?.visibility = View.GONE
            selectedGateway?.let {
                binding?.statusTv?.text = it.status?.uppercase(Locale.getDefault())
                binding?.merchantNameTv?.text = it.merchant_name
                binding?.merchantIdTv?.text = it.merchant_id
                binding?.transactionFeeBearerTv?.text = it.gateway_txn_fee_borne_by?.uppercase(Locale.getDefault())
            }
        } else {
            binding?.accountStatusLayout?.visibility = View.GONE
            binding?.merchantIdLayout?.visibility = View.GONE
            binding?.setupNowButton?.visibility = View.VISIBLE
            binding?.merchantLayout?.visibility = View.GONE
            binding?.transactionFeeBearerLayout?.visibility = View.GONE
            binding?.deleteInteg?.visibility = View.GONE
            binding?.advSettingsButton?.visibility = View.GONE
            binding?.checkStatusButton?.visibility = View.GONE
            binding?.activateNowTv?.visibility = View.GONE
        }


    }
}
