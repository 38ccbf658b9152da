package app.core;

/** Hilt base of SettingFragment: the app's fragment base (BaseFragment) under the name that screen uses. */
public abstract class BaseFragment7 extends BaseFragment {
}
