/*
 * Runnable passing x and y to the camera view's handleTouch without a MotionEvent.
 */
package app.common

class CameraFocusTask(val owner: CameraScreenFragment, val x: Float, val y: Float) : Runnable {

    override fun run() {
        owner.cameraView?.handleTouch(null, x, y)
    }
}
