/*
 * Turns a string into an outgoing HTTP body. The bytes are encoded once, in the charset the
 * content type names or UTF-8 otherwise; bytes() and contentLength both use that one array.
 */
package app.http.content

import charsets.TextEncoder
import io.ktor.http.ContentType
import io.ktor.http.charset

class TextContent(
    private val text: String,
    override val contentType: ContentType
) : OutgoingContent.ByteArrayContent() {
    private val bytes: ByteArray = run {
        val charset = contentType.charset() ?: Charsets.UTF_8
        // UTF-8 uses the standard library encoder; any other charset goes through TextEncoder with
        // a fresh encoder.
        if (charset == Charsets.UTF_8) {
            text.encodeToByteArray()
        } else {
            val newEncoder = charset.newEncoder()
            TextEncoder.encode(newEncoder, text, text.length)
        }
    }

    override val contentLength: Long get() = bytes.size.toLong()

    override fun bytes(): ByteArray = bytes

    /**
     * Shows at most the first 30 characters of the text.
     */
    override fun toString(): String = "TextContent[$contentType] \"${text.take(30)}\""
}
