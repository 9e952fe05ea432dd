/*
 * Runs a deferred UI action picked by kind: 0 shows a Balloon above an anchor view, and any other
 * kind starts the given activity class from first with is_from_settings_screen set to false.
 */
package com.zoho.invoice.modules.common.list

import android.app.Activity
import android.content.Intent
import android.view.View
import com.skydoves.balloon.Balloon

class UiActionRunnable(private val kind: Int, private val first: Any, private val second: Any) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                (first as Balloon).showAlignTop(second as View)
            }
            else -> {
                (first as Activity).run {
                    val intent = Intent(first, second as Class<*>)
                    intent.putExtra("is_from_settings_screen", false)
                    startActivity(intent)
                }
            }
        }
    }
}
