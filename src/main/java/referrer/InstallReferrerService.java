/*
 * Binder interface for asking a remote service for install referrer details; Stub nests a
 * client-side Proxy that wraps an IBinder. Proxy.getInstallReferrer writes the interface token and
 * the request Bundle into a Parcel, makes a transaction with code 1, rethrows any exception the
 * remote side reported, and reads the reply Bundle.
 */
package referrer;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import binder.BaseProxy;
import binder.BaseStub;
import binder.ParcelHelper;

public interface InstallReferrerService extends IInterface {
    Bundle getInstallReferrer(Bundle bundle) throws RemoteException;

    public static abstract class Stub extends BaseStub implements InstallReferrerService {
        public static final int VERSION = 0;

        public static final class Proxy extends BaseProxy implements InstallReferrerService {
            public Proxy(IBinder iBinder) {
                super(iBinder);
            }

            @Override
            public final Bundle getInstallReferrer(Bundle bundle) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                obtain.writeInterfaceToken("com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
                int marker = ParcelHelper.MARKER;
                // Writes 1 as the non-null marker ahead of the Bundle, matching the reply check in
                // which 0 means null.
                obtain.writeInt(1);
                bundle.writeToParcel(obtain, 0);
                Parcel obtain2 = Parcel.obtain();
                try {
                    // Flag 0 makes the call wait for the reply; readException rethrows an
                    // exception that the service wrote into the reply parcel.
                    this.remote.transact(1, obtain, obtain2, 0);
                    obtain2.readException();
                } catch (RuntimeException | RemoteException e) {
                    obtain2.recycle();
                    throw e;
                } finally {
                    obtain.recycle();
                }
                Bundle result = obtain2.readInt() == 0 ? null : Bundle.CREATOR.createFromParcel(obtain2);
                obtain2.recycle();
                return result;
            }
        }
    }
}
