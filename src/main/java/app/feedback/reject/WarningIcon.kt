/*
 * Defines a composable lambda that draws the warning drawable inside a circle filled with the
 * delete-red color at 10% alpha. The modifier order sets the layout: the first vertical padding
 * sits outside the sized circle, and the last padding shrinks the icon inside it. The content
 * description comes from a string resource.
 */
package app.feedback.reject

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.zoho.finance.core.ui.components.IconImage
import com.zoho.zsm.R

val warningIconLambda = @Composable {
    IconImage(
        modifier = Modifier
            .padding(
                vertical = dimensionResource(id = R.dimen.zf_size_13dp),
            )
            .size(size = dimensionResource(id = R.dimen.dp48))
            .background(
                shape = CircleShape,
                color = colorResource(id = R.color.zf_core_delete_red).copy(alpha = 0.1f)
            )
            .padding(dimensionResource(id = R.dimen.zf_core_7dp)),
        iconId = R.drawable.ic_zf_core_warning_red,
        contentDescription = stringResource(id = R.string.zf_core_warning)
    )
}
