/*
 * Composable lambda object that renders TemplateScreens.BottomSaveBar from the stored template
 * state and passes the save callback through unchanged.
 */
package modules.templates.screens

import androidx.compose.runtime.Composable
import uistate.TemplateUiState

internal class SaveButtonContent(
	val templateUiState: TemplateUiState,
	val onSaveClick: () -> Unit,
) : @Composable () -> Unit {
	@Composable
	override fun invoke() {
		TemplateScreens.BottomSaveBar(templateUiState, onSaveClick)
	}
}
