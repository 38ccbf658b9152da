/*
 * Loads one resource id through the ResourceOpener and reports it to Glide as local data. The
 * opened object is kept in a field so that cleanup can close it after the consumer is done.
 */
package app.core;

import android.content.res.Resources;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;

import java.io.IOException;

/**
 * Glide's DataFetcher for an Android resource: loader opens resId with the given theme.
 */
public final class ResourceFetcher implements DataFetcher {
   public final Resources.Theme theme;
   public final Resources resources;
   public final ResourceOpener loader;
   public final int resId;
   public Object cachedResource;

   public ResourceFetcher(Resources.Theme theme, Resources resources, ResourceOpener loader, int resourceId) {
      this.theme = theme;
      this.resources = resources;
      this.loader = loader;
      this.resId = resourceId;
   }

   @Override
   public Class getDataClass() {
      return this.loader.getDataClass();
   }

   /**
    * Closes only what loadData opened; an IOException from close is ignored.
    */
   @Override
   public void cleanup() {
      Object resource = this.cachedResource;
      if (resource != null) {
         try {
            this.loader.close(resource);
         } catch (IOException ignored) {

         }
      }

   }

   /**
    * There is nothing to interrupt, because loadData opens the resource synchronously on the
    * calling thread.
    */
   @Override
   public void cancel() {
   }

   @Override
   public DataSource getDataSource() {
      return DataSource.LOCAL;
   }

   @Override
   public void loadData(Priority priority, DataCallback callback) {
      // Only Resources.NotFoundException becomes onLoadFailed; any other exception from open
      // propagates to the caller. The opened object is stored before the callback, so cleanup can
      // close it even if the consumer throws.
      try {
         Object resourceInfo = this.loader.open(this.resources, this.resId, this.theme);
         this.cachedResource = resourceInfo;
         callback.onDataReady(resourceInfo);
      } catch (Resources.NotFoundException e) {
         callback.onLoadFailed(e);
      }

   }
}
