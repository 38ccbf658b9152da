/*
 * Supplies two four-argument slot lambdas for a SubcomposeAsyncImage call, chosen by the variant
 * field. Variant 0 takes a SuccessState and renders MiscUtils.ShadeLoader. Every other variant
 * takes an ErrorState and draws the ic_place_holder drawable with the description "Error". Both
 * check their receiver and state for null, then skip their body when the composer allows it.
 * ComposableSingletons wraps the two shared instances as asyncImageEmpty and asyncImageError.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import app.core.ComposeElements;
import app.core.ComposeUiUtils;
import app.core.ErrorState;
import app.core.FeedbackCallback;
import app.core.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.core.MiscUtils;
import app.core.SuccessState;
import app.core.UnitValue;

import androidx.compose.foundation.layout.d;

import coil.compose.SubcomposeAsyncImageScope;

import com.ixnevia.zigap.R;

public final class AsyncImageContent extends Lambda<Object> implements FeedbackCallback {
    /**
     * Holds variant 0, so invoke runs the SuccessState branch for this instance.
     */
    public static final AsyncImageContent emptyContent = new AsyncImageContent(4, 0);
    /**
     * Holds variant 1, which falls to the default ErrorState branch.
     */
    public static final AsyncImageContent errorContent = new AsyncImageContent(4, 1);

    @Override
    public final Object invoke(Object o, Object o1, Object o2, Object o3) {
      switch (variant) {
        case 0:
          {
            SubcomposeAsyncImageScope img = (SubcomposeAsyncImageScope) o;
            SuccessState successState = (SuccessState) o1;
            Composer composer = (Composer) o2;
            int i = ((Number) o3).intValue();
            Intrinsics.checkNotNullParameter(img, "$this$SubcomposeAsyncImage");
            Intrinsics.checkNotNullParameter(successState, "it");
            ComposerImpl c = (ComposerImpl) composer;
            // Mask 641 is 512 + 128 + 1. The body is skipped only when bit 128 is set, bits 1 and
            // 512 are clear, and the composer reports skipping. For example, i = 128 may skip, but
            // i = 129 always renders.
            if ((i & 641) == 128 && c.getSkipping()) {
              c.skipToGroupEnd();
            } else {
              MiscUtils.ShadeLoader(d.c, composer, 6, 0);
            }

            return UnitValue.INSTANCE;
          }
        default:
          {
            SubcomposeAsyncImageScope img = (SubcomposeAsyncImageScope) o;
            ErrorState errorState = (ErrorState) o1;
            Composer composer = (Composer) o2;
            int i = ((Number) o3).intValue();
            Intrinsics.checkNotNullParameter(img, "$this$SubcomposeAsyncImage");
            Intrinsics.checkNotNullParameter(errorState, "it");
            ComposerImpl c = (ComposerImpl) composer;
            // Same mask 641 test as variant 0.
            if ((i & 641) == 128 && c.getSkipping()) {
              c.skipToGroupEnd();
            } else {
              ComposeElements.image(
                  ComposeUiUtils.painterResource(R.drawable.ic_place_holder, composer, 0),
                  "Error",
                  null, null, null, 0.0f, null,
                  composer, 56, 124);
            }
            return UnitValue.INSTANCE;
          }
      }

    }

    public AsyncImageContent(int arity, int variant) {
      super(arity);
      this.variant = variant;
    }

    public final int variant;
}
