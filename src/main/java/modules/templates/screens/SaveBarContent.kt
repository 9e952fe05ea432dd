/*
 * Composable lambda object that renders the two-pane template layout. It passes the stored
 * modifier, state, save and color callbacks by name to TemplateScreens.TwoPaneContent and computes
 * nothing itself.
 */
package modules.templates.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import uistate.TemplateUiState

internal class SaveBarContent(
	val templateUiState: TemplateUiState,
	val onColorClick: (Int) -> Unit,
	val onSaveClick: () -> Unit,
	val modifier: Modifier,
) : @Composable () -> Unit {
	@Composable
	override fun invoke() {
		TemplateScreens.TwoPaneContent(
			modifier = modifier,
			templateUiState = templateUiState,
			onSaveClick = onSaveClick,
			onColorClick = onColorClick
		)
	}
}
