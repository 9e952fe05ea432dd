package com.android.billingclient.api

import android.os.Bundle
import androidx.core.os.bundleOf

/** The app's one-entry bundle, under the short name its callers use. */
public object f0_2 {
    @JvmStatic
    public fun a(key: String, value: Any?): Bundle = bundleOf(key to value)
}
