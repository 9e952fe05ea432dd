/*
 * Hilt entry point installed in the activity component that exposes member injection for
 * CustomModuleActivity. The context-available listener casts the generated component to this type.
 */
package com.zoho.finance.module.custommodule.navigation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = CustomModuleActivity.class)
@GeneratedEntryPoint
public interface CustomModuleActivityComponent {
    void injectCustomModuleActivity(CustomModuleActivity activity);
}
