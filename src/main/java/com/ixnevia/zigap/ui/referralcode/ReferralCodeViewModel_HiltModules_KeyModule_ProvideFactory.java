/*
 * Supplies the constant true under the qualifier naming Hilt's view-model key set. create returns
 * the shared KeyModuleInstance.INSTANCE instead of building a new factory each time.
 */
package com.ixnevia.zigap.ui.referralcode;

import app.core.KeyModuleInstance;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class ReferralCodeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
    public static ReferralCodeViewModel_HiltModules_KeyModule_ProvideFactory create() {
        // Returns the shared instance, whose type must be this factory class for the return to
        // compile.
        return KeyModuleInstance.INSTANCE;
    }

    public static boolean provide() {
        return true;
    }

    @Override
    public Boolean get() {
        // Boxes the constant from provide, so every call yields Boolean.TRUE.
        return Boolean.valueOf(provide());
    }
}
