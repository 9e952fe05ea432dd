/*
 * Variant 0 calls setViewState(false, false) on the fragment and ignores the argument; any other
 * variant casts the argument to Throwable and passes it to e on a Constructor target.
 */
package com.zoho.invoice.modules.settings.organizationProfile

import kotlinx.coroutines.internal.e
import java.lang.reflect.Constructor

// Shared callback; the variant selects which captured target is used.
class OrgProfileLambda(@field:JvmField val target: Any, @field:JvmField val variant: Int) : (Any?) -> Any? {

    override fun invoke(arg: Any?): Any? = when (variant) {
        0 -> {
            (target as OrganizationProfileFragment).setViewState(false, false)
        }

        else -> {
            (target as Constructor<*>).e(arg as Throwable)
        }
    }
}
