package app.core;

/**
 * Whether the add-contact sheet is showing; DispatchLambda3 case 0 hides it before the fragment is
 * removed.
 */
public final class ContactSheetController {
    private boolean showing;

    public ContactSheetController(boolean showing) {
        this.showing = showing;
    }

    public final void setShowing(boolean showing) {
        this.showing = showing;
    }
}
