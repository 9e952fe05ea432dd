/*
 * Composable lambda object that renders TemplateScreens.ScreenContent from the template state and
 * the color, template, back and save callbacks. Unlike the ScreenContent class, it passes no
 * orientation, and all values are fixed at construction.
 */
package modules.templates.screens

import androidx.compose.material3.NewTaskAction
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import coil3.request.g
import uistate.TemplateUiState

internal class TemplateScreenContent(
	val templateUiState: TemplateUiState,
	val onColorClick: (Int) -> Unit,
	val onTemplateClick: g,
	val onBackPress: NewTaskAction,
	val onSaveClick: () -> Unit,
	val modifier: Modifier,
) : @Composable () -> Unit {
	@Composable
	override fun invoke() {
		TemplateScreens.ScreenContent(
			templateUiState = templateUiState,
			onColorClick = onColorClick,
			onTemplateClick = onTemplateClick,
			onBackPress = onBackPress,
			onSaveClick = onSaveClick,
			modifier = modifier
		)
	}
}
