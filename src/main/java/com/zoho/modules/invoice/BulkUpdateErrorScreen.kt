/*
 * Composable content that lists the invoices which failed a bulk update, each with its error text,
 * under a warning icon and a summary line, followed by an OK button that hands control back
 * through onOkClick. Everything sits in one outer Column: a fixed header, then a weighted,
 * scrollable list that takes the height left after the fixed parts, then the button. The list
 * joins a View-based parent's scrolling through the nested-scroll interop connection. The rows are
 * only read; the only state is the remembered interaction source and scroll state.
 */
package com.zoho.modules.invoice

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.zoho.invoice.compose.components.TextComponents
import com.zoho.invoice.compose.components.VerticalSpacer
import com.zoho.zsm.R
import dimens.DimensionResolver

/**
 * Screen displayed when few records are failed for bulk updating
 */

@Composable
fun BulkUpdateErrorScreen(
    data: List<BulkUpdateErrorRow>,
    onOkClick: () -> Unit
) {
    // One shape is shared by the list's background and border so the fill and the outline follow
    // the same curve.
    val roundShape = RoundedCornerShape(10.dp)//Corner radius
    // Remembered so the same source survives recomposition; with a null indication it lets the
    // outer clickable react without a ripple.
    val interactionSource = remember { MutableInteractionSource() }
    // The empty clickable swallows taps on this area so they do not fall through to views behind
    // it, and the navigation-bar insets padding keeps the button clear of the system bar.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(
                interactionSource = interactionSource,
                indication = null
            ) { } // Consumes taps without visual feedback
            .windowInsetsPadding(WindowInsets.navigationBars)
            .padding(horizontal = 16.dp, vertical = 24.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        //alert icon
        Image(
            painter = painterResource(R.drawable.ic_zb_warning_red),
            contentDescription = null,
            modifier = Modifier.size(48.dp), //Image height and width
        )
        // Gap sizes come from dimension resources, so they follow the app's resource values rather
        // than fixed dp.
        VerticalSpacer.space(R.dimen.zb_dimen_20dp)

        //Summary text
        TextComponents.styledText(
            text = stringResource(R.string.zb_bulk_update_error_summary),
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            color = colorResource(R.color.zb_tax_web_info_title_color),
            fontSize = DimensionResolver.sp(R.dimen.zf_size_18sp)
        )
        VerticalSpacer.space(R.dimen.zb_dimen_20dp)

        //Error list
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)// Fill max remaining height
                .nestedScroll(rememberNestedScrollInteropConnection()) // Nested scrolling with a View-based parent
                .verticalScroll(rememberScrollState()) // Scroll for longer list
                .background(colorResource(R.color.zb_white), roundShape) //Background white and curved
                .border(0.75.dp, colorResource(R.color.zb_grey_stroke_color), roundShape) //border grey and round corner
            ,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // One block per failed row, in the order given; with an empty list only the bordered
            // empty box is drawn.
            data.forEachIndexed { index, i ->
                Column(
                    modifier = Modifier.padding(16.dp, 16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The icon and the invoice number share one centred row, and the error text
                    // goes below them at full width.
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Image(
                            painter = painterResource(R.drawable.ic_zb_invoice_reference), //invoice icon
                            contentDescription = null,
                            modifier = Modifier.size(16.dp)
                        )
                        //Invoice number
                        TextComponents.styledText(
                            text = i.invoiceNumber,
                            modifier = Modifier.padding(start = 8.dp),
                            textAlign = TextAlign.Start,
                            color = colorResource(R.color.zb_primary_text),
                            fontSize = DimensionResolver.sp(R.dimen.zf_size_14sp)
                        )
                    }
                    //Error details
                    TextComponents.text(
                        text = i.errorDetails,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 16.dp),
                        textAlign = TextAlign.Start,
                        color = colorResource(R.color.zb_new_label_text),
                        fontSize = DimensionResolver.sp(R.dimen.zf_size_14sp)
                    )
                }
                // Dividers go only between rows: with three rows, dividers follow indexes 0 and 1
                // but not 2, so none sits against the bottom border.
                if (index != data.lastIndex) {
                    VerticalSpacer.divider(1.dp, color = colorResource(R.color.zb_grey_30))
                }
            }
        }
        // A larger gap than the header gaps separates the list from the button.
        VerticalSpacer.space(R.dimen.zb_dimen_28dp)

        //OK button
        Button(
            onClick = onOkClick,
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp),
            shape = RoundedCornerShape(50),//Curved with 50% radius
            colors = ButtonDefaults.buttonColors(
                containerColor = Color(0xFF111338), // Set the background color
                contentColor = colorResource(R.color.zb_white)
            ),
            content = {
                TextComponents.text(
                    text = stringResource(R.string.button_ok),
                    color = colorResource(R.color.zb_white),
                    fontSize = DimensionResolver.sp(R.dimen.zf_size_16sp),
                    fontWeight = FontWeight.Normal,
                )
            }
        )
    }
}
