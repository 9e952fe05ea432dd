package modules.dashboard.presentation

import app.navigation.ModuleNavigator
import quickcreate.QuickCreateItem

/**
 * Opens the item's module from the handler's fragment when a quick create tile is clicked.
 */
class ItemClickAction(private val quickCreateHandler: QuickCreateHandler, private val item: QuickCreateItem) :
    Function0<Unit> {

    override fun invoke() {
        // Only the fragment and module are passed; the nulls and the default-argument mask 28 are
        // forwarded unchanged.
        ModuleNavigator.openModuleWithDefaults(
            quickCreateHandler.fragment,
            this.item.key,
            null,
            null,
            null,
            28
        )
    }
}
