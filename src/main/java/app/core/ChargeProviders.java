/*
 * Holds one shared charge view model key factory, created when the class loads.
 */
package app.core;

import com.ixnevia.zigap.ui.charge.ChargeViewModel_HiltModules_KeyModule_ProvideFactory;

public abstract class ChargeProviders {
  public static final ChargeViewModel_HiltModules_KeyModule_ProvideFactory chargeViewModelFactory = new ChargeViewModel_HiltModules_KeyModule_ProvideFactory();
}
