/*
 * Shows a screen for an account with no organisation and retries FCM registration through
 * retryIfConnected. The retry runs in onCreate only when saved state exists, and in onResume only
 * when wasResumed is already true. onPause clears wasResumed and onResume sets it, so the flag
 * depends on lifecycle call order. The binding lives from onCreate until onDestroy.
 */
package com.zoho.invoice.launcher

import android.os.Bundle
import android.widget.Toast
import androidx.compose.runtime.internal.StabilityInferred
import com.zoho.invoice.base.BaseActivity
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.zsm.R
import databinding.ActivityProcurementNoOrgBinding

/**
 * Rebinding across recreation: a restored instance retries registration and inflates the layout
 * again like a new one.
 */
@StabilityInferred(parameters = 0)
class ProcurementNoOrgActivity : BaseActivity() {
    var binding: ActivityProcurementNoOrgBinding? = null
    /**
     * Cleared in onPause and set at the end of onResume, after onResume has checked it.
     */
    var wasResumed = false

    /**
     * Without a network no registration is attempted; a short toast shows the common network error
     * title instead.
     */
    fun retryIfConnected() {
        if (InvoiceUtil.isNetworkConnected(this)) {
            InvoiceUtil.updateFcmRegistration(this, false)
        } else {
            Toast.makeText(
                this,
                getString(com.zoho.zsm.R.string.zohoinvoice_android_common_networkErrorTitle),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    override fun onCreate(bundle: Bundle?) {
        // The theme must be set before super.onCreate and setContentView so it applies to the
        // inflated layout.
        setTheme(R.style.Grey_Theme_Without_Action_Bar_White_Status_Bar)
        super.onCreate(bundle)
        val savedInstanceState = bundle
        if (savedInstanceState != null) {
            retryIfConnected()
        }
        val inflate = ActivityProcurementNoOrgBinding.inflate(layoutInflater)
        binding = inflate
        setContentView(inflate.getRoot())
        binding?.logoutIcon?.setOnClickListener { }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dropping the binding releases the destroyed activity's view tree.
        binding = null
    }

    override fun onPause() {
        super.onPause()
        wasResumed = false
    }

    override fun onResume() {
        super.onResume()
        if (wasResumed) {
            retryIfConnected()
        }
        wasResumed = true
    }
}
