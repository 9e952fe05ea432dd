package insets

/** A screen that keeps the listener which applies its window insets, so that others can have them applied again. */
interface InsetsHolder {
    val insetsListener: Listener

    /** Applies the window insets to the screen's views again. */
    fun interface Listener {
        fun applyInsets()
    }
}
