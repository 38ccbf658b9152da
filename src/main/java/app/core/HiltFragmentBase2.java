package app.core;

/** Hilt base of MyListsFragment: the app's fragment base (BaseFragment) under the name that screen uses. */
public abstract class HiltFragmentBase2 extends BaseFragment {
}
