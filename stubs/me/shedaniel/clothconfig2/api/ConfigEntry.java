/** Stand-in for Cloth Config's entry, built through its own chained setters. */
package me.shedaniel.clothconfig2.api;

import java.util.function.Consumer;
import java.util.function.Function;

import net.minecraft.class_2561;

public class ConfigEntry<T extends Comparable<T>> {
    public final class_2561 label;
    private final Function<String, T> parse;
    private T value, defaultValue, min, max;
    private Function<T, ?> names = String::valueOf;
    private class_2561 tooltip;
    private Consumer<T> saveConsumer;
    String error;

    ConfigEntry(class_2561 label, T value, Function<String, T> parse) {
        this.label = label;
        this.value = value;
        this.parse = parse;
    }

    public ConfigEntry<T> setDefaultValue(T defaultValue) { this.defaultValue = defaultValue; return this; }

    public ConfigEntry<T> setEnumNameProvider(Function<T, class_2561> names) { this.names = names; return this; }

    public ConfigEntry<T> setTooltip(class_2561 tooltip) { this.tooltip = tooltip; return this; }

    public ConfigEntry<T> setSaveConsumer(Consumer<T> saveConsumer) { this.saveConsumer = saveConsumer; return this; }

    public ConfigEntry<T> setMin(T min) { this.min = min; return this; }

    public ConfigEntry<T> setMax(T max) { this.max = max; return this; }

    /**
     * Returns this same object, so the entry is its own builder; Cloth Config's build creates a
     * separate list entry.
     */
    public ConfigEntry<T> build() { return this; }

    /** Takes text as a user types it; text that can't be read, or a value out of range, leaves an error. */
    public void enter(String text) {
        try {
            value = parse.apply(text);
            boolean outside = min != null && value.compareTo(min) < 0 || max != null && value.compareTo(max) > 0;
            error = outside ? label + " must be from " + min + " to " + max : null;
        } catch (RuntimeException e) {
            error = label + ": '" + text + "' is not valid";
        }
    }

    void save() { saveConsumer.accept(value); }

    @Override
    public String toString() {
        return label + ": " + names.apply(value) + " (default " + names.apply(defaultValue) + ") - " + tooltip;
    }
}
