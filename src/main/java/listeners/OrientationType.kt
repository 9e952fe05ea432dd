package listeners

/** A transaction screen that the base transaction fragment keeps as its list callback (listInterface). */
interface OrientationType {
    companion object {
        /** The rows a line-item form hands back in its result bundle ("line_item_list"), read typed (API 33 on). */
        @androidx.annotation.RequiresApi(33)
        fun getLineItemsFromBundle(bundle: android.os.Bundle): ArrayList<*>? = bundle.getSerializable("line_item_list", ArrayList::class.java)
    }
}
