/*
 * A polishing target placed at a random x that fades in, loses toughness each time a touching
 * character presses action, and once toughness reaches zero fades out, pays out coins and destroys
 * itself. The fad field drives the phases: 1 fades in, 0 accepts polishing, 2 fades out.
 * handleCollisions and canAction act only in phase 0, and render layers a shine frame whose alpha
 * follows the remaining toughness.
 */
package owg.lgm.crazd.scenery.gamestuph;

import java.util.Iterator;

import owg.lgm.Collider;
import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.Sprite;
import owg.lgm.crazd.accessories.Actionable;
import owg.lgm.crazd.accessories.CrazdScripts;
import owg.lgm.crazd.character.Obj_cha;
import owg.lgm.crazd.collects.coin.Obj_coinC;

public class Obj_gems_polish extends Entity implements Collider, Actionable {
	
	int fad;
	boolean drop;
	double tough;
	int col;
	double alp;
	int coins;

	public Obj_gems_polish(double x, double y) {
		super(x, y, 1, false, true, false, "spr_gems_polish", null);
	}

	protected Obj_gems_polish(double x, double y, int depth, boolean persistent, boolean visible, boolean solid,
			String sprite, String mask) {
		super(x, y, depth, persistent, visible, solid, sprite, mask);
	}

	@Override
	public void createEvent() {
		final int bitch = 432;
		
		// x ranges from 144 to 576, and tough lies between 0.5 and 1. That makes coins about 8 to
		// 15, and each polish removes 0.025, so using it up takes 20 to 40 polishes.
		x = 144 + GMLib.round(GMLib.random(bitch));
		col = CrazdScripts.randcol();
		alp = 0;
		tough = 0.5 + GMLib.random(0.5);
		coins = GMLib.round(tough * 15);
		fad = 1;
		drop = true;
	}

	@Override
	public void step() {
		if (this.fad == 1) {
			if (this.alp < 1) {
				this.alp += 0.1;
			}
			// Clamping to exactly 1 matters because repeated 0.1 steps can land just under or over
			// 1, and the coin payout in phase 2 tests alp == 1.
			if (this.alp >= 1) {
				this.alp = 1;
				this.fad = 0;
			}
		}
		if (this.fad == 2) {
			if (this.alp == 1 && drop == true) {
				GMLib.sound_play("snd_nice");
				for (int i = 0; i < coins; i++) {
					GMLib.instance_create(x, y, Obj_coinC.class);
				}
			}
			if (this.alp > 0) {
				this.alp -= 0.1;
			}
			if (this.alp <= 0) {
				destroy();
			}
		}
		if (this.tough <= 0) {
			this.tough = 0;
			this.fad = 2;
		}
		
	}

	Sprite spr_action = Sprite.get("spr_action");
	
	@Override
	public void render() {
		if (this.tough <= 0) {
			this.tough = 0;
		}
		GMLib.draw_sprite_ext(sprite, 0, x, y, 1, 1, 0, col, this.alp);
		GMLib.draw_sprite_ext(sprite, 1, x, y, 1, 1, 0, -1, this.tough * this.alp);
		 if (canAction()) {
			 GMLib.draw_sprite(spr_action, 0, x, y - 35);
		 }
	}

	@Override
	public void handleCollisions() {
		for (Obj_cha other : super.<Obj_cha>getCollisions(Obj_cha.class)) {
			if (CrazdScripts.s_action() == true && this.tough > 0 && this.fad == 0) {
					if (GMLib.sound_isplaying("snd_polish")) {
						GMLib.sound_stop("snd_polish");
					}
					GMLib.sound_play("snd_polish");
					other.polish = true;
					this.tough -= 0.025;
			}
			if (super.isDisposed()) return;
		}
		super.handleCollisions();
	}

	@Override
	public boolean canAction() {
		if (place_meeting(x, y, Obj_cha.class) && this.tough > 0 && this.fad == 0) {
			return true;
		}
		return false;
	}
}
