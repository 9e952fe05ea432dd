package androidx.compose.foundation.layout

import android.view.View
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import com.zoho.finance.module.task.detail.viewmodel.TaskDetailViewModel
import com.zoho.invoice.modules.transactions.common.create.BaseTransactionsFragment
import app.databinding.LineItemBinding2

/**
 * Two-argument dispatch; caseIndex selects how target and argument are cast.
 */
class w1_2(
    val caseIndex: Int,
    val target: Any,
    val argument: Any,
) : (Any?, Any?) -> Any? {
    override fun invoke(first: Any?, second: Any?): Any? {
        when (caseIndex) {
            0 -> return FlowRowOverflow.c(
                target as FlowLayoutOverflowState,
                argument as Function3<*, *, *>,
                first as Composer,
                second as Int,
            )

            1 -> {
                (target as TaskDetailViewModel).updateStatus(first as String?, second as String)
                (argument as MutableState<Boolean>).value = true
                return Unit
            }

            else -> {
                (target as BaseTransactionsFragment).openLineItem((argument as LineItemBinding2).root)
                return Unit
            }
        }
    }
}
