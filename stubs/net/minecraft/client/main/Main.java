/** Stand-in for the game's start: runs the client entrypoints, saves name=value settings through the
 * mod's settings screen, then renders your own and another player's flying ender pearl. */
package net.minecraft.client.main;

import com.google.gson.*;
import com.terraformersmc.modmenu.api.ModMenuApi;

import java.util.*;

import launcher.GameClassLoader;
import me.shedaniel.clothconfig2.api.*;
import net.fabricmc.api.ClientModInitializer;
import net.minecraft.*;

public class Main {
    // The game reuses one render state for every entity.
    private static final class_10072 STATE = new class_10072();

    public static void main(String[] args) throws ReflectiveOperationException {
        for (Object entrypoint : entrypoints("client")) ((ClientModInitializer) entrypoint).onInitializeClient();
        for (Object entrypoint : entrypoints("modmenu")) {
            ConfigScreen screen = (ConfigScreen) ((ModMenuApi) entrypoint).getModConfigScreenFactory().create(new class_437());
            System.out.println(screen);
            for (String arg : args) {
                String[] setting = arg.split("=", 2);
                for (ConfigEntry<?> entry : screen.entries) {
                    if (entry.label.key.endsWith("." + setting[0])) entry.enter(setting[1]);
                }
            }
            // A refused save throws, so the file is left as it was.
            screen.save();
        }
        class_310 client = class_310.method_1551();
        client.field_1724 = new class_746();
        for (class_1684 pearl : new class_1684[] {new class_1684(client.field_1724), new class_1684(new class_1297())}) {
            class_638 world = client.field_1687 = new class_638();
            String drawn = render(pearl);
            String owner = pearl.method_24921() == client.field_1724 ? "own" : "other player's";
            System.out.printf("%s pearl: draws %s, %d portal particles%n", owner, drawn, world.particles.size());
        }
    }

    /** Updates and renders the entity for 20 frames, as the game does, and says what the last one drew. */
    public static <T extends class_1297 & class_3856> String render(T entity) {
        class_953<T> renderer = new class_953<>();
        class_4587 matrices = new class_4587();
        class_11659 queue = new class_11659();
        for (int frame = 0; frame < 20; frame++) {
            renderer.method_62548(entity, STATE, 1f);
            renderer.method_62550(STATE, matrices, queue, new class_12075());
        }
        class_11659.Draw draw = queue.draws.get(19);
        class_9280 data = (class_9280) draw.stack().components.get(class_9334.field_49637);
        return (draw.stack() == class_1799.field_8037 ? "nothing" : draw.stack().item
                + (data == null ? "" : " " + data.strings())) + " at scale " + draw.scale();
    }

    private static List<Object> entrypoints(String key) throws ReflectiveOperationException {
        List<Object> created = new ArrayList<>();
        for (JsonObject mod : GameClassLoader.mods()) {
            // A mod with no entrypoints object throws here; in Fabric Loader it is optional.
            JsonArray classes = mod.getAsJsonObject("entrypoints").getAsJsonArray(key);
            for (int i = 0; classes != null && i < classes.size(); i++) {
                // Only no-argument constructors; Fabric Loader also accepts static field or method
                // references.
                created.add(Class.forName(classes.get(i).getAsString()).getConstructor().newInstance());
            }
        }
        return created;
    }
}
