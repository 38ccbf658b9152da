/*
 * Carries out a text action on a chat message, reaching the system through the application context
 * and through the fragment held by ChatMessageActions. Copying places a plain-text clip, labelled
 * from a string resource, on the clipboard and then shows a copied toast. Sharing sends an
 * ACTION_SEND text/plain intent through a system chooser, started from the fragment.
 */
package app.core;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;

import com.ixnevia.zigap.R;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// kind 0 copies the text to the clipboard, any other kind shares it.
public final class TextActionHandler extends Lambda implements Function1 {
   public final int kind;
   public final ChatMessageActions actions;

   public TextActionHandler(ChatMessageActions actions, int kind) {
      super(1);
      this.kind = kind;
      this.actions = actions;
   }

   @Override
   public Object invoke(Object value) {
      switch (this.kind) {
         case 0: {
            String text = (String)value;
            ClipboardManager clipboard = (ClipboardManager)PermissionChecker.getSystemService(AppState.getAppContext(), ClipboardManager.class);
            ClipData clip = ClipData.newPlainText(AppState.getAppContext().getText(R.string.clipboard_label), text);
            // If the clipboard service cannot be obtained, nothing is copied, yet the copied toast
            // below is still shown.
            if (clipboard != null) {
               clipboard.setPrimaryClip(clip);
            }

            ChatMessageActions actions = this.actions;
            androidx.fragment.app.t host = actions.fragment.C();
            String message = actions.fragment.C().getString(R.string.copied);
            ToastHelper.show(host, message);
            return UnitValue.INSTANCE;
         }
         default: {
            String text = (String)value;
            Intent intent = new Intent();
            intent.setAction("android.intent.action.SEND");
            intent.putExtra("android.intent.extra.TEXT", text);
            intent.setType("text/plain");
            // Passing null as the chooser title leaves the heading to the system, and the chooser
            // lets the user pick which app receives the text.
            Intent chooser = Intent.createChooser(intent, null);
            this.actions.fragment.C().startActivity(chooser);
            return UnitValue.INSTANCE;
         }
      }
   }
}
