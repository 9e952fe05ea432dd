/*
 * Reads the "batches" Bundle entry as an ArrayList, giving null when it is absent or of another
 * type.
 */
package app.item.create;

import android.os.Bundle;

import java.io.Serializable;
import java.util.ArrayList;

public final class BundleBatchExtractor {

    public static Serializable getBatches(Bundle bundle) {
        return bundle.getSerializable("batches", ArrayList.class);
    }
}
