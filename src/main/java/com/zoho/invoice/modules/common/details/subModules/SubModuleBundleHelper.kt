package com.zoho.invoice.modules.common.details.subModules

import android.os.Build
import android.os.Bundle
import androidx.annotation.RequiresApi

/** Typed reads of the bundles the sub-module sheets are opened with. */
object SubModuleBundleHelper {

    /** The reconciled line items of a bill ("bill_reconciled_line_items"). */
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    fun getReconciledLineItems(bundle: Bundle): ArrayList<*>? =
        bundle.getSerializable("bill_reconciled_line_items", ArrayList::class.java)
}
