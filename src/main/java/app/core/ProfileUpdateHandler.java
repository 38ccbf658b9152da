package app.core;

import com.ixnevia.zigap.ui.login.profile.ProfileFragment;

public final class ProfileUpdateHandler implements rb0 {
    public final ProfileFragment fragment;

    public ProfileUpdateHandler(ProfileFragment profileFragment) {
        this.fragment = profileFragment;
    }

    @Override
    public final Object a(Object obj, WM continuation) {
        Wb1 pagingData = (Wb1) obj;
        Object result = this.fragment.getAdapter().A(pagingData, continuation);
        return result == fO.COROUTINE_SUSPENDED ? result : d12.a;
    }
}
