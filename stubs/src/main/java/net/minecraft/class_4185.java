// Stand-in for the game: a button that runs its action when clicked. The stand-in's builder is the
// button itself.
package net.minecraft;

public class class_4185 extends class_339 {
    private final PressAction onPress;

    private class_4185(class_2561 message, PressAction onPress) {
        super(message);
        this.onPress = onPress;
    }

    public static class_4185 method_46430(class_2561 message, PressAction onPress) {
        return new class_4185(message, onPress);
    }

    public class_4185 method_46434(int x, int y, int width, int height) {
        place(x, y, width, height);
        return this;
    }

    public class_4185 method_46431() {
        return this;
    }

    @Override
    void render(class_332 context, class_327 renderer) {
        context.method_27534(renderer, message, x + width / 2, y + (height - 8) / 2, 0xFFFFFF);
    }

    @Override
    void onClick() {
        onPress.onPress(this);
    }

    public interface PressAction {
        void onPress(class_4185 button);
    }
}
