/** Stand-in for Cloth Config's settings screen: shows the entries and saves them. */
package me.shedaniel.clothconfig2.api;

import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.class_437;

public class ConfigScreen extends class_437 {
    public final List<ConfigEntry<?>> entries;
    private final ConfigBuilder builder;

    ConfigScreen(ConfigBuilder builder) {
        this.builder = builder;
        this.entries = builder.category.entries;
    }

    /** Refuses, as a disabled save button does, while an entry has an error; else returns to the parent. */
    public class_437 save() {
        for (ConfigEntry<?> entry : entries) if (entry.error != null) throw new IllegalStateException(entry.error);
        entries.forEach(ConfigEntry::save);
        builder.savingRunnable.run();
        return builder.parent;
    }

    @Override
    public String toString() {
        return builder.title + entries.stream().map(entry -> "\n  " + entry).collect(Collectors.joining());
    }
}
