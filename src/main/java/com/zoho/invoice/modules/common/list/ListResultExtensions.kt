package com.zoho.invoice.modules.common.list

import android.os.Bundle

/** Whether a result posted to [ListResultViewModel] says that the record changed (key "data_change"). */
var Bundle.dataChange: Boolean
    get() = getBoolean("data_change")
    set(value) = putBoolean("data_change", value)
