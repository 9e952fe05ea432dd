package app.tracking.lineitems

import android.view.View
import app.databinding.LineItemBaseBinding
import com.zoho.invoice.model.items.LineItem

/** Writes the row's line item (variable 14) into it: its name and its kit tag. */
fun LineItemBaseBinding.executePendingBindings() {
    val item = lineItem as? LineItem
    nameText.text = item?.name
    taxField.textView.text = item?.combo_type_formatted
    taxField.textView.visibility = if (item?.combo_type_formatted != null) View.VISIBLE else View.GONE
}
