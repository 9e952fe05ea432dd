/*
 * Reads the dispatcher Address stored as a Serializable under the "dispatcher_address" key of a
 * Bundle.
 */
package app.address3;

import android.os.Bundle;

import com.zoho.invoice.model.settings.misc.Address;

import java.io.Serializable;

public final class DispatcherAddressArgs {
    public static Serializable getDispatcherAddress(Bundle bundle) {
        return bundle.getSerializable("dispatcher_address", Address.class);
    }
}
