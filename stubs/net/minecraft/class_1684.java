/** Stand-in for Minecraft's thrown ender pearl. */
package net.minecraft;

public class class_1684 extends class_1297 implements class_3856 {
    private final class_1297 owner;
    private final class_1799 stack = new class_1799("ender_pearl");

    public class_1684(class_1297 owner) { this.owner = owner; }

    /**
     * Returns the owner given at construction, while Minecraft looks the owner up and can give
     * null.
     */
    public class_1297 method_24921() { return owner; }

    @Override
    public class_1799 method_7495() { return stack; }
}
