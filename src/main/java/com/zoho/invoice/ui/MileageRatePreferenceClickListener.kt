/*
 * Opens AddMileageRate for the tapped mileage rate preference. The rate passed along is found by
 * parsing the preference key as an index into the fragment's mileageRates list.
 */
package com.zoho.invoice.ui

import android.content.Intent
import androidx.preference.Preference
import com.zoho.invoice.model.expense.MileageRate

class MileageRatePreferenceClickListener(
    private val fragment: ExpensePreferenceFragment,
    private val pref: Preference
) : Preference.OnPreferenceClickListener {

    override fun onPreferenceClick(preference: Preference): Boolean {
        val intent = Intent(fragment.activity, AddMileageRate::class.java)
        val expenseSettings = fragment.expenseSettings
        var mileageRate: MileageRate? = null
        if (expenseSettings != null) {
            val mileageRates = expenseSettings.mileageRates
            if (mileageRates != null) {
                // A key of "2" selects the third rate. If the settings or the rate list are
                // missing, null is sent as the extra.
                mileageRate = mileageRates[Integer.parseInt(pref.key)]
            }
        }
        intent.putExtra("mileagerate", mileageRate)
        fragment.activityResultLauncher.launch(intent)
        return true
    }
}
