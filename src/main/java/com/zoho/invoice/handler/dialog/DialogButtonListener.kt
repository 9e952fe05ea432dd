/*
 * Dispatches a click on the integer type, with the target cast to what each case needs. Type 0
 * dismisses an alert dialog. Type 1 hides a contact details fragment's floating button container.
 * Type 2 delegates to the tax settings fragment. Any other value opens expense preferences from
 * the general preference screen.
 */
package com.zoho.invoice.handler.dialog

import android.content.Intent
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.zoho.invoice.modules.contact.details.ContactDetailsFragment
import com.zoho.invoice.ui.ExpensePreferencesActivity
import com.zoho.invoice.ui.preferences.GeneralPreferenceActivity
import com.zoho.invoice.util.FabAnimationUtil
import com.zoho.util.DemoDataUtil
import app.base.fragments.TaxSettingsFragment

class DialogButtonListener(private val target: Any, private val type: Int) : View.OnClickListener {

	override fun onClick(v: View?) {
		when (type) {
			0 -> {
				val builder = target as AlertDialog
				builder.dismiss()
			}
			1 -> {
				val bActivity = target as ContactDetailsFragment
				FabAnimationUtil.hideFab(bActivity.mActivity, bActivity.binding?.fabContainer, true)
			}
			2 -> {
				TaxSettingsFragment.handleOptionClick(target as TaxSettingsFragment)
			}
			else -> {
				val activity = target as GeneralPreferenceActivity
				// In demo mode the signup sheet is shown instead of starting the preferences
				// activity.
				if (DemoDataUtil.isDemoMode(activity)) {
					activity.showDemoSignupBottomSheet()
				} else {
					activity.startActivity(Intent(activity, ExpensePreferencesActivity::class.java))
				}
			}
		}
	}
}
