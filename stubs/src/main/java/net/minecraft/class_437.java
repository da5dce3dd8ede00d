// Stand-in for the game: a screen. It draws its widgets, gives a click to the widget under the
// mouse (which takes focus), closes on Escape and hands other keys and typed characters to the
// focused widget.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_437 {
    protected final class_2561 field_22785;
    public int field_22789;
    protected class_327 field_22793;
    private final List<class_339> children = new ArrayList<>();
    private class_339 focused;

    protected class_437(class_2561 title) {
        field_22785 = title;
    }

    /** Called by the client when the screen opens. */
    void init(class_327 renderer, int width) {
        field_22793 = renderer;
        field_22789 = width;
        children.clear();
        focused = null;
        method_25426();
    }

    protected void method_25426() {
    }

    protected <T extends class_339> T method_37063(T widget) {
        children.add(widget);
        return widget;
    }

    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        for (class_339 child : children) child.render(context, field_22793);
    }

    /** The stand-in draws no background. */
    public void method_25420(class_332 context) {
    }

    public boolean method_25402(double mouseX, double mouseY, int button) {
        for (class_339 child : children) {
            if (child.isMouseOver(mouseX, mouseY)) {
                focused = child;
                child.onClick();
                return true;
            }
        }
        return false;
    }

    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        if (keyCode == 256) {
            class_310.method_1551().method_1507(null);
            return true;
        }
        return focused != null && focused.keyPressed(keyCode);
    }

    boolean charTyped(char character) {
        return focused != null && focused.charTyped(character);
    }

    public boolean method_25401(double mouseX, double mouseY, double amount) {
        return false;
    }
}
