/*
 * Fills a lazy list with color cells, each drawn by a TemplateItemCell built from the selected
 * color, the color list and the click handler.
 */
package com.zoho.invoice.modules.settings.templates.screens

import androidx.compose.foundation.lazy.LazyListScope
import com.stripe.hcaptcha.b_2
import palette.ColorOption

private class ColorRowBuilder(
    private val selectedItem: ColorOption,
    private val colorsList: ArrayList<ColorOption?>,
    private val onColorClick: b_2,
) : (LazyListScope) -> Unit  {
    override fun invoke(scope: LazyListScope) {
      // The item count is fixed at 4 whatever the size of colorsList, so the cell content gets
      // indexes 0 through 3.
      scope.items(
          count = 4,
          itemContent = TemplateItemCell(
              selectedItem = selectedItem,
              colorsList = colorsList,
              onClick = onColorClick
          )
      )
    }
}
