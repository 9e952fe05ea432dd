package testing

import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.Spinner
import android.widget.TextView

/**
 * The inputs a user sees under [root] that don't say what they are, by id: a text field with no hint, a check box,
 * radio button or switch with no text, a picker with neither a prompt nor a chosen value, or one that was laid out with
 * no height (no room on the screen).
 */
fun unlabelledInputs(root: View): List<String> {
    if (!root.isShown) return emptyList()
    val label = when {
        root is CompoundButton -> root.text
        root is Spinner -> root.prompt?.takeIf { it.isNotBlank() } ?: (root.selectedView as? TextView)?.text
        root is TextView && root.onCheckIsTextEditor() && root.isEnabled -> root.hint
        root is ViewGroup -> return (0 until root.childCount).flatMap { unlabelledInputs(root.getChildAt(it)) }
        else -> return emptyList()
    }
    if (!label.isNullOrBlank() && (root.height > 0 || !root.isLaidOut)) return emptyList()
    return listOf(if (root.id == View.NO_ID) root.javaClass.simpleName else runCatching { root.resources.getResourceEntryName(root.id) }.getOrDefault("${root.id}"))
}
