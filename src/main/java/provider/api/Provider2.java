package provider.api;

/**
 * Callers must cast the Object returned by get() to T themselves.
 */
public interface Provider2<T> {

    /**
     * Provides an instance of T.
     */
    Object get();

}
