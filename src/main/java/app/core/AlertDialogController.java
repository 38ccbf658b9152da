/*
 * Holds the state and views of an alert dialog: title, message, icon, list data and up to three
 * buttons, each with its own text, icon and click Message. The constructor reads layout ids and
 * flags from the alert dialog style and asks the dialog's delegate for a window without a title.
 * setButton fills the per-button fields, and each click Message it builds targets a handler that
 * reaches the dialog only through a weak reference. The static helpers choose and inflate panels,
 * toggle scroll indicators and test a view tree for text input.
 */
package app.core;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewStub;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertController;
import androidx.core.widget.NestedScrollView;

import com.ixnevia.zigap.R;

import java.lang.ref.WeakReference;

public final class AlertDialogController {
    public TextView messageView;
    public View customTitleView;
    public ListAdapter listAdapter;
    public CharSequence title;
    public AlertController.RecycleListView listView;
    public View customView;
    public int customLayoutId;
    public Button buttonPositive;
    public CharSequence positiveText;
    public Message buttonPositiveMessage;
    public Drawable positiveIcon;
    public Button buttonNegative;
    public CharSequence negativeText;
    public Message buttonNegativeMessage;
    public Drawable negativeIcon;
    public Button buttonNeutral;
    public CharSequence neutralText;
    public Message buttonNeutralMessage;
    public Drawable neutralIcon;
    public NestedScrollView scrollView;
    public Drawable titleIcon;
    public ImageView iconView;
    public TextView titleView;
    public boolean viewSpacingSpecified = false;
    public int iconId = 0;
    /**
     * Starts at -1, which is outside any list index.
     */
    public int checkedItem = -1;
    public final ButtonClickListener buttonClickListener = new ButtonClickListener(1, this);
    public final Context context;
    public final BaseDialog dialog;
    public final Window window;
    public final DialogHandler buttonHandler;
    public final int layoutId;
    public final int listLayoutId;
    public final int listViewItemId;
    public final int itemLayoutId;
    public final boolean showTitle;
    public final int iconSize;

    public AlertDialogController(Context context, BaseDialog dialog, Window window) {
        this.context = context;
        this.dialog = dialog;
        this.window = window;
        // The handler holds the dialog only through a weak reference, so queued button messages
        // don't keep a dismissed dialog reachable.
        DialogHandler handler = new DialogHandler(0);
        handler.dialogRef = new WeakReference<>(dialog);
        this.buttonHandler = handler;
        // Attributes are read by index into the ALERT_DIALOG array, so each index below must match
        // that array's order; an unset resource id reads as 0.
        TypedArray array = context.obtainStyledAttributes(null, StyleableAttrs.ALERT_DIALOG, R.attr.alertDialogStyle, 0);
        this.layoutId = array.getResourceId(0, 0);
        array.getResourceId(2, 0);
        this.listLayoutId = array.getResourceId(4, 0);
        array.getResourceId(5, 0);
        this.listViewItemId = array.getResourceId(7, 0);
        this.itemLayoutId = array.getResourceId(3, 0);
        this.showTitle = array.getBoolean(6, true);
        this.iconSize = array.getDimensionPixelSize(1, 0);
        // Recycled once every value has been read; the array must not be read after this.
        array.recycle();
        // Feature 1 is Window.FEATURE_NO_TITLE, requested through the dialog's delegate rather
        // than the window directly.
        dialog.getDelegate().requestWindowFeature(1);
    }

    // True if the view or any of its descendants accepts text input.
    public static boolean canTextInput(View view) {
        if (view.onCheckIsTextEditor()) {
            return true;
        }
        if (!(view instanceof ViewGroup)) {
            return false;
        }
        ViewGroup viewGroup = (ViewGroup) view;
        int childCount = viewGroup.getChildCount();
        // Children are checked from last to first, recursing into nested groups, and the first
        // editable view found ends the search.
        while (childCount > 0) {
            childCount--;
            if (canTextInput(viewGroup.getChildAt(childCount))) {
                return true;
            }
        }
        return false;
    }

    public static void manageScrollIndicators(View view, View topIndicator, View bottomIndicator) {
        int i = 4;
        // The top indicator is visible (0) while the content can scroll up and invisible (4)
        // otherwise; the bottom one works the same way for scrolling down; a null indicator is
        // skipped.
        if (topIndicator != null) {
            topIndicator.setVisibility(view.canScrollVertically(-1) ? 0 : 4);
        }
        if (bottomIndicator != null) {
            bottomIndicator.setVisibility(view.canScrollVertically(1) ? 0 : i);
        }
    }

    // Prefers the custom panel; otherwise inflates the default one if it is still a stub.
    public static ViewGroup resolvePanel(View customPanel, View defaultPanel) {
        if (customPanel == null) {
            return (ViewGroup) (defaultPanel instanceof ViewStub ? ((ViewStub) defaultPanel).inflate() : defaultPanel);
        }
        // When both panels exist, the default one is removed from its parent so only the custom
        // panel stays in the layout.
        if (defaultPanel != null) {
            ViewParent parent = defaultPanel.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(defaultPanel);
            }
        }
        return (ViewGroup) (customPanel instanceof ViewStub ? ((ViewStub) customPanel).inflate() : customPanel);
    }

    public final void setButton(int i, CharSequence charSequence, DialogInterface.OnClickListener onClickListener) {
        Message message;
        if (onClickListener != null) {
            // The message carries the button id as what and the listener as obj; with no listener
            // the button gets no message.
            message = this.buttonHandler.obtainMessage(i, onClickListener);
        } else {
            message = null;
        }
        // Ids -3, -2 and -1 are the DialogInterface neutral, negative and positive buttons, and
        // any other id throws. Setting the text also clears that button's icon.
        if (i != -3) {
            if (i != -2) {
                if (i != -1) {
                    throw new IllegalArgumentException("Button does not exist");
                }
                this.positiveText = charSequence;
                this.buttonPositiveMessage = message;
                this.positiveIcon = null;
            } else {
                this.negativeText = charSequence;
                this.buttonNegativeMessage = message;
                this.negativeIcon = null;
            }
        } else {
            this.neutralText = charSequence;
            this.buttonNeutralMessage = message;
            this.neutralIcon = null;
        }
    }
}
