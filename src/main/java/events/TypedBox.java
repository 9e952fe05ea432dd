/*
 * Empty generic class; its type parameter carries no state.
 */
package events;

public final class TypedBox<T> {
}
