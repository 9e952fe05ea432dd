/*
 * Wraps the Material3 TopAppBar so that only the container colour is taken from a colour resource,
 * while the remaining colours keep their defaults. The title, navigation icon and optional actions
 * are passed straight into the matching slots.
 */
package app.ui.topbar

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import com.zoho.finance.core.ui.components.SquareSpacer

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AppTopBar(
    title: @Composable () -> Unit,
    modifier: Modifier,
    navigationIcon: @Composable () -> Unit,
    colorResId: Int,
    actions: (@Composable () -> Unit)? = null,
) {
    // Create TopAppBarColors with custom colors
    val topAppBarColors = TopAppBarDefaults.topAppBarColors()
        .copy(
            containerColor = colorResource(colorResId),
        )

    TopAppBar(
        title = { title() },
        modifier = modifier,
        navigationIcon = { navigationIcon() },
        actions = {
            if (actions != null) {
                actions()
                // The spacer is added only when actions are given. With null actions the slot
                // stays empty and no trailing space appears.
                SquareSpacer()
            }
        },
        colors = topAppBarColors
    )
}
