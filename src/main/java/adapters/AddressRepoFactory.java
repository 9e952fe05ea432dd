/*
 * Creates an AddressApiRepo on each call from the caller's two strings plus the items and
 * bank-account API services, which are read from the app-wide component that the SwitchingProvider
 * holds.
 */
package adapters;

import com.zoho.invoice.address.repo.AddressApiRepo;
import com.zoho.invoice.address.repo.AddressRepoAssistedFactory;

public final class AddressRepoFactory implements AddressRepoAssistedFactory {
    public final HiltViewModelFactory2.SwitchingProvider parentComponent;

    public AddressRepoFactory(HiltViewModelFactory2.SwitchingProvider switchingProvider) {
        this.parentComponent = switchingProvider;
    }

    @Override // com.zoho.invoice.address.repo.AddressRepoAssistedFactory
    public final AddressApiRepo create(String str, String str2) {
        AppComponent2 singletonComponent = this.parentComponent.singletonComponent;
        // The services come from providers on each call, while the repo itself is always a new
        // object.
        return new AddressApiRepo(str, str2, singletonComponent.itemsApiService.get(), singletonComponent.bankAccountApiService.get());
    }
}
