/*
 * Pairs two captured values with an id as a one-argument function. Ids 0 and 1 forward both values
 * and the argument to helpers and return their result. Id 2 fills in an image request from a user
 * and a context. Every other id stores a chosen integer in one state holder and sets a boolean
 * state to true.
 */
package androidx.compose.foundation

import android.content.Context
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.text.selection.SelectionManager_androidKt
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Density
import com.zoho.finance.imageLoader.ImageRequestConfig
import com.zoho.finance.util.CompanyUtil
import com.zoho.invoice.model.email.User
import com.zoho.zsm.R

/** Runs one of several single-argument lambda bodies, chosen by [id]. */
public class z0_2(
    @JvmField public val id: Int,
    @JvmField public val first: Any?,
    @JvmField public val second: Any?,
) : Function1<Any?, Any?> {
    public override fun invoke(`p1`: Any?): Any? {
        when (id) {
            0 -> return FocusableNode.a(first as MutableInteractionSource, second as Interaction, p1 as Throwable)
            1 -> return SelectionManager_androidKt.j(first as Density, second as MutableState<Offset?>, p1 as Function0<Offset>)
            2 -> {
                val user: User = first as User
                val context: Context = second as Context
                val `it`: ImageRequestConfig = p1 as ImageRequestConfig
                val useDefaultLoader: Boolean = true
                // Every setting in this branch mutates the passed request in place, which is why
                // the branch returns Unit and not the config.
                `it`.useDefaultLoader = useDefaultLoader
                // The tag is the URL built from the context and the user's zuID.
                val tag = CompanyUtil.getUserImageUrl(context, user.zuID)
                `it`.setTag(tag)
                val placeholderResId: Int = R.drawable.ic_zb_user_thumbnail
                `it`.placeholderResId = placeholderResId
                val shape: String = "circle"
                `it`.shape = shape
                return Unit
            }
        }
        // This is the fallback for every id other than 0–2. For example, p1 = 3 sets
        // selectedFilterType to 3 and then sets showBottomSheet to true, with the filter always
        // written before the sheet flag.
        val selectedFilterType: MutableIntState = first as MutableIntState
        val showBottomSheet: MutableState<Boolean> = second as MutableState<Boolean>
        // p1 must be a non-null Int, or this cast throws.
        val `it`: Int = p1 as Int
        selectedFilterType.intValue = `it`
        showBottomSheet.value = true
        return Unit
    }
}
