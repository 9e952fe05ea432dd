package tooltip

import android.view.View

/** One stop of a guided tour: the view the tooltip points at and what it says. */
class TooltipTarget {
    var anchorView: View? = null

    var content: TooltipContent? = null

    /** The preference set true (in "UserPrefs") once the user has seen this tooltip. */
    var prefKey: String? = null

    /** The analytics event sent when the user moves past this tooltip. */
    var trackingName: String? = null
}
