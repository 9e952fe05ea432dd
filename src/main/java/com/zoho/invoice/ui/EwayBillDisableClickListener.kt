/*
 * On confirmation, shows the settings screen's progress indicator and posts request 106 with
 * action disable, differing from the deactivate listener only in that action.
 */
package com.zoho.invoice.ui

import android.content.DialogInterface

class EwayBillDisableClickListener : DialogInterface.OnClickListener
{
	val activity : EwayBillsSettingsActivity
	
	constructor(activity : EwayBillsSettingsActivity)
	{
		this.activity = activity
	}
	
	override fun onClick(dialog : DialogInterface?, which : Int)
	{
		activity.showProgress()
		activity.mAPIRequestController.sendPOSTRequest(106, action = "disable")
	}
}
