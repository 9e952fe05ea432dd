package androidx.camera.core;

/**
 * The shrinker's shared string-joining helper that the app's bindings and handlers call.
 */
public final class c_2 {
  public static String b(Object first, Object second) {
    return String.valueOf(first) + second;
  }
}
