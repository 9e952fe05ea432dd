/*
 * Two static helpers: a hash-combining step for a Dp value and a builder that sets barcode scanner
 * options.
 */
package androidx.compose.foundation;

import androidx.compose.ui.unit.Dp;

import com.google.android.gms.internal.mlkit_vision_barcode.zzfa;

import scanner.ScannerOptions;

public final class i1_2 {
    public static int a(float $this$hashCode, int hash, int prime) {
        // Example: Dp hash 5, hash 2 and prime 31 give (5 + 2) * 31 = 217.
        return (Dp.hashCode_impl($this$hashCode) + hash) * prime;
    }

    public static ScannerOptions b(final int barcodeContents, ScannerOptions.Builder builder) {
        zzfa requestBuilder = new zzfa();
        requestBuilder.zza(barcodeContents);
        builder.setConfig(requestBuilder.zzb());
        return builder.build();
    }
}
