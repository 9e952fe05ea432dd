/*
 * Handles a returned activity result for one of two fragments, chosen by the type given at
 * construction. Type 0 expects a DetailsFragment, and any other type expects a
 * SignatureBottomSheet.
 */
package com.zoho.invoice.modules.transactions.common.details

import android.app.Activity
import android.net.Uri
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.Fragment
import com.zoho.invoice.settings.template.SignatureBottomSheet

/**
 * If the type does not match the fragment that is passed in, the cast in the matching branch
 * throws.
 */
class DetailsActivityResultCallback(private val type: Int, private val fragment: Fragment) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(activityResult: ActivityResult) {
        when(type) {
            // If the result is RESULT_OK, only the loading state is cleared. Any other result code
            // is ignored.
            0 -> with(fragment as DetailsFragment) {
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    onLoadingChanged(false)
                }
            }
            else -> with(fragment as SignatureBottomSheet) {
                val intent = activityResult.data
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    // The file path and URI come from the "bundle_details" bundle and are passed
                    // on together as a pair for display.
                    val extras = intent?.extras?.getBundle("bundle_details")
                    val filePath = extras?.getString("filePath")
                    val uri = Uri.parse(extras?.getString("fileUri"))
                    showSignatureImage(Pair(uri, filePath))
                }
            }
        }
    }
}
