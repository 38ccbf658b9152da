/*
 * Holds two com.google.protobuf.p instances: a is constructed directly, and b is built
 * reflectively from com.google.protobuf.ExtensionSchemaFull and stays null if loading or
 * construction throws.
 */
package app.core;

public abstract class G60 {
    public static final com.google.protobuf.p b;
    public static final com.google.protobuf.p a = new com.google.protobuf.p();

    static {
        com.google.protobuf.p schema = null;
        try {
            schema = (com.google.protobuf.p) Class.forName("com.google.protobuf.ExtensionSchemaFull").getDeclaredConstructor(null).newInstance(null);
        } catch (Exception e) {
            // Stays null when the class cannot be loaded
        }
        b = schema;
    }
}
