/*
 * Row models for a list: a view switcher holding string pairs, or a title.
 */
package com.zoho.invoice.modules.common.list

sealed class ListItemModel {

    data class ViewSwitcherItem(val items: List<Pair<String, String>>) : ListItemModel()

    data class TitleItem(val text:String) : ListItemModel()
}
