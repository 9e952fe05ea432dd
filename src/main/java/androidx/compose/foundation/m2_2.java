/*
 * Empty class declaring no fields, methods or behavior at all.
 */
package androidx.compose.foundation;

public final class m2_2 {}
