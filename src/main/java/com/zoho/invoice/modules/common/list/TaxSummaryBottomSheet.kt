/*
 * Handles a click based on the target type. A SortBottomSheetFragment is dismissed, a
 * MileageOptionsActivity runs a mileage action, and a CancelSubscriptionActivity starts an
 * immediate cancellation. For a CreateTransactionFragment it builds a bottom sheet that lists the
 * contact's unbilled projects in a spinner. It then wires a ProjectListHandler whose callback
 * wraps the fragment in a PresenterHolder, and hands the Add button to
 * ProjectPreferenceClickListener along with the binding, handler and dialog.
 */
package com.zoho.invoice.modules.common.list

import adapters.ColoredSpinnerAdapter
import android.view.LayoutInflater
import android.view.View
import androidx.window.embedding.MileageActionsFunction0
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zoho.invoice.modules.transactions.common.create.handlers.ProjectListHandler
import com.zoho.invoice.modules.transactions.common.create.handlers.ProjectPreferenceClickListener
import com.zoho.invoice.ui.MileageOptionsActivity
import com.zoho.invoice.util.BottomSheetShowListener
import com.zoho.invoice.util.getBottomSheetThemeRes
import com.zoho.zsm.R
import app.databinding.ProjectSelectionBinding
import modules.subscription.actions.cancel.CancelSubscriptionActivity
import app.listeners2.CreateTransactionFragment
import app.listeners2.PresenterHolder

class TaxSummaryBottomSheet<T>(private val target: T) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (target) {
            is SortBottomSheetFragment ->
                target.dismiss()

            is MileageOptionsActivity ->
                target.runAction(MileageActionsFunction0(target, 3))

            is CreateTransactionFragment -> {
                val unbilledProjects = target.presenter.contactDetails?.unbilled_projects
                // When the contact details or the unbilled projects are null or empty, no sheet is
                // built or shown.
                if (!unbilledProjects.isNullOrEmpty()) {
                    val mActivity = target.mActivity
                    val projectListHandler = ProjectListHandler(mActivity, unbilledProjects)
                    projectListHandler.fragmentCallback = PresenterHolder(target)
                    val dialog = BottomSheetDialog(mActivity, getBottomSheetThemeRes(mActivity))
                    // The show listener is attached before show(), so it is in place when the
                    // dialog first appears.
                    dialog.setOnShowListener(BottomSheetShowListener(dialog, mActivity))
                    val binding = ProjectSelectionBinding.inflate(LayoutInflater.from(mActivity))
                    binding.titleLayout.title.setText(mActivity.getString(R.string.zb_unbilled_projects))
                    binding.titleLayout.actionButton.setText(mActivity.getString(R.string.zohoinvoice_android_common_add))
                    // First entry is the "select a project" hint, followed by the project names
                    val dataNames = arrayOfNulls<String>(unbilledProjects.size + 1)
                    dataNames[0] = mActivity.getString(R.string.select_a_choice, mActivity.getString(R.string.zohoinvoice_android_project_projectDetails_proj_name_label))
                    var i = 0
                    val it = unbilledProjects.iterator()
                    while (it.hasNext()) {
                        // The index is shifted by one past the hint. With two projects the array
                        // has size 3, the hint is at 0 and the names are at 1 and 2.
                        dataNames[i + 1] = it.next().project_name
                        i++
                    }
                    // The spinner adapter uses the handler's context, and its positions match
                    // dataNames, so position 0 is the hint.
                    val adapter = ColoredSpinnerAdapter(projectListHandler.context, dataNames)
                    binding.projectSpinner.adapter = adapter
                    binding.titleLayout.actionButton.setOnClickListener(ProjectPreferenceClickListener(binding, projectListHandler, dialog))
                    // The content is set only after the spinner and the Add button are wired, and
                    // just before the sheet is shown.
                    dialog.setContentView(binding.root)
                    dialog.show()
                }
            }

            is CancelSubscriptionActivity -> {
                // Counterpart of SortDialogClickListener, which sets this flag to false before
                // calling the same dialog.
                target.cancelImmediately = true
                target.showCancelReasonDialog()
            }
        }
    }
}
