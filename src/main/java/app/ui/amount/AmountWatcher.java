/*
 * Feeds typed prices back to AssetPriceEditFragment: after each edit, numeric text is parsed to a
 * Double, stored as the asset price, and the price difference is recomputed; text that isn't
 * numeric leaves the previous price in place.
 */
package app.ui.amount;

import android.text.Editable;
import android.text.TextWatcher;

import com.zoho.invoice.util.StringUtils;

public final class AmountWatcher implements TextWatcher {
    public final AssetPriceEditFragment presenter;

    public AmountWatcher(AssetPriceEditFragment assetPriceEditFragment) {
        this.presenter = assetPriceEditFragment;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        String text = String.valueOf(editable);
        if (StringUtils.INSTANCE.isNumeric(text, false)) {
            Double price = StringUtils.INSTANCE.toDouble(text);
            AssetPriceEditFragment assetPriceEditFragment = this.presenter;
            // The price is set before the refresh so that the difference uses the value just
            // typed.
            assetPriceEditFragment.setAssetPrice(price);
            assetPriceEditFragment.refreshPriceDifference();
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
