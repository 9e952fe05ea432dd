/*
 * Handles a click on a reporting-tag option. It clears that option's selected flag, then rebuilds
 * the tag's spinner and chip row through the host's static helpers so both views reflect the
 * change.
 */
package app.reports

import android.view.View
import android.widget.LinearLayout
import android.widget.Spinner
import com.google.android.flexbox.FlexboxLayout
import com.zoho.invoice.modules.transactions.common.create.handlers.reportingTag.model.ReportingTag
import com.zoho.invoice.modules.transactions.common.create.handlers.reportingTag.model.ReportingTagOption

class TagOptionClickListener(val tagOption: ReportingTagOption, val host: ReportFilterView,
                                     val tag: ReportingTag,
                                     val spinner: Spinner,
                                     val tagLayout: FlexboxLayout,
                                     val container: LinearLayout?): View.OnClickListener
{
    override fun onClick(view: View?) {
        tagOption.isSelected = false
        // The spinner is rebuilt before the chips, the same order TagOptionSpinnerListener uses.
        ReportFilterView.setupTagSpinner(host, tag, spinner)
        ReportFilterView.setupSelectedTagChips(container, spinner, tagLayout, tag, host)
    }

}
