/*
 * Renders CustomFieldRow for the given visible fields and row values. It forwards changedFlags
 * with its lowest bit set through updateChangedFlags and ignores the incoming Int.
 */
package app.fields.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.customfield.model.CustomFieldDetail

class FieldRowsContent(
    val visibleFields: List<CustomFieldDetail>,
    val rowValues: Map<String, Any?>,
    val changedFlags: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, unused: Int) {
        CustomFieldRow(visibleFields, rowValues, composer, updateChangedFlags(changedFlags or 1))
    }
}
