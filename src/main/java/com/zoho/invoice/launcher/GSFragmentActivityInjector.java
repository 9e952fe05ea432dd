/*
 * A Hilt entry point installed in the activity component. ActivityContextListener casts the
 * generated component to it and calls injectActivity to fill a GSFragmentActivity's members.
 */
package com.zoho.invoice.launcher;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
   topLevelClass = GSFragmentActivity.class
)
@GeneratedEntryPoint
@InstallIn({ActivityComponent.class})
public interface GSFragmentActivityInjector {
  void injectActivity(GSFragmentActivity unsafeCasted);
}
