package app.contact

import androidx.compose.foundation.text.input.internal.selection.a_2
import java.util.function.Predicate

/**
 * Adapts a_2 to Predicate; the result of invoke must be a Boolean or the cast throws.
 */
class SelectionPredicate(val selectionFunction: a_2) : Predicate<Any> {
    override fun test(t: Any): Boolean {
        return selectionFunction.invoke(t) as Boolean
    }
}
