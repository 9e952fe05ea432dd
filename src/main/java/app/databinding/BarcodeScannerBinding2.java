package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.zoho.finance.views.RobotoRegularEditText;
import com.zoho.invoice.common.BarcodeScannerView;

/**
 * View binding holding the scanner screen's views. It has no bind method, so the caller must build
 * it from views it already found.
 */
public final class BarcodeScannerBinding2 implements ViewBinding {

    @androidx.annotation.NonNull
    public final LinearLayout rootView;

    @androidx.annotation.NonNull
    public final BarcodeScannerView scanner;

    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatImageView scanIcon;

    @androidx.annotation.NonNull
    public final LinearLayout container;

    @androidx.annotation.NonNull
    public final View overlay;

    @androidx.annotation.NonNull
    public final ProgressBar progress;

    @androidx.annotation.NonNull
    public final com.zoho.finance.views.RobotoRegularEditText barcodeInput;

    /**
     * The constructor does no null checks despite the annotations. Callers must pass views that
     * really exist.
     */
    public BarcodeScannerBinding2(@NonNull LinearLayout rootView, @NonNull BarcodeScannerView scanner,
            @NonNull AppCompatImageView scanIcon, @NonNull LinearLayout container, @NonNull View overlay,
            @NonNull ProgressBar progress, @NonNull RobotoRegularEditText barcodeInput) {
        this.rootView = rootView;
        this.scanner = scanner;
        this.scanIcon = scanIcon;
        this.container = container;
        this.overlay = overlay;
        this.progress = progress;
        this.barcodeInput = barcodeInput;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
