/** Stand-in for Minecraft's item render state: the stack it draws. */
package net.minecraft;

public class class_10444 {
    public class_1799 stack;
}
