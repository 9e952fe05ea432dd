/*
 * Final subclass of ProviderHolder that passes its number straight to the parent constructor.
 */
package provider;

public final class ProviderHolderImpl extends ProviderHolder {
  public ProviderHolderImpl(final int number) {
    super(number);
  }
}
