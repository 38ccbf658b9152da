/*
 * Receives a loaded avatar with its data, or a request to retry.
 */
package app.core;

import com.ixnevia.zigap.model.avatar.Avatar;
import com.ixnevia.zigap.model.avatar.AvatarData;

public interface AvatarCallback {
    void onAvatarLoaded(Avatar avatar, AvatarData avatarData);

    void onRetry();
}
