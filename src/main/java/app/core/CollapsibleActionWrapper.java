/*
 * Puts a view implementing the platform CollapsibleActionView inside a FrameLayout built from its
 * context; any other view fails the cast before being added.
 */
package app.core;

import android.view.CollapsibleActionView;
import android.view.View;
import android.widget.FrameLayout;

public final class CollapsibleActionWrapper extends FrameLayout implements CollapsibleActionViewCompat {
   public final CollapsibleActionView actionView;

   public CollapsibleActionWrapper(View actionView) {
      super(actionView.getContext());
      this.actionView = (CollapsibleActionView)actionView;
      this.addView(actionView);
   }
}
