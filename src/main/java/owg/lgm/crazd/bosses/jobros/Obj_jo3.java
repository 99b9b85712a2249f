/*
 * Draws the third floating boss figure, whose glow colour follows the controller's jo3_col.
 * createEvent starts it transparent on the float path at speed 0.5 with a faster animation, and
 * with both colours set to c_run. Each step fades it in, maps jo3_col to a target colour and eases
 * toward it. render draws the body plus two counter-rotating shine layers, and alarm 0 sets the
 * drawn sprite back to mainSprite.
 */
package owg.lgm.crazd.bosses.jobros;

import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.Sprite;
import owg.lgm.crazd.accessories.CrazdConstants;
import owg.lgm.crazd.accessories.CrazdPaths;

public class Obj_jo3 extends Entity {
	int col_in;
	int color;
	int targetColor;
	
	Sprite mainSprite;
	Sprite hitSprite;
	
	double ang;
	
	public Obj_jo3(double x, double y) {
		super(x, y, -1, false, true, false, "spr_jobro3", "spr_jo_mask");
	}

	protected Obj_jo3(double x, double y, int depth, boolean persistent,
			boolean visible, boolean solid, String sprite, String mask) {
		super(x, y, depth, persistent, visible, solid, sprite, mask);
	}

	@Override
	public void createEvent() {
		image_alpha = 0;
		this.image_speed = 0.5;
		path_start(CrazdPaths.pth_float, 0.5, 1,false);
		this.col_in = 0;
		this.color = CrazdConstants.c_run;
		this.targetColor = CrazdConstants.c_run;
		
		mainSprite = Sprite.get("spr_jobro3");
		hitSprite =  Sprite.get("spr_jobro3_hit");
		
		ang = 0;
		
	}

	@Override
	public void step() {
		// Alpha climbs by 0.1 a step, so it is opaque in about ten steps.
		if (image_alpha < 1)
			image_alpha += 0.1;

		col_in = GMLib.instance(Obj_jobro_overlook.class).jo3_col;
		if (col_in == 0) {
			targetColor = CrazdConstants.c_run;
		} if (col_in == 1) {
			targetColor = CrazdConstants.c_life;
		} if (col_in == 2) {
			targetColor = CrazdConstants.c_jump;
		}
		
		// The colour closes 10% of the remaining gap each step, so a switch of jo3_col fades in.
		color = GMLib.merge_color(color, targetColor, 0.1);
	}
	
	Sprite spr_joshine = Sprite.get("spr_joshine");
	@Override
	public void render() {
		// The rotation is tied to render calls and wraps at 360 degrees.
		ang += 2;
		if (ang >= 360) ang-=360;
		GMLib.draw_sprite_ext(sprite, image_index, x, y, 1.00, 1.00, 0.00, -1, image_alpha);
		GMLib.draw_sprite_ext(spr_joshine, 0, x, y, 1.00, 1.00, ang, color, 0.35 * image_alpha);
		GMLib.draw_sprite_ext(spr_joshine, 1, x, y, 1.00, 1.00, -ang, color, 0.35 * image_alpha);
	}
	
	@Override
	public void alarmTriggered(int index) {
		switch (index) {
		case 0:	
			sprite = mainSprite;
			break;
		default:
			super.alarmTriggered(index);
		}
	}
}
