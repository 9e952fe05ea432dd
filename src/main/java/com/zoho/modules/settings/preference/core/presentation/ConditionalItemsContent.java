/*
 * Compose content that emits one dropdown menu item for each label and draws only the items whose
 * visibility flag is true. The visible, icons and actions arrays are read at the same index as
 * labels, so each must be at least as long as labels or the loop throws.
 */
package com.zoho.modules.settings.preference.core.presentation;

import androidx.compose.runtime.Composer;

import com.zoho.invoice.compose.components.DropdownMenus;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ConditionalItemsContent implements Function2 {
    public final Boolean[] visible;
    public final Integer[] icons;
    public final Function0<Unit>[] actions;
    public final String[] labels;

    public ConditionalItemsContent(String[] strArr, Boolean[] boolArr, Integer[] numArr, Function0<Unit>[] function0Arr) {
        this.labels = strArr;
        this.visible = boolArr;
        this.icons = numArr;
        this.actions = function0Arr;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The second argument is the Compose changed bitmask. Flags of 2 give 2 & 11 = 2, meaning
        // nothing changed, so a skipping composer jumps past the group; flags of 3 give 3 and run
        // the body.
        if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            String[] strArr = this.labels;
            int length = strArr.length;
            int i = 0;
            int i2 = 0;
            while (i < length) {
                int i3 = i2 + 1;
                // A group opens for every label whether or not the item is shown, so the group
                // structure stays the same when visibility flips.
                composer.startReplaceGroup(-1082101986);
                // A null visibility entry throws here on unboxing.
                if (this.visible[i2].booleanValue()) {
                    DropdownMenus.dropdownMenuItem(null, null, 0L, strArr[i], this.icons[i2].intValue(), this.actions[i2], composer, 0, 7);
                }
                composer.endReplaceGroup();
                i++;
                i2 = i3;
            }
        }
        return Unit.INSTANCE;
    }
}
