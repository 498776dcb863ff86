// Stands for the firebase-encoders FieldDescriptor building that R8 outlined out of ML Kit's encoders: bind keeps a property under its annotation type, nest wraps one at a level, register keeps the finished descriptor.
package app.format;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class ErrorFormatter {
    public static final List<Object> registered = new ArrayList<>();

    private ErrorFormatter() {
    }

    public static Map.Entry<Object, Object> bind(Class<?> type, Object property) {
        return new AbstractMap.SimpleImmutableEntry<>(type, property);
    }

    public static Map.Entry<Object, Object> nest(Object inner, int level) {
        return new AbstractMap.SimpleImmutableEntry<>(level, inner);
    }

    public static void register(Object descriptor) {
        registered.add(descriptor);
    }

    public static Map.Entry<Object, Object> newNode(Class<?> type, Object property) {
        return bind(type, property);
    }

    public static Map.Entry<Object, Object> withLevel(Object inner, int level) {
        return nest(inner, level);
    }
}
