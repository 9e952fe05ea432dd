/*
 * Empty abstract Dagger module installed in the ViewModel component, contributing no bindings.
 */
package com.zoho.invoice.modules.settings.templates.viewmodel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;

@InstallIn({ViewModelComponent.class})
@dagger.Module
public abstract class TemplateViewModelBindingModule {
}
