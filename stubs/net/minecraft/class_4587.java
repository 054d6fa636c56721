/** Stand-in for Minecraft's matrix stack, reduced to a stack of uniform scales. */
package net.minecraft;

import java.util.ArrayDeque;
import java.util.Deque;

public class class_4587 {
    final Deque<Float> scales = new ArrayDeque<>(java.util.List.of(1f));

    public void method_22903() { scales.push(scales.peek()); }

    public void method_22905(float x, float y, float z) { scales.push(scales.pop() * x); }

    public void method_22909() { scales.pop(); }
}
