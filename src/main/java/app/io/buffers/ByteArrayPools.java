/*
 * Shares one pool of 4096-byte arrays that keeps at most 128 returned arrays for reuse and creates
 * new ones when it is empty.
 */
package app.io.buffers;

import io.ktor.utils.io.pool.DefaultPool;

import org.jetbrains.annotations.NotNull;

public final class ByteArrayPools {
    @NotNull
    public static final DefaultPool<byte[]> bufferPool = new DefaultPool<byte[]>(128) {
        @Override
        public final byte[] produceInstance() {
            return new byte[4096];
        }
    };
}
