package app.dashboard.widgets;

import com.zoho.invoice.util.InvoiceUtil;

public final class AmountAxisFormatter extends z1.e {
    @Override
    public String a(float value) {
        InvoiceUtil instance = InvoiceUtil.INSTANCE;
        return instance.trimTrailingZeros(String.valueOf(value));
    }
}
