// Stand-in for the game: the client. A window 640 by 360 GUI units and a world holding the local
// player (id 0 at 0 64 0). It reads one command a line from standard input (see the README), then
// runs one client tick and, while a screen is open, draws one frame at the last mouse position.
package net.minecraft;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;

public class class_310 {
    private static class_310 instance;
    public class_437 field_1755;
    public class_239 field_1765;
    public final class_746 field_1724 = new class_746(0, 0, 64, 0);
    public final class_638 field_1687 = new class_638();
    private final class_327 textRenderer = new class_327();
    private int mouseX, mouseY;

    public static class_310 method_1551() {
        return instance;
    }

    /**
     * Unlike the game's client, this stub gives the new screen only a width, makes no close call
     * on the replaced screen, and prints the new screen's name.
     */
    public void method_1507(class_437 screen) {
        field_1755 = screen;
        if (screen != null) screen.init(textRenderer, 640);
        System.out.println("screen: " + (screen == null ? "none" : screen.getClass().getSimpleName()));
    }

    /** The player's attack at the crosshair; true when it points at an entity. */
    public boolean doAttack() {
        // Unlike the game, which also swings and sends the attack, this stub only reports whether
        // the crosshair holds an entity hit.
        return field_1765 instanceof class_3966;
    }

    public static void main(String[] args) throws Exception {
        instance = new class_310();
        instance.field_1687.addEntity(instance.field_1724);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            try {
                instance.run(line.stripLeading());
            } catch (RuntimeException e) {
                System.out.println("unknown command: " + line);
            }
            ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(instance);
            if (instance.field_1755 != null) {
                instance.field_1755.method_25394(new class_332(), instance.mouseX, instance.mouseY, 0);
            }
        }
    }

    private void run(String line) throws InterruptedException {
        String[] a = line.split("\\s+");
        switch (a[0]) {
            case "key" -> {
                int key = a[1].matches("[A-Za-z]") ? Character.toUpperCase(a[1].charAt(0)) : Integer.parseInt(a[1]);
                if (field_1755 != null) field_1755.method_25404(key, 0, 0);
                else class_304.onKeyPressed(key);
            }
            case "type" -> {
                for (char c : line.substring(5).toCharArray()) {
                    if (field_1755 != null) field_1755.charTyped(c);
                }
            }
            case "click" -> {
                mouseX = Integer.parseInt(a[1]);
                mouseY = Integer.parseInt(a[2]);
                if (field_1755 != null) field_1755.method_25402(mouseX, mouseY, 0);
            }
            case "scroll" -> {
                if (field_1755 != null) field_1755.method_25401(Double.parseDouble(a[1]), Double.parseDouble(a[2]), Double.parseDouble(a[3]));
            }
            case "spawn" -> {
                int id = Integer.parseInt(a[2]);
                double x = Double.parseDouble(a[3]), y = Double.parseDouble(a[4]), z = Double.parseDouble(a[5]);
                field_1687.addEntity(switch (a[1]) {
                    case "player" -> new class_1657(id, x, y, z);
                    case "crystal" -> new class_1297(class_1299.field_6110, id, x, y, z);
                    default -> throw new IllegalArgumentException(a[1]);
                });
            }
            case "attack" -> {
                class_1297 target = field_1687.method_8469(Integer.parseInt(a[1]));
                field_1765 = target == null ? null : new class_3966(target);
                doAttack();
            }
            case "remove" -> field_1687.removeEntity(Integer.parseInt(a[1]), class_1297.class_5529.DISCARDED);
            case "wait" -> Thread.sleep(Long.parseLong(a[1]));
            default -> throw new IllegalArgumentException(a[0]);
        }
    }
}
