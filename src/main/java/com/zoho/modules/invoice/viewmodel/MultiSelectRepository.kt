package com.zoho.modules.invoice.viewmodel

import android.content.Context
import com.zoho.finance.util.Version
import com.zoho.invoice.util.PreferenceUtil
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/** The organisation settings the bulk actions depend on. */
class MultiSelectRepository @Inject constructor(@ApplicationContext private val context: Context) {
    fun getVersion(): Version = PreferenceUtil.getVersion(context)
}
