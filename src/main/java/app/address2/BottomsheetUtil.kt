package app.address2

import androidx.core.os.bundleOf
import com.zoho.invoice.handler.spinner.CommonSpinnerBottomSheetHandler

/** Builds the shared picker sheet for one of the revenue recognition sheet's pickers. */
object BottomsheetUtil {
    fun setSpinnerBottomSheet(`for`: String, type: String, name: String, selected: String?, list: ArrayList<String>): CommonSpinnerBottomSheetHandler =
        CommonSpinnerBottomSheetHandler(null).apply {
            arguments = bundleOf(
                ZFCConstants.TYPE to type,
                ZAConstants.NAME to name,
                ZAConstants.SELECTED to selected,
                ZFCConstants.LIST to list
            )
        }
}
