/*
 * Contract for pools that lend instances through borrow, take them back through recycle, and can
 * be closed.
 */
package app.io.buffers;

import java.io.Closeable;

import org.jetbrains.annotations.NotNull;

public interface ObjectPool<T> extends Closeable {
    @NotNull
    T borrow();

    void recycle(@NotNull T instance);
}
