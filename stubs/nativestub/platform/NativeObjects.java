/*
 * Part of the stand-in for the native libraries (zpplatform-native, zpvirtualengine-native):
 * hands out the djinni CppProxy objects that the Java side would get from native code, each with
 * its own non-zero handle; the shadows of the proxies hold the state of the "native" object.
 */
package nativestub.platform;

import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.concurrent.atomic.AtomicLong;

public final class NativeObjects {
    private static final AtomicLong nextRef = new AtomicLong(1);

    private NativeObjects() {
    }

    /** A new CppProxy of the given djinni class (its nested class "CppProxy"). */
    @SuppressWarnings("unchecked")
    public static <T> T proxy(Class<T> face) {
        try {
            Class<?> proxyClass = Class.forName(face.getName() + "$CppProxy", true, face.getClassLoader());
            return (T) ReflectionHelpers.callConstructor(proxyClass,
                    ClassParameter.from(long.class, nextRef.getAndIncrement()));
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
