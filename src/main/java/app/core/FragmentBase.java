package app.core;

/**
 * The app's fragment base (BaseFragment) under the name CardToCardBaseFragment extends: the chat and
 * the card-to-card screen share it (DeferredAction2 holds either as a BaseFragment).
 */
public abstract class FragmentBase extends BaseFragment {
}
