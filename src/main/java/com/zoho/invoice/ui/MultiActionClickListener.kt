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
			// The toggle listener is off while the switch is put back, so the reset sends no enable request.
			0 -> (_this as EwayBillsSettingsActivity).ewayBillSettings?.let {
				_this.binding?.ewayBillSwitchCompat?.setOnCheckedChangeListener(null)
				_this.binding?.ewayBillSwitchCompat?.post(EwayBillSwitchRunnable(_this, it))
				_this.binding?.ewayBillSwitchCompat?.post { _this.binding?.ewayBillSwitchCompat?.setOnCheckedChangeListener(EwayBillToggleListener(_this)) }
			}
			else -> (_this as CreateRefundFragment).mActivity.finish()
		}
	}
}
