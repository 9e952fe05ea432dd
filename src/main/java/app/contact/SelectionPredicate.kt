package app.contact

import java.util.function.Predicate

/**
 * Adapts a function (such as the id match of ContactPersonCheckListener) to Predicate; the result of invoke must be a Boolean or the cast throws.
 */
class SelectionPredicate(val selectionFunction: (Any) -> Any?) : Predicate<Any> {
    override fun test(t: Any): Boolean {
        return selectionFunction.invoke(t) as Boolean
    }
}
