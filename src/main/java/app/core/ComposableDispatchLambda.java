/*
 * Two-argument function that, when invoked with a composer and a number, calls one of three
 * composable functions with the values captured at construction. kind picks the target: 0 calls
 * NewsSourceCard, 1 renderSourceChip, and any other value showDeleteConfirm. The first constructor
 * always sets kind 2; the second takes kind as its last argument, and first, second, enabled and
 * extra are passed on unchanged.
 */
package app.core;

import com.ixnevia.zigap.model.websearch.ChosenUrl;
import kotlin.jvm.internal.Lambda;

public final class ComposableDispatchLambda  extends Lambda implements SuspendFunction2 {
  public final int kind;
  public final Object first;
  public final Object second;
  public final boolean enabled;
  public final int changed;
  public final int extra;

  public ComposableDispatchLambda(boolean enabled, int changed, Callback0 onConfirm,
    Callback0 onCancel, int extra) {
    super(2);
    this.kind = 2;
    this.enabled = enabled;
    this.changed = changed;
    this.first = onConfirm;
    this.second = onCancel;
    this.extra = extra;
  }

  public ComposableDispatchLambda(ChosenUrl source, Matcher2 modifier, boolean borderless,
    int changed, int extra, int zero) {
    super(2);
    this.kind = zero;
    this.first = source;
    this.second = modifier;
    this.enabled = borderless;
    this.changed = changed;
    this.extra = extra;
  }

  @Override
  public Object invoke(Object p1, Object p2) {

    switch (kind) {
      case 0: {
        ComposerHandle c = (ComposerHandle) p1;
        ((Number) p2).intValue();
        // The stored changed flags are ORed with 1 before the call, as Compose does when a
        // function restarts itself from its recompose lambda.
        int and = ComposeUtils.updateChangedFlags(changed | 1);
        Matcher2 modifier = (Matcher2) second;
        boolean bl = enabled;
        ChatMessageView.NewsSourceCard(
          (ChosenUrl) first, modifier, bl, c, and, extra);
        return UnitValue.INSTANCE;
      }
      case 1:
        ComposerHandle c1 = (ComposerHandle) p1;
        ((Number) p2).intValue();
        int and1 = ComposeUtils.updateChangedFlags(changed | 1);
        Matcher2 modifier = (Matcher2) second;
        boolean bl = enabled;
        ChatMessageKt.renderSourceChip((ChosenUrl) first,
          modifier, bl, c1, and1, extra);
        return UnitValue.INSTANCE;

      default: {
        ComposerHandle c2 = (ComposerHandle) p1;
        ((Number) p2).intValue();
        // In this branch extra holds the flags to OR with 1. The first constructor uses changed as
        // a plain argument, passed to showDeleteConfirm next to enabled.
        int i3 = ComposeUtils.updateChangedFlags(extra | 1);
        Callback0 onConfirm = (Callback0) first;
        Callback0 onCancel = (Callback0) second;
        ProfileEditScreens.showDeleteConfirm(enabled, changed, onConfirm, onCancel, c2, i3);
        return UnitValue.INSTANCE;
      }
    }
  }

}
