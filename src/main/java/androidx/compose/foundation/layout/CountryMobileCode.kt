package androidx.compose.foundation.layout

import com.zoho.invoice.model.common.Country

class CountryMobileCode(
    val functionIndex: Int
) : Function1<Any?, String?> {

    override fun invoke(p1: Any?): String? {
        return when (functionIndex) {
            // (Index 0, an insets lambda internal to Compose's layout, is never built by the app and is left out.)
            // Every index expects a Country and yields its mobile code.
            else -> (p1 as Country).mobile_code
        }
    }
}
