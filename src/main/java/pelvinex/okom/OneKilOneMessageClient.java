/*
 * Client entry point: it registers a key binding that defaults to the O key through
 * KeyBindingHelper. At the end of every client tick it opens PhrasesConfigScreen when method_1436
 * reports the binding and field_1755 is null.
 */
package pelvinex.okom;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_304;

import org.lwjgl.glfw.GLFW;

import pelvinex.okom.gui.PhrasesConfigScreen;

@Environment(EnvType.CLIENT)
public class OneKilOneMessageClient implements ClientModInitializer {
    public static class_304 openGuiKeyBinding;

    @Override
    public void onInitializeClient() {
        openGuiKeyBinding = KeyBindingHelper.registerKeyBinding(new class_304(
            "key.onekillonemessage.opengui",
            GLFW.GLFW_KEY_O,
            "category.onekillonemessage"
        ));

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // Открытие GUI по нажатию клавиши
            if (openGuiKeyBinding.method_1436()) {
                if (client.field_1755 == null) {
                    client.method_1507(new PhrasesConfigScreen());
                }
            }
        });
    }
}
