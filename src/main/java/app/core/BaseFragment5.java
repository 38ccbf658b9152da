package app.core;

/** Hilt base of PrivacySecurityFragment: the app's fragment base (BaseFragment) under the name that screen uses. */
public abstract class BaseFragment5 extends BaseFragment {
}
