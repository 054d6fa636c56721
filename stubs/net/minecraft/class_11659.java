/** Stand-in for Minecraft's render command queue: keeps each item handed to it with its scale. */
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_11659 {
    public record Draw(class_1799 stack, float scale) { }

    public final List<Draw> draws = new ArrayList<>();
}
