package app.size

import android.view.View

/**
 * An [ViewSizeResolver] that computes the size of [view].
 *
 * @param view The view to measure.
 * @param subtractPadding If true, the view's padding will be subtracted from its size.
 */
data class RealViewSizeResolver<T : View>(
    override val view: T,
    private val subtractPadding: Boolean = true,
) : ViewSizeResolver<T> {

    /**
     * Overrides the interface default, so the constructor flag decides padding subtraction in
     * getSize.
     */
    override fun subtractPadding() = subtractPadding
}
