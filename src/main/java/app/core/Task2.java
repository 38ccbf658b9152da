package app.core;

/**
 * Having a single abstract method lets a lambda implement it.
 */
public interface Task2 {
  void run();
}
