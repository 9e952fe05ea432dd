package com.zoho.invoice.util

import android.view.View
import com.skydoves.balloon.Balloon

/** Shows [text] in a tooltip balloon above [anchor]; it closes by itself after a few seconds or on a touch outside. */
fun showBalloonTooltip(anchor: View, text: String) {
    Balloon.Builder(anchor.context)
        .setText(text)
        .setAutoDismissDuration(3000L)
        .build()
        .showAlignTop(anchor, 0, 0)
}
