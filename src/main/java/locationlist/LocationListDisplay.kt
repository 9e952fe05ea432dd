/*
 * Lists every command that the location sheet accepts in showDisplayValue; being sealed, each one
 * must be handled there, and list content is either empty or a list of locations.
 */
package locationlist

import si.Location2

sealed interface LocationListDisplay {
    data class ProgressBar(val show:Boolean) : LocationListDisplay
    data class ShowErrorDialogBox(val message : String) : LocationListDisplay
    data class ShowToast(val message : String) : LocationListDisplay
    data class DismissBottomSheet(val refresh: Boolean) : LocationListDisplay
    data class ListView(val view: ListContent) : LocationListDisplay

    sealed interface ListContent {
        data object ShowEmptyList : ListContent
        data class ShowAddressList(val locationList: ArrayList<Location2>) : ListContent
    }

}
