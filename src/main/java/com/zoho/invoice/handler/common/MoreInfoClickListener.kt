/*
 * Handles a "more info" tap. For a warning fragment it opens that fragment's link in the browser.
 * For the project and task form it switches between a task-name input and an explanatory label,
 * and swaps the title and label text to match. The toggle keeps no state of its own: it reads only
 * which of the two views is visible.
 */
package com.zoho.invoice.handler.common

import android.view.View
import androidx.fragment.app.Fragment
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.zsm.R
import modules.timer.presentation.ProjectAndTaskAssociationFragment

/**
 * actionType fixes the required type of fragment: 0 CommonWarningFragment, anything else
 * ProjectAndTaskAssociationFragment.
 */
class MoreInfoClickListener(
    val actionType: Int,
    val fragment: Fragment,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (actionType) {
            0 -> {
                val fragment2 = fragment as CommonWarningFragment
                // When there is no link, the tap does nothing.
                fragment2.moreInfoLink?.let { link ->
                    InvoiceUtil.openUrlInBrowser(fragment2.requireContext(), link)
                }
            }
            else -> {
                val fragment2 = fragment as ProjectAndTaskAssociationFragment

                // A null binding means the fragment's views are gone, so the tap is ignored.
                if (fragment2.binding != null) {
                    val mandatoryLabel = fragment2.binding!!.mandatoryLabel
                    val titleLabel = fragment2.binding!!.titleLabel
                    val taskNameEditText = fragment2.binding!!.input2
                    val taskNameMessage = fragment2.binding!!.label

                    // If the message is visible, the input is shown. If the input is visible, the
                    // message is shown. If neither is visible, nothing changes.
                    if (taskNameMessage.visibility == View.VISIBLE) {
                        taskNameEditText.visibility = View.VISIBLE
                        taskNameMessage.visibility = View.GONE
                        titleLabel.text =
                            fragment2.getString(R.string.zohoinvoice_android_logTime_select_task)
                        mandatoryLabel.text =
                            fragment2.getString(R.string.zohoinvoice_android_project_taskName)
                    } else if (taskNameEditText.visibility == View.VISIBLE) {
                        taskNameEditText.visibility = View.GONE
                        taskNameMessage.visibility = View.VISIBLE
                        titleLabel.text =
                            fragment2.getString(R.string.zohoinvoice_android_project_addTask)
                        mandatoryLabel.text = fragment2.getString(
                            R.string.zohoinvoice_android_project_projectDetails_task_label
                        )
                    }
                }
            }
        }
    }
}
