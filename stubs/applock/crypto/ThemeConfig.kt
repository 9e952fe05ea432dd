// Stand-in for the app-lock library's look (see applock/AppLock.kt): the text and background colours of its
// dialogs and the helper its bottom sheets are given.
package applock.crypto

import android.graphics.Color
import lockhelpers.OrientationType

object ThemeConfig {
    class BottomSheets {
        var orientationType: OrientationType? = null
    }

    val bottomSheets = BottomSheets()
    var textColor: Int = Color.BLACK
    var backgroundColor: Int = Color.WHITE
}
