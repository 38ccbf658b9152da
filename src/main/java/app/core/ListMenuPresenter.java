/*
 * Shows a menu as a list: the adapter fills an ExpandedMenuView from menuBuilder, and a tapped row
 * goes back to menuBuilder to be performed. Selecting a submenu with visible items builds a nested
 * presenter, wires it to a dialog helper, shows the submenu in an alert dialog, and then tells
 * this presenter's callback. Close events go to the optional callback, and the list's view state
 * is saved and restored under one bundle key. initForMenu must run before any click, because
 * onItemClick uses menuBuilder and the adapter without null checks.
 */
package app.core;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;

import androidx.appcompat.view.menu.ExpandedMenuView;

public final class ListMenuPresenter implements MenuPresenterContract, AdapterView.OnItemClickListener {
    public MenuListAdapter adapter;
    public MenuPresenterCallback callback;
    public Context context;
    public MenuModel menuBuilder;
    public LayoutInflater inflater;
    public ExpandedMenuView listView;

    public ListMenuPresenter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public final void initForMenu(Context context, MenuModel menu) {
        // The new context is taken only when one was already set; a presenter without a context
        // keeps none.
        if (this.context != null) {
            this.context = context;
            if (this.inflater == null) {
                this.inflater = LayoutInflater.from(context);
            }
        }
        this.menuBuilder = menu;
        MenuListAdapter menuListAdapter = this.adapter;
        // The adapter may not exist yet; when it does, it is refreshed to show the new menu.
        if (menuListAdapter != null) {
            menuListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public final boolean collapseItemActionView(MenuItemModel item) {
        return false;
    }

    @Override
    public final boolean onSubMenuSelected(SubMenuModel subMenu) {
        // A submenu with no visible items shows nothing and returns false.
        if (!subMenu.hasVisibleItems()) {
            return false;
        }
        SubMenuDialog dialogHelper = new SubMenuDialog();
        dialogHelper.menu = subMenu;
        Context context = subMenu.context;
        AlertBuilder alertBuilder = new AlertBuilder(context);
        // The nested presenter uses the dialog builder's context, and dialogHelper receives its
        // callbacks.
        ListMenuPresenter listMenuPresenter = new ListMenuPresenter(alertBuilder.getContext());
        dialogHelper.presenter = listMenuPresenter;
        listMenuPresenter.callback = dialogHelper;
        subMenu.addMenuPresenter(listMenuPresenter, context);
        ListMenuPresenter listMenuPresenter2 = dialogHelper.presenter;
        // The nested presenter's adapter is created on demand before it is handed to the dialog.
        if (listMenuPresenter2.adapter == null) {
            listMenuPresenter2.adapter = new MenuListAdapter(listMenuPresenter2);
        }
        MenuListAdapter menuListAdapter = listMenuPresenter2.adapter;
        DialogParams params = alertBuilder.params;
        params.adapter = menuListAdapter;
        params.clickListener = dialogHelper;
        View view = subMenu.headerView;
        // A header view replaces the icon and title entirely; without one, the submenu's icon and
        // title are used.
        if (view != null) {
            params.customTitleView = view;
        } else {
            params.icon = subMenu.headerIcon;
            alertBuilder.setTitle(subMenu.headerTitle);
        }
        params.keyListener = dialogHelper;
        (dialogHelper.dialog = alertBuilder.create()).setOnDismissListener(dialogHelper);
        // The window attributes are changed before show, so the dialog opens with them.
        WindowManager.LayoutParams attributes = dialogHelper.dialog.getWindow().getAttributes();
        attributes.type = 1003;
        attributes.flags |= 131072;
        dialogHelper.dialog.show();
        MenuPresenterCallback presenterCallback = this.callback;
        // This presenter's callback hears about the submenu only after its dialog is shown.
        if (presenterCallback != null) {
            presenterCallback.onOpenSubMenu(subMenu);
        }
        return true;
    }

    @Override
    public final void onCloseMenu(MenuModel menu, boolean z) {
        MenuPresenterCallback presenterCallback = this.callback;
        if (presenterCallback != null) {
            presenterCallback.onCloseMenu(menu, z);
        }
    }

    @Override
    public final boolean flagActionItems() {
        return false;
    }

    @Override
    public final void setCallback(MenuPresenterCallback presenterCallback) {
        this.callback = presenterCallback;
    }

    @Override
    public final int getId() {
        return 0;
    }

    @Override
    public final void onRestoreInstanceState(Parcelable parcelable) {
        Bundle bundle = (Bundle) parcelable;
        // Expects a Bundle from onSaveInstanceState. If saved state is present, listView must
        // already exist or this throws.
        SparseArray<Parcelable> sparseParcelableArray = bundle.getSparseParcelableArray("android:menu:list");
        if (sparseParcelableArray != null) {
            this.listView.restoreHierarchyState(sparseParcelableArray);
        }
    }

    @Override
    public final void updateMenuView() {
        MenuListAdapter menuListAdapter = this.adapter;
        if (menuListAdapter != null) {
            menuListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public final Parcelable onSaveInstanceState() {
        // Without a list view there is nothing to save, and null is returned.
        if (this.listView == null) {
            return null;
        }
        Bundle bundle = new Bundle();
        SparseArray sparseArray = new SparseArray();
        ExpandedMenuView expandedMenuView = this.listView;
        if (expandedMenuView != null) {
            expandedMenuView.saveHierarchyState(sparseArray);
        }
        bundle.putSparseParcelableArray("android:menu:list", sparseArray);
        return bundle;
    }

    @Override
    public final boolean expandItemActionView(MenuItemModel item) {
        return false;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        // The row position selects the adapter item, and this presenter is passed as the one
        // performing it.
        this.menuBuilder.performItemAction(this.adapter.getItem(i), this, 0);
    }
}
