package testing

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

/**
 * What keeps the texts [row] shows from reading apart: a text drawn over another one (their places in the window meet),
 * or one with no room for it (cut off, or its lines taller or wider than its place). Empty when every text reads whole.
 */
fun textsNotApart(row: View): List<String> {
    fun shown(v: View): List<TextView> = when {
        !v.isShown -> emptyList()
        v is TextView -> listOf(v).filter { it.text.isNotEmpty() }
        v is ViewGroup -> (0 until v.childCount).flatMap { shown(v.getChildAt(it)) }
        else -> emptyList()
    }
    val texts = shown(row)
    val places = texts.map { t -> IntArray(2).also(t::getLocationInWindow).let { Rect(it[0], it[1], it[0] + t.width, it[1] + t.height) } }
    val over = texts.indices.flatMap { i -> (i + 1 until texts.size).filter { Rect.intersects(places[i], places[it]) }
        .map { "\"${texts[i].text}\" ${places[i]} over \"${texts[it].text}\" ${places[it]}" } }
    val cramped = texts.filter { t ->
        val layout = t.layout
        layout == null || layout.height > t.height - t.compoundPaddingTop - t.compoundPaddingBottom ||
            (0 until layout.lineCount).any { layout.getEllipsisCount(it) > 0 || layout.getLineWidth(it) > t.width - t.compoundPaddingLeft - t.compoundPaddingRight }
    }.map { "\"${it.text}\" has no room (${it.width}x${it.height})" }
    return over + cramped
}

/** The first view of [type] under [view] (itself included, depth first) that [fits]. */
fun <T : View> find(view: View, type: Class<T>, fits: (T) -> Boolean): T? = when {
    type.isInstance(view) && fits(type.cast(view)!!) -> type.cast(view)
    view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), type, fits) }
    else -> null
}
