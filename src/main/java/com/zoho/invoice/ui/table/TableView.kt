/*
 * Chooses a layout by table kind and draws it from the bundle's values. For the subscription kind
 * it reads the "priceslist" strings and lays them out in one full-width, padded row of bordered,
 * centred text cells.
 */
package com.zoho.invoice.ui.table

import android.os.Bundle
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/** A table of the [tableType] built from [data]: for the subscription features, one cell per plan price. */
@Composable
fun TableView(tableType: TableUtil.TableType, data: Bundle) {
    when (tableType) {
        TableUtil.TableType.TABLE_SUBSCRIPTION_FEATURE -> {
            // A missing "priceslist" entry becomes an empty list, so the row is drawn with no
            // cells instead of failing.
            val prices = data.getStringArrayList("priceslist").orEmpty()
            Row(Modifier.fillMaxWidth().padding(16.dp)) {
                // Every cell has weight 1f, so the width is split evenly: three prices give each
                // cell a third of the row.
                prices.forEach { price ->
                    Text(
                        text = price,
                        modifier = Modifier.weight(1f).border(1.dp, MaterialTheme.colorScheme.outline).padding(8.dp),
                        textAlign = TextAlign.Center,
                    )
                }
            }
        }
    }
}
