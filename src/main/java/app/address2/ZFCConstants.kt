package app.address2

import com.zoho.zsm.R
import dialog.BundleKeys

/**
 * Argument keys and values of the revenue recognition sheet's pickers, as the shared picker
 * (CommonSpinnerBottomSheetHandler) reads them and FragmentActionListener matches its results.
 */
object ZFCConstants {
    /** The picker's entity, handed back with the choice. */
    const val TYPE = "entity"
    const val LIST = BundleKeys.STRING_LIST_KEY
    const val ITEM_RECOGNITION_RULE = "revenue_recognition_rules"
    const val ITEM_ALLOCATION_METHOD_TAG = "allocationMethod"
    /** The rule offered when the organisation has none stored. */
    const val ACCRUAL = "Accrual"
    val ZB_REVENUE_RECOGNITION_RULE: Int = R.string.zb_revenue_recognition_rule
}
