package app.contact

import androidx.compose.foundation.layout.ContactPersonIdMatch
import java.util.function.Predicate

/**
 * Adapts ContactPersonIdMatch to Predicate; invoke must return a Boolean or the cast throws.
 */
class FunctionPredicateTwo(val callback: ContactPersonIdMatch) : Predicate<Any> {
    override fun test(t: Any): Boolean {
        return callback.invoke(t) as Boolean
    }
}
