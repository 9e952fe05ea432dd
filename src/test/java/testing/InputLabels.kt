package testing

import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.Spinner
import android.widget.TextView

/**
 * The inputs a user sees under [root] (text fields, pickers, check boxes, radio buttons, switches), each as its id's name
 * to what it says it is: a field's hint, a box's or button's text, a picker's prompt or else its chosen value; nothing
 * for one that was laid out with no height (no room on the screen).
 */
fun inputLabels(root: View): List<Pair<String, String>> {
    if (!root.isShown) return emptyList()
    val label = when {
        root is CompoundButton -> root.text
        root is Spinner -> root.prompt?.takeIf { it.isNotBlank() } ?: (root.selectedView as? TextView)?.text
        root is TextView && root.onCheckIsTextEditor() && root.isEnabled -> root.hint
        root is ViewGroup -> return (0 until root.childCount).flatMap { inputLabels(root.getChildAt(it)) }
        else -> return emptyList()
    }
    val name = if (root.id == View.NO_ID) root.javaClass.simpleName else runCatching { root.resources.getResourceEntryName(root.id) }.getOrDefault("${root.id}")
    return listOf(name to if (root.height > 0 || !root.isLaidOut) label?.toString().orEmpty() else "")
}

/** The ids of the inputs shown under [root] that don't say what they are. */
fun unlabelledInputs(root: View) = inputLabels(root).filter { it.second.isBlank() }.map { it.first }
