/*
 * Forwards each selection in a spinner to the host's date-range handler by position; an emptied
 * selection does nothing.
 */
package app.reports

import android.view.View
import android.widget.AdapterView

class FirstSpinnerItemListener(val host: ReportFilterView): AdapterView.OnItemSelectedListener
{
    override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        host.onDateRangeSelected(position)
    }

    override fun onNothingSelected(parent: AdapterView<*>) { }
}
