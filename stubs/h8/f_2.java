// Stands in for Firestore's CustomClassMapper (obfuscated): a POJO to plain values by its getters, and
// fields back to a POJO (c) by its setters.
package h8;

import java.lang.invoke.MethodType;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.stream.Collectors;

/**
 * Maps a class to plain values through its getters and back through its setters; unlike
 * Firestore's CustomClassMapper, it does not read or write public fields.
 */
public final class f_2 {
    /** Per class, its properties: {getter, setter}. */
    public static final ConcurrentMap<Class<?>, Map<String, Method[]>> a = new ConcurrentHashMap<>();

    /** The path of the field being read (d: the root); b_2 adds the document it is in. */
    public static final class c_2 {
        public static final c_2 d = new c_2("");
        final String path;

        c_2(String path) {
            this.path = path;
        }
    }

    public static final class b_2 {
        public final c_2 a;
        public final Object b;

        public b_2(c_2 a, Object b) {
            this.a = a;
            this.b = b;
        }
    }

    static Map<String, Method[]> properties(Class<?> type) {
        return a.computeIfAbsent(type, t -> {
            Map<String, Method[]> found = new HashMap<>();
            for (Method m : t.getMethods()) {
                String n = m.getName();
                int count = m.getParameterCount();
                // Properties come only from the get, is and set prefixes; Firestore's mapper also
                // honours @PropertyName and @Exclude, which are ignored here.
                int prefix = m.getDeclaringClass() == Object.class ? 0 : count == 1 && n.startsWith("set") ? 3
                        : count == 0 && n.startsWith("get") ? 3 : count == 0 && n.startsWith("is") ? 2 : 0;
                if (prefix > 0 && n.length() > prefix) {
                    found.computeIfAbsent(Character.toLowerCase(n.charAt(prefix)) + n.substring(prefix + 1), k -> new Method[2])[count] = m;
                }
            }
            return found;
        });
    }

    /** A value as stored: maps, lists, strings, booleans, longs, doubles; a POJO as the map of its getters. */
    public static Object serialize(Object o) {
        if (o instanceof Integer || o instanceof Long) {
            return ((Number) o).longValue();
        } else if (o instanceof Number) {
            return ((Number) o).doubleValue();
        } else if (o == null || o instanceof String || o instanceof Boolean) {
            return o;
        } else if (o instanceof List) {
            return ((List<?>) o).stream().map(f_2::serialize).collect(Collectors.toList());
        }
        // An enum falls through to here and becomes the map of its getters, where Firestore's
        // mapper writes an enum as its name.
        Map<String, Object> map = new HashMap<>();
        try {
            if (o instanceof Map) {
                for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet()) {
                    map.put((String) e.getKey(), serialize(e.getValue()));
                }
            } else {
                for (Map.Entry<String, Method[]> e : properties(o.getClass()).entrySet()) {
                    if (e.getValue()[0] != null) {
                        map.put(e.getKey(), serialize(e.getValue()[0].invoke(o)));
                    }
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        return map;
    }

    /** A new type from the fields, each set through its setter; fields without a setter are left out. */
    public static <T> T c(Map<String, Object> fields, Class<T> type, b_2 context) {
        try {
            T bean = type.getDeclaredConstructor().newInstance();
            for (Map.Entry<String, Method[]> e : properties(type).entrySet()) {
                Method setter = e.getValue()[1];
                if (setter != null && fields.containsKey(e.getKey())) {
                    String path = context.a.path.isEmpty() ? e.getKey() : context.a.path + "." + e.getKey();
                    setter.invoke(bean, convert(fields.get(e.getKey()), setter.getParameterTypes()[0], new b_2(new c_2(path), context.b)));
                }
            }
            return bean;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    private static Object convert(Object v, Class<?> type, b_2 context) {
        Class<?> boxed = MethodType.methodType(type).wrap().returnType();
        if (v == null && !type.isPrimitive() || boxed.isInstance(v)) {
            return v;
        } else if (v instanceof Number && (boxed == Integer.class || boxed == Long.class || boxed == Double.class)) {
            Number n = (Number) v;
            return boxed == Integer.class ? (Object) n.intValue() : boxed == Long.class ? (Object) n.longValue() : (Object) n.doubleValue();
        } else if (v instanceof Map) {
            return c((Map<String, Object>) v, type, context);
        }
        throw new RuntimeException("Could not deserialize object. Failed to convert value of type "
                + (v == null ? "null" : v.getClass().getName()) + " to " + type.getSimpleName() + " (found in field '" + context.a.path + "')");
    }
}
