/*
 * Holds one nullable static fragment reference and one helper that joins two strings with a single
 * space.
 */
package com.zoho.invoice.modules.transactions.common.create.handlers;

import androidx.compose.runtime.internal.StabilityInferred;

import app.listeners2.CreateTransactionFragment;

import com.zoho.invoice.util.StringUtils;

import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
public final class TextFormatUtils {

    /**
     * Because the field is static, one value is shared by every user in the process until it is
     * set again.
     */
    @Nullable
    public static CreateTransactionFragment cachedValue;

    /**
     * Returns composable + " " + input when StringUtils reports input as not empty, otherwise
     * composable alone; for example ("Item", "A") gives "Item A" and ("Item", "") gives "Item".
     */
    public static String appendWithSpace(String composable, String input) {
        String str;
        if (StringUtils.INSTANCE.isNotEmpty(input)) {
            str = composable + " " + input;
        } else {
            str = composable;
        }
        return str;
    }

}
