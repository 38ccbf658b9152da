/*
 * Finds the JVM's sun.misc.Unsafe instance by reading Unsafe's declared fields reflectively. run
 * lets the lookup be passed to AccessController.doPrivileged.
 */
package app.core;

import java.lang.reflect.Field;
import java.security.PrivilegedExceptionAction;

import sun.misc.Unsafe;

public final class UnsafeAccess implements PrivilegedExceptionAction<Object> {
    public static Unsafe getUnsafe() throws IllegalAccessException {
        Field[] fields = Unsafe.class.getDeclaredFields();

        // Returns the first field whose value is an Unsafe, so the lookup does not depend on the
        // field's name. If none matches, it throws NoSuchFieldError.
        for (Field field : fields) {
            field.setAccessible(true);
            Object obj = field.get(null);
            if (Unsafe.class.isInstance(obj))
                return Unsafe.class.cast(obj);
        }

        throw new NoSuchFieldError("the Unsafe");
    }

    @Override
    public Object run() throws IllegalAccessException {
        return getUnsafe();
    }
}
