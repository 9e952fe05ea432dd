// Stand-in for the sign-in SDK's preference helper (com.zoho.accounts, not to be had): the SDK's
// plain preferences file "iamlib.properties".
package com.zoho.accounts.zohoaccounts

import android.content.Context
import android.content.SharedPreferences

object PreferenceHelper {
    fun c(context: Context): SharedPreferences =
        context.getSharedPreferences("iamlib.properties", Context.MODE_PRIVATE)

    fun getPreferences(context: Context): SharedPreferences = c(context)
}
