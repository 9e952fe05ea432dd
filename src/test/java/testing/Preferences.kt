package testing

import android.content.DialogInterface
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.preference.DialogPreference
import androidx.preference.EditTextPreference
import androidx.preference.ListPreference
import androidx.preference.PreferenceDialogFragmentCompat
import androidx.preference.PreferenceFragmentCompat

/**
 * Sets [preference] of [screen] as a user does: a tap opens its dialog, where [value] is typed and OK tapped (a text
 * preference) or the entry whose value it is gets picked (a list preference).
 */
fun StandInApp.setPreference(screen: PreferenceFragmentCompat, preference: DialogPreference, value: String) {
    preference.performClick()
    val dialog = await {
        (screen.parentFragmentManager.fragments.filterIsInstance<PreferenceDialogFragmentCompat>().firstOrNull()?.dialog as? AlertDialog)?.takeIf { it.isShowing }
    } ?: error("${preference.key} opened no dialog")
    when (preference) {
        is EditTextPreference -> {
            dialog.findViewById<EditText>(android.R.id.edit)!!.setText(value)
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        is ListPreference -> dialog.listView.performItemClick(null, preference.findIndexOfValue(value), 0L)
        else -> error("${preference.key}: no dialog this helper knows")
    }
}
