// Stand-in for the icepick library (not served by a registry): runs the generated <Class>$$Icepick.
package icepick;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public final class Icepick {
    private static final Injector.Object<Object> NONE = new Injector.Object<>();
    private static final Map<Class<?>, Injector.Object<Object>> CACHE = new HashMap<>();

    public static void saveInstanceState(Object target, Bundle state) {
        if (state != null) injector(target.getClass()).save(target, state);
    }

    public static void restoreInstanceState(Object target, Bundle state) {
        if (state != null) injector(target.getClass()).restore(target, state);
    }

    /** The injector of the nearest class (itself or a superclass) that has a $$Icepick class. */
    @SuppressWarnings("unchecked")
    private static synchronized Injector.Object<Object> injector(Class<?> cls) {
        Injector.Object<Object> inj = cls == null ? NONE : CACHE.get(cls);
        if (inj != null) return inj;
        String name = cls.getName();
        if (name.matches("(android|androidx|java|javax)\\..*")) {
            inj = NONE;
        } else {
            try {
                inj = (Injector.Object<Object>) Class.forName(name + "$$Icepick", true, cls.getClassLoader())
                        .getDeclaredConstructor().newInstance();
            } catch (ClassNotFoundException e) {
                inj = injector(cls.getSuperclass());
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Cannot create the Icepick injector of " + name, e);
            }
        }
        CACHE.put(cls, inj);
        return inj;
    }
}
