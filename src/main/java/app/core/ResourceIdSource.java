package app.core;

import android.content.res.Resources;

/**
 * Glide's resource id loader under R8's name: it turns an id into its android.resource Uri through
 * the Resources and hands that to the Uri loader.
 */
public final class ResourceIdSource implements ModelSource {
    public final Resources resources;
    public final ModelSource uriLoader;

    public ResourceIdSource(Resources resources, ModelSource uriLoader) {
        this.resources = resources;
        this.uriLoader = uriLoader;
    }
}
