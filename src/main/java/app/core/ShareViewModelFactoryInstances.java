package app.core;

import com.ixnevia.zigap.ui.payment.viewmodel.ShareViewModel_Factory;

/** Dagger's instance holder of the share view model's factory. */
public final class ShareViewModelFactoryInstances {
    public static final ShareViewModel_Factory INSTANCE = new ShareViewModel_Factory();
}
