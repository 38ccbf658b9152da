/*
 * Collects dialog settings in a DialogParams through chained setters, each returning this, and
 * turns them into an AppAlertDialog in create(). create() copies the title or custom title view,
 * the icon, the buttons, the list adapter, the custom view, the cancel behaviour and the key
 * listener onto the dialog's controller. The params object lives as long as the builder and
 * create() never clears it, so two create() calls give two dialogs with the same settings.
 */
package app.core;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertController;

public class AlertBuilder {
    /**
     * Shared settings store; its context is a ContextThemeWrapper, so resources read through it
     * use the resolved dialog theme.
     */
    public final DialogParams params;
    /**
     * The theme value given to the two-argument constructor, passed unchanged to AppAlertDialog;
     * the wrapper context uses the resolved value instead.
     */
    public final int theme;

    public AlertBuilder(Context context) {
        // The default theme (0) is resolved from the context before delegating to the two-argument
        // constructor.
        this(context, AppAlertDialog.resolveTheme(context, 0));
    }

    public AlertBuilder setCancelable(boolean cancelable) {
        this.params.cancelable = cancelable;
        return this;
    }

    public AppAlertDialog create() {
        DialogParams params = this.params;
        AppAlertDialog dialog = new AppAlertDialog(params.context, this.theme);
        Object value = params.customTitleView;
        DialogController controller = dialog.controller;
        // A custom title view replaces the title text and the icon entirely; neither is applied
        // when one is set.
        if (value != null) {
            controller.titleBarView = (View) value;
        } else {
            value = params.title;
            if (value != null) {
                controller.title = (CharSequence) value;
                TextView titleView = controller.titleView;
                // The title view is updated directly only if the controller already has one;
                // otherwise only the stored title is set.
                if (titleView != null) {
                    titleView.setText((CharSequence) value);
                }
            }

            Drawable icon = params.icon;
            if (icon != null) {
                controller.iconDrawable = icon;
                controller.checkedItem = 0;
                ImageView iconView = controller.iconView;
                if (iconView != null) {
                    iconView.setVisibility(View.VISIBLE);
                    controller.iconView.setImageDrawable(icon);
                }
            }
        }

        value = params.positiveText;
        if (value != null) {
            // -1 is DialogInterface.BUTTON_POSITIVE; the button is added only when text was given,
            // and the listener may be null.
            controller.setButton(-1, (CharSequence) value, params.positiveListener);
        }

        value = params.negativeText;
        if (value != null) {
            // -2 is DialogInterface.BUTTON_NEGATIVE, added under the same rule as the positive
            // button.
            controller.setButton(-2, (CharSequence) value, params.negativeListener);
        }

        // The list view is inflated only when an adapter was supplied; the layout id chosen below
        // only feeds the fallback adapter.
        if (params.adapter != null) {
            AlertController.RecycleListView lv = (AlertController.RecycleListView) params.inflater.inflate(controller.listLayoutId, (ViewGroup) null);
            int id;
            if (params.singleChoice) {
                id = controller.buttonPanelLayoutId;
            } else {
                id = controller.listItemLayoutId;
            }

            value = params.adapter;
            if (value == null) {
                value = new ChoiceItemAdapter(params.context, id, android.R.id.text1, null);
            }

            controller.listAdapter = (ListAdapter) value;
            controller.checkedItemPosition = params.checkedItem;
            if (params.itemClickListener != null) {
                // Item clicks are wired only when a listener exists; the handler receives both the
                // params and the controller.
                lv.setOnItemClickListener(new ListItemClickHandler(params, controller));
            }

            if (params.singleChoice) {
                // 1 is ListView.CHOICE_MODE_SINGLE, so the list keeps at most one checked row.
                lv.setChoiceMode(1);
            }

            controller.listView = lv;
        }

        value = params.view;
        if (value != null) {
            controller.customView = (View) value;
            // Clearing the layout id makes the supplied view the custom content instead of a
            // layout resource.
            controller.customLayoutId = 0;
            controller.centerButtons = false;
        }

        dialog.setCancelable(params.cancelable);
        // Touch-outside cancelling is turned on only for cancelable dialogs; a non-cancelable
        // dialog leaves that setting at the dialog's default.
        if (params.cancelable) {
            dialog.setCanceledOnTouchOutside(true);
        }

        // Cancel and dismiss listeners are always cleared here; this builder has no setter for
        // them.
        dialog.setOnCancelListener((DialogInterface.OnCancelListener) null);
        dialog.setOnDismissListener((DialogInterface.OnDismissListener) null);
        DialogInterface.OnKeyListener keyListener = params.onKeyListener;
        if (keyListener != null) {
            dialog.setOnKeyListener(keyListener);
        }

        return dialog;
    }

    public Context getContext() {
        return this.params.context;
    }

    public AlertBuilder setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
        DialogParams params = this.params;
        // The label is read from the resource at call time through the themed context, so later
        // resource changes do not refresh it.
        params.negativeText = params.context.getText(textId);
        params.negativeListener = listener;
        return this;
    }

    public AlertBuilder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
        DialogParams params = this.params;
        params.positiveText = params.context.getText(textId);
        params.positiveListener = listener;
        return this;
    }

    public AlertBuilder setTitle(CharSequence title) {
        this.params.title = title;
        return this;
    }

    public AlertBuilder setView(View view) {
        this.params.view = view;
        return this;
    }

    public AlertBuilder(Context context, int theme) {
        // The params context wraps the caller's context in the resolved theme, while the theme
        // argument itself is kept for the dialog.
        this.params = new DialogParams(new ContextThemeWrapper(context, AppAlertDialog.resolveTheme(context, theme)));
        this.theme = theme;
    }
}
