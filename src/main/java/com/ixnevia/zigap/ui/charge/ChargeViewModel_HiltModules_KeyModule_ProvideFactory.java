/*
 * Provides the constant true under the HiltViewModelMap.KeySet qualifier. get() boxes the result
 * of provide(), which always returns true.
 */
package com.ixnevia.zigap.ui.charge;

import app.core.ChargeProviders;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
@DaggerGenerated
public final class ChargeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
    public static ChargeViewModel_HiltModules_KeyModule_ProvideFactory create() {
        // Returns the instance stored in ChargeProviders.chargeViewModelFactory instead of
        // constructing a new one.
        return ChargeProviders.chargeViewModelFactory;
    }

    @Override
    public Boolean get() {
        return Boolean.valueOf(provide());
    }

    public static boolean provide() {
        return true;
    }
}
