/*
 * Handles activity results that return to a list or search screen, and acts only on RESULT_OK.
 */
package com.zoho.invoice.modules.common.list

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import search.SearchFragment

class ActivityResultHandler<T>(private val target: T) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        when (target) {
            is ListFragment -> {
                // The list reloads only when the result is RESULT_OK and is_changes_made is true;
                // a missing extra counts as false.
                if (result.resultCode == Activity.RESULT_OK && result.data?.getBooleanExtra("is_changes_made", false) == true) {
                    target.refreshOrShowOffline()
                }
            }

            is SearchFragment -> {
                if (result.resultCode == Activity.RESULT_OK) {
                    // This overwrites the flag rather than only setting it, so a RESULT_OK without
                    // the extra sets changesMade back to false.
                    target.changesMade = result.data?.getBooleanExtra("is_changes_made", false) == true
                }
            }
        }
    }
}
