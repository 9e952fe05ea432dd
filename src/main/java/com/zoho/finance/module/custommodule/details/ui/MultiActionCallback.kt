/*
 * Runs one of two actions chosen by the id given at construction. Id 0 sets a completion callback
 * on a BottomSheetState2 and then marks the sheet hidden. Any other id shows a delete-confirmation
 * dialog from a CreateProjectActivity, with delete and cancel labels and a
 * ProjectUserDeleteListener built from the activity and the held view.
 */
package com.zoho.finance.module.custommodule.details.ui

import android.view.View
import com.zoho.finance.module.custommodule.details.viewmodel.CustomModuleDetailViewModel
import com.zoho.invoice.ui.CreateProjectActivity
import com.zoho.invoice.util.AlertDialogFactory
import com.zoho.invoice.ui.ProjectUserDeleteListener
import components.BottomSheetState2
import components.SheetValue

class MultiActionCallback(
    private val `$id`: Int,
    @JvmField val `$this`: Any,
    @JvmField val `$viewModel`: Any,
) :
    Function0<Any?> {
    override fun invoke(): Any? =
        when (`$id`) {
            0 -> {
                // Hides the sheet and runs the callback once hiding completes
                (`$this` as BottomSheetState2).onComplete = CustomModuleDetailLambda(`$viewModel` as CustomModuleDetailViewModel, 0)
                (`$this` as BottomSheetState2).currentValue = SheetValue.Hidden
                Unit
            }
            else -> {
                AlertDialogFactory.createMessageDeleteDialog(((`$this` as  CreateProjectActivity)), com.zoho.zsm.R.string.zb_project_user_delete, com.zoho.zsm.R.string.zohoinvoice_android_common_delete, com.zoho.zsm.R.string.zohoinvoice_android_common_cancel, ProjectUserDeleteListener(((`$this` as  CreateProjectActivity)), (`$viewModel` as View))).show()
                Unit
            }
        }
}
