/*
 * Runs at the start of doAttack on class_310. When field_1765 is a class_3966 hit, it takes that
 * hit's target and records it into AttackTrackerData for ClientWorldMixin. A class_1657 target
 * stores its id and the current time. A target whose type equals class_1299.field_6110 stores the
 * time and its coordinates. Both branches require field_1724 to be non-null.
 */
package pelvinex.okom.mixin.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1657;
import net.minecraft.class_239;
import net.minecraft.class_310;
import net.minecraft.class_3966;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import pelvinex.okom.AttackTrackerData;

@Environment(EnvType.CLIENT)
@Mixin(class_310.class)
public class AttackTrackerMixin {
    @Inject(method = "doAttack", at = @At("HEAD"))
    private void onDoAttack(CallbackInfoReturnable<Boolean> cir) {
        class_310 client = (class_310)(Object)this;
        class_239 hit = client.field_1765;
        // Any other kind of hit yields null, which both checks below reject.
        class_1297 target = (hit instanceof class_3966 entityHit) ? entityHit.method_17782() : null;
        if (target instanceof class_1657 && client.field_1724 != null) {
            // Only the latest id is kept, so attacking a second player replaces the first.
            AttackTrackerData.lastAttackedPlayerId = target.method_5628();
            AttackTrackerData.lastAttackTime = System.currentTimeMillis();
        }
        // Track End Crystal
        if (target != null && target.method_5864() == class_1299.field_6110 && client.field_1724 != null) {
            AttackTrackerData.lastCrystalBreakTime = System.currentTimeMillis();
            AttackTrackerData.lastCrystalX = target.method_23317();
            AttackTrackerData.lastCrystalY = target.method_23318();
            AttackTrackerData.lastCrystalZ = target.method_23321();
        }
    }
}
