/*
 * Function object that, for any kind, has its CreatePlanActivity target show the exit confirmation
 * dialog with its own eventHandler.
 */
package androidx.window.core


import modules.product.create.CreatePlanActivity

class DelegatingFunction(
    val target: Any,
    val kind: Int,
) : () -> Any? {
    /**
     * Returns the delegate's result; side-effect-only branches return Unit.
     */
    override fun invoke(): Any? =
        when (kind) {
            else -> {
                val activity = target as CreatePlanActivity
                activity.showExitConfirmationDialog(activity.eventHandler)
                // Unit is returned explicitly so the side-effect branch still satisfies the Any?
                // result type.
                Unit
            }
        }
}
