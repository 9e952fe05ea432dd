/*
 * Handles fragment results sent under "resultOk" for a details fragment and ignores other keys. A
 * zsign logout flag resets a stored preference and shows the logout dialog. Otherwise, unless the
 * sheet was cancelled, it runs mark-as-sent or replays the menu action saved in fragment.position.
 */
package com.zoho.invoice.modules.transactions.common.details

import android.content.Context
import android.os.Bundle

import com.zoho.finance.util.SharedPreferencesUtil
import com.zoho.zsm.R
import androidx.fragment.app.FragmentResultListener

class DetailsResultListener(private val fragment: DetailsFragment) : FragmentResultListener {
    override fun onFragmentResult(
        requestKey: String,
        bundle: Bundle
    ) {
        when (requestKey) {
            "resultOk" -> {
                if (bundle.getBoolean("show_zsign_logout_dialog")) {
                    val prefsEditor = fragment.mActivity.getSharedPreferences("UserPrefs", Context.MODE_PRIVATE)
                    SharedPreferencesUtil.putPreference(prefsEditor, "is_zsign_scope_enhancement_completed", false)
                    fragment.showZSignLogoutDialog()
                    // Returning here skips the reset below, so fragment.position keeps its value.
                    return
                }
                if (!bundle.getBoolean("is_bottom_sheet_cancelled")) {
                    if (bundle.getBoolean("should_block_dsign_api")) {
                        fragment.handleMenuAction(R.id.mark_as_sent)
                    } else {
                        val position = fragment.position
                        // A position of 0 means no pending action, so only the loading state is
                        // cleared.
                        if (position != 0) {
                            fragment.handleMenuAction(position)
                        } else {
                            fragment.onLoadingChanged(false)
                        }
                    }
                }
                // Cleared after each result so a saved action runs at most once.
                fragment.position = 0
            }
        }
    }


}
