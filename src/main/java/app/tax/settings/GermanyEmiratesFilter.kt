/*
 * Keeps Emirates entries whose country code is exactly "DE"; a null code is rejected.
 */
package app.tax.settings

import com.zoho.invoice.model.common.Emirates

class GermanyEmiratesFilter : (Emirates) -> Boolean {
    override fun invoke(emirates: Emirates): Boolean {
        return emirates.country_code?.equals("DE") ?: false
    }
}
