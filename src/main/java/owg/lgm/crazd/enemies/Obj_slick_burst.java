/*
 * Runs an invisible spawner that calls CrazdScripts.o_slick at its position with a stored
 * horizontal speed, first after one step and then every burstDelay steps. createEvent matches the
 * CC id to choose an offset, a speed and a delay. Two placements derive these from calc_level, one
 * from the global level, and the rest use fixed values.
 */
package owg.lgm.crazd.enemies;

import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.crazd.accessories.CrazdGlobals;
import owg.lgm.crazd.accessories.CrazdScripts;
import owg.lgm.room.CCHandled;

@CCHandled({"rm_27_25#9", "rm_27_25#10", "rm_28_25#2", "rm_29_25#1", "rm_29_25#2", "rm_31_25#1", "rm_32_25#1", "rm_32_25#2"})
public class Obj_slick_burst extends Entity {

    // Horizontal speed passed to o_slick; the sign sets direction.
    double hsp;
    int burstDelay;

    public Obj_slick_burst(double x, double y) {
        super(x, y, 0, false, false, false, "spr_cheese_bombs", null);
    }

    protected Obj_slick_burst(double x, double y, int depth, boolean persistent, boolean visible, boolean solid, String sprite, String mask) {
        super(x, y, depth, persistent, visible, solid, sprite, mask);
    }

    @Override
    public void createEvent() {
        if (hasCCId("rm_27_25#9")) {
            x -= 38.0;
            // The level is scaled by 2.85 and truncated. Example: level 4 gives 11.4, truncated to
            // 11, so the delay is 64 - 11 = 53.
            int arr = CrazdScripts.calc_level();
            arr = (int) (arr * 2.85);
            burstDelay = 64 - arr;
            burstDelay = GMLib.round(burstDelay);
            // Speed is twice the level, raised to at least 3 and then capped at run_max - 2.
            // Example: level 1 gives 2, raised to 3. If run_max - 2 is below 3, the cap wins.
            hsp = CrazdScripts.calc_level();
            hsp *= 2.0;
            if (hsp < 3.0) {
                hsp = 3.0;
            }
            if (hsp > CrazdGlobals.global.run_max - 2.0) {
                hsp = CrazdGlobals.global.run_max - 2.0;
            }
        } else if (hasCCId("rm_27_25#10")) {
            x += 38.0;
            int arr = CrazdScripts.calc_level();
            arr = (int) (arr * 2.85);
            burstDelay = 64 - arr;
            burstDelay = GMLib.round(burstDelay);
            hsp = CrazdScripts.calc_level();
            hsp *= 2.0;
            if (hsp < 3.0) {
                hsp = 3.0;
            }
            // Caps at run_max - 1.75, a slightly higher limit than #9, then negates the speed so
            // this spawner sends slicks leftward.
            if (hsp > CrazdGlobals.global.run_max - 1.75) {
                hsp = CrazdGlobals.global.run_max - 1.75;
            }
            hsp *= -1.0;
        } else if (hasCCId("rm_28_25#2")) {
            x += 4.0;
            hsp = 4.0;
            burstDelay = 30;
        } else if (hasCCId("rm_29_25#1")) {
            y -= 8.0;
            x -= 8.0;
            hsp = -3.0;
            burstDelay = 30;
        } else if (hasCCId("rm_29_25#2")) {
            hsp = 4.0;
            burstDelay = 60;
        } else if (hasCCId("rm_31_25#1")) {
            // Global level 2, 1 and 0 give delays of 80, 90 and 100. Any other level leaves hsp
            // and burstDelay at 0.
            if (CrazdGlobals.global.level == 2) { hsp = -4.5; burstDelay = 80; }
            if (CrazdGlobals.global.level == 1) { hsp = -4.0; burstDelay = 90; }
            if (CrazdGlobals.global.level == 0) { hsp = -4.0; burstDelay = 100; }
        } else if (hasCCId("rm_32_25#1")) {
            hsp = -4.5;
            burstDelay = 80;
        } else if (hasCCId("rm_32_25#2")) {
            hsp = -4.0;
            burstDelay = 90;
        }
        // A one-step wait makes the first slick appear almost immediately.
        alarm[0] = 1;
    }

    @Override
    public void alarmTriggered(int alarmIndex) {
        switch (alarmIndex) {
            case 0:
                CrazdScripts.o_slick(hsp, x, y);
                // Re-arming inside the handler repeats the call at burstDelay intervals.
                alarm[0] = burstDelay;
                break;
            default:
                super.alarmTriggered(alarmIndex);
                break;
        }
    }

}
