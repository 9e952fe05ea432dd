/*
 * A function object whose selector picks the action. With 0 it casts target to BaseAppDelegate and
 * stores is_abi_failed true in UserPrefs. With any other value it sets target, as a
 * MutableState<Boolean>, to false. Both branches return Unit.
 */
package com.zoho.finance.common

import androidx.compose.runtime.MutableState
import com.zoho.finance.util.SharedPreferencesUtil

class DispatchAction(
    private val target: Any,
    private val selector: Int
) : () -> Any {
    override fun invoke(): Any {
        when (selector) {
            0 -> {
                val delegate = target as BaseAppDelegate
                val preferences =
                    SharedPreferencesUtil.getPreferences(delegate.applicationContext, "UserPrefs")
                SharedPreferencesUtil.putPreference(preferences, "is_abi_failed", true)
            }
            else -> {
                val state = target as MutableState<Boolean>
                state.value = false
            }
        }
        return Unit
    }
}
