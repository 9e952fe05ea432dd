/*
 * Provides a height calculator that delegates to WindowInsetsSizeKt.a, and a helper that fills two
 * status fields of a TransactionListDetails.
 */
package androidx.compose.foundation.layout;

import android.content.Context;

import androidx.compose.ui.unit.Density;

import com.zoho.invoice.model.common.TransactionListDetails;

public final class m4_2 implements WindowInsetsHeightCalculator {
    @Override
    public int calculate(WindowInsets windowInsets, Density density) {
        return WindowInsetsSizeKt.a(windowInsets, density);
    }

    /**
     * The default status gets the localized text for resId from context, and the status value gets
     * name unchanged.
     */
    public static void a(Context context, int resId, TransactionListDetails details, String name) {
        details.setDefaultStatus(context.getString(resId));
        details.setStatusValue(name);
    }
}
