/*
 * Composable lambda object that renders TemplateScreen from the stored template state, color
 * callback, updateTemplateName value, back action and save callback. The fields are read-only
 * vals, so every invoke draws from the objects captured at construction.
 */
package modules.templates.screens

import androidx.compose.material3.NewTaskAction
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import coil3.request.g
import uistate.TemplateUiState

internal class TemplateDetailsContent(
	val templateUiState: TemplateUiState,
	val onColorClick: (Int) -> Unit,
	val updateTemplateName: g,
	val onBackPress: NewTaskAction,
	val onSaveClick: () -> Unit,
	val modifier: Modifier,
) : @Composable () -> Unit {
	@Composable
	override fun invoke() {
		TemplateScreen(
			templateUiState = templateUiState,
			onColorClick = onColorClick,
			updateTemplateName = updateTemplateName,
			onBackPress = onBackPress,
			onSaveClick = onSaveClick,
			modifier = modifier
		)
	}
}
