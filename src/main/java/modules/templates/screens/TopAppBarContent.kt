/*
 * Row content for a top app bar: a circular back button followed by the screen title, both centred
 * vertically in the row.
 */
package modules.templates.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.NewTaskAction
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import com.zoho.invoice.compose.components.TextComponents
import com.zoho.zsm.R

internal class TopAppBarContent(
	val onBackPress: NewTaskAction,
) : @Composable (RowScope) -> Unit {
	@Composable
	override fun invoke(scope: RowScope) {
		// The stored back action is the button's click handler as it stands, so pressing the arrow
		// runs it with no added logic.
		IconButton(
			onClick = onBackPress,
			modifier =
				with(scope) {
					// align is only reachable inside RowScope, hence with(scope); the clip keeps
					// the button's bounds circular.
					Modifier
						.clip(CircleShape)
						.align(Alignment.CenterVertically)
				},
		) { Icon(Icons.Filled.ArrowBack, contentDescription = null) }
		// The title comes from string resources at 20 sp and is aligned in the row the same way as
		// the button.
		TextComponents(
			modifier = with(scope) { Modifier.align(Alignment.CenterVertically) },
			text = stringResource(R.string.zi_customize_invoice_templates),
			fontSize = 20.sp,
		)
	}
}
