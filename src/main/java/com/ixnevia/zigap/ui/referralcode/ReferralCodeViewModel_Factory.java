/*
 * Dagger factory for ReferralCodeViewModel. get reads the repository from the provider and passes
 * it to newInstance, so each call to get builds a new view model. The result is not cached here.
 */
package com.ixnevia.zigap.ui.referralcode;

import app.core.ReferralCodeRepository;
import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ReferralCodeViewModel_Factory implements Factory<ReferralCodeViewModel> {
    private final Provider referralCodeRepositoryProvider;

    public ReferralCodeViewModel_Factory(Provider referralCodeRepositoryProvider2) {
        this.referralCodeRepositoryProvider = referralCodeRepositoryProvider2;
    }

    @Override
    public ReferralCodeViewModel get() {
        // The provider is untyped, so this cast is the only check that it really supplies a
        // ReferralCodeRepository; any other type throws ClassCastException.
        return newInstance((ReferralCodeRepository) this.referralCodeRepositoryProvider.get());
    }

    public static ReferralCodeViewModel_Factory create(Provider provider2) {
        return new ReferralCodeViewModel_Factory(provider2);
    }

    /**
     * Builds a view model directly from a repository, without a provider; the constructor rejects
     * null through checkNotNullParameter.
     */
    public static ReferralCodeViewModel newInstance(ReferralCodeRepository referralCodeRepository) {
        return new ReferralCodeViewModel(referralCodeRepository);
    }
}
