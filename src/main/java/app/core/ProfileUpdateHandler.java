/*
 * Feeds each PagingData the flow emits into the profile fragment's adapter via submitData, passing
 * the coroutine continuation through.
 */
package app.core;

import androidx.paging.PagingData;
import com.ixnevia.zigap.ui.login.profile.ProfileFragment;

public final class ProfileUpdateHandler implements FlowCollector2 {
    public final ProfileFragment fragment;

    public ProfileUpdateHandler(ProfileFragment profileFragment) {
        this.fragment = profileFragment;
    }

    @Override
    public final Object invoke(Object obj, Continuation2 continuation) {
        PagingData pagingData = (PagingData) obj;
        Object result = this.fragment.getAdapter().submitData(pagingData, continuation);
        // A suspended submitData returns the suspension marker unchanged; otherwise d12.a is
        // returned.
        return result == fO.COROUTINE_SUSPENDED ? result : d12.a;
    }
}
