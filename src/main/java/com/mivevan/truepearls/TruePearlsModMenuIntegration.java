/*
 * Supplies the Mod Menu settings screen, built with Cloth Config over the shared TruePearlsConfig
 * instance. Each of the four entries starts from the current field value and writes back into that
 * same object through its save consumer. The saving runnable then writes the whole object to disk.
 */
package com.mivevan.truepearls;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import me.shedaniel.clothconfig2.api.ConfigBuilder;
import me.shedaniel.clothconfig2.api.ConfigCategory;
import me.shedaniel.clothconfig2.api.ConfigEntryBuilder;

import net.minecraft.class_2561;

public class TruePearlsModMenuIntegration implements ModMenuApi {

    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        // The factory runs each time the screen is opened, so the entries show whatever the config
        // holds at that moment, including edits made in an earlier session of the screen.
        return parent -> {
            // Because the save consumers assign into the shared instance, the renderer sees new
            // values even if save fails to write the file and silently ignores the error.
            TruePearlsConfig config = TruePearlsConfig.get();

            // config::save writes the same object that the save consumers below assign into.
            ConfigBuilder builder = ConfigBuilder.create()
                    .setParentScreen(parent)
                    .setTitle(class_2561.method_43471("truepearls.config.title"))
                    .setSavingRunnable(config::save);

            ConfigEntryBuilder entryBuilder = builder.entryBuilder();

            // All entries go into one category. The enum selector labels each constant by
            // appending its name() to truepearls.config.pearlMode.; for example, SWAPPED gives
            // truepearls.config.pearlMode.SWAPPED.
            ConfigCategory general = builder.getOrCreateCategory(class_2561.method_43471("truepearls.config.category.general"));

            // pearlMode enum selector
            general.addEntry(
                    entryBuilder.startEnumSelector(
                            class_2561.method_43471("truepearls.config.pearlMode"),
                            TruePearlsConfig.PearlMode.class,
                            config.pearlMode
                    )
                    .setDefaultValue(TruePearlsConfig.PearlMode.NORMAL)
                    .setEnumNameProvider(value -> class_2561.method_43471(
                    "truepearls.config.pearlMode." + value.name()))
                    .setTooltip(class_2561.method_43471("truepearls.config.pearlMode.tooltip"))
                    .setSaveConsumer(value -> config.pearlMode = value)
                    .build()
            );

            // invisibleOwnPearl boolean toggle
            general.addEntry(
                    entryBuilder.startBooleanToggle(
                            class_2561.method_43471("truepearls.config.invisibleOwnPearl"),
                            config.invisibleOwnPearl
                    )
                    .setDefaultValue(false)
                    .setTooltip(class_2561.method_43471("truepearls.config.invisibleOwnPearl.tooltip"))
                    .setSaveConsumer(value -> config.invisibleOwnPearl = value)
                    .build()
            );

            // trailParticles boolean toggle
            general.addEntry(
                    entryBuilder.startBooleanToggle(
                            class_2561.method_43471("truepearls.config.trailParticles"),
                            config.trailParticles
                    )
                    .setDefaultValue(false)
                    .setTooltip(class_2561.method_43471("truepearls.config.trailParticles.tooltip"))
                    .setSaveConsumer(value -> config.trailParticles = value)
                    .build()
            );

            // pearlScale float field
            general.addEntry(
                    entryBuilder.startFloatField(
                            class_2561.method_43471("truepearls.config.pearlScale"),
                            config.pearlScale
                    )
                    .setDefaultValue(1.0f)
                    .setMin(0.25f)
                    .setMax(3.0f)
                    .setTooltip(class_2561.method_43471("truepearls.config.pearlScale.tooltip"))
                    .setSaveConsumer(value -> config.pearlScale = value)
                    .build()
            );

            // pearlScale is limited to 0.25 to 3.0 only in this field; load does not clamp it, so
            // a hand-edited file can supply any float.
            return builder.build();
        };
    }
}
