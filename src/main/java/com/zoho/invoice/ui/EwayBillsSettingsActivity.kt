/*
 * Shows and edits the e-way bill settings: on create it takes the settings from the saved state
 * or, failing that, hides the content behind a spinner and fetches them with request 16. Every
 * render goes through updateEwayBillState, which reads the shared ewayBillSettings field and sets
 * the switch, status text and cards. A success for request 106 stores the new settings, writes the
 * "can_show_ewaybill_tab" preference and re-renders. A failure for 106 restores the switch to the
 * cached settings. Whenever the switch is set from code, its toggle listener is detached first and
 * re-attached in a later posted runnable, so the change sends no request.
 */
package com.zoho.invoice.ui

import android.content.Context
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import com.finance.attachments.ui.SubmissionResultConsumer
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.apptics.crash.AppticsNonFatals
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.finance.util.SharedPreferencesUtil
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.model.settings.tax.EwayBillSettings
import com.zoho.invoice.model.settings.tax.EwayBillSettingsResponse
import com.zoho.invoice.modules.transactions.common.create.handlers.EwayBillSwitchClickListener
import com.zoho.invoice.modules.transactions.common.details.DetailsActionClickListener
import com.zoho.invoice.modules.transactions.common.details.SignatureHelpClickListener
import com.zoho.invoice.util.getActivityThemeRes
import com.zoho.zsm.R
import app.databinding.EwayBillsSettingsBinding

class EwayBillsSettingsActivity : DefaultActivity(), ApiResponseListener {

    /**
     * Null until onCreate inflates the layout, so every view access goes through safe calls.
     */
    var binding: EwayBillsSettingsBinding? = null
    lateinit var mAPIRequestController: ZIApiController
    /**
     * Last settings loaded or restored; null until the first load ends, and written to the saved
     * state so recreation skips the fetch.
     */
    var ewayBillSettings: EwayBillSettings? = null

    public override fun onCreate(savedInstanceState: Bundle?) {
        getActivityThemeRes(this).let { setTheme(it) }
        super.onCreate(savedInstanceState)
        binding = EwayBillsSettingsBinding.inflate(layoutInflater)
        setContentView(binding?.root)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // After rotation or process restore the settings come back from the bundle, so no network
        // call is made.
        savedInstanceState?.let {
            ewayBillSettings = (it.getSerializable("ewayBillSettings") as? EwayBillSettings)
        }

        mAPIRequestController = ZIApiController(applicationContext, this)
        setClickListeners()

        // With cached settings the content shows at once; otherwise the spinner stays until the
        // request 16 response swaps the two views.
        if (ewayBillSettings != null) {
            updateEwayBillState()
            binding?.scrllviewDetail?.visibility = View.VISIBLE
            binding?.loadingSpinner?.visibility = View.GONE
        } else {
            binding?.scrllviewDetail?.visibility = View.GONE
            binding?.loadingSpinner?.visibility = View.VISIBLE
            // The response arrives in notifySuccessResponse under id 16, or in
            // notifyErrorResponse.
            mAPIRequestController.sendRequest(16, additionalParams = "&formatneeded=true")
        }
    }

    fun setClickListeners() {
        binding?.learnMoreTv?.setOnClickListener(
            SignatureHelpClickListener(this, 1)
        )

        binding?.connectNowButton?.setOnClickListener(
            EwayBillSwitchClickListener(this, 2)
        )

        // Registered again whenever setClickListeners runs, including after each request 16
        // response.
        supportFragmentManager.setFragmentResultListener("key", this, EwayBillsResultListener(this))

        binding?.ewayBillSwitchCompat?.setOnCheckedChangeListener(
            EwayBillToggleListener(this)
        )

        binding?.disconnectNowButton?.setOnClickListener(
            DetailsActionClickListener(this, 1)
        )
    }

    // Failures while dismissing the progress dialog are only reported as non-fatals.
    fun hideProgress() {
        try {
            progressDialog?.dismiss()
        } catch (e: Exception) {
            val appDelegate = BaseAppDelegate.instance
            if (appDelegate != null && appDelegate.isAppticsEnabled) {
                SubmissionResultConsumer.recordNonFatal(AppticsNonFatals, e, "throwable", e, null)
            }
        }
    }

    // Failures while showing the progress dialog are only reported as non-fatals.
    fun showProgress() {
        try {
            progressDialog?.show()
        } catch (e: Exception) {
            val appDelegate = BaseAppDelegate.instance
            if (appDelegate != null && appDelegate.isAppticsEnabled) {
                SubmissionResultConsumer.recordNonFatal(AppticsNonFatals, e, "throwable", e, null)
            }
        }
    }

    /** Puts the switch back to the cached settings with its toggle listener off, so the reset sends no request. */
    fun putSwitchBack() {
        binding?.ewayBillSwitchCompat?.setOnCheckedChangeListener(null)
        updateEwayBillState()
        // updateEwayBillState queued EwayBillSwitchRunnable on the same view queue just before
        // this, so it runs first and the listener is back only after the switch has changed.
        binding?.ewayBillSwitchCompat?.post {
            binding?.ewayBillSwitchCompat?.setOnCheckedChangeListener(EwayBillToggleListener(this))
        }
    }

    fun updateEwayBillState() {
        // With null settings nothing changes, so the screen keeps its last state.
        ewayBillSettings?.let { ewayBillSettings ->
            binding?.ewayBillSwitchCompat?.post(
                EwayBillSwitchRunnable(this, ewayBillSettings)
            )

            // Three cases: enabled and active shows the enabled card with the user name; enabled
            // but inactive shows the disabled card and clears the name; not enabled hides both
            // cards.
            if (ewayBillSettings.isEwayBillEnabled) {
                if (ewayBillSettings.isActive) {
                    binding?.cardviewEwayBillDisabled?.visibility = View.GONE
                    binding?.cardviewEwayBillEnabled?.visibility = View.VISIBLE
                    binding?.ewayBillUsernameTxt?.text = ewayBillSettings.ewayBillUserName
                } else {
                    binding?.cardviewEwayBillEnabled?.visibility = View.GONE
                    binding?.cardviewEwayBillDisabled?.visibility = View.VISIBLE
                    binding?.ewayBillUsernameTxt?.text = ""
                }
                binding?.ewayStatus?.text = getString(R.string.bankbiz_ewaybill_enabled)
            } else {
                binding?.ewayStatus?.text = getString(R.string.bankbiz_ewaybill_disabled)
                binding?.cardviewEwayBillDisabled?.visibility = View.GONE
                binding?.cardviewEwayBillEnabled?.visibility = View.GONE
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the up arrow closes the screen; every item is still passed to the superclass.
        if (item!!.getItemId() == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun notifySuccessResponse(requestID: Int?, responseHolder: Any?) {
        val response = responseHolder as ResponseHolder

        if (requestID != null) {
            when (requestID) {
                106 -> {
                    // The preference is written only when the parsed settings are non-null, but
                    // the screen is re-rendered either way.
                    ewayBillSettings = mAPIRequestController.getResultObjfromJson(response.jsonString, EwayBillSettingsResponse::class.java).settings
                    ewayBillSettings?.let {
                        var sharedPrefs = getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
                        SharedPreferencesUtil.putPreference(sharedPrefs, "can_show_ewaybill_tab", it.isEwayBillEnabled)
                    }
                    hideProgress()
                    updateEwayBillState()
                }

                16 -> {
                    ewayBillSettings = mAPIRequestController.getResultObjfromJson(response.jsonString, EwayBillSettingsResponse::class.java).settings
                    binding?.loadingSpinner?.visibility = View.GONE
                    binding?.scrllviewDetail?.visibility = View.VISIBLE
                    // The listener is removed so the initial switch state sends no request; the
                    // posted setClickListeners re-attaches it after the switch runnable has run.
                    binding?.ewayBillSwitchCompat?.setOnCheckedChangeListener(null)
                    updateEwayBillState()
                    binding?.ewayBillSwitchCompat?.post { setClickListeners() }
                }
            }
        }
    }

    override fun notifyErrorResponse(requestID: Int?, responseHolder: Any?, requestTag: String) {
        // Progress is hidden and the error reported for any request, but only a failed 106 resets
        // the switch.
        hideProgress()
        val errorResponse = responseHolder as ResponseHolder
        handleNetworkError(errorResponse.getErrorCode(), errorResponse.getMessage())
        if (requestID != null) {
            when (requestID) {
                106 -> {
                    putSwitchBack()
                }
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Null is saved as well, and onCreate then fetches again.
        outState.putSerializable("ewayBillSettings", ewayBillSettings)
        super.onSaveInstanceState(outState)
    }

}
