package com.zoho.invoice.modules.autoComplete.kotlin.presentation.ui

import android.os.Bundle
import com.zoho.invoice.modules.autoComplete.kotlin.domain.model.AutoCompleteProps

/** Reads the auto-complete picker's props ("auto_complete_props") from its result (Android 13 on). */
object AutoCompleteArgs {
    fun fromBundle(bundle: Bundle): AutoCompleteProps? = bundle.getSerializable("auto_complete_props", AutoCompleteProps::class.java)
}
