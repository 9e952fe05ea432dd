/*
 * Draws a fixed upload prompt: a rounded, tinted row that holds a circular icon badge followed by
 * a column with a title and a description. The badge colour is not a fixed resource; it is read
 * from the actionButtonColor attribute of the theme carried by the passed Context. The composable
 * takes no click handler and keeps no state, so any upload action must be attached by the caller.
 */
package com.zoho.finance.module.task.creation.ui

import android.content.Context
import android.util.TypedValue
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.zoho.finance.core.ui.components.CustomLabel
import com.zoho.finance.core.ui.components.CustomText
import com.zoho.finance.core.ui.components.IconImage
import com.zoho.finance.core.ui.components.SquareSpacer
import com.zoho.zsm.R

@Composable
fun FileUploadBox(context: Context) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = colorResource(id = R.color.zb_task_upload_box_bg),
                shape = RoundedCornerShape(dimensionResource(R.dimen.zf_core_10dp))
            )
            .padding(dimensionResource(R.dimen.zf_core_15dp)),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        val typedValue = TypedValue()
        val theme = context.theme
        // With resolveRefs set to true, a chain of attribute references is followed to its final
        // resource, so typedValue.resourceId names the colour resource itself; this lookup runs
        // again on every recomposition.
        theme.resolveAttribute(
            R.attr.actionButtonColor,
            typedValue,
            true
        )
        Box(
            modifier = Modifier
                .size(
                    dimensionResource(R.dimen.zf_core_40dp)
                )
                .background(
                    color = colorResource(id = typedValue.resourceId),
                    shape = CircleShape
                ),
            contentAlignment = Alignment.Center
        ) {
            // The upload label string also serves as the icon's content description for
            // accessibility.
            IconImage(
                image = R.drawable.ic_zb_file_upload,
                contentDescription = stringResource(R.string.zb_upload_file)
            )
        }
        // Adds a 16dp gap between the badge and the text column.
        SquareSpacer(R.dimen.zf_core_16dp, 0)
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            CustomText(
                text = stringResource(R.string.zb_upload_file),
                textAlign = TextAlign.Start,
                textColor = colorResource(id = R.color.zb_task_file_upload_text),
                textStyle = androidx.compose.material3.MaterialTheme.typography.bodyLarge
            )
            // Adds a 4dp gap between the title and the description.
            SquareSpacer(R.dimen.zf_core_4dp, 0)
            CustomLabel(
                text = stringResource(R.string.zb_upload_file_message),
                textColor = colorResource(id = R.color.zb_task_file_upload_description_text),
                textAlign = TextAlign.Start
            )
        }
    }
}
