package app.core;

/** Hilt base of ContactListFragment: the app's fragment base (BaseFragment) under the name that screen uses. */
public abstract class BaseFragment2 extends BaseFragment {
}
