/*
 * Provides the content for the base walkthrough: five title strings, five descriptions and five
 * images, plus medium and regular Roboto typefaces for titles and descriptions. The base fragment
 * pulls these through the overridden getters. After the view is built, onViewCreated adjusts the
 * title and description views according to a comparison of package names. The seller and commerce
 * names hide the description and enlarge the title. The procurement name splits the title at a
 * comma and recolours the text.
 */
package com.zoho.invoice.launcher

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import com.zoho.finance.util.CompanyUtil
import com.zoho.zsm.R
import walkthrough.WalkthroughBaseFragment

@StabilityInferred(parameters = 1)
class WalkthroughPageFragment : WalkthroughBaseFragment() {
    override fun getTitleTypeface(): Typeface {
        return CompanyUtil.getRobotoMediumTypeface(requireContext())
    }

    /**
     * The description, title and image arrays each hold five entries in the same order, so a given
     * index refers to the same topic in all three.
     */
    override fun getDescriptionStringIds(): IntArray {
        val i = com.zoho.zsm.R.string.welcomepage_first_description
        val i2 = com.zoho.zsm.R.string.welcomepage_second_description
        val i3 = com.zoho.zsm.R.string.welcomepage_third_description
        val i4 = com.zoho.zsm.R.string.welcomepage_fourth_description
        return intArrayOf(i, i2, i3, i4, com.zoho.zsm.R.string.welcomepage_fifth_description)
    }

    override fun getImageResIds(): IntArray {
        return intArrayOf(
            R.drawable.ic_walkthrough_invoice,
            R.drawable.ic_walkthrough_subscriptions,
            R.drawable.ic_walkthrough_payments,
            R.drawable.ic_walkthrough_reports,
            R.drawable.ic_walkthrough_projects_and_expense
        )
    }

    override fun getDescriptionTypeface(): Typeface {
        return CompanyUtil.getRobotoRegularTypeface(requireContext())
    }

    override fun getTitleStringIds(): IntArray {
        val i = com.zoho.zsm.R.string.welcomepage_first_title
        val i2 = com.zoho.zsm.R.string.welcomepage_second_title
        val i3 = com.zoho.zsm.R.string.welcomepage_third_title
        val i4 = com.zoho.zsm.R.string.welcomepage_fourth_title
        return intArrayOf(i, i2, i3, i4, com.zoho.zsm.R.string.welcomepage_fifth_title)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // TextView.textSize is set in scaled pixels, so 22 follows the user's font scale.
        if ("com.zoho.zsm" == "com.zoho.vikra.seller" || 
            "com.zoho.zsm" == "com.zoho.commerce") {
            view.findViewById<TextView>(com.zoho.zsm.R.id.description).visibility = View.GONE
            view.findViewById<TextView>(com.zoho.zsm.R.id.title).textSize = 22.0f
        } else if ("com.zoho.zsm" == "com.zoho.procurement") {
            val textView = view.findViewById<TextView>(com.zoho.zsm.R.id.title)
            val string = textView.text.toString()
            // split with limit 2 breaks only at the first comma: "Invoice, anywhere" becomes
            // "Invoice" in red, a newline, then "anywhere" trimmed; a title with no comma is left
            // unchanged.
            if (string.contains(",")) {
                val split = string.split(",", limit = 2)
                val str = split[0]
                val str2 = (if (1 < split.size) split[1] else "").trim()
                val str3 = "$str\n$str2"
                val spannableString = SpannableString(str3)
                // The span runs from 0 to the length of the first part, so only the text before
                // the comma is coloured.
                spannableString.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(requireContext(), com.zoho.zsm.R.color.zf_cornell_red_color)),
                    0,
                    str.length,
                    33
                )
                textView.text = spannableString
            }
            // The safe call covers a layout without a description view; the colour is applied
            // whether or not the title was split.
            val descTextView = view.findViewById<TextView>(com.zoho.zsm.R.id.description)
            descTextView?.setTextColor(ContextCompat.getColor(requireContext(), com.zoho.zsm.R.color.zfSecondaryTextColor))
        }
    }
}
