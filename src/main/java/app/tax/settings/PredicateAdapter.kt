/*
 * Wraps a GermanyEmiratesFilter as a java.util.function.Predicate by forwarding each test call to
 * the filter's invoke.
 */
package app.tax.settings

import com.zoho.invoice.model.common.Emirates
import java.util.function.Predicate

class PredicateAdapter(val function: GermanyEmiratesFilter) : Predicate<Emirates> {
    override fun test(t: Emirates): Boolean {
        return function.invoke(t)
    }
}
