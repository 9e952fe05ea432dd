/*
 * When run, scrolls the inset layout's scroll view all the way down.
 */
package modules.dashboard.topexpenses

import android.view.View
import app.databinding.InsetLayoutBinding

class FullScrollRunnable(val binding: InsetLayoutBinding) : Runnable {
    override fun run() {
        binding.insetScrollView.fullScroll(View.FOCUS_DOWN)
    }
}
