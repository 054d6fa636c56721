/** Stand-in for Cloth Config's screen builder. */
package me.shedaniel.clothconfig2.api;

import net.minecraft.class_2561;
import net.minecraft.class_437;

public class ConfigBuilder {
    // One category is enough: the screen lists every entry under its title.
    final ConfigCategory category = new ConfigCategory();
    class_437 parent;
    class_2561 title;
    Runnable savingRunnable;

    public static ConfigBuilder create() { return new ConfigBuilder(); }

    public ConfigBuilder setParentScreen(class_437 parent) { this.parent = parent; return this; }

    public ConfigBuilder setTitle(class_2561 title) { this.title = title; return this; }

    public ConfigBuilder setSavingRunnable(Runnable savingRunnable) { this.savingRunnable = savingRunnable; return this; }

    public ConfigEntryBuilder entryBuilder() { return new ConfigEntryBuilder(); }

    /**
     * Ignores the name and always returns the one category, unlike Cloth Config, which keeps a
     * separate category for each name.
     */
    public ConfigCategory getOrCreateCategory(class_2561 name) { return category; }

    public ConfigScreen build() { return new ConfigScreen(this); }
}
