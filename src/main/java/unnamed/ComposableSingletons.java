/*
 * Holds three shared ComposableAction wrappers. Each pairs a fixed int key and a false flag with
 * one singleton content lambda from SummaryButtonContent or AsyncImageContent.
 */
package unnamed;

import app.core.ComposableAction;

public abstract class ComposableSingletons {

    public static final ComposableAction summaryButton =
            new ComposableAction(-2061158654, false, SummaryButtonContent.INSTANCE);
    public static final ComposableAction asyncImageEmpty =
            new ComposableAction(-1758490584, false, AsyncImageContent.emptyContent);
    public static final ComposableAction asyncImageError =
            new ComposableAction(1899444446, false, AsyncImageContent.errorContent);
}
