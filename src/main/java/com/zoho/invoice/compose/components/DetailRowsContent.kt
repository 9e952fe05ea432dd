/*
 * Lays out a padded column with a title line and, below it, two action buttons aligned to the end
 * side. The object is run as a (Composer, Int) function. It skips its whole group when the flags
 * show no change and the composer allows skipping. Otherwise it rebuilds the column from the
 * captured title, values and actions.
 */
package com.zoho.invoice.compose.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.l_2
import androidx.compose.material.m
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextAlign
import com.stripe.android.payments.bankaccount.ui.a_2
import com.zoho.finance.module.task.detail.ui.TaskDetailCallback
import com.zoho.invoice.compose.components.ActionButton
import com.zoho.zsm.R
import resources.textSize

/**
 * Holds the text for the title and for the two buttons, plus the action each button triggers.
 */
internal class DetailRowsContent(
    private val title: String,
    private val firstValue: String,
    private val firstAction: TaskDetailCallback,
    private val secondValue: String,
    private val secondAction: a_2
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Outer padding comes from the 13dp dimension resource; the inner boxes add their own
            // 10dp and 12dp padding.
            val padding = dimensionResource(id = R.dimen.zf_size_13dp)
            Column(
                modifier = Modifier.padding(all = padding),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.Start
            ) {
                // A full-width box keeps the title at the start edge, with 16sp text.
                Box(
                    modifier = Modifier.fillMaxWidth().padding(all = dimensionResource(id = R.dimen.zb_dimen_10dp)),
                    contentAlignment = Alignment.CenterStart
                ) {
                    BasicTextComponent(
                        text = title,
                        textAlign = TextAlign.Start,
                        fontSize = textSize(id = R.dimen.zf_size_16sp)
                    )
                }
                // The buttons' row sits at the end of a full-width box, so it hugs the end side
                // rather than the start.
                Box(
                    modifier = Modifier.fillMaxWidth().padding(all = dimensionResource(id = R.dimen.zf_size_12dp)),
                    contentAlignment = Alignment.CenterEnd
                ) {
                    Row(
                        modifier = Modifier,
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        ActionButton(
                            text = firstValue,
                            iconTintColor = colorResource(id = R.color.blue),
                            textStyle = MaterialTheme.typography.body2,
                            fontSize = textSize(id = R.dimen.zf_size_15sp),
                            onClickAction = remember(firstAction) { l_2(firstAction, 2) }
                        )
                        // Sits between the two buttons in the row.
                        VerticalSpacer()
                        // Uses the same styling as the first button, and its handler is likewise
                        // remembered, keyed on secondAction.
                        ActionButton(
                            text = secondValue,
                            iconTintColor = colorResource(id = R.color.blue),
                            textStyle = MaterialTheme.typography.body2,
                            fontSize = textSize(id = R.dimen.zf_size_15sp),
                            onClickAction = remember(secondAction) { m(secondAction, 4) }
                        )
                    }
                }
            }
        }
    }
}
