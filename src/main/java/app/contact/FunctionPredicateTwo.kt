package app.contact

import androidx.compose.foundation.layout.v0_2
import java.util.function.Predicate

/**
 * Adapts v0_2 to Predicate; invoke must return a Boolean or the cast throws.
 */
class FunctionPredicateTwo(val callback: v0_2) : Predicate<Any> {
    override fun test(t: Any): Boolean {
        return callback.invoke(t) as Boolean
    }
}
