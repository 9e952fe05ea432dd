/*
 * Empty abstract base class with no state or behaviour of its own.
 */
package app.base;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public abstract class BaseRepository {
}
