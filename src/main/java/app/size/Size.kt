package app.size

import kotlin.jvm.JvmField

/**
 * A resolved size.
 *
 * @param width The resolved width.
 * @param height The resolved height.
 */
data class Size(
    val width: Dimension,
    val height: Dimension,
) {

    companion object {
        /**
         * ZERO holds WrapContent in both dimensions, not zero pixels.
         */
        @JvmField val ZERO = Size(Dimension.WrapContent, Dimension.WrapContent)
    }
}
