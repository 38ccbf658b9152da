package app.core;

/** Hilt base of NotificationDetailFragment: the app's fragment base (BaseFragment) under the name that screen uses. */
public abstract class BaseFragment4 extends BaseFragment {
}
