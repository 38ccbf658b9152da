/*
 * Holds one string that is used differently depending on the constructor. The Context constructor
 * takes the report URL from a fetched DynamicConfig or falls back to a fixed default, and L()
 * always throws a ty0 built from it. The two-argument constructor stores the given string, which
 * appendJoined uses as the separator.
 */
package app.core;

import app.core.W41;
import app.core.ty0;

import android.content.Context;

import com.microsoft.clarity.models.DynamicConfig;

import j$.util.Objects;

import java.io.IOException;
import java.util.Iterator;

public final class ReportUrlJoiner implements W41 {
    public final String reportUrl;

    public ReportUrlJoiner(Context context) {
        this.reportUrl = DynamicConfig.Companion.isFetched(context) ? new DynamicConfig(context).getReportUrl() : "https://www.clarity.ms/";
    }

    @Override
    public Object L() {
        throw new ty0(this.reportUrl, 8);
    }

    public ReportUrlJoiner(String str, int i) {
        switch (i) {
            case 1:
                // In mode 1, getClass() forces a NullPointerException for a null argument; other
                // modes store the argument as is.
                str.getClass();
                this.reportUrl = str;
                return;
            default:
                this.reportUrl = str;
                return;
        }
    }

    // Appends the items, separated by the stored string.
    public void appendJoined(StringBuilder sb, Iterator it) {
        // Items that are not a CharSequence are written through toString(). For items a, b, c with
        // separator ", " the result is "a, b, c". A null item throws, and an empty iterator
        // appends nothing.
        try {
            if (it.hasNext()) {
                Object next = it.next();
                Objects.requireNonNull(next);
                ((Appendable) sb).append(next instanceof CharSequence ? (CharSequence) next : next.toString());
                while (it.hasNext()) {
                    ((Appendable) sb).append((CharSequence) this.reportUrl);
                    Object next2 = it.next();
                    Objects.requireNonNull(next2);
                    ((Appendable) sb).append(next2 instanceof CharSequence ? (CharSequence) next2 : next2.toString());
                }
            }
        } catch (IOException e) {
            // StringBuilder never throws IOException, so this branch only satisfies the Appendable
            // signature.
            throw new AssertionError(e);
        }
    }
}
