package com.zoho.finance.core.util

/** The languages the app offers, which the application sets at its start. */
object LocaleConfig {

    @JvmStatic
    var supportedLocales: ArrayList<String> = ArrayList()
}
