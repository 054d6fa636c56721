/** Stand-in for Minecraft's item stack: an item name and its components. */
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1799 {
    public static final class_1799 field_8037 = new class_1799("air");
    public final String item;
    public final Map<Object, Object> components = new HashMap<>();

    public class_1799(String item) { this.item = item; }

    /**
     * Copying air here makes a new stack, whereas Minecraft's copy of an empty stack returns the
     * empty stack itself.
     */
    public class_1799 method_7972() {
        class_1799 copy = new class_1799(item);
        copy.components.putAll(components);
        return copy;
    }

    public void method_57379(Object type, Object value) { components.put(type, value); }
}
