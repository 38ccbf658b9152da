/*
 * Composable wrapper that forwards a large set of captured screen values to
 * io.sentry.config.a_2.c, together with the composer and three flag words. invoke recomputes the
 * first flag word with bit 1 set and passes the second through updateChangedFlags without that
 * bit. It hands the third on as captured. The chat, the view model objects, the booleans and the
 * callbacks are fixed at construction, so any change needs a new instance. Both variant branches
 * make the identical call.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import app.core.ComposeUtils;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.core.MusicPlayerViewModel;
import app.core.SuspendFunction2;
import app.core.SuspendFunction3;
import app.core.UnitValue;

import com.ixnevia.zigap.model.chat.Chat;
import com.ixnevia.zigap.ui.main.MainViewModel;
import com.ixnevia.zigap.ui.main.chat.player.savedmusic.SavedMusicViewModel;

public final class SavedMusicContent extends Lambda implements SuspendFunction2 {
  public final Chat chat;
  public final MainViewModel mainViewModel;
  public final SavedMusicViewModel savedMusicViewModel;
  public final MusicPlayerViewModel uiState;
  public final boolean showLoading;
  public final boolean showEmpty;
  public final SuspendFunction2 contentSlot;
  public final Function0 onBack;
  public final Function0 onRetry;
  public final Function1 headerContent;
  public final Function1 footerContent;
  public final SuspendFunction3 onItemClick;
  public final boolean isExpanded;
  public final Function1 actionA;
  public final Function1 actionB;
  public final Function1 actionC;
  public final Function1 actionD;
  public final Function1 actionE;
  /**
   * ORed with 1 before updateChangedFlags; for example, a captured 0 becomes 1 and a captured 4
   * becomes 5.
   */
  public final int changedFlags1;
  /**
   * Passed through updateChangedFlags with no bit added.
   */
  public final int changedFlags2;
  /**
   * Handed to a_2.c exactly as captured, without updateChangedFlags.
   */
  public final int changedFlags3;
  /**
   * Chooses the branch in invoke; every value reaches the same a_2.c call.
   */
  public final int variant;

  public SavedMusicContent(
      Chat chat,
      MainViewModel mainViewModel,
      SavedMusicViewModel savedMusicViewModel,
      MusicPlayerViewModel uiState,
      boolean showLoading,
      boolean showEmpty,
      SuspendFunction2 contentSlot,
      Function0 onBack,
      Function0 onRetry,
      Function1 headerContent,
      Function1 footerContent,
      SuspendFunction3 onItemClick,
      boolean isExpanded,
      Function1 actionA,
      Function1 actionB,
      Function1 actionC,
      Function1 actionD,
      Function1 actionE,
      int changedFlags1,
      int changedFlags2,
      int changedFlags3,
      int variant ) {
    // Arity 2 matches invoke's composer and int arguments.
    super(2);
    this.variant = variant;
    this.chat = chat;
    this.mainViewModel = mainViewModel;
    this.savedMusicViewModel = savedMusicViewModel;
    this.uiState = uiState;
    this.showLoading = showLoading;
    this.showEmpty = showEmpty;
    this.contentSlot = contentSlot;
    this.onBack = onBack;
    this.onRetry = onRetry;
    this.headerContent = headerContent;
    this.footerContent = footerContent;
    this.onItemClick = onItemClick;
    this.isExpanded = isExpanded;
    this.actionA = actionA;
    this.actionB = actionB;
    this.actionC = actionC;
    this.actionD = actionD;
    this.actionE = actionE;
    this.changedFlags1 = changedFlags1;
    this.changedFlags2 = changedFlags2;
    this.changedFlags3 = changedFlags3;
  }

  @Override
  public final Object invoke(Object o1, Object o2) {
    Composer composer = (Composer) o1;
    int i = ((Number) o2).intValue();
    // Any variant other than 0 takes default, which repeats case 0 line for line.
    switch (variant) {
      case 0: {
        int changedFlags1Updated = ComposeUtils.updateChangedFlags(changedFlags1 | 1);
        int changedFlags2Updated = ComposeUtils.updateChangedFlags(changedFlags2);
        Function1 localActionD = this.actionD;
        Function1 localActionE = this.actionE;
        // Argument order must match a_2.c's parameter list: the eighteen captured values, then the
        // composer, then the three flag words.
        io.sentry.config.a_2.c(
                chat,
                mainViewModel,
                savedMusicViewModel,
                uiState,
                showLoading,
                showEmpty,
                contentSlot,
                onBack,
                onRetry,
                headerContent,
                footerContent,
                onItemClick,
                isExpanded,
                actionA,
                actionB,
                actionC,
                localActionD,
                localActionE,
                composer,
                changedFlags1Updated,
                changedFlags2Updated,
                changedFlags3);
        return UnitValue.INSTANCE;
      }
      default: {
        // Same flag handling as case 0: only the first word gets bit 1.
        int changedFlags1Updated = ComposeUtils.updateChangedFlags(changedFlags1 | 1);
        int changedFlags2Updated = ComposeUtils.updateChangedFlags(changedFlags2);
        Function1 localActionD = this.actionD;
        Function1 localActionE = this.actionE;
        io.sentry.config.a_2.c(
                chat,
                mainViewModel,
                savedMusicViewModel,
                uiState,
                showLoading,
                showEmpty,
                contentSlot,
                onBack,
                onRetry,
                headerContent,
                footerContent,
                onItemClick,
                isExpanded,
                actionA,
                actionB,
                actionC,
                localActionD,
                localActionE,
                composer,
                changedFlags1Updated,
                changedFlags2Updated,
                changedFlags3);
        return UnitValue.INSTANCE;
      }
    }
  }
}
