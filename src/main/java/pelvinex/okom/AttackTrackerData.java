/*
 * Mutable static state that AttackTrackerMixin writes and ClientWorldMixin reads: one target id
 * with its time, plus a second time with coordinates.
 */
package pelvinex.okom;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class AttackTrackerData {
    public static int lastAttackedPlayerId = -1;
    public static long lastAttackTime = 0;
    public static long lastCrystalBreakTime = 0;
    public static double lastCrystalX = 0, lastCrystalY = 0, lastCrystalZ = 0;
}
