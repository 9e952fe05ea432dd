package customfields

import android.content.Context
import android.text.util.Linkify
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/**
 * Shows a record's custom fields on a details screen: one label / value row per field that has a
 * value, appended to the given container (links, mails and numbers in a value can be tapped).
 * The host is the fragment or activity of the screen.
 */
class CustomFieldsHelper(
    private val customFields: List<*>,
    private val container: View?,
    host: Any
) {
    /** Marks a screen that shows its record's custom fields through this helper. */
    interface CustomFieldListener

    var listener: CustomFieldListener? = host as? CustomFieldListener

    private val context: Context? = when (host) {
        is Fragment -> host.context
        is Context -> host
        else -> container?.context
    }

    private val rows = ArrayList<View>()

    fun setCustomFieldListener(listener: CustomFieldListener?) {
        this.listener = listener
    }

    /** Adds the rows; a second call replaces the rows of the first. */
    fun render() {
        val parent = container as? ViewGroup ?: return
        val ctx = context ?: parent.context
        rows.forEach { parent.removeView(it) }
        rows.clear()
        for (field in customFields) {
            val (label, value) = labelAndValue(field) ?: continue
            if (value.isNullOrBlank()) continue
            val row = LinearLayout(ctx)
            row.orientation = LinearLayout.VERTICAL
            val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, ctx.resources.displayMetrics).toInt()
            row.setPadding(padding * 2, padding, padding * 2, padding)
            val labelView = TextView(ctx)
            labelView.text = label
            labelView.setTextColor(ContextCompat.getColor(ctx, android.R.color.darker_gray))
            val valueView = TextView(ctx)
            valueView.text = value
            valueView.autoLinkMask = Linkify.WEB_URLS or Linkify.EMAIL_ADDRESSES or Linkify.PHONE_NUMBERS
            valueView.setTextIsSelectable(true)
            row.addView(labelView)
            row.addView(valueView)
            parent.addView(row)
            rows.add(row)
        }
    }

    /** Draws the rows again from the (possibly updated) field list. */
    fun refresh() = render()

    // The screens call the same two steps under these names.
    @JvmName("assignListener")
    fun setListener(listener: CustomFieldListener?) = setCustomFieldListener(listener)
    fun populateFields() = render()
    fun renderFields() = render()
    fun showFields() = render()
    fun refreshFields() = refresh()
    fun refreshCustomFields() = refresh()

    private fun labelAndValue(field: Any?): Pair<String?, String?>? = when (field) {
        is com.zoho.finance.model.customfields.CustomField -> field.label to (field.value_formatted ?: field.value)
        is com.zoho.invoice.model.settings.misc.CustomField -> field.label to field.value
        else -> null
    }
}
