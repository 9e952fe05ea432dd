package androidx.collection

import android.content.Context
import android.widget.Toast

/** The app's toast helper under its shortened name: shows a string resource for the given duration (0 short, 1 long). */
object e {
    @JvmStatic
    fun b(context: Context, resId: Int, resources: Context, duration: Int) {
        Toast.makeText(context, resources.getString(resId), duration).show()
    }
}
