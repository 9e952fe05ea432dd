package androidx.compose.foundation.layout

import com.zoho.invoice.model.common.Country

class c4_2(
    val functionIndex: Int
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        return when (functionIndex) {
            // Index 0 expects insets holders; every other index expects a Country and yields its
            // mobile code.
            0 -> f(p1 as WindowInsetsHolder)
            else -> (p1 as Country).mobile_code
        }
    }
}
