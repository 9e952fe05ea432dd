package testing

import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText

/**
 * The inputs that a form under [root] shows without saying what they are, by id: a text field with no hint, a check
 * box, radio button or switch with no text, or one squeezed to no height (no room left for it on the screen).
 */
fun unnamedFormInputs(root: View): List<String> = when {
    !root.isShown -> emptyList()
    root is CompoundButton || root is EditText -> {
        val named = if (root is EditText) !root.hint.isNullOrBlank() else !(root as CompoundButton).text.isNullOrBlank()
        if (named && root.height > 0) emptyList() else listOf(if (root.id == View.NO_ID) root.javaClass.simpleName else root.resources.getResourceEntryName(root.id))
    }
    root is ViewGroup -> (0 until root.childCount).flatMap { unnamedFormInputs(root.getChildAt(it)) }
    else -> emptyList()
}
