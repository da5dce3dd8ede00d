/*
 * A config screen with a text field, an add button and an on/off toggle in the top row, and below
 * them a list of up to 10 phrases with a delete label beside each. It works on the live list from
 * ModPhrases.getPhrases(), and every change goes through ModPhrases, so it is saved at once.
 * Clicking a row copies that phrase into the field and selects it; Enter then writes the field
 * back over that index. The render and click handlers compute the row boxes in the same way, so
 * they must be changed together.
 */
package pelvinex.okom.gui;

import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_4185;
import net.minecraft.class_437;

import org.lwjgl.glfw.GLFW;

import pelvinex.okom.ModPhrases;

@Environment(EnvType.CLIENT)
public class PhrasesConfigScreen extends class_437 {
    private class_342 inputField;
    private class_4185 addButton;
    private class_4185 toggleButton;
    private List<String> phrases;
    /**
     * Set to -1 when no row is chosen; otherwise it is an absolute index into phrases, not a
     * visible row number.
     */
    private int selected = -1;
    private int listStartY = 40;
    private int listEntryHeight = 20;
    /**
     * The index of the first drawn row, kept between 0 and size minus VISIBLE_LINES.
     */
    private int scrollOffset = 0;
    private static final int VISIBLE_LINES = 10;

    public PhrasesConfigScreen() {
        super(class_2561.method_43471("gui.okom.title"));
    }

    @Override
    protected void method_25426() {
        // This is the same list object that ModPhrases mutates, so adds and removals show up
        // without a reload.
        phrases = ModPhrases.getPhrases();
        inputField = new class_342(this.field_22793, this.field_22789 / 2 - 100, 20, 200, 20, class_2561.method_43471("gui.okom.new_phrase"));
        // Blank input is ignored. After an add, the field is cleared and the selection dropped, so
        // a later Enter cannot overwrite an old row.
        addButton = class_4185.method_46430(class_2561.method_43471("gui.okom.add_phrase"), btn -> {
            String text = inputField.method_1882();
            if (!text.isBlank()) {
                ModPhrases.addPhrase(text);
                inputField.method_1852("");
                selected = -1;
            }
        }).method_46434(this.field_22789 / 2 + 110, 20, 100, 20).method_46431();
        // Flips and saves the flag, then relabels this button from the new state.
        toggleButton = class_4185.method_46430(getToggleText(), btn -> {
            ModPhrases.setEnabled(!ModPhrases.isEnabled());
            toggleButton.method_25355(getToggleText());
        }).method_46434(this.field_22789 / 2 - 210, 20, 100, 20).method_46431();
        this.method_37063(inputField);
        this.method_37063(addButton);
        this.method_37063(toggleButton);
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        this.method_25420(context);
        context.method_27534(this.field_22793, this.field_22785, this.field_22789 / 2, 5, 0xFFFFFF);
        super.method_25394(context, mouseX, mouseY, delta);
        // For example, 14 phrases give maxScroll 4; with scrollOffset 2, rows 2 to 11 are drawn.
        int maxScroll = Math.max(0, phrases.size() - VISIBLE_LINES);
        int start = scrollOffset;
        int end = Math.min(phrases.size(), scrollOffset + VISIBLE_LINES);
        for (int i = start; i < end; i++) {
            // Rows are placed relative to the first visible one, so the row at scrollOffset sits
            // at y 40, the next at 60, and so on.
            int y = listStartY + (i - start) * listEntryHeight;
            int color = i == selected ? 0xFFAA00 : 0xFFFFFF;
            context.method_25303(this.field_22793, phrases.get(i), this.field_22789 / 2 - 100, y, color);
            // delete button
            int delX = this.field_22789 / 2 + 110;
            // This is the same 80-wide box that the click handler tests for deletion.
            if (mouseX >= delX && mouseX <= delX + 80 && mouseY >= y && mouseY <= y + listEntryHeight) {
                context.method_25294(delX, y, delX + 80, y + listEntryHeight, 0x55FF0000); // highlight
            }
            context.method_25303(this.field_22793, class_2561.method_43471("gui.okom.delete").getString(), delX + 10, y + 5, 0xFF5555);
        }
        if (maxScroll > 0) {
            // The thumb height is 2000 divided by the phrase count, with a floor of 20; 14 phrases
            // give 142 pixels.
            int barHeight = Math.max(20, (VISIBLE_LINES * VISIBLE_LINES * listEntryHeight) / Math.max(1, phrases.size()));
            // The thumb travels the 200-pixel track minus its own height: 14 phrases at offset 2
            // give 40 + 58 * 2 / 4 = 69.
            int barY = listStartY + (VISIBLE_LINES * listEntryHeight - barHeight) * scrollOffset / maxScroll;
            context.method_25294(this.field_22789 / 2 + 200, listStartY, this.field_22789 / 2 + 210, listStartY + VISIBLE_LINES * listEntryHeight, 0xFF222222);
            context.method_25294(this.field_22789 / 2 + 200, barY, this.field_22789 / 2 + 210, barY + barHeight, 0xFF888888);
        }
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        int start = scrollOffset;
        int end = Math.min(phrases.size(), scrollOffset + VISIBLE_LINES);
        for (int i = start; i < end; i++) {
            int y = listStartY + (i - start) * listEntryHeight;
            // click to select
            if (mouseX >= this.field_22789 / 2 - 100 && mouseX <= this.field_22789 / 2 + 100 && mouseY >= y && mouseY <= y + listEntryHeight) {
                selected = i;
                inputField.method_1852(phrases.get(i));
                return true;
            }
            // delete button
            int delX = this.field_22789 / 2 + 110;
            if (mouseX >= delX && mouseX <= delX + 80 && mouseY >= y && mouseY <= y + listEntryHeight) {
                // This shortens the same list the loop is reading, which is why the method returns
                // right away.
                ModPhrases.removePhrase(i);
                // Keeps selected on the same phrase: deleting row 2 while row 5 is selected moves
                // the selection to 4.
                if (selected == i) selected = -1;
                else if (selected > i) selected--;
                // A shorter list lowers maxScroll, so the offset is clamped to it again.
                scrollOffset = Math.min(scrollOffset, Math.max(0, phrases.size() - VISIBLE_LINES));
                return true;
            }
        }
        return super.method_25402(mouseX, mouseY, button);
    }

    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        // Enter is only handled while a row is selected; otherwise the key goes to the default
        // handling.
        if (selected != -1 && keyCode == GLFW.GLFW_KEY_ENTER) {
            // setPhrase ignores an out-of-range index, and a blank field is stored as is.
            ModPhrases.setPhrase(selected, inputField.method_1882());
            selected = -1;
            inputField.method_1852("");
            return true;
        }
        return super.method_25404(keyCode, scanCode, modifiers);
    }

    @Override
    public boolean method_25401(double mouseX, double mouseY, double amount) {
        int maxScroll = Math.max(0, phrases.size() - VISIBLE_LINES);
        if (maxScroll > 0) {
            // amount is truncated to an int, so a wheel delta below 1 scrolls nothing; a positive
            // amount lowers the offset.
            scrollOffset = Math.max(0, Math.min(maxScroll, scrollOffset - (int)amount));
        }
        return super.method_25401(mouseX, mouseY, amount);
    }

    private class_2561 getToggleText() {
        return ModPhrases.isEnabled() ? class_2561.method_43471("gui.okom.toggle_on") : class_2561.method_43471("gui.okom.toggle_off");
    }
}
