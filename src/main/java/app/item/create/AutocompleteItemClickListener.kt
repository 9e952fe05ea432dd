/*
 * Handles a pick from an autocomplete dropdown. It writes the picked object's text into the field
 * while autocomplete is paused, then hides the keyboard and drops focus from the field.
 */
package app.item.create

import android.view.View
import android.widget.AdapterView
import com.zoho.finance.model.autocomplete.AutocompleteObject
import com.zoho.finance.views.ZFAutocompleteTextview
import com.zoho.invoice.base.BaseActivity
import com.zoho.invoice.modules.item.create.common.ItemCreateFragment

class AutocompleteItemClickListener(
    private val textView: ZFAutocompleteTextview,
    private val fragment: ItemCreateFragment
) : AdapterView.OnItemClickListener {

    override fun onItemClick(parent: AdapterView<*>, view: View, position: Int, id: Long) {
        // The adapter must hold AutocompleteObject entries; any other item type throws a
        // ClassCastException here.
        val autoCompleteObject = parent.getItemAtPosition(position) as AutocompleteObject
        // Switched off while the selected text is set
        textView.isAutocompleteEnabled = false
        textView.setText(autoCompleteObject.text)
        textView.isAutocompleteEnabled = true
        fragment.mActivity.hideKeyboard()
        textView.clearFocus()
    }

}
