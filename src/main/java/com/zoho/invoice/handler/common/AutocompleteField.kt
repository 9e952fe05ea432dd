/*
 * Turns an inflated autocomplete layout into a lookup field. The constructor pulls the text view,
 * input layout and action buttons out of the given view, styles them, and builds an
 * AutocompleteAdapter whose request URL and behaviour come from keys in dataMap. Picking a
 * suggestion goes through onItemSelected, which formats the shown text by entity type.
 * showSelection then locks the field and shows the remove button, and clearSelection reverses that
 * and reports onReset. isItemSelected, the add button and the text view's enabled state are shared
 * by both paths, and setParam rebuilds the adapter URL after construction.
 */
package com.zoho.invoice.handler.common

import android.view.View
import android.widget.ImageButton
import android.widget.ProgressBar
import androidx.compose.foundation.layout.ItemCodeMatchListener
import androidx.compose.foundation.layout.FocusInputOnResults
import androidx.compose.foundation.layout.ShowDropdownOnResults
import androidx.core.content.ContextCompat
import app.autocomplete.AutocompleteAdapter
import com.google.android.material.textfield.TextInputLayout
import com.zoho.finance.model.autocomplete.AutocompleteObject
import com.zoho.finance.util.CompanyUtil
import com.zoho.finance.util.MultiActionClickListener
import com.zoho.finance.views.ZFAutocompleteTextview
import com.zoho.invoice.util.APIUtil
import com.zoho.invoice.util.StringUtils
import com.zoho.invoice.util.getAccentColorRes
import com.zoho.zsm.BuildConfig
import com.zoho.zsm.R

/**
 * view must be non-null and hold all the ids used below; threshold becomes the number of typed
 * characters before suggestions are requested.
 */
class AutocompleteField(
    instance: Any,
    view: View?,
    private val dataMap: HashMap<String, Any?>,
    private val showAddAction: Boolean = true,
    private val showClearAction: Boolean = true,
    showHint: Boolean = true,
    val readOnly: Boolean = true,
    emptyTextFiltering: Boolean = true,
    threshold: Int = 1,
    val filterCallback: ((String, List<AutocompleteObject>) -> Boolean)? = null
) : FragmentHandler(instance) {

    /**
     * Set by showSelection and cleared by clearSelection, so it is true while a chosen item is
     * shown in the locked field.
     */
    var isItemSelected = false

    var listener: AutocompleteListener? = null

    /**
     * A null view, or one without this view type at auto_title, makes the cast throw, so the field
     * cannot be built without its layout.
     */
    val mAutoComplete: ZFAutocompleteTextview = view?.findViewById<View>(R.id.auto_title) as ZFAutocompleteTextview
    val inputLayout: TextInputLayout = view!!.findViewById(R.id.autocomplete_input_layout)
    private val removeButton: ImageButton = view!!.findViewById(R.id.cancel_action)


    /**
     * Stays null when showAddAction is false, which is why every use goes through a safe call.
     */
    private var addButton: ImageButton? = null


    /**
     * Assigned once in init; setParam later changes its URL prefix and entity type in place
     * instead of creating a new adapter.
     */
    val adapter: AutocompleteAdapter?

    interface AutocompleteListener {
        fun onItemSelected(item: AutocompleteObject)
        fun onCleared()
        fun onReset()
    }

    init {
        inputLayout.setPadding(0, 0, 0, 0)
        inputLayout.isHintEnabled = false

        // The add button is tinted with the app icon colour when the build's application id
        // matches that package, and with the theme accent colour otherwise.
        if (showAddAction) {
            addButton = view!!.findViewById(R.id.add_action)
            mAutoComplete.setAddOptionView(addButton)
            if (!isItemSelected)
                setAddVisible(true)
            addButton?.imageTintList = if (BuildConfig.APPLICATION_ID == "com.zoho.zsm") ContextCompat.getColorStateList(
                context,
                R.color.app_icon_color
            ) else ContextCompat.getColorStateList(context, context.getAccentColorRes())
        }

        mAutoComplete.textSize = 16f
        mAutoComplete.threshold = threshold
        mAutoComplete.typeface = CompanyUtil.getTypeface(context)
        mAutoComplete.setPadding(0, CompanyUtil.dpToPx(5f), 0, 0)


        // A blank or missing autocomplete_hint falls back to the standard lookup hint; with
        // showHint false the hint is empty.
        mAutoComplete.hint = if (showHint)
            ((dataMap["autocomplete_hint"]?.toString()?.takeIf { it.isNotBlank() })
                ?: context.getString(R.string.zohofinance_android_custom_field_lookup_hint))
        else
            ""

        // The dataMap colour entries are colour resource ids, not colour values, since they pass
        // through ContextCompat.getColor; a missing or non-Int entry uses the default resource.
        mAutoComplete.setTextColor(ContextCompat.getColor(context, dataMap["autocompleteTextColor"] as? Int ?: R.color.common_value_color))
        mAutoComplete.setHintTextColor(ContextCompat.getColor(context, dataMap["autocompleteTextHintColor"] as? Int ?: R.color.zf_hint_color))

        mAutoComplete.setLoadingIndicator(view!!.findViewById<ProgressBar>(R.id.auto_loading_indicator))
        mAutoComplete.setTextInputLayout(inputLayout)
        mAutoComplete.setEmptyTextFiltering(emptyTextFiltering)

        mAutoComplete.onFocusChangeListener = AutoCompleteFocusListener(this, mAutoComplete)
        if (showAddAction)
            mAutoComplete.addTextChangedListener(AutocompleteTextWatcher(this))

        mAutoComplete.onItemClickListener = AutoCompleteItemClickListener(this)
        // Both click listeners receive this field, so their actions act on it.
        removeButton.setOnClickListener(MultiActionClickListener(this, 1))
        addButton?.setOnClickListener(ViewActionClickListener(this, 0))


        // A missing URL or parameter becomes an empty string and a missing or non-Int entity type
        // becomes 2, the same defaults setParam uses.
        val url = dataMap["autocomplete_url"]?.toString() ?: ""
        val searchParam = dataMap["autocomplete_param"]?.toString() ?: ""
        val entityType = dataMap["autocomplete_entity"] as? Int ?: 2
        val keyField = dataMap["autocomplete_filter_type"]?.toString()
        val noResultsMessage = dataMap["autocomplete_error_message"]?.toString()

        val apiUrl = APIUtil.buildApiUrl(122, url, null, searchParam)

        adapter = AutocompleteAdapter(context, apiUrl, entityType, inputLayout)
        mAutoComplete.setAdapter(adapter)

        // keyField and the no-results message replace the adapter's own values only when they have
        // text.
        if (StringUtils.hasValue(keyField))
            adapter?.keyField = keyField

        if (StringUtils.hasValue(noResultsMessage))
            adapter?.noResultMessage = noResultsMessage

        // The entity type picks a results listener for the adapter; types 6, 7 and 8 also trim the
        // search text, and any other type leaves the adapter's listener untouched.
        when (entityType) {
            2, 16 -> {
                adapter?.listener = androidx.compose.foundation.layout.FocusInputOnResults(this)
            }
            6, 7, 8 -> {
                adapter?.trimSearchText = true
                adapter?.listener = androidx.compose.foundation.layout.ItemCodeMatchListener(this)
            }
            15 -> {
                adapter?.listener = androidx.compose.foundation.layout.ShowDropdownOnResults(this)
            }
        }
    }

    /**
     * Gives the field a disabled, inactive look without changing isItemSelected or the text,
     * unlike clearSelection.
     */
    fun resetSelection() {
        setAddVisible(false)
        removeButton.visibility = View.GONE
        mAutoComplete.setTextColor(ContextCompat.getColor(context, R.color.zf_inactive_item_color))
        mAutoComplete.isEnabled = false
    }

    fun getText(): String? = mAutoComplete.text?.toString()

    /**
     * Types 11 and 13 show entity_number, and type 12 appends a bracketed percentage when one is
     * present: text "GST" with percentage "18" shows "GST [18%]". Other types show the plain text,
     * and the listener is told only after the field is updated.
     */
    fun onItemSelected(item: AutocompleteObject) {
        val shownText = when (dataMap["autocomplete_entity"]) {
            11, 13 ->
                item.entity_number
            12 ->
                buildString {
                    append(item.text)
                    if (StringUtils.hasValue(item.percentage)) append(" [${item.percentage}%]")
                }
            else -> item.text
        }
        showSelection(shownText)
        listener?.onItemSelected(item)
    }

    /**
     * The error and enabled state change at once, but emptying the text, restoring the add button
     * and calling onReset wait for a later pass of the view's queue, so the listener hears of the
     * reset after the text is gone.
     */
    fun clearSelection() {
        isItemSelected = false
        removeButton.visibility = View.GONE
        inputLayout.error = null
        inputLayout.isErrorEnabled = false
        mAutoComplete.isEnabled = true
        mAutoComplete.post {
            mAutoComplete.text = null
            mAutoComplete.ignoreTextChanges = true
            mAutoComplete.error = null
            setAddVisible(true)
            listener?.onReset()
        }
    }

    /**
     * The field is disabled so the chosen value cannot be edited; the text is set later with
     * filtering off, so setting it does not open the suggestion list.
     */
    fun showSelection(text: String?) {
        isItemSelected = true
        mAutoComplete.ignoreTextChanges = false
        mAutoComplete.isEnabled = false
        inputLayout.error = null
        inputLayout.isErrorEnabled = false
        if (showClearAction)
            removeButton.visibility = View.VISIBLE

        mAutoComplete.post { mAutoComplete.setText(text, false) }
        mAutoComplete.error = null
        setAddVisible(false)
    }

    /**
     * Focus is requested first so the error shows on the focused field.
     */
    fun showError(message: String) {
        mAutoComplete.requestFocus()
        mAutoComplete.error = message
    }

    /**
     * The add button appears only when asked and the field was built with showAddAction; every
     * other call hides it.
     */
    fun setAddVisible(visible: Boolean) {
        if (visible && showAddAction) addButton?.visibility = View.VISIBLE
        else addButton?.visibility = View.GONE
    }

    /**
     * Posted so focus is requested after work already queued on the view.
     */
    fun focusInput() {
        mAutoComplete.post {
            mAutoComplete.requestFocus()
        }
    }

    /**
     * Stores the new parameter in dataMap and rebuilds the URL from the stored URL and entity
     * type; the keyField, listener and trim flag set in init are kept.
     */
    fun setParam(param: String) {
        dataMap["autocomplete_param"] = param
        val url = dataMap["autocomplete_url"]?.toString() ?: ""
        val entityType = dataMap["autocomplete_entity"] as? Int ?: 2
        adapter?.urlPrefix = APIUtil.buildApiUrl(122, url, null, param)
        adapter?.entityType = entityType
    }
}
