// Stand-in for the game: the draw context; it prints each draw call as one line.
package net.minecraft;

public class class_332 {
    public void method_27534(class_327 renderer, class_2561 text, int centerX, int y, int color) {
        System.out.printf("text \"%s\" centered %d,%d #%06x%n", text.getString(), centerX, y, color);
    }

    public void method_25303(class_327 renderer, String text, int x, int y, int color) {
        System.out.printf("text \"%s\" %d,%d #%06x%n", text, x, y, color);
    }

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        System.out.printf("fill %d,%d %d,%d #%06x%n", x1, y1, x2, y2, color);
    }
}
