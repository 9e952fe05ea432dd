/*
 * One dialog click listener shared by two callers and chosen by type: 0 finishes an AddMileageRate
 * activity, any other value sends a ClearMessageEvent with an empty message to the view model.
 */
package com.zoho.invoice.ui

import android.content.DialogInterface
import com.zoho.modules.invoice.InvoiceModuleEvents
import com.zoho.modules.invoice.viewmodel.InvoiceActionEvent

class AddMileageRateClickListener : DialogInterface.OnClickListener
{
	val _this : Any
	val type : Int
	
	constructor(_this : Any, type : Int)
	{
		this.type = type
		this._this = _this
	}
	
	override fun onClick(dialog : DialogInterface?, which : Int)
	{
		// The cast follows type, so type must match the class of _this or the click throws
		// ClassCastException.
		when(type)
		{
			0 -> (_this as AddMileageRate).finish()
			else -> (_this as InvoiceModuleEvents).viewModel.sendEvent(InvoiceActionEvent.ClearMessageEvent(""))
		}
	}
}
