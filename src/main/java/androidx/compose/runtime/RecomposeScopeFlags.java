package androidx.compose.runtime;

/** Reaches the runtime's internal updateChangedFlags, which is public to Java (see ChangedFlags.kt). */
final class RecomposeScopeFlags {
    static int update(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }
}
