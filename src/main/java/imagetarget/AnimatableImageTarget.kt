/*
 * Shows a load's placeholder, result or error drawable in one ImageView and runs any Animatable
 * drawable only while the lifecycle it observes is started. Load callbacks and lifecycle callbacks
 * both end in updateAnimation, which starts or stops the current drawable from isStarted. Two
 * targets are equal when they wrap the same ImageView.
 */
package imagetarget

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import imagelistener.LoadListener

class AnimatableImageTarget(val imageView: ImageView) : ImageTarget,
    DefaultLifecycleObserver, LoadListener {

    /**
     * Starts false, so a drawable set before the lifecycle's onStart stays stopped until then.
     */
    var isStarted: Boolean = false

    override val view: View get() = imageView

    override fun onSuccess(result: Drawable) {
        setDrawable(result)
    }

    override fun onError(error: Drawable?) {
        setDrawable(error)
    }

    override fun onStart(placeholder: Drawable?) {
        setDrawable(placeholder)
    }

    // Stops the previous drawable's animation before swapping it out.
    fun setDrawable(drawable: Drawable?) {
        (imageView.drawable as? Animatable)?.stop()
        imageView.setImageDrawable(drawable)
        updateAnimation()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is AnimatableImageTarget && imageView == other.imageView
    }

    override fun hashCode(): Int = imageView.hashCode()

    override fun onStart(owner: LifecycleOwner) {
        isStarted = true
        updateAnimation()
    }

    override fun onStop(owner: LifecycleOwner) {
        isStarted = false
        updateAnimation()
    }

    fun updateAnimation() {
        // Drawables that are not Animatable, or a null drawable, are left as they are.
        val animatable = imageView.drawable as? Animatable ?: return
        when {
            isStarted -> animatable.start()
            else -> animatable.stop()
        }
    }

}
