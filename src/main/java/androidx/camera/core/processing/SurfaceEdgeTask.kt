/*
 * Dispatches to a SurfaceEdge, a RoomTrackingLiveData or a payment fragment by mode, casting
 * target to match.
 */
package androidx.camera.core.processing

import androidx.room.RoomTrackingLiveData
import payment.CreatePaymentFragment

// Runs one of several small tasks, selected by [mode].
class SurfaceEdgeTask(
    val target: Any?,
    val mode: Int
) : Runnable {
    override fun run() {
        when (mode) {
            0 -> SurfaceEdge.b(target as SurfaceEdge)
            1 -> RoomTrackingLiveData.a(target as RoomTrackingLiveData<*>)
            else -> {
                val fragment = target as CreatePaymentFragment
                val binding = fragment.getPlaceSpinnerBinding()
                binding?.spinner?.setOnItemSelectedListener(fragment.placeSelectionListener)
            }
        }
    }
}
