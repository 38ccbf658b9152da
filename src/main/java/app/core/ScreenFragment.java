package app.core;

/** Hilt base of NotificationFragment: the app's fragment base (BaseFragment) under the name that screen uses. */
public abstract class ScreenFragment extends BaseFragment {
}
