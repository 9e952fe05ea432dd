/*
 * Builds a padded, scrollable vertical list entirely in code: for each field of the record details
 * in the arguments, a grey label line followed by its value line.
 */
package app.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.zoho.zsm.R
import dialog.BundleKeys
import records.CMRecordDetailsResponse

/** The details page of a custom module record: each field's label and value (BundleKeys.DETAILS). */
class ActivityHostFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        // Converts 16dp to pixels (density 2.0 gives 32px), used for the outer padding and the gap
        // below each value.
        val padding = (16 * resources.displayMetrics.density).toInt()
        val rows = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
        }
        // A missing argument or one of another type gives null, leaving only the empty padded
        // scroll view.
        val details = arguments?.getSerializable(BundleKeys.DETAILS) as? CMRecordDetailsResponse.ModuleDetails
        details?.module_fields.orEmpty().forEach { field ->
            rows.addView(TextView(context).apply {
                text = field.label
                setTextColor(ContextCompat.getColor(context, R.color.zf_grey_25))
            })
            rows.addView(TextView(context).apply {
                // Prefers the formatted value, then the raw value, and shows "-" when both are
                // null.
                text = field.value_formatted ?: field.value ?: "-"
                setPadding(0, 0, 0, padding)
            })
        }
        return ScrollView(context).apply { addView(rows) }
    }
}
