/*
 * Wraps a lookup state and its change flags as a two-argument function that composes
 * CustomFieldLookup.Lookup.
 */
package app.ui.datepicker

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

class CustomFieldLookupLambda(
    @JvmField val `$customFieldLookupState`: CustomFieldLookupState,
    @JvmField val `$$changed`: Int
) : Function2<Composer?, Int?, Unit> {
    override fun invoke(p1: Composer?, p2: Int?) {
        // Sets the lowest bit of the stored flags and passes them through updateChangedFlags
        // before making the call.
        CustomFieldLookup.Lookup(`$customFieldLookupState`, p1, updateChangedFlags(`$$changed` or 1))
    }
}
