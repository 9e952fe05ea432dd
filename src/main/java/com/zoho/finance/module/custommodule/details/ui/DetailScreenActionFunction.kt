package com.zoho.finance.module.custommodule.details.ui

import androidx.compose.runtime.MutableIntState
import com.zoho.finance.module.task.list.repo.TaskListRepoImpl
import com.zoho.invoice.modules.mainNavigation.MainNavigationActivity
import com.zoho.invoice.util.DialogUtils
import com.zoho.invoice.util.SilentVerificationClickListener

/**
 * One class serves three unrelated callbacks; actionCode picks which, and target must be the
 * matching type or the cast throws ClassCastException.
 */
internal class DetailScreenActionFunction(private val target: Any, private val actionCode: Int) : Function0<Any> {

    override fun invoke(): Any {
        when (actionCode) {
            // A code 0 (an action of CustomModuleDetailViewModel, which has no such member) is
            // left out: nothing builds it.
            1 -> {
                // Unlike the other branches, this returns the DAO itself rather than Unit.
                return (target as TaskListRepoImpl).localDataSource.getPagingSource()
            }
            2 -> {
                (target as MutableIntState).intValue = 2
                return Unit
            }
            else -> {
                // Every code other than 1 and 2 lands here, so an unknown code shows this
                // dialog instead of failing.
                with((target as MainNavigationActivity)) { DialogUtils.showAlertDialogWithResIds(this, getString(com.zoho.zsm.R.string.zb_seamless_enhancement_failed_title), getString(com.zoho.zsm.R.string.zb_seamless_enhancement_failed_msg), com.zoho.zsm.R.string.zb_proceed, com.zoho.zsm.R.string.zohoinvoice_android_common_cancel, SilentVerificationClickListener(this), null) }
                return Unit
            }
        }
    }
}
