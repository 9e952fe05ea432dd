/*
 * Click handler that opens a date picker seeded from the date shown in a text view. It first
 * applies the coupler's locale to the renderer's context. It then loads the shown date into the
 * shared calendar, parsing it with dateFormat, or keeps the calendar as it is when the text is
 * empty. The chosen date goes to a DateSetListener that writes it back to the text view.
 */
package com.zoho.finance.util

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.text.TextUtils
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import com.zoho.zsm.R
import java.util.Calendar

class DateOnlyPickerClickListener(private val customFieldRenderer: CustomFieldRenderer, private val textView: TextView, private val calendar: Calendar, private val dateFormat: String, private val imageButton: ImageButton): View.OnClickListener {
  override fun onClick(v: View?) {

    val ctx = customFieldRenderer.context
    CompanyUtil.applyLocale(ctx, customFieldRenderer.customFieldCoupler.getLocale())
    val strDate = textView.text

    if(TextUtils.isEmpty(strDate)){
      // Setting the calendar to its own year, month and day leaves its date as it was.
      calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))
    } else {
      // Going by the set call below, index 0 is the day, 1 the month and 2 the year; a null result
      // or a null part throws here.
      val dateParts = CompanyUtil.parseDateParts(dateFormat, strDate.toString())!!
      calendar.set(dateParts[2]!!, dateParts[1]!!, dateParts[0]!!)
    }

    val datePicker = DatePickerDialog(ctx, DateSetListener(textView, dateFormat, imageButton, null, customFieldRenderer), calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))
    datePicker.setButton(DialogInterface.BUTTON_POSITIVE, ctx.resources.getString(R.string.zohoinvoice_android_common_ok), datePicker)
    datePicker.setButton(DialogInterface.BUTTON_NEGATIVE, ctx.resources.getString(R.string.zohoinvoice_android_common_cancel), datePicker)
    datePicker.show()
  }
}
