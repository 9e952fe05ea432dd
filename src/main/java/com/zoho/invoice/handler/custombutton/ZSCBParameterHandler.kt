/*
 * Builds a vertical layout of input rows, one per function parameter of the given custom button,
 * each labelled with the parameter's name. paramsContainer hands out that layout, which buildRows
 * makes on the first call. A timestamp row gets a tappable date text that pickDate fills in the
 * organisation's date format, plus a time field; every other row gets a text field prefilled with
 * the parameter's value. Each input carries a fixed id, param_string_value or param_date and
 * param_time.
 */
package com.zoho.invoice.handler.custombutton

import android.app.DatePickerDialog
import android.content.Context
import android.text.InputType
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.zoho.invoice.model.organization.meta.CustomButton
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.zsm.R
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * Input rows for the parameters of a custom button's function, one per functionParam in order: a
 * text field (param_string_value), or for a timestamp a date (param_date, in the organisation's
 * date format) and a time (param_time).
 */
class ZSCBParameterHandler(val context: Context, val customButton: CustomButton?) {

    /** Kinds of function parameter; the name is the paramType the server sends. */
    enum class ParameterType { string, timestamp }

    /**
     * Lazy, so the rows are built on the first paramsContainer call, and later calls return the
     * same views with whatever the user has entered.
     */
    private val container: LinearLayout by lazy { buildRows() }

    fun paramsContainer(): LinearLayout = container

    private fun buildRows(): LinearLayout {
        val layout = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        // A null button, missing function details or an empty parameter list leave the layout with
        // no rows.
        customButton?.functionDetails?.functionParam?.forEach { param ->
            val row = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
            row.addView(TextView(context).apply { text = param.paramName })
            // Compares against the enum name "timestamp"; any other paramType, null included, gets
            // a plain text field.
            if (param.paramType == ParameterType.timestamp.toString()) {
                row.addView(TextView(context).apply {
                    id = R.id.param_date
                    hint = PreferenceUtil.getDateFormat(context)
                    setOnClickListener { pickDate(this) }
                })
                row.addView(EditText(context).apply {
                    id = R.id.param_time
                    hint = "HH:mm"
                    inputType = InputType.TYPE_CLASS_DATETIME or InputType.TYPE_DATETIME_VARIATION_TIME
                })
            } else {
                row.addView(EditText(context).apply {
                    id = R.id.param_string_value
                    // A null paramValue starts the field empty, and sampleValue shows only as a
                    // hint.
                    setText(param.paramValue ?: "")
                    hint = param.sampleValue
                })
            }
            layout.addView(row)
        }
        return layout
    }

    private fun pickDate(view: TextView) {
        // The picker opens on today's date each time, not on the date already shown in the field.
        val calendar = Calendar.getInstance()
        DatePickerDialog(context, { _, year, month, day ->
            calendar.set(year, month, day)
            // The picker's month is zero-based, as Calendar.set expects, so 2024, 0, 15 becomes 15
            // January with no adjustment before formatting.
            view.text = SimpleDateFormat(PreferenceUtil.getDateFormat(context)).format(calendar.time)
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show()
    }
}
