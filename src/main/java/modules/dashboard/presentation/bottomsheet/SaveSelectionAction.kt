/*
 * Save handler for the quick-create customization sheet. It checks the selection count, logs the
 * chosen keys, stores them per organization in activity preferences, then posts a rebuild result
 * and closes the fragment. When the count is rejected, it only logs an error event and shows a
 * toast.
 */
package modules.dashboard.presentation.bottomsheet

import android.os.Bundle
import android.widget.Toast
import androidx.fragment.app.setFragmentResult
import com.zoho.finance.util.AnalyticsTracker
import com.zoho.finance.util.putPreference
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.zsm.R
import quickcreate.DashboardUiState
import quickcreate.QuickCreateItem

class SaveSelectionAction(val selectedList: List<QuickCreateItem>, val uiState: DashboardUiState, val fragment: QuickCreateCustomizationFragment): ()-> Unit {
    override fun invoke() {
        // Either exactly four modules or all available modules must be selected
        if (selectedList.size != 4 && selectedList.size != uiState.items.size) {
            AnalyticsTracker.trackEvent("error", "quick_create_customize")
            Toast.makeText(fragment.getMActivity(), fragment.getString(R.string.zb_quick_create_min_error), Toast.LENGTH_SHORT).show()
        } else {
            val map = HashMap<String, String>()
            // Joins keys with a trailing comma, for example keys a and b give "a,b,".
            map["module"] = selectedList.fold("") { acc, item -> "$acc${item.key},"}
            AnalyticsTracker.trackEventWithData("save", "quick_create_customize", map)

            // Stored as a set, so order is lost and any duplicate keys collapse into one.
            val customItems = HashSet(selectedList.map { item -> item.key })
            // The preference name includes the organization id, so each organization keeps its own
            // selection.
            PreferenceUtil.getActivityPreferences(fragment.getMActivity()).putPreference("quick_create_options_${PreferenceUtil.getOrganizationId(fragment.getMActivity())}", customItems)

            val result = Bundle()
            result.putBoolean("rebuild", true)
            // The result is posted before dismiss, so a listener registered for this key can
            // rebuild the options.
            fragment.setFragmentResult("quick_create_customization_fragment", result)
            fragment.dismiss()
        }
    }
}
