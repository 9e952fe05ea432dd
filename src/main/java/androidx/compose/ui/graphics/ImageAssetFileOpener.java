/*
 * Opens the content behind a URI as an asset file descriptor, asking its provider for any image
 * type.
 */
package androidx.compose.ui.graphics;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.Bundle;

import java.io.FileNotFoundException;

public final class ImageAssetFileOpener {
    public static AssetFileDescriptor open(ContentResolver contentResolver, Uri uri, Bundle opts) throws FileNotFoundException {
        // The caller's options pass through unchanged, and the null signal means the open can't be
        // cancelled.
        return contentResolver.openTypedAssetFile(uri, "image/*", opts, null);
    }
}
