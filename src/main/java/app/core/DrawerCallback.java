package app.core;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

/**
 * R8's name of androidx's DrawerLayout.SimpleDrawerListener as an interface: a drawer listener whose
 * implementers override only the open and close calls (DrawerAdapter).
 */
public interface DrawerCallback extends DrawerLayout.DrawerListener {
    @Override
    default void onDrawerSlide(View drawerView, float slideOffset) {
    }

    @Override
    default void onDrawerStateChanged(int newState) {
    }
}
