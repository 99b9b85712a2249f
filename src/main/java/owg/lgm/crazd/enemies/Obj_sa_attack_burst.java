/*
 * Runs an invisible spawner that repeatedly creates Obj_spin_asylum_attack instances for nine
 * placements in room rm_27_14. createEvent matches this instance's CC id, moves the spawner to its
 * launch point and stores the delay and launch values. Alarm 0 fires first after 5 steps, then
 * creates one attack from the stored fields and re-arms itself with burstDelay, so the spawner
 * keeps firing for as long as it exists. An instance whose id matches no branch keeps every field
 * at zero.
 */
package owg.lgm.crazd.enemies;

import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.crazd.accessories.CrazdConstants;
import owg.lgm.crazd.accessories.CrazdScripts;
import owg.lgm.room.CCHandled;

@CCHandled({"rm_27_14#1", "rm_27_14#2", "rm_27_14#3", "rm_27_14#4", "rm_27_14#5", "rm_27_14#6", "rm_27_14#7", "rm_27_14#8", "rm_27_14#9"})
public class Obj_sa_attack_burst extends Entity {

    // Steps between spawns, derived from calc_level plus 15.
    int burstDelay;
    int burstKind;
    int burstVariant;
    // Copied into the spawned attack's d field; 110 for every placement.
    int burstDepth;
    double burstHspeed;
    // Vertical launch speed: 8 (downward) for spawners moved above their start, -8 (upward) for
    // spawners moved below it.
    double burstVspeed;

    public Obj_sa_attack_burst(double x, double y) {
        super(x, y, 0, false, false, false, "spr_cheese_bombs", null);
    }

    protected Obj_sa_attack_burst(double x, double y, int depth, boolean persistent, boolean visible, boolean solid, String sprite, String mask) {
		super(x, y, depth, persistent, visible, solid, sprite, mask);
	}

	@Override
	public void createEvent() {
        // Each branch shares the same delay table and launch values and differs only in the
        // vertical offset and direction. Ids #1, #2, #5 and #6 start 160 above the placement and
        // fall, #3 and #4 start 40 and 80 above, and #7 to #9 start 40, 80 and 120 below and rise.
        if (hasCCId("rm_27_14#1")) {
            // Level 4 gives 90, level 3 gives 100, level 2 gives 105 and level 1 gives 110. Any
            // other value leaves burstDelay at 0, which makes the final delay 15.
            int poo = CrazdScripts.calc_level();
            if (poo == 4) {
                burstDelay = 90;
            }
            if (poo == 3) {
                burstDelay = 100;
            }
            if (poo == 2) {
                burstDelay = 105;
            }
            if (poo == 1) {
                burstDelay = 110;
            }
            // Example: level 3 gives 100 + 15 = 115 steps between attacks.
            burstDelay += 15;
            y -= 160.0;
            burstDepth = 110;
            burstVspeed = 8.0;
            burstHspeed = 0.0;
            burstKind = CrazdConstants.c_asylum;
            burstVariant = 0;
        } else if (hasCCId("rm_27_14#2")) {
            int poo = CrazdScripts.calc_level();
            if (poo == 4) {
                burstDelay = 90;
            }
            if (poo == 3) {
                burstDelay = 100;
            }
            if (poo == 2) {
                burstDelay = 105;
            }
            if (poo == 1) {
                burstDelay = 110;
            }
            burstDelay += 15;
            y -= 160.0;
            burstDepth = 110;
            burstVspeed = 8.0;
            burstHspeed = 0.0;
            burstKind = CrazdConstants.c_asylum;
            burstVariant = 0;
        } else if (hasCCId("rm_27_14#3")) {
            int poo = CrazdScripts.calc_level();
            if (poo == 4) {
                burstDelay = 90;
            }
            if (poo == 3) {
                burstDelay = 100;
            }
            if (poo == 2) {
                burstDelay = 105;
            }
            if (poo == 1) {
                burstDelay = 110;
            }
            burstDelay += 15;
            // Starts only 40 above, so it fires from nearer the placement than #1.
            y -= 40.0;
            burstDepth = 110;
            burstVspeed = 8.0;
            burstHspeed = 0.0;
            burstKind = CrazdConstants.c_asylum;
            burstVariant = 0;
        } else if (hasCCId("rm_27_14#4")) {
            int poo = CrazdScripts.calc_level();
            if (poo == 4) {
                burstDelay = 90;
            }
            if (poo == 3) {
                burstDelay = 100;
            }
            if (poo == 2) {
                burstDelay = 105;
            }
            if (poo == 1) {
                burstDelay = 110;
            }
            burstDelay += 15;
            y -= 80.0;
            burstDepth = 110;
            burstVspeed = 8.0;
            burstHspeed = 0.0;
            burstKind = CrazdConstants.c_asylum;
            burstVariant = 0;
        } else if (hasCCId("rm_27_14#5")) {
            int poo = CrazdScripts.calc_level();
            if (poo == 4) {
                burstDelay = 90;
            }
            if (poo == 3) {
                burstDelay = 100;
            }
            if (poo == 2) {
                burstDelay = 105;
            }
            if (poo == 1) {
                burstDelay = 110;
            }
            burstDelay += 15;
            // Ids #5 and #6 repeat the #1 setup exactly.
            y -= 160.0;
            burstDepth = 110;
            burstVspeed = 8.0;
            burstHspeed = 0.0;
            burstKind = CrazdConstants.c_asylum;
            burstVariant = 0;
        } else if (hasCCId("rm_27_14#6")) {
            int poo = CrazdScripts.calc_level();
            if (poo == 4) {
                burstDelay = 90;
            }
            if (poo == 3) {
                burstDelay = 100;
            }
            if (poo == 2) {
                burstDelay = 105;
            }
            if (poo == 1) {
                burstDelay = 110;
            }
            burstDelay += 15;
            y -= 160.0;
            burstDepth = 110;
            burstVspeed = 8.0;
            burstHspeed = 0.0;
            burstKind = CrazdConstants.c_asylum;
            burstVariant = 0;
        } else if (hasCCId("rm_27_14#7")) {
            int poo = CrazdScripts.calc_level();
            if (poo == 4) {
                burstDelay = 90;
            }
            if (poo == 3) {
                burstDelay = 100;
            }
            if (poo == 2) {
                burstDelay = 105;
            }
            if (poo == 1) {
                burstDelay = 110;
            }
            burstDelay += 15;
            // Ids #7 to #9 move the spawner below the placement and launch upward at -8.
            y += 40.0;
            burstDepth = 110;
            burstVspeed = -8.0;
            burstHspeed = 0.0;
            burstKind = CrazdConstants.c_asylum;
            burstVariant = 0;
        } else if (hasCCId("rm_27_14#8")) {
            int poo = CrazdScripts.calc_level();
            if (poo == 4) {
                burstDelay = 90;
            }
            if (poo == 3) {
                burstDelay = 100;
            }
            if (poo == 2) {
                burstDelay = 105;
            }
            if (poo == 1) {
                burstDelay = 110;
            }
            burstDelay += 15;
            y += 80.0;
            burstDepth = 110;
            burstVspeed = -8.0;
            burstHspeed = 0.0;
            burstKind = CrazdConstants.c_asylum;
            burstVariant = 0;
        } else if (hasCCId("rm_27_14#9")) {
            int poo = CrazdScripts.calc_level();
            if (poo == 4) {
                burstDelay = 90;
            }
            if (poo == 3) {
                burstDelay = 100;
            }
            if (poo == 2) {
                burstDelay = 105;
            }
            if (poo == 1) {
                burstDelay = 110;
            }
            burstDelay += 15;
            y += 120.0;
            burstDepth = 110;
            burstVspeed = -8.0;
            burstHspeed = 0.0;
            burstKind = CrazdConstants.c_asylum;
            burstVariant = 0;
        }
        // The first attack comes after a short fixed wait of 5 steps; later ones follow at the
        // slower burstDelay.
        alarm[0] = 5;
    }

    @Override
    public void alarmTriggered(int alarmIndex) {
        switch (alarmIndex) {
            case 0:
                {
                    // Spawns at the spawner's current position, which createEvent has already
                    // offset.
                    Obj_spin_asylum_attack aaa = GMLib.instance_create(x, y, Obj_spin_asylum_attack.class);
                    aaa.d = burstDepth;
                    aaa.vspeed = burstVspeed;
                    aaa.hspeed = burstHspeed;
                    aaa.c = burstKind;
                    aaa.i = burstVariant;
                    // Re-arming inside the handler makes the spawner repeat indefinitely.
                    alarm[0] = burstDelay;
                }
                break;
            default:
                // Other alarm indices fall through to the base Entity handling.
                super.alarmTriggered(alarmIndex);
                break;
        }
    }
    
}
