/*
 * Adds URLSpan links to a SpannableStringBuilder for the kinds chosen in a Linkify bit mask, and
 * reports whether any link remains. On API 28 and above it hands the work to Linkify.addLinks.
 * Below that, it removes existing URL spans, adds phone links through the platform, and gathers
 * web, email and map-address matches as LinkSpanInfo candidates. It merges these with the URL
 * spans now present, drops overlapping ones, and attaches spans for the new candidates that
 * survive.
 */
package app.core;

import android.os.Build;
import android.text.SpannableStringBuilder;
import android.text.style.URLSpan;
import android.text.util.Linkify;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;

public final class TextLinkifier extends LinkifyBase {

    public TextLinkifier(int i) {
        super(i);
    }

    @Override
    public final boolean linkify(SpannableStringBuilder spannableStringBuilder, int linkifyText) {
        int index;
        LinkSpanInfo linkSpanInfo2;
        if (Build.VERSION.SDK_INT >= 28) {
            return Linkify.addLinks(spannableStringBuilder, linkifyText);
        } else {
            // An empty mask returns false and leaves the text and its existing spans untouched.
            if (linkifyText == 0) {
                return false;
            } else {
                URLSpan[] spans = (URLSpan[])spannableStringBuilder.getSpans(0, spannableStringBuilder.length(), URLSpan.class);

                // Every existing URL span is removed first, so the result reflects only the kinds
                // requested now.
                int spanIndex = spans.length - 1;
                while (spanIndex >= 0) {
                    spannableStringBuilder.removeSpan(spans[spanIndex]);
                    spanIndex -= 1;
                }
                // Phone numbers are linked by the platform directly. The resulting spans are
                // picked up again at the re-read below.
                if ((linkifyText & 4) != 0) {
                    Linkify.addLinks(spannableStringBuilder, Linkify.PHONE_NUMBERS);
                }
                ArrayList links = new ArrayList();
                // Web matches accept the http, https and rtsp schemes, and email matches use
                // mailto.
                if ((linkifyText & 1) != 0) {
                    LinkifyUtil.addMatches(links, spannableStringBuilder, LinkPatterns.WEB_URL, new String[]{"http://", "https://", "rtsp://"}, Linkify.sUrlMatchFilter);
                }
                if ((linkifyText & 2) != 0) {
                    LinkifyUtil.addMatches(links, spannableStringBuilder, LinkPatterns.EMAIL_ADDRESS, new String[]{"mailto:"}, null);
                }
                if ((linkifyText & 8) != 0) {
                    String spannableStringBuilder2 = spannableStringBuilder.toString();
                    int offset = 0;
                    // Searches a shrinking copy of the text. offset is how much of the original
                    // has been cut off, so each match maps back to original positions. E.g. a
                    // 5-char address at index 3 gives [3,8) and offset 8, then a 4-char one at
                    // index 2 of the rest gives [10,14). An UnsupportedOperationException ends the
                    // scan but keeps the matches found so far.
                    try {
                        while (true) {
                            String nextAddress = LinkifyUtil.nextAddress(spannableStringBuilder2);
                            if (nextAddress == null) {
                                break;
                            }
                            int indexOf = spannableStringBuilder2.indexOf(nextAddress);
                            // Stops rather than loop if the address cannot be found in the
                            // remaining text.
                            if (indexOf < 0) {
                                break;
                            }
                            LinkSpanInfo linkSpanInfo3 = new LinkSpanInfo();
                            int length = indexOf + nextAddress.length();
                            linkSpanInfo3.start = indexOf + offset;

                            offset += length;
                            linkSpanInfo3.end = offset;
                            spannableStringBuilder2 = spannableStringBuilder2.substring(length);

                            try {
                                // The address is URL-encoded as UTF-8 into a geo query. If
                                // encoding fails, only that address is skipped.
                                String string = URLEncoder.encode(nextAddress, "UTF-8");
                                linkSpanInfo3.url = "geo:0,0?q=" + string;
                                links.add(linkSpanInfo3);
                            } catch (UnsupportedEncodingException unused) {
                            }
                        }

                    } catch (UnsupportedOperationException unused) {
                    }
                }
                // The URL spans present now are the phone links. They are recorded with their span
                // set, so they are never re-added but can still be removed as overlaps.
                URLSpan[] spans2 = (URLSpan[])spannableStringBuilder.getSpans(0, spannableStringBuilder.length(), URLSpan.class);
                for (URLSpan uRLSpan : spans2) {
                    LinkSpanInfo linkSpanInfo4 = new LinkSpanInfo();
                    linkSpanInfo4.span = uRLSpan;
                    linkSpanInfo4.start = spannableStringBuilder.getSpanStart(uRLSpan);
                    linkSpanInfo4.end = spannableStringBuilder.getSpanEnd(uRLSpan);
                    links.add(linkSpanInfo4);
                }
                // Sorted with SPAN_COMPARATOR so that the overlap pass only needs to compare
                // neighbours.
                Collections.sort(links, LinkifyUtil.SPAN_COMPARATOR);
                int size = links.size();
                // Drop overlapping links, keeping the longer one
                int current = 0;
                while (current < size - 1) {
                    LinkSpanInfo linkSpanInfo5 = (LinkSpanInfo)links.get(current);
                    int next = current + 1;
                    LinkSpanInfo linkSpanInfo6 = (LinkSpanInfo)links.get(next);
                    // Counts as an overlap when the next link starts inside the current one.
                    boolean overlaps = linkSpanInfo5.start <= linkSpanInfo6.start && linkSpanInfo5.end > linkSpanInfo6.start;
                    if (overlaps) {
                        // When the next link runs past the current one, the shorter link is
                        // dropped, and two links of equal length are both kept. When it ends
                        // inside the current one, the next link is dropped. E.g. [0,10) and
                        // [5,12): lengths 10 and 7, so the next goes. [0,4) and [2,12): the
                        // current goes.
                        if (linkSpanInfo6.end > linkSpanInfo5.end) {
                            int spanLength = linkSpanInfo5.end - linkSpanInfo5.start;
                            int spanLength2 = linkSpanInfo6.end - linkSpanInfo6.start;
                            if (spanLength > spanLength2) {
                                index = next;
                            } else if (spanLength < spanLength2) {
                                index = current;
                            } else {
                                index = -1;
                            }
                        } else {
                            index = next;
                        }
                        if (index != -1) {
                            linkSpanInfo2 = (LinkSpanInfo)links.get(index);
                            URLSpan span2 = linkSpanInfo2.span;
                            if (span2 != null) {
                                spannableStringBuilder.removeSpan(span2);
                            }
                            // current is not advanced after a removal, so the new neighbour is
                            // checked against the same position.
                            links.remove(index);
                            size -= 1;
                            continue;
                        }
                    }
                    current = next;
                }
                // With no candidates or phone links left, the result is false.
                if (links.size() == 0) {
                    return false;
                } else {
                    for (LinkSpanInfo linksInfo : (ArrayList<LinkSpanInfo>) links) {
                        // Only candidates without a span get a new URLSpan. Phone spans are
                        // already attached to the text.
                        if (linksInfo.span == null) {
                            String url = linksInfo.url;
                            spannableStringBuilder.setSpan(new URLSpan(url), linksInfo.start, linksInfo.end, 33);
                        }
                    }
                }
                return true;
            }
        }
    }
}
