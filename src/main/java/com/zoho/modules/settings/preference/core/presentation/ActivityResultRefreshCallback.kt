/*
 * Reloads through the supplied function only when the returned activity result code is 1, and
 * ignores any other result.
 */
package com.zoho.modules.settings.preference.core.presentation

import androidx.activity.result.ActivityResult

internal class ActivityResultRefreshCallback(
    private val getCustomFieldFromDB: () -> Unit
) : (ActivityResult) -> Unit {
    override fun invoke(result: ActivityResult) {
        if (result.resultCode == 1) {
            getCustomFieldFromDB.invoke()
        }
    }
}
