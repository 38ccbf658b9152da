/*
 * Bottom-sheet dialog with pin or unpin, rename and delete rows for one chat session. The
 * framework calls these methods in order: onAttach finds a listener, onCreate reads the session
 * id, pin state and title from the arguments, onCreateView inflates the layout, and onViewCreated
 * labels the pin row from isPinned and wires each row to an ActionClickListener. When there are no
 * arguments, sessionId stays -1 and the title stays empty.
 */
package app.core;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.ixnevia.zigap.R;

public final class SessionActionsSheet extends BaseSheetFragment {
   public SessionActionsListener listener;
   public boolean isPinned;
   public long sessionId = -1L;
   public String sessionTitle = "";

   public final void onAttach(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      super.onAttach(context);
      // The parent fragment is preferred and the hosting context is the fallback; listener stays
      // null when neither implements SessionActionsListener.
      Fragment parent = this.getParentFragment();
      SessionActionsListener found;
      if (parent instanceof SessionActionsListener) {
         found = (SessionActionsListener)parent;
      } else {
         found = null;
      }

      if (found == null) {
         if (context instanceof SessionActionsListener) {
            found = (SessionActionsListener)context;
         } else {
            found = null;
         }
      }

      this.listener = found;
   }

   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // The style has to be set here, before the dialog is built, for the theme to apply.
      this.setStyle(DialogFragment.STYLE_NORMAL, R.style.AppBottomSheetSessionDialogTheme);
      Bundle arguments = this.getArguments();
      if (arguments != null) {
         // getLong and getBoolean return 0 and false for missing keys, so a bundle without
         // session_id sets sessionId to 0, not -1.
         this.sessionId = arguments.getLong("session_id");
         this.isPinned = arguments.getBoolean("is_pinned");
         // The default value keeps the title non-null when the key is absent, which the next check
         // relies on.
         String title = arguments.getString("session_title", "");
         Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
         this.sessionTitle = title;
      }

   }

   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      return inflater.inflate(R.layout.fragment_chat_actions_bottom_sheet, container, false);
   }

   public final void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      super.onViewCreated(view, savedInstanceState);
      View found = view.findViewById(R.id.text_pin_unpin);
      Intrinsics.checkNotNullExpressionValue(found, "findViewById(...)");
      TextView pinView = (TextView)found;
      found = view.findViewById(R.id.text_rename);
      Intrinsics.checkNotNullExpressionValue(found, "findViewById(...)");
      View renameView = (TextView)found;
      found = view.findViewById(R.id.text_delete);
      Intrinsics.checkNotNullExpressionValue(found, "findViewById(...)");
      View deleteView = (TextView)found;
      // Label and trailing icon change together: a pinned session shows the first label with
      // ic_unpin, any other session the second label with ic_pin.
      if (this.isPinned) {
         pinView.setText("برداشتن سنجاق");
         pinView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_unpin, 0);
      } else {
         pinView.setText("سنجاق کن");
         pinView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_pin, 0);
      }

      // Indexes 0, 1 and 2 tell one shared ActionClickListener type which row was tapped: pin,
      // rename or delete.
      pinView.setOnClickListener(new ActionClickListener(this, 0));
      renameView.setOnClickListener(new ActionClickListener(this, 1));
      deleteView.setOnClickListener(new ActionClickListener(this, 2));
   }
}
