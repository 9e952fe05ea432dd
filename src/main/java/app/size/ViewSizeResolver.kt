package app.size

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Resolves the size of [View]s.
 */
interface ViewSizeResolver<T : View> : SizeResolver {

    /** The view to measure. */
    val view: T

    /** If true, the view's padding will be subtracted from its size. */
    fun subtractPadding() = true

    override suspend fun awaitSize(): Size {
        // Fast path: return the size immediately if it's available.
        getSize()?.let { return it }

        // Slow path: suspend and wait for the size to be available.
        return suspendCancellableCoroutine { continuation ->
            val viewTreeObserver = view.viewTreeObserver
            // The observer captured here is passed along, so removal can target this same
            // instance.
            val preDrawListener = ResumeOnPreDraw(
                viewSizeResolver = this@ViewSizeResolver,
                viewTreeObserver = viewTreeObserver,
                continuation = continuation
            )
            viewTreeObserver.addOnPreDrawListener(preDrawListener)
            // Cancellation removes the listener so it does not outlive the waiting coroutine.
            continuation.invokeOnCancellation {
                removePreDrawListener(viewTreeObserver, preDrawListener)
            }
        }
    }

    /** Remove the [ViewTreeObserver.OnPreDrawListener] from the [viewTreeObserver] or its replacement. */
    fun removePreDrawListener(
        viewTreeObserver: ViewTreeObserver,
        preDrawListener: ViewTreeObserver.OnPreDrawListener
    ) {
        // A dead observer cannot be changed, so removal goes to the view's current observer
        // instead.
        if (viewTreeObserver.isAlive) {
            viewTreeObserver.removeOnPreDrawListener(preDrawListener)
        } else {
            view.viewTreeObserver.removeOnPreDrawListener(preDrawListener)
        }
    }

    companion object {
        // Tries the layout param first, then the view's current size, each minus the padding.
        private fun computeDimension(layoutParam: Int, paramSize: Int, padding: Int): Dimension? {
            return when {
                // WRAP_CONTENT is negative, so it must be matched before the pixel checks would
                // reject it.
                layoutParam == ViewGroup.LayoutParams.WRAP_CONTENT -> Dimension.WrapContent
                // Example: width 300 with padding 20+20 gives Pixels(260). MATCH_PARENT and the -1
                // default fall through to the measured size.
                layoutParam - padding > 0 -> Dimension.Pixels(layoutParam - padding)
                // Example: measured 500 with padding 40 gives Pixels(460). A 0 size before layout
                // gives null.
                paramSize - padding > 0 -> Dimension.Pixels(paramSize - padding)
                else -> null
            }
        }
    }

    /**
     * Returns the view's current size, or null if either dimension can't be resolved yet.
     */
    fun getSize(): Size? {
        // Both dimensions must resolve. A null width returns before the height is computed.
        val widthDimension = computeDimension(
            layoutParam = view.layoutParams?.width ?: -1,
            paramSize = view.width,
            padding = if (subtractPadding()) view.paddingLeft + view.paddingRight else 0
        ) ?: return null

        val heightDimension = computeDimension(
            layoutParam = view.layoutParams?.height ?: -1,
            paramSize = view.height,
            padding = if (subtractPadding()) view.paddingTop + view.paddingBottom else 0
        ) ?: return null

        return Size(widthDimension, heightDimension)
    }
}
