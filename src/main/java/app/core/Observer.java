/*
 * Declares listener registration and an equality test between old and new values.
 */
package app.core;

public interface Observer{
	void addListener(Listener listener);
	boolean areEqual(Object oldValue, Object newValue);
}
