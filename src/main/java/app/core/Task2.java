package app.core;

import androidx.compose.runtime.DisposableEffectResult;

/**
 * Having a single abstract method lets a lambda implement it. It is the result of a DisposableEffect:
 * dispose runs it.
 */
public interface Task2 extends DisposableEffectResult {
  void run();

  @Override
  default void dispose() {
    run();
  }
}
