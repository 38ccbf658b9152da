/*
 * Reacts to one of two results from FirebaseMessaging, chosen by kind. Kind 0 takes a PendingTask
 * and finishes it with 0 when firebaseMessaging.e.B() is true, its source still holds a reference,
 * and it is not already done. Any other kind takes a RegistrationResult, stores its token and
 * calls firebaseMessaging.e(); a null result is ignored.
 */
package app.core;

import com.google.firebase.messaging.FirebaseMessaging;

public final class MessagingCallback implements ValueConsumer2 {
    public final int kind;
    public final FirebaseMessaging messaging;

    public MessagingCallback(FirebaseMessaging firebaseMessaging, int i) {
        this.kind = i;
        this.messaging = firebaseMessaging;
    }

    public final void onResult(Object obj) {
        int i = this.kind;
        FirebaseMessaging firebaseMessaging = this.messaging;
        switch (i) {
            case 0:
                PendingTask pendingTask2 = (PendingTask) obj;
                if (firebaseMessaging.e.B() && pendingTask2.source.get() != null) {
                    boolean z = false;
                    // The done flag is read under the task's own lock, but finish is called after
                    // that lock is released.
                    synchronized (pendingTask2) {
                        if (pendingTask2.done) {
                            z = true;
                        }
                    }
                    if (!z) {
                        pendingTask2.finish(0L);
                        return;
                    }
                    return;
                }
                return;
            default:
                RegistrationResult registrationResult = (RegistrationResult) obj;
                ThreadLock threadLock = FirebaseMessaging.k;
                firebaseMessaging.getClass();
                if (registrationResult != null) {
                    ComposeUtils.storeToken(registrationResult.token);
                    firebaseMessaging.e();
                    return;
                }
                return;
        }
    }
}
