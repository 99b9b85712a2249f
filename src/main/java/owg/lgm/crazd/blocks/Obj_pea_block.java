/*
 * Shows frame 3 of its sprite and calls CrazdScripts.crazify on itself every 2 to 5 steps. Each
 * step it saves the image properties as they stand after that call, then resets scale and angle.
 * render draws only the saved copies, so it shows what step captured before the reset.
 */
package owg.lgm.crazd.blocks;

import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.Sprite;
import owg.lgm.crazd.accessories.CrazdScripts;

public class Obj_pea_block extends Entity {

	public Obj_pea_block(double x, double y) {
		super(x, y, 0, false, true, true, "spr_endstatue_items", "spr_pea_mask");
	}
	
	protected Obj_pea_block(double x, double y, int depth, boolean persistant, boolean visible, boolean solid, String imageName, String solidName) {
		super(x, y, depth, persistant, visible, solid, imageName, solidName);
	}

	int frameCount;
	int spawnInterval;
	int savedBlend;
	double savedXScale;
	double savedYScale;
	double savedAngle;
	double savedAlpha;
	Sprite savedSprite;
	double savedImageIndex;

	@Override
	public void createEvent() {
		this.image_single(3);
		 frameCount=0;
		 spawnInterval=2+GMLib.floor(GMLib.random(4));
		 savedXScale=this.image_xscale;
		 savedYScale=this.image_yscale;
		 savedAngle=this.image_angle;
		 savedBlend=this.image_blend;
		 savedAlpha=this.image_alpha;
		 savedSprite = sprite;
		 savedImageIndex = image_index;
	}

	@Override
	public void step() { 
		frameCount++;
		if (frameCount>=spawnInterval) {
			frameCount = 0;
			// floor(random(4)) yields 0 to 3, giving a fresh interval of 2 to 5 steps.
			spawnInterval = 2 + GMLib.floor(GMLib.random(4));
			CrazdScripts.crazify(this);
		}
		savedXScale = image_xscale;
		savedYScale = image_yscale;
		savedAngle=image_angle;
		savedBlend=image_blend;
		savedAlpha=image_alpha;
		savedSprite = sprite;
		savedImageIndex = image_index;
		// The reset follows the save, so the live scale and angle are back at 1, 1 and 0 when the
		// next step begins.
		image_xscale = 1;
		image_yscale = 1;
		image_angle = 0;
	}

	@Override
	public void render() {
		GMLib.draw_sprite_ext(savedSprite,savedImageIndex  ,x,y,savedXScale,savedYScale,savedAngle,savedBlend,savedAlpha);
	}
}
