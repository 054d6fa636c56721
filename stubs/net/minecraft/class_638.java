/** Stand-in for Minecraft's client world: keeps where each particle was added. */
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_638 {
    public final List<double[]> particles = new ArrayList<>();

    public void method_8406(Object type, double x, double y, double z, double vx, double vy, double vz) {
        particles.add(new double[] {x, y, z});
    }
}
