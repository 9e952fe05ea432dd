package charges

import android.view.View

/** The delete click of an unbilled charge row (the row's binding variable); the view's tag holds the charge id. */
interface ChargeSelection {
    fun onClick(v: View)
}
