/** Stand-in for the game's start: runs the client entrypoints, saves name=value settings through the
 * mod's settings screen, then renders your own and another player's flying ender pearl. */
package net.minecraft.client.main;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.terraformersmc.modmenu.api.ModMenuApi;

import java.util.ArrayList;
import java.util.List;

import launcher.GameClassLoader;
import me.shedaniel.clothconfig2.api.ConfigEntry;
import me.shedaniel.clothconfig2.api.ConfigScreen;
import net.fabricmc.api.ClientModInitializer;
import net.minecraft.*;

public class Main {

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
            // A refused save throws with the entry's error, so the start stops before the file is written.
            screen.save();
        }
        class_310 client = class_310.method_1551();
        client.field_1724 = new class_746();
        print("own pearl", new class_1684(client.field_1724));
        print("other player's pearl", new class_1684(new class_1297()));
    }

    /** Updates and renders the entity for 20 frames, as the game does, and returns the last thing drawn. */
    public static <T extends class_1297 & class_3856> class_11659.Draw render(T entity, class_4587 matrices) {
        class_953<T> renderer = new class_953<>();
        class_10072 state = new class_10072();
        class_11659 queue = new class_11659();
        for (int frame = 0; frame < 20; frame++) {
            renderer.method_62548(entity, state, 1f);
            renderer.method_62550(state, matrices, queue, new class_12075());
        }
        return queue.draws.get(19);
    }

    private static void print(String name, class_1684 pearl) {
        class_638 world = class_310.method_1551().field_1687 = new class_638();
        class_11659.Draw draw = render(pearl, new class_4587());
        class_9280 data = (class_9280) draw.stack().components.get(class_9334.field_49637);
        String drawn = draw.stack() == class_1799.field_8037 ? "nothing"
                : draw.stack().item + (data == null ? "" : " " + data.strings());
        System.out.printf("%s: draws %s at scale %s, %d portal particles%n",
                name, drawn, draw.scale(), world.particles.size());
    }

    private static List<Object> entrypoints(String key) throws ReflectiveOperationException {
        List<Object> created = new ArrayList<>();
        for (JsonObject mod : GameClassLoader.mods()) {
            JsonArray classes = mod.getAsJsonObject("entrypoints").getAsJsonArray(key);
            for (int i = 0; classes != null && i < classes.size(); i++) {
                created.add(Class.forName(classes.get(i).getAsString()).getConstructor().newInstance());
            }
        }
        return created;
    }
}
