/*
 * Page content for a horizontal pager. Each call takes the string at the page index from items and
 * renders it with EmbedVideoPlayer, passing along the shared content lambda, title lambda, enabled
 * flag and footer lambda.
 */
package app.core;

import androidx.compose.runtime.Composer;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class PagerPageContent extends Lambda implements FeedbackCallback {
    public final List items;
    public final SuspendFunction2 pageContent;
    public final Function0 pageTitle;
    public final boolean enabled;
    public final Function0 pageFooter;

    public PagerPageContent(List items, SuspendFunction2 pageContent, Function0 pageTitle, boolean enabled, Function0 pageFooter) {
        // Arity 4: pager scope, page index, composer and change flags.
        super(4);
        this.items = items;
        this.pageContent = pageContent;
        this.pageTitle = pageTitle;
        this.enabled = enabled;
        this.pageFooter = pageFooter;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        final ComposerKeyHolder composerKeyHolder = (ComposerKeyHolder) obj;
        final int iIntValue = ((Number) obj2).intValue();
        final Composer composer = (Composer) obj3;
        ((Number) obj4).intValue();
        Intrinsics.checkNotNullParameter(composerKeyHolder, "$this$HorizontalPager");
        // The page index must be within items, otherwise List.get throws
        // IndexOutOfBoundsException.
        ComposeUiUtils.EmbedVideoPlayer((String) this.items.get(iIntValue), this.pageContent, this.pageTitle, this.enabled, this.pageFooter, null, composer, 0, 32);
        return Unit.INSTANCE;
    }
}
