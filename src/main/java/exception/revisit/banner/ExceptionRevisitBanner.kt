/*
 * Shows a "kindly revisit exceptions" banner for the given exception codes by handing them to
 * BribeNo.show with a code-to-message lookup, a title, an icon and styling, but only when the
 * display condition holds.
 */
package exception.revisit.banner

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import com.zoho.invoice.modules.transactions.common.exception.ui.ExceptionRevisitBannerVariant
import com.zoho.zsm.R
import dimens.DimensionResolver
import bribeno.BribeNo

object ExceptionRevisitBanner {
    /**
     * Only these four codes have a message resource here; the full exceptions list is still passed
     * as given.
     */
    private val exceptionMessages = mapOf(
        "address_invalid" to R.string.zb_exception_address_invalid,
        "address_not_verified" to R.string.zb_address_not_verified_exception,
        "line_item_without_tax_category" to R.string.zb_exception_line_item_without_tax_category,
        "tax_applied_via_fallback" to R.string.zb_fallback_edit_case,
    )

    @JvmStatic
    @Composable
    fun showExceptionRevisitBanner(
        exceptions: List<String>,
        hasAutoApplyTax: Boolean,
    ) {
        // Example: an empty list never shows the banner; ["address_invalid"] shows it only when
        // hasAutoApplyTax is true; ["tax_applied_via_fallback"] shows it either way.
        if (exceptions.isNotEmpty() && (hasAutoApplyTax || exceptions.contains("tax_applied_via_fallback"))) {
            // remember keeps one map instance for this call site across recompositions.
            val messages = remember { exceptionMessages }
            BribeNo.show(
                modifier = Modifier,
                exceptions = exceptions,
                exceptionMessages = messages,
                titleResId = R.string.zb_kindly_revisit_exceptions,
                variant = ExceptionRevisitBannerVariant.Create,
                fallbackImageRes = R.drawable.ic_zb_orange_hex_exception_warning,
                bgColor = Color(0xFF000003),
                titleFontWeight = FontWeight.SemiBold,
                titleFontSizePx = DimensionResolver.sp(id = R.dimen.zf_size_15sp),
            )
        }
    }
}
