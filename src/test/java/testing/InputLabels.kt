package testing

import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.Spinner
import android.widget.TextView

/** The inputs a user sees under [root] (text fields, pickers, check boxes, radio buttons, switches), each as its id's name to what it says it is: a field's hint, a box's or button's text, a picker's prompt. */
fun inputLabels(root: View): List<Pair<String, String>> {
    if (!root.isShown) return emptyList()
    val name = if (root.id == View.NO_ID) "?" else runCatching { root.resources.getResourceEntryName(root.id) }.getOrDefault("${root.id}")
    return when {
        root is CompoundButton -> listOf(name to root.text.toString())
        root is Spinner -> listOf(name to root.prompt?.toString().orEmpty())
        root is TextView && root.onCheckIsTextEditor() && root.isEnabled -> listOf(name to root.hint?.toString().orEmpty())
        root is ViewGroup -> (0 until root.childCount).flatMap { inputLabels(root.getChildAt(it)) }
        else -> emptyList()
    }
}

/** The ids of the inputs shown under [root] that don't say what they are. */
fun unlabelledInputs(root: View) = inputLabels(root).filter { it.second.isBlank() }.map { it.first }
