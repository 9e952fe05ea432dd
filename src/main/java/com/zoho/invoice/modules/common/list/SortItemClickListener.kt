/*
 * Handles a pick from the list's entity popup. The popup always closes, and when the picked entity
 * differs from the presenter's current one, a ListCallback for it is run. It runs at once, or, for
 * the receipt inbox without autoscan, only after the enable-autoscan sheet posts a result.
 */
package com.zoho.invoice.modules.common.list

import android.view.View
import android.widget.AdapterView
import androidx.appcompat.widget.ListPopupWindow
import com.zoho.finance.module.custommodule.list.ui.ListCallback
import com.zoho.invoice.ui.autoscan.EnableAutoscanBS
import com.zoho.invoice.util.PreferenceUtil

class SortItemClickListener(val popupMenu: ListPopupWindow, val items: List<Any>, val fragment: ListFragment) : AdapterView.OnItemClickListener {
    override fun onItemClick(adapter: AdapterView<*>?, v: View?, position: Int, arg: Long) {
        popupMenu.dismiss()
        // Each item must be a Pair whose first value is the entity key; any other item throws on
        // the cast.
        val entity = (items[position] as Pair<String, String?>).first
        if (entity != fragment.mListPresenter.entity) {
            if (fragment.mListPresenter.entity != entity) {
                fragment.mActivity.apply {
                    val fm = fragment.childFragmentManager
                    val lifecycleOwner = fragment.viewLifecycleOwner
                    val callback = ListCallback(1, fragment, entity)
                    // The receipt inbox needs autoscan; ask to enable it before switching
                    if (entity == "receipt_inbox" && !PreferenceUtil.isAutoscanEnabled(this)) {
                        // Any result under this key runs the callback, whatever the bundle holds,
                        // and the listener is bound to the fragment's view lifecycle.
                        fm.setFragmentResultListener("enable_autoscan_result", lifecycleOwner) { _, _ -> callback() }
                        EnableAutoscanBS().show(fm, "EnableAutoscanBS")
                    } else {
                        callback()
                    }
                }
            }
        }
    }
}
