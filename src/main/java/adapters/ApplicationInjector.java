package adapters;

import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Injection entry of the application class: the root component injects the app delegate through
 * it.
 */
@GeneratedEntryPoint
@InstallIn({SingletonComponent.class})
public interface ApplicationInjector extends ZIAppDelegateEntryPoint {
}
