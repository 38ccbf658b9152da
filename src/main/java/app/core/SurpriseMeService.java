package app.core;

import com.ixnevia.zigap.model.surprise.ResponseSurpriseMe;

public interface SurpriseMeService {
    /**
     * Suspending call; authorization and type are passed on every request.
     */
    @vi0
    Object getSurpriseMe(@h22 String authorization, @En1("type") String type, WM<? super ResponseSurpriseMe> continuation);
}
