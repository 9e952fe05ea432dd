/*
 * Every fragment result makes the list refresh or show its offline state, whatever the request key
 * or bundle contents.
 */
package com.zoho.invoice.modules.common.list

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener

class ListFragmentResultListener(private val fragment:ListFragment): FragmentResultListener {

    override fun onFragmentResult(
        requestKey: String,
        result: Bundle
    ) {
        fragment.refreshOrShowOffline()
    }
}
