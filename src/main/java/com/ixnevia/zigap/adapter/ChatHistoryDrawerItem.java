/*
 * Abstract base whose no-argument constructor is private, so outside code can only construct it
 * through the ConstructorMarker constructor, which delegates to the private one.
 */
package com.ixnevia.zigap.adapter;

import app.core.ConstructorMarker;

import androidx.annotation.Keep;

@Keep
public abstract class ChatHistoryDrawerItem {
  public static final int $stable = 0;

  private ChatHistoryDrawerItem() {
  }

  public ChatHistoryDrawerItem(ConstructorMarker $constructor_marker) {
    this();
  }
}
