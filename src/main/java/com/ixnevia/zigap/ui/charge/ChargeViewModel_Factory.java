/*
 * Dagger factory for ChargeViewModel. get() takes a ChargeRepository from the provider and builds
 * a new ViewModel on each call, and newInstance builds one directly from a given repository.
 */
package com.ixnevia.zigap.ui.charge;

import app.core.ChargeRepository;
import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class ChargeViewModel_Factory implements Factory<ChargeViewModel> {
    private final Provider chargeRepositoryProvider;

    public ChargeViewModel_Factory(Provider chargeRepositoryProvider) {
        this.chargeRepositoryProvider = chargeRepositoryProvider;
    }

    @Override
    public ChargeViewModel get() {
        // The provider is untyped, so a provider that yields anything other than a
        // ChargeRepository fails at this cast.
        return newInstance((ChargeRepository) chargeRepositoryProvider.get());
    }

    public static ChargeViewModel_Factory create(Provider chargeRepositoryProvider) {
        return new ChargeViewModel_Factory(chargeRepositoryProvider);
    }

    public static ChargeViewModel newInstance(ChargeRepository chargeRepository) {
        return new ChargeViewModel(chargeRepository);
    }
}
