package encoders;

import java.util.Map;

/**
 * One field of an encoded value: its name and its properties, keyed by their type.
 */
public final class FieldInfo {
    public final String name;
    public final Map<Class<?>, Object> properties;

    public FieldInfo(String name, Map<Class<?>, Object> properties) {
        this.name = name;
        this.properties = properties;
    }

    public static schema.FieldInfoBuilder named(String name) {
        return new schema.FieldInfoBuilder(name);
    }
}
