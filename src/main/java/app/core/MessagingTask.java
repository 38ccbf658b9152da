/*
 * Runnable whose work is chosen by kind. Kind 0 checks two conditions on the FirebaseMessaging
 * instance and, under that instance's lock, calls h(0L) unless flag i is set. Any other kind first
 * handles the proxy_retention value from g() on API 29 and above. It sends that value over Rpc
 * when no stored preference exists or the stored one differs, then calls e() whenever g() is true,
 * at any SDK level.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;

import com.google.firebase.messaging.FirebaseMessaging;

import java.io.IOException;

public final class MessagingTask implements Runnable {
    public final int kind;
    public final FirebaseMessaging messaging;

    public MessagingTask(FirebaseMessaging messaging, int kind) {
        this.kind = kind;
        this.messaging = messaging;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {

            case 0:
                FirebaseMessaging firebaseMessaging = this.messaging;
                if (firebaseMessaging.e.isEnabled() && firebaseMessaging.i(firebaseMessaging.d())) {
                    // The flag check and the h(0L) call sit in one synchronized block, so threads
                    // locking the same instance cannot both see the flag clear and start twice.
                    synchronized (firebaseMessaging) {
                        if (!firebaseMessaging.i) {
                            firebaseMessaging.h(0L);
                        }
                    }
                    return;
                }
                return;

            default:
                FirebaseMessaging firebaseMessaging2 = this.messaging;
                Context context = firebaseMessaging2.b;
                Preconditions2.checkContext(context);
                boolean proxyRetention = firebaseMessaging2.g();
                if (Build.VERSION.SDK_INT >= 29) {
                    SharedPreferences messagingPrefs = AppUtils.getMessagingPrefs(context);
                    SharedPreferences prefs = messagingPrefs;
                    // Because contains is checked first, the false default in getBoolean only
                    // matters when the key exists.
                    if (!prefs.contains("proxy_retention") || prefs.getBoolean("proxy_retention", false) != proxyRetention) {
                        Rpc rpc = (Rpc) firebaseMessaging2.c.rpc;
                        Task task;
                        // Sending is attempted only when the version code from rpc.metadata is at
                        // least 241100000. Otherwise an already failed task carrying IOException
                        // SERVICE_NOT_AVAILABLE takes its place, so the same listeners still run.
                        if (rpc.metadata.getVersionCode() >= 241100000) {
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("proxy_retention", proxyRetention);
                            ListenerPair instance = ListenerPair.getInstance(rpc.context);

                            int requestId;
                            // The request id is read and incremented under the instance lock, so
                            // concurrent senders each get a distinct id.
                            synchronized (instance) {
                                requestId = instance.nextRequestId++;
                            }

                            task = instance.send(new FunctionMessage(requestId, 4, bundle, 0));
                        } else {
                            task = LifecycleScopes.forException(new IOException("SERVICE_NOT_AVAILABLE"));
                        }
                        // The failure listener receives the context and the value that was sent.
                        task.addListeners(new SuccessListener(2), new FailureListener(3, context, proxyRetention));
                    }
                }
                if (firebaseMessaging2.g()) {
                    firebaseMessaging2.e();
                }
                return;
        }
    }
}
