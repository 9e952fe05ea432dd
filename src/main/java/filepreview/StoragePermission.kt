/*
 * Carries permission details to the permission request listener; the map may be null.
 */
package filepreview

data class StoragePermission(
    val hashMap: java.util.HashMap<String, Any>? = null
)
