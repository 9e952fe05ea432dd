/*
 * Fixes one color index so the color-click callback can run as a no-argument action.
 */
package modules.templates.screens

internal class ColorClickAction(
	val onColorClick: (Int) -> Unit,
	val colorIndex: Int,
) : () -> Unit {
	override fun invoke() {
		onColorClick(colorIndex)
	}
}
