/*
 * Formats a chart axis value as text by passing String.valueOf of the float to
 * InvoiceUtil.trimTrailingZeros.
 */
package app.dashboard.widgets;

import com.github.mikephil.charting.formatter.ValueFormatter;
import com.zoho.invoice.util.InvoiceUtil;

public final class AmountAxisFormatter extends ValueFormatter {
    @Override
    public String getFormattedValue(float value) {
        InvoiceUtil instance = InvoiceUtil.INSTANCE;
        return instance.trimTrailingZeros(String.valueOf(value));
    }
}
