package app.core;

/**
 * Single-method receiver; the result arrives untyped as Object.
 */
public interface Callback{
	public void onResult(Object result);

	/** A result that replaces an earlier one (the text input session's new value, DispatchFunction case 27). */
	default void onResult(Object previous, Object result) {
		onResult(result);
	}
}
