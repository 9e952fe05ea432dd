package app.image.resource

import android.content.ContentResolver
import android.net.Uri
import androidx.core.net.toUri
import app.image.resource.Mapper
import coil.request.Options

/**
 * Maps an Android resource [Uri] that addresses a resource by its type and name into a canonical
 * resource uri that addresses the same resource by its id.
 */
class AndroidResourceUriMapper : Mapper<Uri, Uri> {

    /**
     * Returns null for any uri it cannot handle, so another mapper can try; only scheme, authority
     * plus exactly type/name segments qualify.
     */
    override fun map(data: Uri, options: Options): Uri? {
        // Check that we can handle the data.
        if (data.scheme != ContentResolver.SCHEME_ANDROID_RESOURCE ||
            data.authority.isNullOrBlank() ||
            data.pathSegments.size != 2
        ) return null

        // Build the canonical uri.
        val packageName = data.authority.orEmpty()
        // Throws if the package named in the authority is not installed.
        val res = options.context.packageManager.getResourcesForApplication(packageName)
        val type = data.pathSegments[0]
        val name = data.pathSegments[1]
        // getIdentifier returns 0 when no resource of that type and name exists.
        val resId = res.getIdentifier(name, type, packageName)
        // Fails loudly rather than producing a uri that points at resource id 0.
        check(resId != 0) { "Invalid android.resource URI: $data" }
        return "${ContentResolver.SCHEME_ANDROID_RESOURCE}://$packageName/$resId".toUri()
    }
}
