/*
 * Checks the mod's settings and its pearl drawing against the stubbed game. load() reaches the
 * settings class's private loader by reflection, and openAndEnter types values into the stubbed
 * Cloth Config screen. Main.render draws a pearl for 20 frames and reports what the last frame
 * drew. JUnit builds a new instance for each test, so the fields are rebuilt each time, but the
 * settings object, the client and the file config/truepearls.json outlive a test; defaults()
 * therefore resets the world and each setting the tests change.
 */
package com.mivevan.truepearls;

import static net.minecraft.client.main.Main.render;
import static org.junit.jupiter.api.Assertions.*;

import com.mivevan.truepearls.TruePearlsConfig.PearlMode;

import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;

import me.shedaniel.clothconfig2.api.ConfigScreen;

import net.minecraft.*;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The mod's jobs, with its mixins applied, run as the game runs them. */
class TruePearlsTest {
    private final TruePearlsConfig config = TruePearlsConfig.get();
    private final class_310 client = class_310.method_1551();
    /**
     * Assigning the local player inside this initializer makes it this pearl's owner, so this
     * pearl is your own.
     */
    private final class_1684 own = new class_1684(client.field_1724 = new class_746());
    /**
     * Owned by a plain entity that is not the local player, so it stands for another player's
     * pearl.
     */
    private final class_1684 other = new class_1684(new class_1297());
    /**
     * Main.render writes the item, then the custom model data strings list if there is one
     * (["truepearls_other"] prints as [truepearls_other]), then the scale of the last draw.
     */
    private final String plain = "ender_pearl at scale 1.0", marked = "ender_pearl [truepearls_other] at scale 1.0";

    @BeforeEach
    void defaults() {
        // A fresh world starts with an empty particle list, so particle checks see only this
        // test's frames.
        client.field_1687 = new class_638();
        config.pearlMode = PearlMode.NORMAL;
        config.invisibleOwnPearl = config.trailParticles = false;
        config.pearlScale = 1;
    }

    /**
     * The loader is private and static, so it is looked up by name, opened with setAccessible and
     * invoked with a null receiver.
     */
    private static TruePearlsConfig load() throws Exception {
        Method load = TruePearlsConfig.class.getDeclaredMethod("load");
        load.setAccessible(true);
        return (TruePearlsConfig) load.invoke(null);
    }

    /**
     * Saves 1.5 first so the screen opens on a known value that is not the default. It enters
     * values but never saves; each caller decides that.
     */
    private ConfigScreen openAndEnter(String scale) {
        config.pearlScale = 1.5f;
        config.save();
        ConfigScreen screen = (ConfigScreen) new TruePearlsModMenuIntegration().getModConfigScreenFactory().create(null);
        // The entry's text is label, value, default and tooltip, so this also checks that index 3
        // is the scale entry and that the range is 0.25 to 3.0.
        assertEquals("Pearl scale: 1.5 (default 1.0) - 0.25 to 3.0", screen.entries.get(3).toString());
        screen.entries.get(0).enter("SWAPPED");
        screen.entries.get(3).enter(scale);
        return screen;
    }

    @Test
    void loadsDefaultsForNoEmptyOrMalformedFileOrUnknownMode() throws Exception {
        // A relative path, matching the config folder that the FabricLoader stub creates in the
        // working directory.
        Path file = Path.of("config/truepearls.json");
        Files.deleteIfExists(file);
        assertEquals(1, load().pearlScale);
        Files.writeString(file, "");
        assertEquals(1, load().pearlScale);
        Files.writeString(file, "{");
        assertEquals(1, load().pearlScale);
        // The scale is valid but the mode names no constant: the scale is kept and only the mode
        // falls back to NORMAL.
        Files.writeString(file, "{\"pearlScale\": 2.5, \"pearlMode\": \"BIG\"}");
        assertEquals(2.5f, load().pearlScale);
        assertEquals(PearlMode.NORMAL, load().pearlMode);
    }

    @Test
    void screenShowsTheSettingsAndSavesEnteredValues() throws Exception {
        // Saving runs each entry's save consumer and then the saving runnable, which must write
        // the file, because load() reads 2.5 back from disk.
        openAndEnter("2.5").save();
        assertEquals(PearlMode.SWAPPED, config.pearlMode);
        assertEquals(2.5f, load().pearlScale);
    }

    @Test
    void screenRefusesAScaleOutOfRange() throws Exception {
        // 3.5 is above the 3.0 maximum, so the entry holds an error and save throws before any
        // consumer runs; the file keeps the 1.5 from openAndEnter.
        assertThrows(IllegalStateException.class, openAndEnter("3.5")::save);
        assertEquals(1.5f, load().pearlScale);
    }

    @Test
    void pearlModeTagsACopyOfYourOwnOrOthersPearls() {
        assertEquals(plain, render(own));
        assertEquals(marked, render(other));
        config.pearlMode = PearlMode.SWAPPED;
        assertEquals(marked, render(own));
        assertEquals(plain, render(other));
        config.pearlMode = PearlMode.VANILLA_SELF;
        assertEquals("ender_pearl [truepearls_vanilla] at scale 1.0", render(own));
        assertEquals(plain, render(other));
        // The tag must land on a copy: the pearl's own stack still has no components.
        assertTrue(own.method_7495().components.isEmpty());
    }

    @Test
    void invisibleOwnPearlHidesOnlyYourOwn() {
        config.invisibleOwnPearl = true;
        // "nothing" is printed only when the drawn stack is the shared air stack itself, not an
        // equal copy.
        assertEquals("nothing at scale 1.0", render(own));
        assertEquals(marked, render(other));
    }

    @Test
    void trailParticlesSpawnAtThePearlOnlyWhenOn() {
        other.x = 1;
        other.z = 3;
        render(other);
        assertTrue(client.field_1687.particles.isEmpty());
        config.trailParticles = true;
        // 60 frames leave no particle once in 10^11 runs.
        for (int run = 0; run < 3; run++) render(other);
        assertFalse(client.field_1687.particles.isEmpty());
        // Each particle must lie within 0.025 of the pearl's position (1, 0, 3) on every axis.
        client.field_1687.particles.forEach(at -> assertArrayEquals(new double[] {1, 0, 3}, at, 0.025));
    }

    @Test
    void pearlScaleIsDrawnBetweenAPairedPushAndPop() {
        // Main.render reports the scale at the 20th draw on one matrix stack, so only a balanced
        // push and pop reads exactly 2.5 there.
        config.pearlScale = 2.5f;
        // An unpaired push or pop would change the scale over the 20 frames on one matrix stack.
        assertEquals("ender_pearl at scale 2.5", render(own));
    }

    @Test
    void noLocalPlayerOrAnotherEntityGetsNoSpecialHandling() {
        // A flying item entity that is not a pearl, used to show that non-pearls are left alone.
        class Snowball extends class_1297 implements class_3856 {
            public class_1799 method_7495() { return new class_1799("snowball"); }
        }
        // A scale of 2 is set, yet both checks below expect 1.0, so the scale applies only to
        // pearls whose owner can be compared with a local player.
        config.pearlScale = 2;
        // Each case reuses the render state of a pearl.
        render(other);
        // The previous call left a tagged pearl copy in the shared render state; the snowball must
        // not take over its tag.
        assertEquals("snowball at scale 1.0", render(new Snowball()));
        render(other);
        // With no local player, the other pearl is drawn untagged and at scale 1.0, even though
        // the mode is NORMAL and the scale is 2.
        client.field_1724 = null;
        assertEquals(plain, render(other));
    }
}
