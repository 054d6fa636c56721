/** Stand-in for Minecraft's entity: an id and a position. */
package net.minecraft;

import java.util.UUID;

public class class_1297 {
    private final UUID uuid = UUID.randomUUID();
    public double x, y, z;

    public UUID method_5667() { return uuid; }
}
