/*
 * Runs at the start of removeEntity on class_638 and decides from AttackTrackerData whether the
 * removed entity counts. If it does, a phrase from getCustomKillMessage goes to
 * field_3944.method_45729. The first path matches the last attacked id within 3 seconds. The
 * second path matches a class_1657 less than 6 units from the last tracked crystal position within
 * 1 second. Output across both paths is limited to one message per second.
 */
package pelvinex.okom.mixin.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_310;
import net.minecraft.class_638;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import pelvinex.okom.AttackTrackerData;
import pelvinex.okom.OneKilOneMessage;

@Environment(EnvType.CLIENT)
@Mixin(class_638.class)
public class ClientWorldMixin {
    /**
     * Static, so every class_638 instance shares this one-second gap. It only advances when a
     * non-blank message was actually passed on.
     */
    private static long lastSentMessageTime = 0;

    @Inject(method = "removeEntity", at = @At("HEAD"))
    private void onRemoveEntity(int entityId, class_1297.class_5529 reason, CallbackInfo ci) {
        long now = System.currentTimeMillis();
        // Сначала проверяем прямое убийство через attack
        if (entityId == AttackTrackerData.lastAttackedPlayerId && now - AttackTrackerData.lastAttackTime < 3000 && now - lastSentMessageTime > 1000) {
            var client = class_310.method_1551();
            if (client.field_1687 == null) return;
            // The local player's own removal is never reported.
            if (client.field_1724 != null && entityId == client.field_1724.method_5628()) return;
            if (client.field_1724 != null) {
                String msg = OneKilOneMessage.getCustomKillMessage();
                try {
                    // An empty result means the flag is off or there are no phrases, so nothing is
                    // passed on and the timer stays unchanged.
                    if (msg != null && !msg.isBlank()) {
                        client.field_1724.field_3944.method_45729(msg);
                        lastSentMessageTime = now;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Если не удалось по attack — проверяем крушение кристалла рядом с entityId
        if (entityId != AttackTrackerData.lastAttackedPlayerId && now - AttackTrackerData.lastCrystalBreakTime < 1000) {
            var client = class_310.method_1551();
            if (client.field_1687 == null) return;
            // Injecting at HEAD means the entity can still be looked up here, before the method
            // body removes it.
            class_1297 entity = client.field_1687.method_8469(entityId);
            if (!(entity instanceof class_1657)) return;
            if (entity == client.field_1724) return;
            double dx = entity.method_23317() - AttackTrackerData.lastCrystalX;
            double dy = entity.method_23318() - AttackTrackerData.lastCrystalY;
            double dz = entity.method_23321() - AttackTrackerData.lastCrystalZ;
            // The squared distance avoids a square root: an offset of (3, 0, 4) gives 25, which is
            // inside the limit of 36.
            double distSq = dx*dx + dy*dy + dz*dz;
            if (distSq < 36 && now - lastSentMessageTime > 1000) {
                String msg = OneKilOneMessage.getCustomKillMessage();
                try {
                    if (msg != null && !msg.isBlank()) {
                        client.field_1724.field_3944.method_45729(msg);
                        lastSentMessageTime = now;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
