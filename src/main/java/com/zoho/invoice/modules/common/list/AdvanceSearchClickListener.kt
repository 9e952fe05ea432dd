/*
 * On click, logs a barcode-scan analytics event with the given map, then, if the activity has a
 * search fragment, starts a scan keyed by the filter's view id.
 */
package com.zoho.invoice.modules.common.list

import android.view.View
import com.zoho.finance.util.AnalyticsTracker

class AdvanceSearchClickListener(val map: HashMap<String, String>, val mActivity: ActivityDialogHandler, val advanceSearch: ListFilter) : View.OnClickListener {

    override fun onClick(v: View?) {
        AnalyticsTracker.trackEvent("barcode_scan", "advance_search", map)
        mActivity.searchFragment?.startBarcodeScan(advanceSearch.viewId.toString())
    }
}
