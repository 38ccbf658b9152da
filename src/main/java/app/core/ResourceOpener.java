package app.core;

import android.content.res.Resources;

import java.io.IOException;

/**
 * Opens and closes one kind of resource data for ResourceFetcher.
 */
public interface ResourceOpener {

    Class getDataClass();

    Object open(Resources resources, int resId, Resources.Theme theme);

    void close(Object data) throws IOException;
}
