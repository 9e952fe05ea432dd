/*
 * Composable lambda object that renders TemplateScreens.TopBar, passing the stored back action as
 * its only input.
 */
package modules.templates.screens

import androidx.compose.material3.NewTaskAction
import androidx.compose.runtime.Composable

internal class TopBarContent(
	val onBackPress: NewTaskAction,
) : @Composable () -> Unit {
	@Composable
	override fun invoke() {
		TemplateScreens.TopBar(onBackPress)
	}
}
