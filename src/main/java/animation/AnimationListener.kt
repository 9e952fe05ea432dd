package animation

/** Told when a view's show or hide animation starts and ends. */
interface AnimationListener {
    fun onAnimationStart()

    fun onAnimationEnd()
}
