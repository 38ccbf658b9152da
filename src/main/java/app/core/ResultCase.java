/*
 * Three cases, with ordinals ERROR 0, RESPONSE 1 and RESULT_NOT_SET 2.
 */
package app.core;

public enum ResultCase {
  ERROR,
  RESPONSE,
  RESULT_NOT_SET
}
