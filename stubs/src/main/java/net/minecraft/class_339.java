// Stand-in for the game: a widget with a place and a label, which a screen draws and hands clicks
// and keys to.
package net.minecraft;

public abstract class class_339 {
    int x, y, width, height;
    class_2561 message;

    class_339(class_2561 message) {
        this.message = message;
    }

    /** Sets where the widget stands and how large it is. */
    void place(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public void method_25355(class_2561 message) {
        this.message = message;
    }

    boolean isMouseOver(double mouseX, double mouseY) {
        return mouseX >= x && mouseX < x + width && mouseY >= y && mouseY < y + height;
    }

    abstract void render(class_332 context, class_327 renderer);

    void onClick() {
    }

    boolean keyPressed(int keyCode) {
        return false;
    }

    boolean charTyped(char character) {
        return false;
    }
}
