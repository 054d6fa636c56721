/** Stand-in for Cloth Config's entry builder: each kind of entry reads typed text its own way. */
package me.shedaniel.clothconfig2.api;

import net.minecraft.class_2561;

public class ConfigEntryBuilder {

    public <E extends Enum<E>> ConfigEntry<E> startEnumSelector(class_2561 label, Class<E> type, E value) {
        return new ConfigEntry<>(label, value, text -> Enum.valueOf(type, text));
    }

    public ConfigEntry<Boolean> startBooleanToggle(class_2561 label, boolean value) {
        return new ConfigEntry<>(label, value, Boolean::valueOf);
    }

    public ConfigEntry<Float> startFloatField(class_2561 label, float value) {
        return new ConfigEntry<>(label, value, Float::valueOf);
    }
}
