/*
 * Forwards every touch on the camera view, with raw screen coordinates, to handleTouch.
 */
package app.common

import android.view.MotionEvent
import android.view.View

class CameraTouchListener(val owner: CameraScreenFragment) : View.OnTouchListener {

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        owner.cameraView?.handleTouch(event, event.rawX, event.rawY)
        // Returning true consumes the event.
        return true
    }
}
