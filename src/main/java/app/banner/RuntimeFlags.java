/*
 * Holds one process-wide mutable boolean flag on a model class.
 */
package app.banner;

import androidx.compose.runtime.internal.StabilityInferred;

import base.BaseModel;

@StabilityInferred(parameters = 1)
public final class RuntimeFlags extends BaseModel {

  public static boolean enabled;
}
