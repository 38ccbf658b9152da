package app.core;

import android.content.Context;

import androidx.appcompat.view.menu.MenuWrapperICS;

/** A support menu shown as a framework Menu (appcompat's MenuWrapperICS). */
public final class MenuWrapper extends MenuWrapperICS {
    public MenuWrapper(Context context, SupportMenuRef menu) {
        super(context, menu);
    }
}
