/*
 * Refreshes the AppticsWidget on every checked change of the watched button; the new checked value
 * is ignored.
 */
package com.zoho.apptics.ui

import android.widget.CompoundButton

class AppticsWidgetCheckListener(private val widget: AppticsWidget) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(checkView: CompoundButton?, checked: Boolean) {
        widget.updateState()
    }
}
