/*
 * Captures a swatch's color index and hands it to the click callback on each invoke.
 */
package modules.templates.screens

internal class ColorSwatchClickAction(
	val onColorClick: (Int) -> Unit,
	val colorIndex: Int,
) : () -> Unit {
	override fun invoke() {
		onColorClick(colorIndex)
	}
}
