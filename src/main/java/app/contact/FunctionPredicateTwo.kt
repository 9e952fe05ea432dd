package app.contact

import java.util.function.Predicate

/**
 * Adapts a function (such as the id match of ContactPersonRemoveListener) to Predicate; invoke must return a Boolean or the cast throws.
 */
class FunctionPredicateTwo(val callback: (Any) -> Any?) : Predicate<Any> {
    override fun test(t: Any): Boolean {
        return callback.invoke(t) as Boolean
    }
}
