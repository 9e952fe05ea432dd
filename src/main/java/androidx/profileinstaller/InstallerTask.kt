/*
 * Runnable that makes its DetailRowBinding target's details layout visible for every kind; any
 * other target type throws ClassCastException.
 */
package androidx.profileinstaller

import android.view.View

import app.databinding.DetailRowBinding

class InstallerTask(
    val target: Any,
    val kind: Int,
) : Runnable {
    override fun run() {
        when (kind) {
            else -> (target as DetailRowBinding).detailsLayout.visibility = View.VISIBLE

        }
    }
}
