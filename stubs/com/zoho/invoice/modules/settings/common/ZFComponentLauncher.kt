// Stand-in for the maker's component-launcher SDK (its entity types and the fragment calls that
// open its screens), in the package of the settings screen that calls it. The SDK can't be had and
// the app holds no screen that obviously matches these entries (course-sale item linking, the
// service-organisation component), so launching opens nothing visible: it only writes to the log.
package com.zoho.invoice.modules.settings.common

import android.os.Bundle
import android.util.Log
import androidx.fragment.app.Fragment

enum class ZFEntityType {
   LINK_ITEM_TO_COURSESALE,
}

private const val TAG = "ZFComponentLauncher"

/** Index of the service-organisation component; the stand-in has one component at 0. */
fun Fragment.getServiceOrgEntityType(): Int = 0

fun Fragment.launchZFComponent(index: Int, isFromSettings: Boolean, extras: Bundle?) {
   Log.i(TAG, "component $index is not available (fromSettings=$isFromSettings)")
}

fun Fragment.launchDetailsActivity(entity: ZFEntityType, isFromSettings: Boolean, extras: Bundle?) {
   Log.i(TAG, "details of $entity are not available (fromSettings=$isFromSettings)")
}
