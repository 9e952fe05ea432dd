/*
 * Indexes component holders by their runtime class: the constructor walks the given set and stores
 * each entry's component in componentMap under component.getClass().
 */
package component.registry;

import androidx.annotation.NonNull;

import com.google.android.gms.common.annotation.KeepForSdk;

import holder.ComponentHolder;

import java.util.HashMap;
import java.util.Set;

public final class ComponentRegistry {
  public final HashMap componentMap = new HashMap<>();

  /**
   * A registry entry holding a component.
   */
  @KeepForSdk
  public static final class ComponentEntry {
    public final ComponentHolder component;

    @KeepForSdk
    public ComponentEntry(@NonNull ComponentHolder component) {
      this.component = component;
    }
  }

  @KeepForSdk
  public ComponentRegistry(@NonNull Set<ComponentEntry> components) {
    for (ComponentEntry componentEntry : components) {
      // A null entry throws NullPointerException here, before anything is stored for it.
      componentEntry.getClass();
      // Two components of the same class share one key, so the one met later in iteration replaces
      // the earlier one.
      componentMap.put(componentEntry.component.getClass(), componentEntry.component);
    }
  }

}
