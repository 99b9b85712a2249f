/*
 * An invisible spawner. On a repeating alarm it plays a shot sound and creates an Obj_star_attack
 * at the origin, and the star then repositions itself at the top edge. The base interval is chosen
 * by the placement id, halved and trimmed. It is then shortened by ten steps per player level
 * above 1, and that interval is reused for every later shot.
 */
package owg.lgm.crazd.enemies;

import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.crazd.accessories.CrazdScripts;
import owg.lgm.room.CCHandled;
import owg.util.math.IntDiv;

@CCHandled({
	"rm_32_12#1",
	"rm_33_12#1",
	"rm_34_12#1",
	"rm_35_12#1",
	"rm_36_12#1",
	"rm_37_12#1",
	"rm_37_12#2",
	"rm_38_12#1",
	"rm_39_12#2",
	"rm_39_11#3",
	"rm_38_11#1",
	"rm_37_11#1",
	"rm_37_11#2",
	"rm_36_11#1",
	"rm_35_11#1",
	"rm_34_11#1",
	"rm_34_11#2",
	"rm_33_11#1",
	"rm_33_11#2",
	"rm_32_11#2",
	"rm_32_11#3"
})
public class Obj_star_attack_burst extends Entity {
	
	// Variables =========================================
	int delay;
	int levelOffset;

	// Constructors ======================================
	public Obj_star_attack_burst(double x, double y) {
		super(x, y, 0, false, false, false, "spr_cheese_burster", null);
	}

	protected Obj_star_attack_burst(double x, double y, int depth, boolean persistent, boolean visible, boolean solid,
			String sprite, String mask) {
		super(x, y, depth, persistent, visible, solid, sprite, mask);
	}

	@Override
	public void createEvent() {
		// An id outside this chain leaves delay at its default of 0.
		if (hasCCId("rm_32_12#1"))delay=300;
		else if (hasCCId("rm_33_12#1"))delay=290;
		else if (hasCCId("rm_34_12#1"))delay=280;
		else if (hasCCId("rm_35_12#1"))delay=270;
		else if (hasCCId("rm_36_12#1"))delay=260;
		else if (hasCCId("rm_37_12#1"))delay=120;
		else if (hasCCId("rm_37_12#2"))delay=100;
		else if (hasCCId("rm_38_12#1"))delay=240;
		else if (hasCCId("rm_39_12#2"))delay=230;
		else if (hasCCId("rm_39_11#3"))delay=220;
		else if (hasCCId("rm_38_11#1"))delay=210;
		else if (hasCCId("rm_37_11#1"))delay=120;
		else if (hasCCId("rm_37_11#2"))delay=140;
		else if (hasCCId("rm_36_11#1"))delay=190;
		else if (hasCCId("rm_35_11#1"))delay=180;
		else if (hasCCId("rm_34_11#1"))delay=180;
		else if (hasCCId("rm_34_11#2"))delay=170;
		else if (hasCCId("rm_33_11#1"))delay=170;
		else if (hasCCId("rm_33_11#2"))delay=160;
		else if (hasCCId("rm_32_11#2"))delay=160;
		else if (hasCCId("rm_32_11#3"))delay=150;
		
		// Example: rm_32_12#1 gives 300, halved to 150; since that exceeds 120, it drops to 120.
		// rm_37_12#2 gives 100, halved to 50, which is kept.
		delay=IntDiv.roundDiv(delay,2);
		if (delay>120)delay-=30;
		
		// higher levels fire faster
		levelOffset=CrazdScripts.calc_level();
		// Level 1 gives no offset; level 3 gives 20, so a 120-step interval becomes 100.
		levelOffset--;
		levelOffset*=10;
		
		alarm[0] = delay - levelOffset;
	}

	@Override
	public void alarmTriggered(int alarmIndex) {
		switch (alarmIndex) {
			case 0:
				GMLib.sound_play("snd_shoot4");
				GMLib.instance_create(0,0,Obj_star_attack.class);
				// The rearm uses the stored delay and levelOffset, so the interval stays fixed for
				// this spawner's lifetime.
				alarm[0] = delay - levelOffset;
				break;
				
			default:
				super.alarmTriggered(alarmIndex);
		}
	}

}
