package com.zoho.invoice.modules.users.ui

import android.view.View
import com.zoho.zsm.R

/**
 * Click listener that displays an informational balloon tooltip with the given text.
 */
class TooltipOnClickListener(
    private val fragment: InviteUserFragment,
    private val tooltipText: String
) : View.OnClickListener {
    override fun onClick(view: View) {
        // This uses the same balloon settings as the invite status tooltip: 0.75 width and a 3000
        // ms auto-dismiss.
        fragment.createBalloon(tooltipText, 0.75f, R.color.zb_user_tooltip_bg, R.color.white, 3000L)
            .showAlignBottom(view)
    }
}
