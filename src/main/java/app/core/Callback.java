package app.core;

/**
 * Single-method receiver; the result arrives untyped as Object.
 */
public interface Callback{
	public void onResult(Object result);
}
