/*
 * Makes tiles without network access by taking one square region of an existing bitmap and
 * stretching it to that bitmap's full width. It also tracks the lowest minimum level among the
 * sources registered with it. cropTile is static: it picks the region from the tile's x and y and
 * the level difference, then draws it into a square bitmap, taken from BitmapPool when one is
 * free. registerSource adds to the shared listener list and recomputes minimumLevel from every
 * entry, which getMinimumLevel reports. shutdown clears the queue, stops the executor and empties
 * the list.
 */
package app.core;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;

import java.util.concurrent.CopyOnWriteArrayList;

public final class BitmapApproximater extends Approximater {
    /**
     * Copy-on-write, so registerSource's loop reads a snapshot and is not disturbed by another
     * thread registering at the same time.
     */
    public final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList();
    public int minimumLevel;

    public BitmapApproximater() {
        super(ViewModelScopes.config().threadCount, ViewModelScopes.config().maxQueueSize);
    }

    /**
     * Returns null for a non-positive level difference, for a recyclable bitmap that is no longer
     * valid, or when the tile would be under one pixel wide. Example: width 256, levels 2, tile x
     * 5 gives tile size 64 and 4 tiles per axis, so the source left edge is 5 % 4 * 64 = 64.
     */
    public static Bitmap cropTile(BitmapDrawable drawable, long tileInfo, int levels) {
        if (levels <= 0) {
            return null;
        }
        int width = drawable.getBitmap().getWidth();
        Bitmap bitmap = BitmapPool.shared.obtain(width, width);
        if (bitmap != null) {
            bitmap.setHasAlpha(true);
            // A pooled bitmap may still hold old pixels, so it is cleared to fully transparent
            // before anything is drawn.
            bitmap.eraseColor(0);
        } else {
            bitmap = Bitmap.createBitmap(width, width, Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(bitmap);
        RecyclableBitmapDrawable rAnalyticsConfig = drawable instanceof RecyclableBitmapDrawable ? (RecyclableBitmapDrawable) drawable : null;
        boolean hasRecyclable = rAnalyticsConfig != null;
        if (hasRecyclable) {
            synchronized (rAnalyticsConfig) {
                // The count is raised before the validity check and always lowered in the finally
                // block, even if drawing throws.
                rAnalyticsConfig.usageCount++;
            }
        }
        boolean hasBitmap = false;
        try {
            if (rAnalyticsConfig == null || rAnalyticsConfig.isBitmapValid()) {
                int tileSize = width >> levels;
                if (tileSize != 0) {
                    int tilesPerAxis = 1 << levels;
                    int tileX = ChecksKt.tileX(tileInfo) % tilesPerAxis * tileSize;
                    int tileY = ChecksKt.tileY(tileInfo) % tilesPerAxis * tileSize;
                    Rect srcRect = new Rect(tileX, tileY, tileX + tileSize, tileY + tileSize);
                    Rect dstRect = new Rect(0, 0, width, width);
                    canvas.drawBitmap(drawable.getBitmap(), srcRect, dstRect, null);
                    hasBitmap = true;
                }
            }
        } finally {
            if (hasRecyclable) {
                rAnalyticsConfig.finishUsing();
            }
        }
        if (!hasBitmap) {
            return null;
        }
        return bitmap;
    }

    @Override
    public final void shutdown() {
        clearQueue();
        executor.shutdown();
        this.listeners.clear();
    }

    @Override
    public final Task createTask() {
        return new TaskImpl(this, 0);
    }

    @Override
    public final int getMinimumLevel() {
        return this.minimumLevel;
    }

    @Override
    public final void onInput(Input input) {

    }

    public final void registerSource(Source2 source) {
        this.listeners.add(source);
        int i = 0;
        boolean first = true;
        for (Approximater approximater : (Iterable<Approximater>) this.listeners) {
            int level = approximater.getMinimumLevel();
            if (first) {
                i = level;
                first = false;
                continue;
            }
            i = Math.min(i, level);
        }
        this.minimumLevel = i;
    }

    @Override
    public final String getName() {
        return "approximater";
    }

    @Override
    public final int getType() {
        return Tiles.type;
    }

    @Override
    public final boolean requiresNetwork() {
        return false;
    }
}
