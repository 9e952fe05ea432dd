package testing

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar

/** Taps item [id] of the menu that this screen's toolbar shows (its options menu), as a user does; fails where no toolbar shows it (what the tap did, the caller checks). */
fun Activity.tapMenuItem(id: Int) {
    fun toolbars(view: View): List<Toolbar> = listOfNotNull(view as? Toolbar) +
        ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { toolbars(group.getChildAt(it)) } } ?: emptyList())
    val toolbar = toolbars(window.decorView).firstOrNull { it.isShown && it.menu.findItem(id)?.isVisible == true } ?: error("No toolbar shows menu item $id")
    toolbar.menu.performIdentifierAction(id, 0)
}
