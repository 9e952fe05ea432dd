/*
 * Three ready-made composable lambdas each read a string resource and draw it through
 * TextComposables.StyledText in bodyLarge with the zf_core_40dp end padding. They differ only in
 * the label and in the delete red color of the remove label. As vals on an object, each lambda is
 * created once and can be passed straight into a composable slot.
 */
package app.fields.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.zoho.finance.core.ui.components.TextComposables
import com.zoho.zsm.R

/** Labels of the edit, clone and remove line item actions. */
object LineItemActionComposables {
    val editLabelContent = @Composable {
        // Resources are resolved during composition, so the text follows the current locale.
        val strRes = stringResource(R.string.zf_core_edit)
        TextComposables.StyledText(
            label = strRes,
            style = MaterialTheme.typography.bodyLarge,
            modifier = Modifier.padding(end = dimensionResource(R.dimen.zf_core_40dp)),
        )
    }
    val cloneLabelContent = @Composable {
        val strRes = stringResource(R.string.zf_core_clone)
        TextComposables.StyledText(
            label = strRes,
            style = MaterialTheme.typography.bodyLarge,
            modifier = Modifier.padding(end = dimensionResource(R.dimen.zf_core_40dp)),
        )
    }
    /**
     * Same as the other two labels, plus the delete red color.
     */
    val removeLabelContent = @Composable {
        val strRes = stringResource(R.string.zf_core_remove)
        TextComposables.StyledText(
            label = strRes,
            style = MaterialTheme.typography.bodyLarge,
            color = colorResource(R.color.zf_core_delete_red),
            modifier = Modifier.padding(end = dimensionResource(R.dimen.zf_core_40dp)),
        )
    }
}
