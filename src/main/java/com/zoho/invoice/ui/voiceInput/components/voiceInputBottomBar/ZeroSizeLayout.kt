package com.zoho.invoice.ui.voiceInput.components.voiceInputBottomBar

import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.unit.Constraints

/** A layout that measures its content without minimum size constraints but reports a zero size. */
internal val ZeroSizeLayout: MeasureScope.(Measurable, Constraints) -> MeasureResult = { measurable, constraints ->
    val placeable = measurable.measure(constraints.copy(minWidth = 0, minHeight = 0))
    layout(0, 0) { placeable.place(0, 0) }
}
