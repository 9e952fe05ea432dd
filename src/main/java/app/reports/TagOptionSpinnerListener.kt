/*
 * Turns a spinner pick into a selected reporting-tag option. The chosen item's text is matched by
 * name against the tag's options, and the match is flagged as selected. The spinner and chip row
 * are then rebuilt through the host's static helpers.
 */
package app.reports

import android.view.View
import android.widget.AdapterView
import android.widget.LinearLayout
import android.widget.Spinner
import com.google.android.flexbox.FlexboxLayout
import com.zoho.invoice.modules.transactions.common.create.handlers.reportingTag.model.ReportingTag

class TagOptionSpinnerListener(val container: LinearLayout,
                                       val spinner: Spinner?,
                                       val tagLayout: FlexboxLayout,
                                       val tag: ReportingTag,
                                       val host: ReportFilterView): AdapterView.OnItemSelectedListener
{
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // Position 0 is the placeholder entry
        if (position > 0) {
            // Matching compares the selected item's toString with tagOptionName. If names repeat,
            // only the first match is flagged, and tagOptions being null throws.
            val option = spinner?.selectedItem?.toString()?.let { selected ->
                tag.tagOptions!!.find { it.tagOptionName == selected }
            }
            // If no option matches, nothing is flagged, but the views below are still rebuilt.
            option?.isSelected = true
            // A null spinner already made the option lookup above null, so the whole event then
            // does nothing.
            if (spinner != null) {
                ReportFilterView.setupTagSpinner(host, tag, spinner)
                ReportFilterView.setupSelectedTagChips(container, spinner, tagLayout, tag, host)
            }
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) { }

}
