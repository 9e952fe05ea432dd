/*
 * Declares how a contact person screen reports progress, network errors, and finished loads and
 * saves.
 */
package com.zoho.invoice.modules.contact.create.contactPerson;

import com.zoho.invoice.model.contact.ContactPerson;

import org.jetbrains.annotations.Nullable;

public interface ContactPersonView {
	void showProgressBar(boolean loading);
	void handleNetworkError(int errorCode, @Nullable String message);

	void onContactPersonLoaded(@Nullable ContactPerson contactPerson);
	void onContactPersonSaved();
}
