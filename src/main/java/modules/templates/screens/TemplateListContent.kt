/*
 * Composable lambda object that renders TemplateScreens.TemplateLayoutContent from the stored
 * template state and modifier, with no behaviour of its own.
 */
package modules.templates.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import uistate.TemplateUiState

internal class TemplateListContent(
	val templateUiState: TemplateUiState,
	val modifier: Modifier,
) : @Composable () -> Unit {
	@Composable
	override fun invoke() {
		TemplateScreens.TemplateLayoutContent(templateUiState, modifier)
	}
}
