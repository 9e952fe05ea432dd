/*
 * Runnable that, when run, sets the e-way bill switch on the settings screen to the enabled flag
 * of the settings it was given.
 */
package com.zoho.invoice.ui

import com.zoho.invoice.model.settings.tax.EwayBillSettings

class EwayBillSwitchRunnable(activity : EwayBillsSettingsActivity, settings : EwayBillSettings) : Runnable

{
	val activity : EwayBillsSettingsActivity
	val settings : EwayBillSettings
	
	init
	{
		this.activity = activity
		this.settings = settings
	}
	
	override fun run()
	{
		// If the binding or the switch is null, nothing changes.
		activity.binding?.ewayBillSwitchCompat?.isChecked = settings.isEwayBillEnabled
	}
}
