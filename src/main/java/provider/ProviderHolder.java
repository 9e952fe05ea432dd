/*
 * Holds a java.security Provider reference that is null after construction.
 */
package provider;

import java.security.Provider;

public class ProviderHolder {
  public Provider provider;

  public ProviderHolder(final int number) {
    this.provider = null;
  }
}
