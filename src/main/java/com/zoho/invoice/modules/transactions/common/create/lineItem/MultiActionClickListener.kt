/*
 * Routes clicks by action code across three fragment types: 0 closes the line item layout, 1
 * starts adding an attachment or shows the existing ones, and any other code opens general
 * preferences over the tax preferences screen. The fragment must match its action, since each
 * branch casts it.
 */
package com.zoho.invoice.modules.transactions.common.create.lineItem

import android.content.Context
import android.content.pm.PackageManager
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import app.common.MultipleAttachmentFragment
import com.zoho.invoice.modules.mainNavigation.MainNavigationActivity
import com.zoho.modules.settings.preference.general.presentation.GeneralPreferenceFragment
import app.base.fragments.TaxPreferencesFragment

// Click listener shared by several fragments; the action selects which fragment and behaviour apply.

class MultiActionClickListener(
    private val action: Int,
    private val fragment: Fragment,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            ACTION_ADD_LINE_ITEM_LAYOUT_CLOSE -> {
                val frag = fragment as AddLineItemFragment
                frag.closeLineItemLayout(false)
            }
            ACTION_MULTIATTACH_ADD_FROM_DEVICE -> {
                val frag = fragment as MultipleAttachmentFragment
                // With no attachments yet (null counts as empty), the click starts adding one;
                // otherwise it hands off to the listener to view the current attachments.
                if ((frag.attachments?.size ?: 0) <= 0) {
                    // The keyboard is dismissed and the window's soft input state is set to hidden
                    // before the menu or picker appears.
                    if (frag.mActivity.currentFocus != null) {
                        val inputManager = frag.mActivity
                            .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        inputManager.hideSoftInputFromWindow(frag.mActivity.currentFocus!!.windowToken, 0)
                        frag.mActivity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
                    }
                    frag.contentView = v
                    if (frag.mActivity.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
                        frag.mActivity.openContextMenu(frag.contentView)
                    } else {
                        frag.pickFromDevice()
                    }
                } else {
                    frag.attachmentListener?.onViewAttachments()
                }
            }
            else -> {
                val frag = fragment as TaxPreferencesFragment
                val transaction = frag.requireActivity().supportFragmentManager.beginTransaction()
                // GeneralPreferenceFragment is added on top of the activity's content view and
                // pushed onto the back stack, so Back returns to the tax preferences screen.
                transaction.add(android.R.id.content, GeneralPreferenceFragment())
                transaction.addToBackStack(MainNavigationActivity::class.java.name)
                transaction.commit()
            }
        }
    }

    private companion object {
        private const val ACTION_ADD_LINE_ITEM_LAYOUT_CLOSE = 0
        private const val ACTION_MULTIATTACH_ADD_FROM_DEVICE = 1
    }
}
