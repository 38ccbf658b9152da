package androidx.paging;

/**
 * A door into paging's package (the served androidx.paging): the multicasted data's cached event and
 * the presenter's pages-updated flow are private there, so this class, in the same package, runs the
 * library's own lambdas for the app's R8-merged copies of them (app.core's SwitchLambda cases 8 and
 * 16). It adds no logic of its own.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class PagingInternals {
    private PagingInternals() {
    }

    /**
     * The first cached page event if it is a REFRESH insert, else null (MulticastedPagingData.asPagingData's
     * cached-event lambda).
     */
    public static Object cachedRefreshEvent(Object data) {
        return new MulticastedPagingData$asPagingData$3((MulticastedPagingData) data).invoke();
    }

    /** Unit emitted into the presenter's pages-updated flow (PagingDataPresenter's pages-updated listener). */
    public static void pagesUpdated(Object presenter) {
        new PagingDataPresenter$1((PagingDataPresenter) presenter).invoke();
    }
}
