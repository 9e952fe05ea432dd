/*
 * Maps Version ordinals to switch case numbers: oman gets case 1 and every other constant stays 0.
 */
package com.zoho.invoice.util;

import com.zoho.finance.util.Version;

// Switch map over Version; only oman is mapped.
public final class VersionSwitchMap {
    public static final int[] $SwitchMap$com$zoho$finance$util$Version;

    static {
        int[] map = new int[Version.values().length];
        try {
            // NoSuchFieldError is caught so that a Version without oman at runtime leaves every
            // entry 0 instead of failing class setup.
            map[Version.oman.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$zoho$finance$util$Version = map;
    }
}
