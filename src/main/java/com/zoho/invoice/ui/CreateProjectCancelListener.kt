/*
 * Dialog button listener for the project creation screen that finishes the activity only for the
 * error code it was built with; any other code leaves the screen open.
 */
package com.zoho.invoice.ui

import android.content.DialogInterface

class CreateProjectCancelListener : DialogInterface.OnClickListener
{
	val activity : CreateProjectActivity
	val which : Int
	
	constructor( which : Int , activity : CreateProjectActivity)
	{
		this.which = which
		this.activity = activity
	}
	
	// The pressed button is not read; only the stored code decides.
	override fun onClick(dialog : DialogInterface?, button : Int)
	{
		// Only this error code closes the screen
		if (which == -10380)
		{
            activity.finish()
        }
	}
}
