package com.zoho.invoice.ui

import android.content.DialogInterface
import refund.ui.CreateRefundFragment

class MultiActionClickListener : DialogInterface.OnClickListener
{
	val _this : Any
	val type : Int
	
	constructor(_this : Any, type : Int)
	{
		this._this = _this
		this.type = type
	}
	
	override fun onClick(dialog : DialogInterface?, which : Int)
	{
		// Type 0 needs an EwayBillsSettingsActivity and any other value a CreateRefundFragment; a
		// mismatch throws ClassCastException.
		when(type)
		{
			// The switch is put back with its toggle listener off, so the reset sends no enable request.
			0 -> (_this as EwayBillsSettingsActivity).putSwitchBack()
			else -> (_this as CreateRefundFragment).mActivity.finish()
		}
	}
}
