package app.core;

import com.ixnevia.zigap.adapter.ReferralSentAdapter_Factory;
import com.ixnevia.zigap.ui.referralcode.ReferralSentFragment;

/**
 * Hilt base of ReferralSentFragment (what Hilt's bytecode step gives an @AndroidEntryPoint): the Hilt
 * fragment base, and its injected list adapter.
 */
public abstract class BaseListFragment extends BaseFragment {
    @Override
    public void inject() {
        super.inject();
        if (this instanceof ReferralSentFragment && ((ReferralSentFragment) this).sentAdapter == null) {
            ((ReferralSentFragment) this).sentAdapter = ReferralSentAdapter_Factory.newInstance();
        }
    }
}
