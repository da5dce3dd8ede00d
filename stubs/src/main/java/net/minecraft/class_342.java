// Stand-in for the game: a one-line text field; typed characters are appended, Backspace removes one.
package net.minecraft;

public class class_342 extends class_339 {
    private String text = "";

    public class_342(class_327 renderer, int x, int y, int width, int height, class_2561 message) {
        super(message);
        place(x, y, width, height);
    }

    public String method_1882() {
        return text;
    }

    public void method_1852(String text) {
        this.text = text;
    }

    @Override
    void render(class_332 context, class_327 renderer) {
        context.method_25303(renderer, text, x + 4, y + 6, 0xE0E0E0);
    }

    @Override
    boolean keyPressed(int keyCode) {
        if (keyCode != 259 || text.isEmpty()) return false;
        text = text.substring(0, text.length() - 1);
        return true;
    }

    @Override
    boolean charTyped(char character) {
        // Unlike the game's text field, this stub has no length limit or cursor: characters simply
        // append.
        text += character;
        return true;
    }
}
