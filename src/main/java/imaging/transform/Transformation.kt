package imaging.transform

import android.graphics.Bitmap
import app.size.Size

/**
 * Base class for bitmap transformations; instances are compared by [cacheKey].
 */
abstract class Transformation {

    /**
     * A key that identifies the transformation; [equals] and [hashCode] are based on it.
     */
    abstract val cacheKey: String

    /**
     * Apply a transformation to the [bitmap] and return the result.
     *
     * @param bitmap The input to transform.
     * @param size The size of the destination.
     */
    abstract fun transform(bitmap: Bitmap, size: Size): Bitmap?

    final override fun equals(other: Any?) = this === other || other is Transformation && cacheKey == other.cacheKey

    /**
     * Equal instances must hash alike, so both depend only on cacheKey. Instances of different
     * classes with the same key are equal.
     */
    final override fun hashCode() = cacheKey.hashCode()

    final override fun toString(): String = "Transformation(cacheKey=$cacheKey)"
}
