/*
 * Returns the controller to the report list when the error dialog closes without either button; if
 * a button already set the shared flag, it does nothing.
 */
package app.reports.webview

import android.content.DialogInterface
import kotlin.jvm.internal.Ref

class ResetOnDismissListener(
    val buttonHandled: Ref.BooleanRef,
    val owner: ReportsWebViewController
) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        if (!buttonHandled.element) {
            owner.errorShowing = false
            owner.pendingReportName = null
            owner.showListView()
        }
    }
}
