/*
 * Copies a big-picture notification style onto a platform Notification.Builder, taking the Context
 * and the builder from a MultiHolder. The picture and large icon come from IconCompat fields and
 * are converted by API level: Icon objects on newer releases, bitmaps otherwise. The content title
 * is always cleared.
 */
package app.core;

import android.app.Notification;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;

import androidx.core.graphics.drawable.IconCompat;

public final class BigPictureStyleCompat extends BaseStyle {
    public IconCompat bigPicture;
    public IconCompat bigLargeIcon;
    public boolean showBigLargeIcon;

    @Override
    public final String getStyleName() {
        return "androidx.core.app.NotificationCompat$BigPictureStyle";
    }

    @Override
    public final void applyStyle(MultiHolder holder) {
        Notification.BigPictureStyle bigPictureStyle =
                new Notification.BigPictureStyle((Notification.Builder) holder.secondary)
                        .setBigContentTitle(null);
        IconCompat iconCompat = this.bigPicture;
        Context context = (Context) holder.primary;
        if (iconCompat != null) {
            // From API 31 the picture goes in as a platform Icon. Below that, only bitmap-type
            // icons (type 1) can be set; any other type leaves the style with no picture.
            if (Build.VERSION.SDK_INT >= 31) {
                BigPictureStyleApi31.setBigPicture(bigPictureStyle, iconCompat.toIcon(context));
            } else {
                IconCompat iconCompat2 = this.bigPicture;
                if (iconCompat2.getType() == 1) {
                    bigPictureStyle = bigPictureStyle.bigPicture(iconCompat2.getBitmap());
                }
            }
        }
        // The large icon changes only when showBigLargeIcon is set. A null icon, or a non-bitmap
        // icon below API 23, clears it by passing a null bitmap.
        if (this.showBigLargeIcon) {
            IconCompat iconCompat3 = this.bigLargeIcon;
            if (iconCompat3 == null) {
                bigPictureStyle.bigLargeIcon((Bitmap) null);
            } else if (Build.VERSION.SDK_INT >= 23) {
                BigPictureStyleApi23.setBigLargeIcon(bigPictureStyle, iconCompat3.toIcon(context));
            } else if (iconCompat3.getType() == 1) {
                bigPictureStyle.bigLargeIcon(this.bigLargeIcon.getBitmap());
            } else {
                bigPictureStyle.bigLargeIcon((Bitmap) null);
            }
        }
        // On API 31 and up, the picture is not shown in the collapsed view and no content
        // description is set.
        if (Build.VERSION.SDK_INT >= 31) {
            BigPictureStyleApi31.showBigPictureWhenCollapsed(bigPictureStyle, false);
            BigPictureStyleApi31.setContentDescription(bigPictureStyle, null);
        }
    }

    public BigPictureStyleCompat(boolean flag) {
        super(flag);
    }
}
