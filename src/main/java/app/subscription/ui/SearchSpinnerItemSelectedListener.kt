/*
 * Hides the result view whenever the search spinner's choice changes. It shows the criteria radio
 * control only for the entry at position 0; any other position hides it.
 */
package app.subscription.ui

import android.view.View
import android.widget.AdapterView
import modules.subscription.create.SearchCRMActivity

class SearchSpinnerItemSelectedListener ( val activity : SearchCRMActivity ) : AdapterView . OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        with ( activity.binding ) {
            resultViewLayout . visibility = View . GONE
            if ( position == 0 ) {
                criteriaRb . visibility = View . VISIBLE
            } else {
                criteriaRb . visibility = View . GONE
            }
        }
    }
    /**
     * When nothing is selected, the layout is left as it is.
     */
    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}
