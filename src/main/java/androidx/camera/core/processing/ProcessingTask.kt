/*
 * Either hands a SurfaceOutput to a DefaultSurfaceProcessor or fills a report filter's customer
 * field with a string.
 */
package androidx.camera.core.processing

import androidx.camera.core.SurfaceOutput
import app.reports.ReportFilterView

// Runs one of two small tasks, selected by [mode].
class ProcessingTask(
    val mode: Int,
    val target: Any?,
    val argument: Any?
) : Runnable {
    override fun run() {
        // A null argument fails the cast in either branch.
        if (mode == 0) {
            (target as DefaultSurfaceProcessor).onOutputSurface(argument as SurfaceOutput)
            return
        }

        (target as ReportFilterView).customerAutoComplete.setText(argument as String)
    }
}
