/** Stand-in for Minecraft's flying item entity render state. */
package net.minecraft;

public class class_10072 {
    public final class_10444 field_55320 = new class_10444();
    public double field_53325, field_53326, field_53327;
}
