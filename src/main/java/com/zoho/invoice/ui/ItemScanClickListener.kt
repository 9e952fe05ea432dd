/*
 * Click listener for two fragments chosen by type. With 0 on a TimerFragment, a running timer
 * posts request 436 and a stopped one whose timesheet has no project ID posts 438, each with a
 * progress dialog; any other type starts a UPC scan on an ItemCreateFragment.
 */
package com.zoho.invoice.ui

import android.text.TextUtils
import android.view.View
import com.android.volley.Request
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.modules.item.create.common.ItemCreateFragment
import java.util.HashMap

class ItemScanClickListener : View.OnClickListener
{
	val _this : BaseFragment
    val type : Int
	
	constructor(_this : BaseFragment, type : Int)
	{
		this._this = _this
		this.type = type
	}
	
	override fun onClick(view : View)
	{
        when(type)
		{
            0 ->
            {
                _this as TimerFragment

                // A stopped timer whose timesheet has a project ID matches neither branch, so the
                // click does nothing; TextUtils.isEmpty counts a null timesheet or project ID as
                // empty, so those post 438.
                if (_this.isRunning)
                {
                    // Apart from the request code and high priority, the arguments are empty
                    // strings, an empty map and 0.
                    _this.apiController.sendPOSTRequest(436, "", "", "FOREGROUND_REQUEST", Request.Priority.HIGH, "", HashMap<String, Any>(), "", 0)
                    _this.baseActivity.showAndCloseProgressDialogBox(true)
                }
                else if (TextUtils.isEmpty(_this.timesheet?.projectID))
                {
                    _this.apiController.sendPOSTRequest(438, "", "", "FOREGROUND_REQUEST", Request.Priority.HIGH, "", HashMap<String, Any>(), "", 0)
                    _this.baseActivity.showAndCloseProgressDialogBox(true)
                }
            }
            else ->
			{
                (_this as ItemCreateFragment).startScan("upc_scan")
            }
        }
	}


}
