package androidx.compose.foundation.layout

import com.zoho.invoice.model.contact.ContactPerson

/**
 * caseIndex selects the branch; target's type must match the case chosen.
 */
class ContactPersonIdMatch(val target: Any?, val caseIndex: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        return when (caseIndex) {
            // (Cases 0-2, lambdas internal to Compose's flow layout and pull-to-refresh and to Stripe's
            // checkbox element, are never built by the app and are left out.)
            else -> {
                (value as ContactPerson).contact_person_id == (target as String?)
            }
        }
    }
}
