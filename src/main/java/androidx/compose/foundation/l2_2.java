/*
 * Empty class with no fields, methods or behavior of its own.
 */
package androidx.compose.foundation;

public final class l2_2 {}
