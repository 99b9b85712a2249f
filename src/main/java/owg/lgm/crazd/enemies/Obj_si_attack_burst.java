/*
 * Runs an invisible spawner that repeatedly creates Obj_spin_ice_attack instances for four
 * placements in room rm_14_22. createEvent matches the CC id, shifts the spawner horizontally and
 * stores a level-based delay plus the launch values. Alarm 0 fires first after 5 steps, then
 * creates an attack from those fields and re-arms with burstDelay. An unmatched id leaves every
 * field at zero.
 */
package owg.lgm.crazd.enemies;

import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.crazd.accessories.CrazdConstants;
import owg.lgm.crazd.accessories.CrazdScripts;
import owg.lgm.room.CCHandled;

@CCHandled({"rm_14_22#1", "rm_14_22#2", "rm_14_22#3", "rm_14_22#4"})
public class Obj_si_attack_burst extends Entity {

    // Steps between spawns: 70, 80, 85 or 90 for levels 4 down to 1, plus 20.
    int burstDelay;
    int burstKind;
    int burstVariant;
    int burstDepth;
    double burstHspeed;
    double burstVspeed;

    public Obj_si_attack_burst(double x, double y) {
        super(x, y, 0, false, false, false, "spr_cheese_bombs", null);
    }

    protected Obj_si_attack_burst(double x, double y, int depth, boolean persistent, boolean visible, boolean solid, String sprite, String mask) {
		super(x, y, depth, persistent, visible, solid, sprite, mask);
	}

	@Override
	public void createEvent() {
        // Ids #1 to #3 launch rightward at 4.25 with d 75 from points 16, 48 and 80 left of the
        // placement. Id #4 launches leftward at -3.25 with d 55 from 32 to the right.
        if (hasCCId("rm_14_22#1")) {
            // A calc_level outside 1 to 4 leaves burstDelay at 0, so the delay becomes 20.
            int poo = CrazdScripts.calc_level();
            if (poo == 4) {
                burstDelay = 70;
            }
            if (poo == 3) {
                burstDelay = 80;
            }
            if (poo == 2) {
                burstDelay = 85;
            }
            if (poo == 1) {
                burstDelay = 90;
            }
            // Example: level 2 gives 85 + 20 = 105 steps between attacks.
            burstDelay += 20;
            burstDepth = 75;
            burstVspeed = 0.0;
            burstHspeed = 4.25;
            burstKind = CrazdConstants.c_fridge;
            burstVariant = 1;
            x -= 16.0;
        } else if (hasCCId("rm_14_22#2")) {
            int poo = CrazdScripts.calc_level();
            if (poo == 4) {
                burstDelay = 70;
            }
            if (poo == 3) {
                burstDelay = 80;
            }
            if (poo == 2) {
                burstDelay = 85;
            }
            if (poo == 1) {
                burstDelay = 90;
            }
            burstDelay += 20;
            burstDepth = 75;
            burstVspeed = 0.0;
            burstHspeed = 4.25;
            burstKind = CrazdConstants.c_fridge;
            burstVariant = 1;
            x -= 48.0;
        } else if (hasCCId("rm_14_22#3")) {
            int poo = CrazdScripts.calc_level();
            if (poo == 4) {
                burstDelay = 70;
            }
            if (poo == 3) {
                burstDelay = 80;
            }
            if (poo == 2) {
                burstDelay = 85;
            }
            if (poo == 1) {
                burstDelay = 90;
            }
            burstDelay += 20;
            burstDepth = 75;
            burstVspeed = 0.0;
            burstHspeed = 4.25;
            burstKind = CrazdConstants.c_fridge;
            burstVariant = 1;
            x -= 80.0;
        } else if (hasCCId("rm_14_22#4")) {
            int poo = CrazdScripts.calc_level();
            if (poo == 4) {
                burstDelay = 70;
            }
            if (poo == 3) {
                burstDelay = 80;
            }
            if (poo == 2) {
                burstDelay = 85;
            }
            if (poo == 1) {
                burstDelay = 90;
            }
            burstDelay += 20;
            // Only #4 uses d 55 and a slower, leftward speed.
            burstDepth = 55;
            burstVspeed = 0.0;
            burstHspeed = -3.25;
            burstKind = CrazdConstants.c_fridge;
            burstVariant = 1;
            x += 32.0;
        }
        // First attack after 5 steps, before the level-based repeat interval takes over.
        alarm[0] = 5;
    }

    @Override
    public void alarmTriggered(int alarmIndex) {
        switch (alarmIndex) {
            case 0:
                {
                    // Creates the attack at the offset position and copies the stored values into
                    // its d, vspeed, hspeed, c and i fields.
                    Obj_spin_ice_attack aaa = GMLib.instance_create(x, y, Obj_spin_ice_attack.class);
                    aaa.d = burstDepth;
                    aaa.vspeed = burstVspeed;
                    aaa.hspeed = burstHspeed;
                    aaa.c = burstKind;
                    aaa.i = burstVariant;
                    // Re-arming here keeps the spawner firing until it is removed.
                    alarm[0] = burstDelay;
                }
                break;
            default:
                super.alarmTriggered(alarmIndex);
                break;
        }
    }

}
