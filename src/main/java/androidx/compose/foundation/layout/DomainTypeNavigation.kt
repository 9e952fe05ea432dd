/*
 * Runs one action chosen by caseIndex and always returns Unit: index 2 calls target as a
 * no-argument callback, and every other index makes target navigate to the sender email preference
 * route.
 */
package androidx.compose.foundation.layout

import androidx.navigation.NavHostController
import com.zoho.modules.settings.senderEmailPreference.model.SenderEmailPreferenceDomainType
import com.zoho.modules.settings.senderEmailPreference.ui.SenderEmailPreferenceRoute

class DomainTypeNavigation(val target: Any, val caseIndex: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        return when (caseIndex) {
            2 -> {
                (target as Function0<Unit>).invoke()
                Unit
            }

            else -> {
                (target as NavHostController).navigate(
                    SenderEmailPreferenceRoute(
                        (value as SenderEmailPreferenceDomainType).ordinal
                    )
                )
                Unit
            }
        }
    }
}
