package app.core;

/** Hilt base of UpdateProfileFragment: the app's fragment base (BaseFragment) under the name that screen uses. */
public abstract class BaseFragment8 extends BaseFragment {
}
