/*
 * Runs an invisible spawner that repeatedly creates Obj_spin_pea_attack instances for six
 * placements in room rm_17_18 and six in rm_20_18. createEvent matches the CC id, offsets the
 * spawner so the attack enters along one axis, and stores a level-based delay, a speed of 6 in the
 * chosen direction, d 115, kind c_pea and variant 1. Alarm 0 fires first after 5 steps, then
 * creates an attack from the stored fields and re-arms itself with burstDelay. An unmatched id
 * leaves every field at zero.
 */
package owg.lgm.crazd.enemies;

import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.crazd.accessories.CrazdConstants;
import owg.lgm.crazd.accessories.CrazdScripts;
import owg.lgm.room.CCHandled;

@CCHandled({"rm_17_18#1", "rm_17_18#2", "rm_17_18#3", "rm_17_18#4", "rm_17_18#5", "rm_17_18#6", "rm_20_18#1", "rm_20_18#2", "rm_20_18#3", "rm_20_18#4", "rm_20_18#5", "rm_20_18#6"})
public class Obj_sp_attack_burst extends Entity {

    // Steps between spawns: 90, 100, 105 or 110 for levels 4 down to 1, plus 5.
    int burstDelay;
    int burstDepth;
    int burstKind;
    int burstVariant;
    // Only one of the two speeds is nonzero in each branch, so every attack travels straight along
    // one axis.
    double burstHspeed;
    double burstVspeed;

    public Obj_sp_attack_burst(double x, double y) {
        super(x, y, 0, false, false, false, "spr_cheese_bombs", null);
    }

    protected Obj_sp_attack_burst(double x, double y, int depth, boolean persistent, boolean visible, boolean solid, String sprite, String mask) {
		super(x, y, depth, persistent, visible, solid, sprite, mask);
	}

	@Override
	public void createEvent() {
        // Ids #1 to #3 start 160, 100 and 40 left of the placement and move right. Ids #4 to #6
        // start 160, 200 and 40 above it and move down.
        if (hasCCId("rm_17_18#1")) {
            // A calc_level outside 1 to 4 leaves burstDelay at 0, so the delay becomes 5.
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
            // Example: level 1 gives 110 + 5 = 115 steps between attacks.
            burstDelay += 5;
            x -= 160.0;
            burstDepth = 115;
            burstVspeed = 0.0;
            burstHspeed = 6.0;
            burstKind = CrazdConstants.c_pea;
            burstVariant = 1;
        } else if (hasCCId("rm_17_18#2")) {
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
            burstDelay += 5;
            x -= 100.0;
            burstDepth = 115;
            burstVspeed = 0.0;
            burstHspeed = 6.0;
            burstKind = CrazdConstants.c_pea;
            burstVariant = 1;
        } else if (hasCCId("rm_17_18#3")) {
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
            burstDelay += 5;
            x -= 40.0;
            burstDepth = 115;
            burstVspeed = 0.0;
            burstHspeed = 6.0;
            burstKind = CrazdConstants.c_pea;
            burstVariant = 1;
        } else if (hasCCId("rm_17_18#4")) {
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
            burstDelay += 5;
            // From here the offset is vertical and the launch is downward at 6, matching the
            // upward shift.
            y -= 160.0;
            burstDepth = 115;
            burstVspeed = 6.0;
            burstHspeed = 0.0;
            burstKind = CrazdConstants.c_pea;
            burstVariant = 1;
        } else if (hasCCId("rm_17_18#5")) {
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
            burstDelay += 5;
            y -= 200.0;
            burstDepth = 115;
            burstVspeed = 6.0;
            burstHspeed = 0.0;
            burstKind = CrazdConstants.c_pea;
            burstVariant = 1;
        } else if (hasCCId("rm_17_18#6")) {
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
            burstDelay += 5;
            y -= 40.0;
            burstDepth = 115;
            burstVspeed = 6.0;
            burstHspeed = 0.0;
            burstKind = CrazdConstants.c_pea;
            burstVariant = 1;
        } else if (hasCCId("rm_20_18#1")) {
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
            burstDelay += 5;
            burstDepth = 115;
            burstVspeed = 0.0;
            burstHspeed = 6.0;
            burstKind = CrazdConstants.c_pea;
            burstVariant = 1;
        } else if (hasCCId("rm_20_18#2")) {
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
            burstDelay += 5;
            x -= 120.0;
            burstDepth = 115;
            burstVspeed = 0.0;
            burstHspeed = 6.0;
            burstKind = CrazdConstants.c_pea;
            burstVariant = 1;
        } else if (hasCCId("rm_20_18#3")) {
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
            burstDelay += 5;
            y -= 80.0;
            burstDepth = 115;
            burstVspeed = 6.0;
            burstHspeed = 0.0;
            burstKind = CrazdConstants.c_pea;
            burstVariant = 1;
        } else if (hasCCId("rm_20_18#4")) {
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
            burstDelay += 5;
            // Ids #4 and #5 start 120 and 80 below the placement and launch upward at -6.
            y += 120.0;
            burstDepth = 115;
            burstVspeed = -6.0;
            burstHspeed = 0.0;
            burstKind = CrazdConstants.c_pea;
            burstVariant = 1;
        } else if (hasCCId("rm_20_18#5")) {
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
            burstDelay += 5;
            y += 80.0;
            burstDepth = 115;
            burstVspeed = -6.0;
            burstHspeed = 0.0;
            burstKind = CrazdConstants.c_pea;
            burstVariant = 1;
        } else if (hasCCId("rm_20_18#6")) {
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
            burstDelay += 5;
            // The only leftward launcher: it starts 16 to the right and moves at -6.
            x += 16.0;
            burstDepth = 115;
            burstVspeed = 0.0;
            burstHspeed = -6.0;
            burstKind = CrazdConstants.c_pea;
            burstVariant = 1;
        }
        // First attack after 5 steps; later attacks wait burstDelay.
        alarm[0] = 5;
    }

    @Override
    public void alarmTriggered(int alarmIndex) {
        switch (alarmIndex) {
            case 0:
                {
                    // Creates the attack at the offset position and copies the stored values into
                    // its d, vspeed, hspeed, c and i fields.
                    Obj_spin_pea_attack aaa = GMLib.instance_create(x, y, Obj_spin_pea_attack.class);
                    aaa.d = burstDepth;
                    aaa.vspeed = burstVspeed;
                    aaa.hspeed = burstHspeed;
                    aaa.c = burstKind;
                    aaa.i = burstVariant;
                    // Re-arming inside the handler keeps the spawner firing for as long as it
                    // exists.
                    alarm[0] = burstDelay;
                }
                break;
            default:
                // Other alarm indices are handed to the base Entity.
                super.alarmTriggered(alarmIndex);
                break;
        }
    }

}
