// Stand-in for the game: a player entity.
package net.minecraft;

public class class_1657 extends class_1297 {
    public class_1657(int id, double x, double y, double z) {
        super(class_1299.PLAYER, id, x, y, z);
    }
}
