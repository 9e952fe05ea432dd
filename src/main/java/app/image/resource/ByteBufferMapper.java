/*
 * Wraps raw byte-array image data in a ByteBuffer that shares the array instead of copying it.
 */
package app.image.resource;

import coil.request.Options;

import java.nio.ByteBuffer;

public final class ByteBufferMapper implements Mapper {
    @Override
    public final Object map(Object data, Options options) {
        // Any input that is not a byte array fails this cast with ClassCastException.
        byte[] bytes = (byte[]) data;
        return ByteBuffer.wrap(bytes);
    }
}
