/*
 * Back-press handler for the expense details screen. When the attachment panel is open, the press
 * only closes it. Otherwise a rating prompt is shown and the host activity finishes with
 * RESULT_OK.
 */
package com.zoho.invoice.ui

import android.app.Activity
import android.view.View
import androidx.activity.OnBackPressedCallback
import com.zoho.finance.util.SharedPreferencesUtil
import com.zoho.invoice.handler.common.AppConstants
import com.zoho.invoice.settings.NewUIRatingActivity
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.invoice.util.RatingPromptHelper
import com.zoho.zsm.R
import rating.RatingHelper

class ExpenseDetailsBackCallback(
    private val fragment: ExpenseDetailsFragment,
    enabled: Boolean
) : OnBackPressedCallback(enabled) {

    override fun handleOnBackPressed() {
        // Because visibility is checked first, one back press hides the attachments and a second
        // press leaves the screen.
        if (fragment.rootView.findViewById<View>(R.id.transaction_attachment_layout).visibility == View.VISIBLE) {
            fragment.setAttachmentLayoutVisible(false)
            return
        }
        // The new rating flow only applies to the Books build
        if ("com.zoho.zsm" == "com.zoho.books" && AppConstants.syncEnabled
            && PreferenceUtil.isRatingEligible(fragment.baseActivity)
        ) {
            RatingHelper.showRatingActivity(fragment.baseActivity, NewUIRatingActivity::class.java)
            SharedPreferencesUtil.putPreference(
                PreferenceUtil.getSharedPreferences(fragment.baseActivity),
                "new_flow_rating_session_count",
                6
            )
        } else {
            RatingPromptHelper.openRatingScreen(fragment.baseActivity, false)
        }
        // The caller sees a normal completion.
        fragment.baseActivity.setResult(Activity.RESULT_OK)
        // setResult is called before finish so that the result is set when the activity closes.
        fragment.baseActivity.finish()
    }
}
