package androidx.compose.foundation

import androidx.compose.foundation.lazy.LazyListState
import androidx.core.content.ContextCompat
import com.zoho.invoice.modules.transactions.common.details.DetailsFragment

public class TaxSyncArrowAction(
    @JvmField public val target: Any?,
    // Selects which of the merged lambda bodies runs.
    @JvmField public val kind: Int,
) : Function0<Any?> {
    // Cases 0 and 1 (scroll and text-selection lambdas internal to Compose) are never built by the
    // app and are left out.
    public override fun invoke(): Any? = when (kind) {
        2 -> target.let { (it as LazyListState).layoutInfo }.run {
            // Yields the first item's offset while item 0 is visible, otherwise minus the viewport
            // height, for example -800 for an 800px viewport.
            visibleItemsInfo.firstOrNull { it.index == 0 }?.let { it.offset.toFloat() } ?: -viewportSize.height.toFloat()
        }
        3 -> {
            target.let { (it as Function0<*>).invoke() }
            Unit
        }
        else -> {
            val fragment = target as DetailsFragment
            // Does nothing when binding, taxSync or viewReason is null.
            fragment.binding?.taxSync?.viewReason?.setCompoundDrawablesRelativeWithIntrinsicBounds(
                null, null,
                ContextCompat.getDrawable(fragment.mActivity, com.zoho.zsm.R.drawable.ic_zb_right_arrow_black), null
            )
            Unit
        }
    }
}
