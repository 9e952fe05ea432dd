package androidx.compose.ui.text

import android.util.Patterns
import com.zoho.invoice.model.contact.ContactPerson
import com.zoho.invoice.util.StringUtils

/**
 * Returns true for an e-mail that is invalid; a missing e-mail is never reported.
 */
class w(type: Int) : Function1<Any?, Any?> {
    // Selects which lambda body runs.
    @JvmField
    val a: Int = type

    override fun invoke(p1: Any?): Any? {
        when (a) {
            0 -> return SaversKt.J(p1)
            else -> {
                val contactPerson = p1 as ContactPerson
                val email = contactPerson.email
                // An e-mail that is present but fails the address pattern counts as invalid.
                return email != null && !Patterns.EMAIL_ADDRESS.matcher(email).matches()
            }
        }
    }
}
