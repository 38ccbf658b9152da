/*
 * Contract combining BaseContract and Cloneable that also requires newBuilder() returning a
 * MessageType2.
 */
package app.core;

public interface Copyable extends BaseContract, Cloneable {
    MessageType2 newBuilder();
}
