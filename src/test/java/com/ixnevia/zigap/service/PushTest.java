/*
 * Pushes are fed straight into the app's Firebase messaging service, the way Firebase delivers
 * them, under Robolectric. push() builds a RemoteMessage that carries a title and body twice: in
 * the gcm.n.* notification keys and in plain data keys. The first test posts a message with
 * neither field and expects no notification, then a titled one on fcm_default_channel. The second
 * test posts a data-only message and expects its data title and body to be shown. Notifications
 * are looked up in the shadowed NotificationManager by id 0.
 */
package com.ixnevia.zigap.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

/** A push as Firebase messaging's service hands it on: shown when its data has a title or a body. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    /**
     * The "gcm.n." keys form the notification part that RemoteMessage reads, and "gcm.n.e" set to
     * "1" marks that part present. The plain title and body keys are the message data.
     */
    static RemoteMessage push(String title, String body) {
        Bundle message = new Bundle();
        message.putString("gcm.n.e", "1");
        message.putString("gcm.n.title", title);
        message.putString("gcm.n.body", body);
        message.putString("title", title);
        message.putString("body", body);
        return new RemoteMessage(message);
    }

    @Test
    public void aPushIsShownAsANotificationAndOneWithoutTitleOrBodyIsNot() {
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);

        // With both fields null, the service posts nothing.
        service.onMessageReceived(push(null, null));
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());

        service.onMessageReceived(push("تخفیف", "اشتراک ماهانه نیم‌بها شد"));
        // The shadow manager looks up notifications by id, so the service is expected to post this
        // one under id 0.
        Notification shown = shadowOf(manager).getNotification(0);
        assertEquals("تخفیف", String.valueOf(shown.extras.getCharSequence(Notification.EXTRA_TITLE)));
        assertEquals("fcm_default_channel", shown.getChannelId());
    }

    @Test
    public void aDataOnlyPushIsShownWithTheTitleAndBodyOfItsData() {
        ServiceController<MyFirebaseMessagingService> controller = Robolectric.buildService(MyFirebaseMessagingService.class).create();
        NotificationManager manager = (NotificationManager) controller.get().getSystemService(Context.NOTIFICATION_SERVICE);
        Bundle data = new Bundle();
        data.putString("title", "تخفیف");
        data.putString("body", "اشتراک ماهانه نیم‌بها شد");

        // Without any gcm.n keys the message has no notification part, so the title and body can
        // only come from its data.
        controller.get().onMessageReceived(new RemoteMessage(data));
        Notification shown = shadowOf(manager).getNotification(0);
        assertEquals("تخفیف", String.valueOf(shown.extras.getCharSequence(Notification.EXTRA_TITLE)));
        assertEquals("اشتراک ماهانه نیم‌بها شد", String.valueOf(shown.extras.getCharSequence(Notification.EXTRA_TEXT)));
        // The service is destroyed through its controller so its lifecycle ends inside the test.
        controller.destroy();
    }
}
