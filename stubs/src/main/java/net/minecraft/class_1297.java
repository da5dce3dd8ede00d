// Stand-in for the game: an entity (id, type and position only).
package net.minecraft;

public class class_1297 {
    private final class_1299 type;
    private final int id;
    private final double x, y, z;

    public class_1297(class_1299 type, int id, double x, double y, double z) {
        this.type = type;
        this.id = id;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public int method_5628() {
        return id;
    }

    public class_1299 method_5864() {
        return type;
    }

    public double method_23317() {
        return x;
    }

    public double method_23318() {
        return y;
    }

    public double method_23321() {
        return z;
    }

    /** Why an entity leaves the world. */
    public enum class_5529 {
        DISCARDED
    }
}
