package com.zoho.finance.util

import android.app.Activity
import android.content.DialogInterface
import androidx.activity.result.ActivityResultLauncher
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment

/** The proceed button of a permission dialog of an activity: asks the system for [permissions]. */
class AppCompatPermissionListener(
    private val activity: Activity,
    private val permissions: Array<String>,
    private val requestCode: Int
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode)
    }
}

/** The proceed button of a permission dialog of a fragment; the fragment gets the result. */
class FragmentPermissionListener(
    private val fragment: Fragment,
    private val permissions: Array<String>,
    private val requestCode: Int
) : DialogInterface.OnClickListener {
    @Suppress("DEPRECATION")
    override fun onClick(dialog: DialogInterface?, which: Int) {
        fragment.requestPermissions(permissions, requestCode)
    }
}

/** As AppCompatPermissionListener, for the older dialogs of activities. */
class DeprecatedActivityPermissionListener(
    private val activity: Activity,
    private val permissions: Array<String>,
    private val requestCode: Int
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode)
    }
}

/** As FragmentPermissionListener, for the older dialogs of fragments. */
class DeprecatedFragmentPermissionListener(
    private val fragment: Fragment,
    private val permissions: Array<String>,
    private val requestCode: Int
) : DialogInterface.OnClickListener {
    @Suppress("DEPRECATION")
    override fun onClick(dialog: DialogInterface?, which: Int) {
        fragment.requestPermissions(permissions, requestCode)
    }
}

/** The proceed button of a permission dialog whose host registered a launcher: asks for [permissions] through it. */
class PermissionRequestListener(
    private val launcher: ActivityResultLauncher<Array<String>>,
    private val permissions: Array<String>
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        launcher.launch(permissions)
    }
}
