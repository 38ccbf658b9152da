/*
 * Adapts a media item into a load call: every kind loads the request on the given session with
 * parameters built from the same delegate, so the result never depends on kind.
 */
package app.core;

import app.core.HQ0;

public final class ConverterAdapter implements ResultFactory {

    public final int kind;
    public final HQ0 delegate;

    public ConverterAdapter(int i, HQ0 hq) {
        this.kind = i;
        this.delegate = hq;
    }

    /**
     * The int argument is not used by any branch.
     */
    @Override
    public final Object create(
            Session session, Request2 request, int i) {
        Session that = session;
        switch (this.kind) {
            case 0: {
                Session br = that;
                return br.load(request, RequestParams.fromMediaItem(this.delegate));
            }
            case 1: {
                Session br2 = that;
                return br2.load(request, RequestParams.fromMediaItem(this.delegate));
            }
            default: {
                Session br3 = that;
                return br3.load(request, RequestParams.fromMediaItem(this.delegate));
            }
        }
    }
}
