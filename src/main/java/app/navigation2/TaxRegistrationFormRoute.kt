/*
 * Serializable navigation route whose fixed SerialName keeps its route identity independent of
 * this class's package.
 */
package app.navigation2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.zoho.invoice.modules.taxRegistration.kotlin.navigation.TaxRegistrationFormRoute")
data class TaxRegistrationFormRoute(
    val taxRegistrationId: String? = null
)
