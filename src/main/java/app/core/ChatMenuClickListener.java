/*
 * Long-click handler for chat items that opens a themed popup of chat options anchored to the
 * pressed view. variant decides which holder type owner is cast to and which menu listener gets
 * the clicks: 0 uses ChatMessageHolder with ChatMessageMenuListener, and any other value uses
 * ChatMessageViewHolder2 with ChatMenuItemHandler. In both branches the edit item is visible only
 * when isOwner is true, and menu icons are forced on through reflection. The method returns true,
 * so the long click is consumed.
 */
package app.core;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import com.ixnevia.zigap.R;
import com.ixnevia.zigap.model.chat.Chat;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class ChatMenuClickListener implements View.OnLongClickListener {

    public final BaseViewHolder owner;
    public final Chat chat;
    public final int position;
    public final boolean isOwner;
    public final int variant;

    /**
     * variant must match the runtime type of owner; a mismatch fails with ClassCastException on
     * the first long click.
     */
    public ChatMenuClickListener(BaseViewHolder owner, Chat chat, int position, boolean isOwner, int variant) {
        this.variant = variant;
        this.owner = owner;
        this.chat = chat;
        this.position = position;
        this.isOwner = isOwner;
    }

    @Override
    public final boolean onLongClick(View view) {
        boolean canModify = this.isOwner;

        switch (this.variant) {
            case 0:
                ChatMessageHolder holder = (ChatMessageHolder) this.owner;
                RuntimeChecks.checkNotNullParameter(holder, "this$0");
                Chat chat = this.chat;
                RuntimeChecks.checkNotNullParameter(chat, "$chat");
                RuntimeChecks.checkNotNull(view);
                String text2 = chat.getText();
                // Null message text becomes an empty string, so the menu listener always receives
                // a non-null string.
                String content = text2 != null ? text2 : "";
                Context context = view.getContext();
                ContextThemeWrapper themedContext = new ContextThemeWrapper(context, R.style.RoundedPopupMenuTheme);
                // Anchored to the pressed view, with a different gravity value from the one the
                // other branch uses.
                PopupMenu popup = new PopupMenu(themedContext, view, 8388613);
                popup.getMenuInflater().inflate(R.menu.menu_owner_chat_options, popup.getMenu());
                MenuItem editItem = popup.getMenu().findItem(R.id.action_edit);
                // Guarded in case the inflated menu has no edit item.
                if (editItem != null) {
                    editItem.setVisible(canModify);
                }
                // PopupMenu hides item icons by default. Reading its private mPopup field and
                // calling setForceShowIcon(true) on that helper makes them show. Any reflection
                // failure is only printed, and the menu still opens, without icons.
                try {
                    Field[] fields = popup.getClass().getDeclaredFields();
                    RuntimeChecks.checkNotNullExpressionValue(fields, "getDeclaredFields(...)");
                    for (Field field : fields) {
                        if (RuntimeChecks.areEqual("mPopup", field.getName())) {
                            field.setAccessible(true);
                            Object popupHelper = field.get(popup);
                            RuntimeChecks.checkNotNullExpressionValue(popupHelper, "get(...)");
                            // Class.forName on the helper's own class name gives that same class.
                            // getMethod then needs setForceShowIcon to be public.
                            Class<?> clsPopupHelper = Class.forName(popupHelper.getClass().getName());
                            Method setForceShowIcon = clsPopupHelper.getMethod("setForceShowIcon", Boolean.TYPE);
                            setForceShowIcon.invoke(popupHelper, true);
                            break;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The listener receives the text, the anchor view, the holder, the chat and the
                // position captured when this listener was built.
                popup.setOnMenuItemClickListener(new ChatMessageMenuListener(content, view, holder, chat, position));
                popup.show();
                return true;

            default:
                ChatMessageViewHolder2 vHolder = (ChatMessageViewHolder2) this.owner;
                RuntimeChecks.checkNotNullParameter(vHolder, "this$0");
                Chat chatItem = this.chat;
                RuntimeChecks.checkNotNullParameter(chatItem, "$chat");
                RuntimeChecks.checkNotNull(view);
                String chatText = chatItem.getText();
                String safeText = chatText != null ? chatText : "";
                Context ctx = view.getContext();
                ContextThemeWrapper wrapper = new ContextThemeWrapper(ctx, R.style.RoundedPopupMenuTheme);
                PopupMenu menu = new PopupMenu(wrapper, view, 8388611);
                menu.getMenuInflater().inflate(R.menu.menu_owner_chat_options, menu.getMenu());
                menu.getMenu().findItem(R.id.action_edit).setVisible(canModify);
                try {
                    Field[] fieldList = menu.getClass().getDeclaredFields();
                    RuntimeChecks.checkNotNullExpressionValue(fieldList, "getDeclaredFields(...)");
                    for (Field field : fieldList) {
                        if (RuntimeChecks.areEqual("mPopup", field.getName())) {
                            field.setAccessible(true);
                            Object popupObj = field.get(menu);
                            RuntimeChecks.checkNotNullExpressionValue(popupObj, "get(...)");
                            Class<?> popupCls = Class.forName(popupObj.getClass().getName());
                            Method force = popupCls.getMethod("setForceShowIcon", Boolean.TYPE);
                            force.invoke(popupObj, true);
                            break;
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                // Unlike branch 0, this listener is not given the anchor view.
                menu.setOnMenuItemClickListener(new ChatMenuItemHandler(safeText, vHolder, chatItem, position));
                menu.show();
                return true;
        }
    }
}
