/*
 * Collects properties keyed by their runtime class, so a second property of the same class
 * replaces the first. build copies them into an unmodifiable map for FieldInfo, so later
 * withProperty calls don't change fields already built.
 */
package schema;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import encoders.FieldInfo;

public final class FieldInfoBuilder {
    private final String name;
    private final Map<Class<?>, Object> properties = new HashMap<>();

    public FieldInfoBuilder(String name) {
        this.name = name;
    }

    public FieldInfoBuilder withProperty(Object property) {
        properties.put(property.getClass(), property);
        return this;
    }

    public FieldInfo build() {
        return new FieldInfo(name, Collections.unmodifiableMap(new HashMap<>(properties)));
    }
}
