/*
 * Kind selects both the action and the owner type: 0 marks a DetailsFragment's transaction as
 * open, and any other value closes a CreateProjectActivity.
 */
package com.zoho.invoice.modules.transactions.common.details

import android.content.DialogInterface
import android.content.Intent
import com.zoho.invoice.ui.CreateProjectActivity
import com.zoho.invoice.ui.ProjectDetailsActivity

class ProjectDialogClickListener(private val owner: Any, private val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (kind) {
            0 -> {
                (owner as DetailsFragment).mPresenter.markAsOpen(true)
            }
            else -> {
                val activity = owner as CreateProjectActivity
                // Result code 7 is set only when the presenter reports changed data; a null
                // presenter counts as unchanged, and the activity finishes either way.
                if (activity.presenter?.isDataChanged == true) {
                    activity.setResult(7, Intent(activity, ProjectDetailsActivity::class.java))
                }
                activity.finish()
            }
        }

    }
}
