package billing

import java.security.MessageDigest

/**
 * The account and organization a store purchase is made for, in the obfuscated form the store keeps with the
 * purchase (at most 64 characters): the SHA-256 of the id in hex. A purchase restored later is matched by mapping
 * the local ids the same way.
 */
object PurchaseIdentityMapper {
    fun map(value: String?): String =
        MessageDigest.getInstance("SHA-256").digest(value.orEmpty().toByteArray())
            .joinToString("") { "%02x".format(it) }
}
