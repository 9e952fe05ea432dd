package androidx.compose.material

import androidx.navigation.NavHostController

/**
 * A custom module table row was saved (kind 1: the view model, the field route and the nav
 * controller): the row form closes, back to the record form that holds the table.
 */
public class TableRowSavedAction(
    @JvmField public val viewModel: Any?,
    @JvmField public val kind: Int,
    @JvmField public val route: Any?,
    @JvmField public val navController: Any?,
) : Function0<Unit> {
    public override fun invoke() {
        (navController as NavHostController).popBackStack()
    }
}
