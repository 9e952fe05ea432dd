/*
 * Runs one of two dialog actions chosen by actionId: 0 opens InfoActivity with the
 * device-login-exceeded flag set, and any other value sends a request about the
 * CreateTaxGroupFragment's tax group and then shows progress.
 */
package com.zoho.invoice.launcher

import android.content.DialogInterface
import android.content.Intent
import app.taxgroup.CreateTaxGroupFragment
import com.zoho.invoice.ui.InfoActivity
import java.util.HashMap

/**
 * target is cast according to actionId, so the pair must match or the press throws
 * ClassCastException.
 */
class DeviceLimitDialogListener(val target: Any, val actionId: Int) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        when (actionId) {
            0 -> {
                (target as GSFragmentActivity).apply {
                    startActivity(Intent(this, InfoActivity::class.java).apply {
                        putExtra("isDeviceLoginExceeded", true)
                    })
                }
            }
            else ->{
                (target as CreateTaxGroupFragment).apply {
                    val map = HashMap<String, Any?>()
                    map["entity_id"] = mPresenter.taxGroupId
                    map["entity"] = "tax"
                    // The tax group id goes both as the request's id argument and as entity_id in
                    // the data map.
                    mPresenter.mAPIRequestController.sendRequest(420, mPresenter.taxGroupId, dataHash = map, module = "settings/taxes")
                    mPresenter.mView?.showProgressBar(true)
                }
            }
        }
    }
}
