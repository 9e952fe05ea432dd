/*
 * Every toggle of the button makes the widget rebuild its state; the toggled value is not used.
 */
package com.zoho.apptics.ui

import android.widget.CompoundButton

class AppticsWidgetToggleListener(private val widget: AppticsWidget) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton?, checked: Boolean) {
        widget.updateState()
    }
}
