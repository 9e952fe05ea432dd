/*
 * Adapts a Kotlin lambda to the Play services OnSuccessListener by forwarding each success result
 * unchanged.
 */
package com.zoho.finance.gps.activity

import com.google.android.gms.tasks.OnSuccessListener

class SuccessCallbackAdapter(private val callback: (Any) -> Unit) : OnSuccessListener<Any> {

    override fun onSuccess(settingsClient: Any) {
        callback(settingsClient)
    }
}
