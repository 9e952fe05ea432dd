package androidx.browser.browseractions

import android.graphics.drawable.ColorDrawable
import android.view.Window

/** The app's dialog-window call, under the short name its callers use: the window's background in the given colour (0: transparent). */
public object a_2 {
    @JvmStatic
    public fun c(window: Window, color: Int) {
        window.setBackgroundDrawable(ColorDrawable(color))
    }
}
