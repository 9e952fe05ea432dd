/*
 * Wraps a detected barcode and copies its bounding box and corner points into fields at
 * construction.
 */
package app.vision.detection;

import android.graphics.Point;
import android.graphics.Rect;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.internal.Preconditions;

import barcode.DetectedBarcode;

public final class DetectedItem {

    public final DetectedBarcode item;

    @Nullable
    public final Rect boundingBox;

    @Nullable
    public final Point[] cornerPoints;

    @KeepForSdk
    public DetectedItem(@NonNull DetectedBarcode detectedBarcode) {
        // A null barcode throws before any getter runs.
        this.item = Preconditions.checkNotNull(detectedBarcode);
        this.boundingBox = detectedBarcode.getBoundingBox();
        this.cornerPoints = detectedBarcode.getCornerPoints();
    }
}
