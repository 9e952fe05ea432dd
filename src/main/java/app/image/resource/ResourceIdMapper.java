/*
 * Turns an Android resource id into an android.resource URI under the app's own package name, and
 * returns null when the id does not name an existing resource.
 */
package app.image.resource;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;

import coil.request.Options;

public final class ResourceIdMapper implements Mapper {
    @Override
    public final Object map(Object data, Options options) {
        int resId = ((Number) data).intValue();
        Context context = options.getContext();
        try {
            // An unknown id makes this lookup throw NotFoundException, which the catch below turns
            // into null.
            boolean isValid = context.getResources().getResourceEntryName(resId) != null;
            if (isValid) {
                return Uri.parse("android.resource://" + context.getPackageName() + '/' + resId);
            }
            return null;
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }
}
