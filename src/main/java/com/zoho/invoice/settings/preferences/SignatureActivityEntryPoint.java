/*
 * Entry point installed in the activity component for SignatureActivity; it declares no methods,
 * so casting to it exposes nothing.
 */
package com.zoho.invoice.settings.preferences;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({ActivityComponent.class})
@OriginatingElement(topLevelClass = SignatureActivity.class)
@GeneratedEntryPoint
public interface SignatureActivityEntryPoint {
}
