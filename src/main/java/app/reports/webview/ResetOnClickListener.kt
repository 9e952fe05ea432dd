/*
 * Handles the error dialog's OK button: it sets the shared flag so the dismiss listener skips its
 * reset, then clears the error and pending state and returns to the report list.
 */
package app.reports.webview

import android.content.DialogInterface
import kotlin.jvm.internal.Ref

class ResetOnClickListener(
    val buttonHandled: Ref.BooleanRef,
    val owner: ReportsWebViewController
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        buttonHandled.element = true
        dialog?.dismiss()
        owner.errorShowing = false
        owner.pendingReportName = null
        owner.showListView()
    }
}
