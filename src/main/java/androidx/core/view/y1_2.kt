package androidx.core.view

import android.view.WindowInsetsController
import androidx.annotation.RequiresApi

/** The app's outlined API 30 call, under the short name its caller uses: light navigation bar icons. */
public object y1_2 {
    @JvmStatic
    @RequiresApi(30)
    public fun a(controller: WindowInsetsController) {
        controller.setSystemBarsAppearance(
            WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS,
            WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS
        )
    }
}
