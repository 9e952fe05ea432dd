/*
 * Composable lambda object that renders the template customisation screen. It hands modifier,
 * orientation and view model to TemplateScreens positionally, so their order must match that
 * function's parameters.
 */
package modules.templates.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import modules.templates.TemplateViewModel

internal class TemplateOrientationContent(
	val modifier: Modifier,
	val orientationType: OrientationType,
	val viewModel: TemplateViewModel,
) : @Composable () -> Unit {
	@Composable
	override fun invoke() {
		TemplateScreens.TemplateCustomisationScreen(
			modifier,
			orientationType,
			viewModel
		)
	}
}
