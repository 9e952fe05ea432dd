/*
 * Dialog button listener that finishes the AddDataTypeCustomField screen whichever button is
 * pressed, since neither the dialog nor which is read.
 */
package com.zoho.invoice.ui

import android.content.DialogInterface

class AddDataTypeCustomFieldCloseListener : DialogInterface.OnClickListener
{
	val activity : AddDataTypeCustomField
	
	constructor(activity : AddDataTypeCustomField)
	{
		this.activity  = activity
	}
	
	override fun onClick(dialog : DialogInterface?, which : Int)
	{
		activity.finish()
	}
	
}
