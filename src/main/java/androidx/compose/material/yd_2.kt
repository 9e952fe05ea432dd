package androidx.compose.material

import androidx.navigation.NavHostController

/**
 * A custom module table row was saved (kind 1: the view model, the field route and the nav
 * controller): the row form closes, back to the record form that holds the table.
 */
public class yd_2(
    @JvmField public val a: Any?,
    @JvmField public val b: Int,
    @JvmField public val c: Any?,
    @JvmField public val d: Any?,
) : Function0<Unit> {
    public override fun invoke() {
        (d as NavHostController).popBackStack()
    }
}
