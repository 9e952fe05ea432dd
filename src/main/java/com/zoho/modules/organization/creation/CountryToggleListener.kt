/*
 * Reacts to the tax-registered checkbox by recoloring its text and showing or hiding the tax
 * registration number and date fields according to the selected country's version.
 */
package com.zoho.modules.organization.creation

import android.view.View
import android.widget.CompoundButton
import androidx.core.content.ContextCompat
import com.zoho.finance.util.Version
import com.zoho.zsm.R

class CountryToggleListener(
    val fragment: CreateOrganizationFragment
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton, checked: Boolean) {
        // Checked text uses the value color, unchecked text the label color.
        if (checked) {
            fragment.binding?.taxRegisteredCheckbox?.setTextColor(
                ContextCompat.getColor(
                    fragment.mActivity,
                    R.color.signup_value_color
                )
            )
        } else {
            fragment.binding?.taxRegisteredCheckbox?.setTextColor(
                ContextCompat.getColor(
                    fragment.mActivity,
                    R.color.signup_label_color
                )
            )
        }

        // With no selected country the string is empty, matches no branch, and both layouts keep
        // their current visibility.
        val versionString = fragment.presenter.selectedCountry?.getVersion() ?: ""
        when {
            // For india, australia and mx only the registration number appears, and only when
            // checked, while the date stays hidden.
            versionString == Version.india.toString() ||
            versionString == Version.australia.toString() ||
            versionString == Version.mx.toString() -> {
                fragment.binding?.taxRegDateLayout?.visibility = View.GONE
                fragment.binding?.taxRegNumberLayout?.visibility = if (checked) View.VISIBLE else View.GONE
            }

            // For us and canada both fields stay hidden whether or not the box is checked.
            versionString == Version.us.toString() ||
            versionString == Version.canada.toString() -> {
                fragment.binding?.taxRegNumberLayout?.visibility = View.GONE
                fragment.binding?.taxRegDateLayout?.visibility = View.GONE
            }

            // These versions show both number and date when checked and hide both when unchecked;
            // versions not listed in any branch leave the layouts unchanged.
            versionString == Version.uk.toString() ||
            versionString == Version.uae.toString() ||
            versionString == Version.bahrain.toString() ||
            versionString == Version.saudiarabia.toString() ||
            versionString == Version.kenya.toString() ||
            versionString == Version.oman.toString() ||
            versionString == Version.germany.toString() -> {
                fragment.binding?.taxRegNumberLayout?.visibility = if (checked) View.VISIBLE else View.GONE
                fragment.binding?.taxRegDateLayout?.visibility = if (checked) View.VISIBLE else View.GONE
            }
        }
    }
}
