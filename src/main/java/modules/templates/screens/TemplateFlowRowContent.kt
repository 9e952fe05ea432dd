/*
 * Row content that draws one template item for each of the first six template types. Each item
 * gets its position and type name, together with the shared state and click value.
 */
package modules.templates.screens

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable
import coil3.request.g
import templatedata.TemplateUtils
import uistate.TemplateUiState

internal class TemplateFlowRowContent(
	val templateUiState: TemplateUiState,
	val onTemplateClick: g,
) : @Composable FlowRowScope.() -> Unit {
	@Composable
	override fun invoke(scope: FlowRowScope) {
		// The count is fixed at six, so TemplateUtils.templateTypes must hold at least six
		// entries.
		for (index in 0 until 6) {
			val templateType = TemplateUtils.templateTypes[index]
			TemplateScreens.TemplateItem(
				templateUiState = templateUiState,
				index = index,
				templateType = templateType,
				onTemplateClick = onTemplateClick
			)
		}
	}
}
