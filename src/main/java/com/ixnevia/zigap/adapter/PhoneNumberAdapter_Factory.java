/*
 * Builds ContactPhoneNumberAdapter objects from a MultiSelectionCheck and a CallClickListener,
 * each obtained from a provider that create() stores. get() resolves both providers on every call
 * and passes them, in that order, to newInstance(), which calls the constructor. Callers that
 * already hold both objects can use newInstance() alone.
 */
package com.ixnevia.zigap.adapter;

import app.core.CallClickListener;
import app.core.ContactPhoneNumberAdapter;
import app.core.MultiSelectionCheck;
import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PhoneNumberAdapter_Factory implements Factory<ContactPhoneNumberAdapter> {
  private final Provider isMultiSelectionEnabledProvider;

  private final Provider onCallClickedProvider;

  public PhoneNumberAdapter_Factory(Provider isMultiSelectionEnabledProvider,
      Provider onCallClickedProvider) {
    this.isMultiSelectionEnabledProvider = isMultiSelectionEnabledProvider;
    this.onCallClickedProvider = onCallClickedProvider;
  }

  @Override
  public ContactPhoneNumberAdapter get() {
    // The first provider must yield a MultiSelectionCheck and the second a CallClickListener;
    // swapping them at create() fails here with ClassCastException.
    return newInstance((MultiSelectionCheck) isMultiSelectionEnabledProvider.get(),
        (CallClickListener) onCallClickedProvider.get());
  }

  public static PhoneNumberAdapter_Factory create(
      Provider isMultiSelectionEnabledProvider,
      Provider onCallClickedProvider) {
    return new PhoneNumberAdapter_Factory(isMultiSelectionEnabledProvider, onCallClickedProvider);
  }

  public static ContactPhoneNumberAdapter newInstance(
      MultiSelectionCheck isMultiSelectionEnabled, CallClickListener onCallClicked) {
    return new ContactPhoneNumberAdapter(isMultiSelectionEnabled, onCallClicked);
  }
}
