/** Stand-in for Minecraft's item component types. */
package net.minecraft;

public class class_9334 {
    public static final String field_49637 = "custom_model_data";
}
