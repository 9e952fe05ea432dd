// Stand-in for the app-lock library (see applock/AppLock.kt): a text in the given colour.
package applock.crypto

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan

object SpannableTextFactory {
    @JvmStatic
    fun create(color: Int, text: String): SpannableString =
        SpannableString(text).apply { setSpan(ForegroundColorSpan(color), 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
}
