package com.zoho.invoice.modules.common.list

/**
 * Rows a list adapter can show: a group of items behind a view switcher, or a section title.
 */
sealed class ListItemModel {

    data class WithViewSwitcher(val items: ArrayList<*>) : ListItemModel()

    data class Title(val text:String) : ListItemModel()
}
