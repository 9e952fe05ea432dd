/*
 * Reads the split payment result list back from a Bundle under its fixed key.
 */
package app.listeners2;

import android.os.Bundle;

import java.io.Serializable;
import java.util.ArrayList;

public final class SplitPaymentArgs {
    public static Serializable getSplitPaymentResultData(Bundle bundle){
        // This typed overload requires API 33 and returns null when the key is absent or holds
        // another type.
        return bundle.getSerializable("split_payment_details_result_data", ArrayList.class);
    }
}
