/*
 * Final subclass of ApiRequestHelper that declares no members of its own.
 */
package app.contacts.sync;

import com.zoho.invoice.clientapi.core.ApiRequestHelper;

public final class ContactApiClient extends ApiRequestHelper {

}
