package com.zoho.invoice.modules.common.details.subModules

/** What [DetailsListPresenter] drives on a details screen's sub-module list. */
interface SubModuleView {
    fun onItemsLoaded(itemsList: ArrayList<Any>?)
    fun showHideProgressDialog(showProgress: Boolean)
    fun handleNetworkError(errorCode: Int?, errorMessage: String?)
}
