/** Stand-in for Cloth Config's entry builder: each kind of entry reads typed text its own way. */
package me.shedaniel.clothconfig2.api;

import java.util.List;
import java.util.function.Function;

import net.minecraft.class_2561;

public class ConfigEntryBuilder {

    public <E extends Enum<E>> ConfigEntry<E> startEnumSelector(class_2561 label, Class<E> type, E value) {
        return new ConfigEntry<>(label, value, oneOf(List.of(type.getEnumConstants())));
    }

    public ConfigEntry<Boolean> startBooleanToggle(class_2561 label, boolean value) {
        return new ConfigEntry<>(label, value, oneOf(List.of(true, false)));
    }

    public ConfigEntry<Float> startFloatField(class_2561 label, float value) {
        return new ConfigEntry<>(label, value, Float::valueOf);
    }

    // A selector or a toggle takes only the name of one of its choices.
    private static <T> Function<String, T> oneOf(List<T> choices) {
        return text -> choices.stream().filter(choice -> choice.toString().equals(text)).findFirst().orElseThrow();
    }
}
