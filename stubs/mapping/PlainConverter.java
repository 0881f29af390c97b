// Stand-in for the Realtime Database client's CustomClassMapper: a bean to plain maps by its public getters and fields.
package mapping;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import database.DatabaseFailure;

public final class PlainConverter {

    private PlainConverter() {
    }

    /** String, Number, Boolean and null pass; Map and List are converted item by item; a bean becomes a Map. */
    public static Object convert(Object value) {
        if (value == null || value instanceof String || value instanceof Number || value instanceof Boolean) {
            return value;
        }
        if (value instanceof Map) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                // Any key becomes a string here, where the library's mapper refuses a map with a
                // non-string key.
                map.put(String.valueOf(entry.getKey()), convert(entry.getValue()));
            }
            return map;
        }
        if (value instanceof List) {
            List<Object> list = new ArrayList<>();
            for (Object item : (List<?>) value) {
                list.add(convert(item));
            }
            return list;
        }
        // Enums and arrays are read as beans; the library writes an enum as its name and refuses
        // arrays.
        Map<String, Object> bean = new LinkedHashMap<>();
        try {
            for (Method method : value.getClass().getMethods()) {
                String name = method.getName();
                int prefix = name.startsWith("get") ? 3 : name.startsWith("is") ? 2 : 0;
                if (prefix == 0 || name.length() == prefix || method.getParameterCount() != 0
                        || Modifier.isStatic(method.getModifiers()) || method.getDeclaringClass() == Object.class) {
                    continue;
                }
                bean.put(Character.toLowerCase(name.charAt(prefix)) + name.substring(prefix + 1), convert(method.invoke(value)));
            }
            for (Field field : value.getClass().getFields()) {
                if (!Modifier.isStatic(field.getModifiers()) && !Modifier.isTransient(field.getModifiers())) {
                    bean.put(field.getName(), convert(field.get(value)));
                }
            }
        } catch (IllegalAccessException | InvocationTargetException e) {
            throw new DatabaseFailure("Can't convert " + value.getClass().getName(), e);
        }
        return bean;
    }
}
