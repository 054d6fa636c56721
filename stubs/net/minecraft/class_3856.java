/** Stand-in for Minecraft's flying item entity, drawn as its stack. */
package net.minecraft;

public interface class_3856 {
    class_1799 method_7495();
}
