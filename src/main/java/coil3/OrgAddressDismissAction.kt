package coil3

import orgaddress.OrgAddressFragment

/**
 * One no-argument callback; kind picks the behaviour on target. Kind 2: back pressed in the
 * onboarding address sheet closes it, as its skip action does. Other kinds are not known here and
 * do nothing.
 */
class OrgAddressDismissAction(private val target: Any, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            2 -> (target as OrgAddressFragment).dismiss()
        }
    }
}
