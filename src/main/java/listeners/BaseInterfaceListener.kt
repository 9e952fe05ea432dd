package listeners

import android.view.MenuItem

/**
 * What a transaction's create screen tells the shared create code it does: the shared code calls these at each
 * step (details loaded, data updated, tax refresh, menu, progress), and each screen overrides the steps it acts on.
 */
interface BaseInterfaceListener {
    fun onDetailsLoaded() {}

    fun onDataUpdated() {}

    fun refreshTaxDetails(isCustomerChanged: Boolean, isReset: Boolean) {}

    fun onMenuItemSelected(menuItem: MenuItem): Boolean = false

    fun handleMenuItemClick(menuItem: MenuItem): Boolean = false

    fun updateMenu() {}

    fun updateToolbarMenu() {}

    fun updateMenuItems() {}

    fun updateOptionsMenu() {}

    fun initializeView() {}

    fun refreshAutoComplete() {}

    fun onNoAction() {}

    fun onEmpty() {}

    fun populateFields() {}

    fun setupScreen() {}

    fun onDataRefreshed() {}

    fun updateProgressState(isLoading: Boolean, isRefresh: Boolean) {}
}
