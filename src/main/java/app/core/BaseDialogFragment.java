package app.core;

/** Hilt base of ForceUpdateNameDialogFragment: the app's Hilt dialog base under the name that dialog uses. */
public abstract class BaseDialogFragment extends HiltInjectedDialogFragment {
}
