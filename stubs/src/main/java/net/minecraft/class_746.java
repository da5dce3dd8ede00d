// Stand-in for the game: the local player, with its connection to the server.
package net.minecraft;

public class class_746 extends class_1657 {
    public final class_634 field_3944 = new class_634();

    public class_746(int id, double x, double y, double z) {
        super(id, x, y, z);
    }
}
