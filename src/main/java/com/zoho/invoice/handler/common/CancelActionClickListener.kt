/*
 * Routes a cancel-style tap to one of several hosts based on actionType, casting target to the
 * type that action needs. Types 0 and 1 dismiss a fragment or a bottom sheet, and 2 and 3 hand the
 * tap to the fragment. Type 4 checks that a project is chosen before opening the task list. The
 * fallback toggles masking of an account number field, using the tapped view's tag to remember the
 * state between taps.
 */
package com.zoho.invoice.handler.common

import android.content.Intent
import android.text.InputType
import android.view.View
import androidx.core.content.ContextCompat
import app.vendor.bank.LandeLinDetailsFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zoho.invoice.modules.item.create.common.ItemCreateFragment
import com.zoho.invoice.ui.TaskListActivity
import com.zoho.invoice.ui.TimerFragment
import com.zoho.zsm.R
import modules.timer.presentation.ProjectAndTaskAssociationFragment

/**
 * actionType fixes the required type of target. Any value other than 0 to 4 expects a
 * LandeLinDetailsFragment, and a mismatch throws ClassCastException.
 */
class CancelActionClickListener(
    val target: Any,
    val actionType: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (actionType) {
            0 -> (target as CommonWarningFragment).dismiss()
            1 -> (target as BottomSheetDialog).dismiss()
            2 -> (target as TimerFragment).onCancelSelectionClick(view)
            3 -> (target as ItemCreateFragment).launchScanner("mpn_scan")
            4 -> {
                val fragment = target as ProjectAndTaskAssociationFragment
                val projectId = fragment.timerViewModel().projectDetails.project_id
                // Both a null and an empty project id count as no project chosen: the autocomplete
                // shows an error and the task list is never launched.
                if (projectId.isNullOrEmpty()) {
                    fragment.mProjectsAutoComplete.showError(fragment.getString(R.string.zohoinvoice_android_logTime_error_projectName))
                    return
                }
                // The intent carries the whole projectDetails object, not just its id, along with
                // a flag that asks for list mode.
                val intent = Intent(fragment.mActivity, TaskListActivity::class.java).apply {
                    putExtra("project", fragment.timerViewModel().projectDetails)
                    putExtra("isTasksList", true)
                }
                // Uses the fragment's own launcher, so the fragment receives the result.
                fragment.taskListLauncher.launch(intent)
            }
            else -> {
                val fragment = target as LandeLinDetailsFragment
                // The view's tag holds the current masking state of the input
                val newTag = if (view.tag?.toString() ?: "masked" == "masked") {
                    view.tag = "unmasked"
                    fragment.binding?.accountNumberEditText?.inputType = InputType.TYPE_CLASS_TEXT
                    R.drawable.ic_eye_open
                } else {
                    view.tag = "masked"
                    // The password variation hides the characters again.
                    fragment.binding?.accountNumberEditText?.inputType =
                        InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                    R.drawable.ic_eye_crossed
                }

                fragment.binding?.accountNumberEditText?.run {
                    // Puts the caret after the last character once the input type has changed. An
                    // empty field gives position 0.
                    setSelection(text?.length ?: 0)
                }
                // An open eye shows while the digits are visible, and a crossed eye while they are
                // hidden.
                fragment.binding?.showAccountNumberIcon?.setImageDrawable(
                    ContextCompat.getDrawable(fragment.mActivity, newTag)
                )
            }
        }
    }
}
