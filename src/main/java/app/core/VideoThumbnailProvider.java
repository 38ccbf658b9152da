/*
 * Looks up video thumbnails in MediaStore through one ContentResolver. The same instance is the
 * factory for a LocalUriLoader backed by itself and for ContentUriFetcher instances on that
 * resolver.
 */
package app.core;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

public final class VideoThumbnailProvider implements ThumbnailQuery, LoaderFactory, LocalFetcherFactory {

  public static final String[] DATA_PROJECTION = { "_data" };
  public final ContentResolver resolver;

  public VideoThumbnailProvider(ContentResolver resolver) {
    this.resolver = resolver;
  }

  @Override
  public UriLoader createDataSource(MediaServiceBase binding) {
    return new LocalUriLoader(this);
  }

  @Override
  public Cursor queryThumbnail(Uri uri) {
    String lastPathSegment = uri.getLastPathSegment();
    String[] selectionArgs = { lastPathSegment };
    Uri externalContentUri = MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI;
    String[] projection = DATA_PROJECTION;
    // The uri's last path segment is taken as the video_id. For a uri ending in /42, the query
    // returns the _data column of thumbnail rows with kind 1 and video_id 42.
    return resolver.query(
            externalContentUri,
            projection,
            "kind = 1 AND video_id = ?",
            selectionArgs,
            null);
  }

  @Override
  public StreamFetcher createFetcher(Uri uri) {
    return new ContentUriFetcher(
            resolver,
            uri,
            1);
  }
}
