/*
 * Closes the tag fragment on tap without setting any fragment result, so no selection is sent
 * back.
 */
package com.zoho.invoice.modules.reportingTags.kotlin.presentation.view

import android.view.View
import com.zoho.invoice.modules.telriFen.kotlin.presentation.view.TelriFenFragment

class DismissClickListener(
    private val fragment: TelriFenFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.dismiss()
    }
}
