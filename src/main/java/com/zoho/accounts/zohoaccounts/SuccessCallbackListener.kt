package com.zoho.accounts.zohoaccounts

import com.google.android.gms.tasks.OnSuccessListener

/** Forwards a task's success result to [callback]. */
class SuccessCallbackListener(val callback: (Any?) -> Unit) : OnSuccessListener<Any?> {
    /**
     * The result may be null and is passed on unchanged.
     */
    override fun onSuccess(result: Any?) {
        callback(result)
    }
}
