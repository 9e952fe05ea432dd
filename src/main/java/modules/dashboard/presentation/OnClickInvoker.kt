/*
 * Wraps a no-argument function; invoking this object calls it.
 */
package modules.dashboard.presentation

class OnClickInvoker(
    private val function: Function0<Unit>
): Function0<Unit> {
    override fun invoke() {
        function()
    }
}
