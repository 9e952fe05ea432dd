/*
 * Either runs a wrapped Runnable and then releases a latch, or hands details to a fragment's
 * presenter, casting target and argument to match the mode.
 */
package androidx.camera.core.impl.utils

import com.zoho.invoice.model.transaction.Details
import com.zoho.invoice.modules.transactions.common.details.DetailsFragment
import java.util.concurrent.CountDownLatch

// Runs one of two small tasks, selected by [mode].
class ThreadLatchTask(
    val mode: Int,
    val target: Any?,
    val argument: Any?
) : Runnable {
    override fun run() {
        // If the Runnable throws, the latch is never counted down.
        if (mode == 0) {
            (target as Runnable).run()
            (argument as CountDownLatch).countDown()
            return
        }

        (target as DetailsFragment).mPresenter.updateDetails(argument as Details?, false)
    }
}
