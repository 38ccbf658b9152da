/*
 * A no-argument lambda whose action picks one operation on the host's wrapped view. 0 saves the
 * view's hierarchy state into a new SparseArray and returns it, 1 runs the release block and then
 * notifies the host, 2 runs the reset block, and any other value runs the update block.
 */
package app.core;

import android.os.Parcelable;
import android.util.SparseArray;
import android.view.View;
import kotlin.jvm.functions.Function0;

public final class ViewStateAction extends aA0 implements Function0 {
  public final int action;
  public final InteropViewHost host;

  public ViewStateAction(InteropViewHost host, int actionId) {
    super(0);
    this.action = actionId;
    this.host = host;
  }

  @Override
  public final Object invoke() {
    switch (this.action) {
      case 0: {
        SparseArray<Parcelable> array = new SparseArray<>();
        this.host.view.saveHierarchyState(array);
        return array;
      }
      case 1: {
        InteropViewHost host = this.host;
        View view = host.view;
        // The release block receives the view before InteropViewHost.onReleased runs for the host.
        host.getReleaseBlock().invoke(view);
        InteropViewHost.onReleased(host);
        return UnitValue.INSTANCE;
      }
      case 2: {
        InteropViewHost host = this.host;
        View view = host.view;
        host.getResetBlock().invoke(view);
        return UnitValue.INSTANCE;
      }
      default: {
        InteropViewHost host = this.host;
        View view = host.view;
        host.getUpdateBlock().invoke(view);
        return UnitValue.INSTANCE;
      }
    }
  }
}
