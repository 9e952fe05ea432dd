/*
 * Stands in for four unrelated one-argument lambdas, with the branch fixed by kind at
 * construction. Each branch casts its argument to the type that branch expects, so a mismatched
 * argument throws ClassCastException.
 */
package app.fields.ui

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.text.j1_2
import androidx.compose.material.DrawerKt
import androidx.compose.material.DrawerValue
import com.zoho.finance.module.custommodule.creation.ui.IntegerIdentityMapper
import com.zoho.modules.listFilters.kotlin.ListFilterSearchLayout

/** Kind 0 ignores a flag, kind 1 checks a drawer value, kind 2 builds a horizontal slide transition, others ignore a text. */
class DrawerTransitionLambda(private val kind: Int) : (Any) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any): Any? {
        return when (kind) {
            // Only the Boolean cast happens, and the result is Unit.
            0 -> { p1 as Boolean; Unit }
            1 -> DrawerKt.c(p1 as DrawerValue)
            2 -> {
                p1 as AnimatedContentTransitionScope<*>
                // The enter and exit slides each run for 400 ms and are paired into one content
                // transform.
                slideInHorizontally(tween(400), IntegerIdentityMapper()) togetherWith
                    slideOutHorizontally(tween(400), j1_2(1))
            }
            else -> {
                // The cast is the only check, and this branch also returns Unit.
                val query = p1 as String
                ListFilterSearchLayout.DEFAULT_FLAG; Unit
            }
        }
    }
}
