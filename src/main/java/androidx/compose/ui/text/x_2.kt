/*
 * Code 0 forwards the argument to SaversKt.b0; any other code tests a contact's email.
 */
package androidx.compose.ui.text

import com.zoho.invoice.model.contact.ContactPerson

class x_2(type: Int) : Function1<Any?, Any?> {
    // Selects which lambda body runs.
    @JvmField
    val a: Int = type

    override fun invoke(p1: Any?): Any? {
        when (a) {
            0 -> return SaversKt.b0(p1)
            else -> {
                val contactPerson = p1 as ContactPerson
                val email = contactPerson.email
                // True for a missing, empty or whitespace-only email such as "  ".
                return email == null || email.isBlank()
            }
        }
    }
}
