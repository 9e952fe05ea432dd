package app.size

/** A [SizeResolver] that returns the size passed to its constructor. */
data class RealSizeResolver(private val size: Size) : SizeResolver {

    /**
     * Never suspends. It always returns the constructor size.
     */
    override suspend fun awaitSize() = size
}
