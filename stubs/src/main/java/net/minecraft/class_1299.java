// Stand-in for the game: an entity type.
package net.minecraft;

public class class_1299 {
    public static final class_1299 PLAYER = new class_1299();
    /** The End Crystal. */
    public static final class_1299 field_6110 = new class_1299();
}
