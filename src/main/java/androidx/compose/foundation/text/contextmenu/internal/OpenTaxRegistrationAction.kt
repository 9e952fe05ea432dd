package androidx.compose.foundation.text.contextmenu.internal

import androidx.navigation.NavHostController
import app.navigation2.TaxRegistrationFormRoute

/**
 * A callback with the id of a row; kind picks the behaviour on target. Kind 1: a tax registration
 * row opens that registration's form. Other kinds are not known here and do nothing.
 */
class OpenTaxRegistrationAction(private val target: Any, private val kind: Int) : (String) -> Unit {
    override fun invoke(id: String) {
        when (kind) {
            1 -> (target as NavHostController).navigate(TaxRegistrationFormRoute(id))
        }
    }
}
