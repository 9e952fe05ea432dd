package constants

/** Keys of the screens' arguments and saved state. */
object ZFApplicationConstants {
    const val IS_BOTTOM_LAYOUT_VISIBLE = "is_bottom_layout_visible"
    const val SELECTED_POSITION = "selected_position"
    /** An item handed to its details screen whole, so it is shown without a fetch. */
    const val PRODUCT_INFO = "item_details"
}
