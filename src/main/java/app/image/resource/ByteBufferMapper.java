package app.image.resource;

import coil.request.l_2;

import java.nio.ByteBuffer;

/**
 * Wraps the byte array without copying, so later changes to the array show through the buffer.
 */
public final class ByteBufferMapper implements Mapper {
    @Override
    public final Object map(Object data, l_2 options) {
        byte[] bytes = (byte[]) data;
        return ByteBuffer.wrap(bytes);
    }
}
