package com.zoho.invoice.ui

import android.content.DialogInterface

class MileageRateDeleteListener : DialogInterface.OnClickListener
{
	val activity : AddMileageRate
	
	constructor(activity : AddMileageRate)
	{
		this.activity = activity
	}
	
	override fun onClick(dialog : DialogInterface?, which : Int)
	{
		activity.showProgressBar(true)
		// The delete request is sent only when the rate has an ID. A rate without one (added on this
		// device, kept only in the local table) is removed as the request's answer removes it.
		if(activity.mileageRate?.mileage_rate_id != null)
		{
            activity.apiController.sendDeleteRequest(263, activity.mileageRate?.mileage_rate_id.toString())
        }
		else activity.notifySuccessResponse(263, com.zoho.finance.model.response.ResponseHolder())
	}
}
