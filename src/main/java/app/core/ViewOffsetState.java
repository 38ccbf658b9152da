/*
 * Mutable record of a view's layout position, its applied offsets and its pending values, kept
 * next to the view it describes.
 */
package app.core;

import android.view.View;

public final class ViewOffsetState {
  public final View view;

  public int layoutTop;
  public int layoutLeft;
  public int offsetTop;
  public int offsetLeft;
  public int pendingLeft;
  public int pendingTop;

  public ViewOffsetState(View view) {
    this.view = view;
  }

}
