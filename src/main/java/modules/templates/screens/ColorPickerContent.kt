/*
 * Composable lambda object that, when invoked, renders TemplateNameHeader from the stored template
 * state and color-click callback.
 */
package modules.templates.screens

import androidx.compose.runtime.Composable
import uistate.TemplateUiState

internal class ColorPickerContent(
	val templateUiState: TemplateUiState,
	val onColorClick: (Int) -> Unit,
) : @Composable () -> Unit {
	@Composable
	override fun invoke() {
		TemplateNameHeader(templateUiState, onColorClick)
	}
}
