/*
 * Composable lambda object that forwards an orientation, the template state, and the color,
 * template, save and back callbacks to TemplateContent in one call. All inputs are fixed at
 * construction, so the object can be built once and used wherever a composable lambda is expected.
 */
package modules.templates.screens

import androidx.compose.material3.NewTaskAction
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import coil3.request.g
import uistate.TemplateUiState

internal class ScreenContent(
	val orientationType: OrientationType,
	val templateUiState: TemplateUiState,
	val onColorClick: (Int) -> Unit,
	val onTemplateClick: g,
	val onSaveClick: () -> Unit,
	val onBackPress: NewTaskAction,
	val modifier: Modifier,
) : @Composable () -> Unit {
	@Composable
	override fun invoke() {
		// Arguments are passed by name, so the field order here need not match TemplateContent's
		// parameter order.
		TemplateContent(
			orientationType = orientationType,
			templateUiState = templateUiState,
			onColorClick = onColorClick,
			onTemplateClick = onTemplateClick,
			onSaveClick = onSaveClick,
			onBackPress = onBackPress,
			modifier = modifier
		)
	}
}
