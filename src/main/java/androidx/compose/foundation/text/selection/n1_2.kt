package androidx.compose.foundation.text.selection

/**
 * One no-argument callback; kind picks the behaviour on target. Its one caller is the settings
 * screen's taxes row (kind 3), whose screen is not known here, so it does nothing.
 */
class n1_2(private val target: Any, private val kind: Int) : () -> Unit {
    override fun invoke() {
    }
}
