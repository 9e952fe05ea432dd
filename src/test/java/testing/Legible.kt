package testing

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.view.View
import androidx.core.graphics.ColorUtils

/** [root] drawn as shown (native graphics), over grey where it draws no background (a widget on a home screen). */
private fun drawn(root: View) = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888).also { Canvas(it).apply { drawColor(Color.GRAY); root.draw(this) } }

/** The contrast ratio of two drawn (opaque) colours. */
private fun contrast(a: Int, b: Int) = ColorUtils.calculateContrast(a, b)

/** Whether text drawn in [area] of [root] reads: some pixel stands out from the area's commonest colour (its background) at a contrast of 3 or more. */
fun legible(root: View, area: Rect): Boolean {
    val pixels = IntArray(area.width() * area.height()).also { drawn(root).getPixels(it, 0, area.width(), area.left, area.top, area.width(), area.height()) }
    val background = pixels.toList().groupingBy { it }.eachCount().maxBy { it.value }.key
    return pixels.any { contrast(it, background) >= 3.0 }
}

/**
 * Whether [v] (its first [width] pixels) reads where it is drawn: drawn with and without it, in each 8 px strip where it
 * changes pixels some pixel stands out from what lies behind it at a contrast of 3 or more. Text covered, or drawn (even in
 * part) in the colour behind it, fails.
 */
fun legible(v: View, width: Int = v.width): Boolean {
    val root = v.rootView
    var x = 0; var y = 0; var p: View? = v
    while (p != null && p !== root) { x += p.left - p.scrollX; y += p.top - p.scrollY; p = p.parent as? View }
    val with = drawn(root)
    v.visibility = View.INVISIBLE
    val behind = drawn(root)
    v.visibility = View.VISIBLE
    val changed = (maxOf(x, 0) until minOf(x + width, root.width)).flatMap { i -> (maxOf(y, 0) until minOf(y + v.height, root.height)).map { j -> i to j } }
        .filter { (i, j) -> with.getPixel(i, j) != behind.getPixel(i, j) }
    return changed.isNotEmpty() && changed.groupBy { it.first / 8 }.values.all { strip -> strip.any { (i, j) -> contrast(with.getPixel(i, j), behind.getPixel(i, j)) >= 3.0 } }
}
