/*
 * Handles clicks for four different screens, choosing one by kind and casting the held fragment to
 * that screen's type before acting on it. The fragment's type must match kind, or the click throws
 * a ClassCastException.
 */
package com.zoho.invoice.modules.common.list

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.zoho.invoice.util.FabAnimationUtil
import com.zoho.zsm.R
import modules.subscription.actions.advPayment.RecordAdvancePaymentBottomSheetFragment
import search.SearchFragment
import app.banner.BusinessDashboardFragment
import app.navigation.ModuleNavigator

class CreateFabAndCopyLinkClickListener(private val kind: Int, private val fragment: Fragment) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                (fragment as ListFragment).run {
                    // If the expanded create menu has any children, the click reveals the fab menu
                    // and refreshes the voice button. Otherwise, including when binding is null
                    // (counted as 0), it opens creation for the presenter's entity.
                    if ((binding?.expandedMenuCreate?.childCount ?: 0) > 0) {
                        FabAnimationUtil.showFab(mActivity, binding?.fabLayout)
                        updateVoiceInputButton()
                    } else {
                        openCreateForEntity(mListPresenter.entity)
                    }
                }
            }
            1 -> {
                (fragment as RecordAdvancePaymentBottomSheetFragment).also {
                    val context = it.requireContext()
                    // The text to copy comes from the clicked view's tag, so whoever builds the
                    // view must set the link there.
                    val clipBoardValue = view.tag.toString()
                    val clipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    clipboardManager.setPrimaryClip(ClipData.newPlainText(null, clipBoardValue))
                    Toast.makeText(context, R.string.zsm_common_link_copied_message, Toast.LENGTH_SHORT).show()
                    // The sheet closes only after the clip is set and the toast is shown.
                    it.dismiss()
                }
            }
            2 -> {
                (fragment as SearchFragment).run {
                    // A missing arguments bundle or key counts as not advance search.
                    val isAdvanceSearch = arguments?.getBoolean("is_advance_search", false) ?: false
                    if (isAdvanceSearch) {
                        finishWithResult()
                    } else {
                        exitAdvanceSearch()
                    }
                }
            }
            else -> {
                // Any kind other than 0, 1 or 2 opens the purchase_order module in a pane with no
                // extras.
                ModuleNavigator.openModuleInPane(
                    null,
                    "purchase_order",
                    fragment as BusinessDashboardFragment
                )
            }
        }
    }
}
