/*
 * Picks one of three one-argument callbacks by selector. None captures a receiver, so each works
 * only on the argument passed in.
 */
package androidx.compose.foundation.text.input.internal

import android.view.View
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.tween
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.viewmodel.state.ExpenseUIState

/**
 * One-argument callback whose behaviour is chosen by [selector].
 */
class SwitchingFunction1G(@JvmField val selector: Int) : Function1<Any?, Any?> {

    override fun invoke(obj: Any?): Any? {
        // Any selector other than 0 or 1 reads the expense UI state's input data.
        when (selector) {
            0 -> return a(obj as View)
            1 -> {
                val animatedContentTransitionScope = obj as AnimatedContentTransitionScope<*>
                // New content slides in toward the left over a 500 millisecond tween.
                return animatedContentTransitionScope.slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Left, tween(500))
            }
            else -> return (obj as ExpenseUIState).mInputData
        }
    }
}
