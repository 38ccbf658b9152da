/*
 * A Glide ModelLoader that converts its model into the type its delegate loader takes. With kind 0
 * the model is a String turned into a Uri, and with any other kind a java.net.URL is wrapped in a
 * GlideUrl. handles accepts every model for both kinds, so rejection happens in buildLoadData,
 * which returns null for an empty string or for a Uri the delegate does not handle.
 */
package app.core;

import android.net.Uri;
import android.text.TextUtils;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;

import java.io.File;
import java.net.URL;

public final class UriModelLoader implements ModelLoader {
    public final int kind;
    public final ModelLoader delegate;

    public UriModelLoader(final ModelLoader modelLoader, final int n) {
        this.kind = n;
        this.delegate = modelLoader;
    }

    @Override
    public final ModelLoader.LoadData buildLoadData(final Object o, final int n, final int n2, final Options options) {
        switch (this.kind) {
            default: {
                // A model that is not a URL throws ClassCastException.
                final GlideUrl glideUrl = new GlideUrl((URL) o);
                return this.delegate.buildLoadData(glideUrl, n, n2, options);
            }
            case 0: {
                final String s = (String) o;
                Uri fromFile;
                // TextUtils.isEmpty is also true for null, so a null string yields no load data.
                if (TextUtils.isEmpty((CharSequence) s)) {
                    fromFile = null;
                } else if (s.charAt(0) == '/') {
                    fromFile = Uri.fromFile(new File(s));
                } else {
                    fromFile = Uri.parse(s);
                    final String scheme = fromFile.getScheme();
                    // A string with no scheme, such as "images/a.png", is treated as a file path,
                    // while one with a scheme such as content: is used as parsed.
                    if (scheme == null) {
                        fromFile = Uri.fromFile(new File(s));
                    }
                }
                ModelLoader.LoadData loadData = null;
                if (fromFile != null) {
                    final ModelLoader delegate = this.delegate;
                    if (delegate.handles(fromFile)) {
                        loadData = delegate.buildLoadData(fromFile, n, n2, options);
                    }
                }
                return loadData;
            }
        }
    }

    @Override
    public final boolean handles(final Object o) {
        switch (this.kind) {
            default: {
                // Only the cast can fail, with ClassCastException for a wrong model type.
                final URL url = (URL) o;
                return true;
            }
            case 0: {
                final String s = (String) o;
                return true;
            }
        }
    }
}
