/*
 * Hilt entry point for ContactsCommentFragment with no methods. ContactsCommentFragmentBase casts
 * the component to it on first attach but injects nothing through it.
 */
package com.zoho.invoice.modules.contact.details;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = ContactsCommentFragment.class
)
@GeneratedEntryPoint
public interface ContactsCommentFragmentComponent {
}
