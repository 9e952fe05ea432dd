/*
 * Wraps an Activity as a no-argument function that finishes it when invoked.
 */
package com.zoho.promotions

import android.app.Activity

class FinishActivityAction(private val activity: Activity) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
