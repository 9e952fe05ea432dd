/*
 * Composable lambda object that renders one template item. It passes its stored state, position,
 * type name and click value straight to TemplateScreens.TemplateItem.
 */
package modules.templates.screens

import androidx.compose.runtime.Composable
import coil3.request.g
import uistate.TemplateUiState

internal class TemplateItemContent(
	val templateUiState: TemplateUiState,
	val index: Int,
	val templateType: String,
	val onTemplateClick: g,
) : @Composable () -> Unit {
	@Composable
	override fun invoke() {
		TemplateScreens.TemplateItem(templateUiState, index, templateType, onTemplateClick)
	}
}
