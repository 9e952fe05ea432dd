/*
 * Entry point on the singleton component. HiltApplicationDelegate casts its component to it in
 * onCreate and calls injectAppDelegate once to fill the delegate's fields.
 */
package adapters;

import com.zoho.invoice.common.ZIAppDelegate;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({SingletonComponent.class})
@OriginatingElement(topLevelClass = ZIAppDelegate.class)
@GeneratedEntryPoint
public interface ZIAppDelegateEntryPoint {
    void injectAppDelegate(ZIAppDelegate zIAppDelegate);
}
