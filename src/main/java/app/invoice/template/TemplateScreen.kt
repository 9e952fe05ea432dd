package app.invoice.template

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zoho.invoice.compose.components.TextComponents
import com.zoho.invoice.util.StringUtils
import com.zoho.zsm.R

import cs.ItemCellWithBorder
import cs.ItemTextCell
import cs.TemplateUiState
import cs.cellModifier

@Composable
fun TemplateContent(
    templateUIState: TemplateUiState,
) {

    //created a column to list down all the template content end to end in order ..
    Column(
        modifier = Modifier
            .padding(horizontal = 18.dp, vertical = 20.dp),
        verticalArrangement = Arrangement.spacedBy(30.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {


        //created a column to add the contents of template with spacedBy and align it to the start .
        Column(
            modifier = Modifier.cellModifier(),
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalAlignment = Alignment.Start

        ) {

            //this is the invoice title section ...
            //to set the invoice title we are using customer name, subtitle and description
            InvoiceTitleSection(templateUIState)

            //this is the invoice date section with invoice number, invoice date and due date ...
            InvoiceDatesSection()

            //this is the line items section it contains the item table with description, quantity, rate and amount
            LineItemsSection()

            //this is the total section with the total information and respective values
            TotalsSection()
        }


    }

}




// this is a composable function to generate the invoice title section
@Composable
fun InvoiceTitleSection(templateUIState: TemplateUiState) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .cellModifier()
            .padding(horizontal = 10.dp, vertical = 20.dp),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {

        // a column with spacing as of 8 dp and contains texts as invoices for Customer name, sub title and description ..

        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            TextComponents.ComponentLabel(
                text = templateUIState.invoiceDetails?.customerName ?: "",
                fontSize = 16.sp
            )
            templateUIState.invoiceDetails?.subtitle?.let { subtitle ->
                if (StringUtils.isNotEmpty(subtitle)) {
                    TextComponents.ComponentText(
                        text = subtitle,
                        fontSize = 14.sp
                    )
                }
            }
            TextComponents.ComponentText(
                text = templateUIState.invoiceDetails?.description ?: "",
                fontSize = 14.sp
            )
        }

        TextComponents.ComponentLabel(
            text = stringResource(R.string.zi_invoice_all_caps),
            fontSize = 20.sp
        )
    }
}


// created this for the invoice number, invoice date and due date labels and their values
@Composable
fun InvoiceDatesSection() {
    Row(
        modifier = Modifier
            .padding(horizontal = 14.dp, vertical = 15.dp),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.spacedBy(10.dp)

        ) {
            Column(
                verticalArrangement = Arrangement.spacedBy(6.dp),
                horizontalAlignment = Alignment.Start,
            ) {

                // labels are generated with ComponentLabel Method with fontsize 13 sp in a single line.
                TextComponents.ComponentLabel(
                    stringResource(R.string.zi_tmp_invoice) + " :",
                    fontSize = 13.sp,
                    maxLines = 1
                )
                TextComponents.ComponentLabel(
                    stringResource(R.string.zb_invoice_date) + " :",
                    fontSize = 13.sp,
                    maxLines = 1
                )
                TextComponents.ComponentLabel(
                    stringResource(R.string.zohoinvoice_android_invoice_duedate) + " : ",
                    fontSize = 13.sp,
                    maxLines = 1
                )

            }
            Column(
                verticalArrangement = Arrangement.spacedBy(6.dp),
                horizontalAlignment = Alignment.Start
            ) {
                TextComponents.ComponentText(
                    stringResource(R.string.zi_invoice_date_value),
                    fontSize = 13.sp,
                    maxLines = 1
                )
                TextComponents.ComponentText(
                    stringResource(R.string.zi_invoice_date),
                    fontSize = 13.sp,
                    maxLines = 1
                )
                TextComponents.ComponentText(
                    stringResource(R.string.zi_invoice_due_date),
                    fontSize = 13.sp,
                    maxLines = 1
                )
            }
        }


    }
}



// this is composable it contains the line items table with item description, quantity, rate and amount..
@Composable
fun LineItemsSection() {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.background(Color(0xFFF2F3F4)),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {

            // in this cellmodifier with weightparam we can do ac cordingly to the cell widths ..
            // it divide the entire row with the 4 boxes/cells with weight 0.6f , 0.2f, 0.3f, 0.3f
            ItemCellWithBorder(
                modifier = Modifier.cellModifier(),
                text = stringResource(R.string.zi_temp_item_description),
                weight = 0.6f,
                color = Color.Black
            )
            ItemCellWithBorder(
                modifier = Modifier.cellModifier(),
                text = stringResource(R.string.zb_qty),
                weight = 0.2f,
                color = Color.Black
            )
            ItemCellWithBorder(
                modifier = Modifier.cellModifier(),
                text = stringResource(R.string.zf_rate),
                weight = 0.3f,
                color = Color.Black
            )
            ItemCellWithBorder(
                modifier = Modifier.cellModifier(),
                text = stringResource(R.string.amount),
                weight = 0.3f,
                color = Color.Black
            )
        }

        // this is the second row with and item description,  quantity,  rate , amount ...
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {

            // in this cellmodifier with weightparam we can do ac cordingly to the cell widths .
            ItemTextCell(
                modifier = Modifier.cellModifier(),
                text = stringResource(R.string.zi_temp_line_item_two),
                weight = 0.6f
            )
            ItemTextCell(
                modifier = Modifier.cellModifier(),
                text = "1",
                weight = 0.2f
            )
            ItemTextCell(modifier = Modifier.cellModifier(), text = "$200", weight = 0.3f)
            ItemTextCell(modifier = Modifier.cellModifier(), text = "$200", weight = 0.3f)

        }

        // this is the third row with and item description,  quantity,  rate , amount ...
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {

            // in this cellmodifier with weightparam we can do ac cordingly to the cell widths .
            ItemTextCell(
                modifier = Modifier.cellModifier(),
                text = stringResource(R.string.zi_temp_line_item_one),
                weight = 0.6f
            )
            ItemTextCell(modifier = Modifier.cellModifier(), text = "1", weight = 0.2f)
            ItemTextCell(modifier = Modifier.cellModifier(), text = "$200", weight = 0.3f)
            ItemTextCell(modifier = Modifier.cellModifier(), text = "$200", weight = 0.3f)

        }

    }

}

//this is the composable which contains total information about  subtotal discount, tax and total.
@Composable
fun TotalsSection() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 10.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.End
    ) {
        Row(
            modifier = Modifier.padding(end = 15.dp),
            horizontalArrangement = Arrangement.spacedBy(25.dp),
            verticalAlignment = Alignment.Top
        ) {

            // a column which contains all the total information formats and aligned with spacedby 15dp ..

            Column(
                verticalArrangement = Arrangement.spacedBy(15.dp),
                horizontalAlignment = Alignment.End
            ) {
                TextComponents.ComponentText(
                    stringResource(R.string.zohoinvoice_android_total_subtotal),
                    fontSize = 12.sp
                )
                TextComponents.ComponentText(stringResource(R.string.tax), fontSize = 12.sp)
                TextComponents.ComponentText(
                    stringResource(R.string.zohoinvoice_android_invoice_discount),
                    fontSize = 12.sp
                )
                TextComponents.ComponentText(
                    stringResource(R.string.reports_total_label),
                    fontSize = 12.sp
                )
            }
            Column(
                verticalArrangement = Arrangement.spacedBy(15.dp),
                horizontalAlignment = Alignment.End
            ) {
                TextComponents.ComponentLabel("$200", fontSize = 12.sp)
                TextComponents.ComponentLabel("$0", fontSize = 12.sp)
                TextComponents.ComponentLabel("$0", fontSize = 12.sp)
                TextComponents.ComponentLabel("$200", fontSize = 12.sp)
            }
        }
        //this row contains the balance label with its value
        Row(
            modifier = Modifier.padding(vertical = 10.dp),
            horizontalArrangement = Arrangement.SpaceAround,
            verticalAlignment = Alignment.Top
        ) {
            TextComponents.ComponentLabel(
                "${stringResource(R.string.zohoinvoice_android_total_balance)}      $200",
                fontSize = 14.sp,
                modifier = Modifier.padding(
                    top = 10.dp, end = 10.dp, bottom = 10.dp
                )
            )
        }

    }
}
