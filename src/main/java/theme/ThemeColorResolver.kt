package theme

import android.content.Context
import android.util.TypedValue
import com.zoho.zsm.R

/** The colour resource the current theme gives its action buttons (attribute actionButtonColor). */
object ThemeColorResolver {
    fun resolve(context: Context): Int {
        val typedValue = TypedValue()
        context.theme.resolveAttribute(R.attr.actionButtonColor, typedValue, true)
        return typedValue.resourceId
    }
}
