package app.contact

import com.zoho.finance.module.custommodule.creation.ui.FieldClickHandler
import java.util.function.Predicate

/**
 * Adapts FieldClickHandler to Predicate; invoke must return a Boolean or the cast throws.
 */
class FunctionPredicateOne(val callback: FieldClickHandler) : Predicate<Any> {
    override fun test(t: Any): Boolean {
        return callback.invoke(t) as Boolean
    }
}
