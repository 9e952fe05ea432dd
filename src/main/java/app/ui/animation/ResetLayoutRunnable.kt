/*
 * Sets a CustomCurvedRectangle back to match-parent width, wrap-content height and alpha 1 after
 * an animation. It builds new params from the current LinearLayout ones so margins and weight
 * carry over; other param types fail the cast.
 */
package app.ui.animation

import android.view.ViewGroup
import android.widget.LinearLayout
import modules.gettingstarted.CustomCurvedRectangle

class ResetLayoutRunnable(val view: CustomCurvedRectangle) : Runnable {
    override fun run() {
        val params = LinearLayout.LayoutParams(view.layoutParams as LinearLayout.LayoutParams)
        params.apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        view.layoutParams = params
        view.alpha = 1f
    }

}
