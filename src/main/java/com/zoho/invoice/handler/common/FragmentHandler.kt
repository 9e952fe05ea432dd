/*
 * Wraps a host that is expected to be an AppCompatActivity or a Fragment. From it, the class
 * derives the context, activity, fragment manager, root view and attachment state that subclasses
 * use. With these it shows permission prompts and starts activities. Each of those methods takes
 * an optional ActivityResultLauncher: when one is given it is used, and otherwise the method falls
 * back to a request code. Only context is computed once at construction. The other properties are
 * getters that read the host again on every access, so they follow the host's current lifecycle.
 */
package com.zoho.invoice.handler.common

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.google.android.material.snackbar.Snackbar
import com.zoho.finance.util.CompanyUtil
import com.zoho.finance.util.PermissionRequestListener
import com.zoho.finance.util.getPermissionDetails
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.zsm.R

open class FragmentHandler(
    val host: Any
) {
    /**
     * Falls back to the application instance when the host cannot be turned into a context.
     */
    val context: Context =
        InvoiceUtil.toContext(host) ?: CompanyUtil.getApplicationInstance()

    /**
     * For a fragment this is null while it is detached. Any other kind of host also gives null.
     */
    val hostActivity: Activity? get() =
        when(host) {
            is AppCompatActivity -> host
            is Fragment -> host.activity
            else -> null
        }

    /**
     * A fragment host supplies its child manager. Any host that is not an activity must be a
     * Fragment, or the cast throws.
     */
    val hostFragmentManager: FragmentManager get() =
        when(host) {
            is AppCompatActivity -> host.supportFragmentManager
            else -> (host as Fragment).childFragmentManager
        }

    /**
     * DialogFragment must be tested before Fragment because it is a subclass. A dialog's root is
     * its window decor, while an activity's root is the first child of the content frame.
     */
    val hostRootView: View? get() =
        when(host) {
            is DialogFragment -> host.dialog?.window?.decorView
            is Fragment -> host.view
            else -> (hostActivity as? AppCompatActivity)?.findViewById<ViewGroup?>(android.R.id.content)?.getChildAt(0)
        }

    /**
     * Hosts that are not fragments are always treated as attached.
     */
    val isHostAttached: Boolean get() =
        when(host) {
            is Fragment -> host.isAdded
            else -> true
        }

    fun showPermissionDialog(
        permissionType: Int,
        requestCode: Int?,
        launcher: ActivityResultLauncher<Array<String>>?,
    ) {
        // Without a launcher, the library routine shows the prompt and uses the request code.
        if (launcher == null) {
            com.zoho.finance.util.showPermissionDialog(permissionType, host, requestCode)
        } else {
            // This local context shadows the property. requireContext throws if the fragment is
            // detached.
            val context = (host as? AppCompatActivity) ?: (host as Fragment).requireContext()
            val builder = AlertDialog.Builder(context)
            builder.setNegativeButton(R.string.zohoinvoice_android_common_cancel, null)
            // The returned map must contain title, description and permissions of the cast types,
            // or the casts below fail.
            val permissionDetails = getPermissionDetails(permissionType, context)
            val title = permissionDetails["title"] as String
            val description = permissionDetails["description"] as String
            val permissions = permissionDetails["permissions"] as Array<String>
            // Proceed passes the permission array to the launcher, while Cancel only closes the
            // dialog.
            builder.setPositiveButton(
                R.string.proceed,
                PermissionRequestListener(launcher, permissions)
            )
            val dialog: AlertDialog = builder.create()
            dialog.setMessage(description)
            dialog.setTitle(title as CharSequence?)
            dialog.show()
        }
    }

    fun showPermissionSnackbar(
        view: View?,
        messageId: Int,
        requestCode: Int?,
        launcher: ActivityResultLauncher<*>?,
    ) {
        // A null view means no snackbar is shown.
        view ?: return
        val snackbar: Snackbar = Snackbar.make(view, view.resources.getText(messageId), Snackbar.LENGTH_LONG)
        snackbar.setAction(context.getString(R.string.grant_permission)) {
            if (launcher == null) {
                // A null request code becomes 0.
                host.launchPermissionRequestDirect(requestCode ?: 0, context)
            } else {
                // The launcher is cast without a check to one that takes a permission array.
                host.launchPermissionRequestDirect(
                    launcher as ActivityResultLauncher<Array<String>>, context
                )
            }
        }
        snackbar.show()
    }

    fun launchIntent(
        intent: Intent,
        requestCode: Int?,
        launcher: ActivityResultLauncher<Intent>?,
    ) {

        // In the legacy path requestCode must not be null, or !! throws. A host that is neither an
        // activity nor a fragment starts nothing.
        if (launcher == null) {
            when(host) {
                is AppCompatActivity -> @Suppress("DEPRECATION") host.startActivityForResult(
                    intent, requestCode!!
                )

                is Fragment -> @Suppress("DEPRECATION") host.startActivityForResult(
                    intent, requestCode!!
                )
            }
        } else {
            launcher.launch(intent)
        }
    }
}
