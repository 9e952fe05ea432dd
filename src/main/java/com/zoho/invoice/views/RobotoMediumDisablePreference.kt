package com.zoho.invoice.views

import android.content.Context
import android.widget.TextView
import androidx.preference.Preference
import androidx.preference.PreferenceViewHolder
import com.zoho.finance.views.RobotoFonts

/**
 * A preference row with its title in Roboto Medium. An inactive row (isActive false) keeps taking taps
 * but shows its title and summary dimmed.
 */
open class RobotoMediumDisablePreference(context: Context, private val isActive: Boolean) : Preference(context) {

    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)
        (holder.findViewById(android.R.id.title) as? TextView)?.let {
            RobotoFonts.apply(it, RobotoFonts.MEDIUM)
            it.alpha = if (isActive) 1f else 0.5f
        }
        (holder.findViewById(android.R.id.summary) as? TextView)?.alpha = if (isActive) 1f else 0.5f
    }
}
