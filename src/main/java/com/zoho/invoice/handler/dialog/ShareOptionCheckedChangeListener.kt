/*
 * Switches which of two content layouts is visible when the checked radio button in a group
 * changes. A check on the first option shows only the first layout. A check on the second option
 * hides the first and shows the second only when showSecondContent is true, filling messageText
 * with title at the same time. Any other id, such as the -1 RadioGroup reports when cleared, hides
 * both.
 */
package com.zoho.invoice.handler.dialog

import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import com.zoho.finance.views.RobotoRegularTextView
import kotlin.jvm.internal.Ref

class ShareOptionCheckedChangeListener(
    private val firstOption: RadioButton?,
    private val firstContent: LinearLayout?,
    private val secondContent: LinearLayout?,
    private val secondOption: RadioButton?,
    private val showSecondContent: Boolean,
    private val messageText: RobotoRegularTextView?,
    private val title: String?

) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        when (checkedId) {
            // A null option yields a null id, which never matches checkedId, so that branch is
            // skipped.
            firstOption?.id -> {
                firstContent?.visibility = View.VISIBLE
                secondContent?.visibility = View.GONE
            }
            secondOption?.id -> {
                firstContent?.visibility = View.GONE
                // When false, the second layout keeps whatever visibility it already had.
                if (showSecondContent) {
                    messageText?.text = title
                    secondContent?.visibility = View.VISIBLE
                }
            }
            else -> {
                firstContent?.visibility = View.GONE
                secondContent?.visibility = View.GONE
            }
        }
    }
}
