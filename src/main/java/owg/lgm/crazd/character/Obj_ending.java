/*
 * Shows the good-ending image with its origin at room position 0,0. createEvent loads the image as
 * a one-frame sprite, passes it to bindDisposal and attaches the Tml_ending timeline. render draws
 * that sprite through draw_self.
 */
package owg.lgm.crazd.character;

import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.Sprite;
import owg.lgm.crazd.accessories.CrazdScripts;
import owg.lgm.crazd.timelines.thisisagroup.Tml_ending;
import owg.lgm.plaf.Engine;

public class Obj_ending extends Entity {

	Sprite img;
	
	public Obj_ending(double x, double y) {
		super(x, y, -3, false, true, false, null, null);
	}

	protected Obj_ending(double x, double y, int depth, boolean persistent, boolean visible, boolean solid,
			String sprite, String mask) {
		super(x, y, depth, persistent, visible, solid, sprite, mask);
	}

	@Override
	public void createEvent() {
		String location = "files/CRAZ'D BGs/fgGoodEnd.PNG";
		img = Sprite.add(Engine.EN.gl, GMLib.file(location, false), 1, false, false, 0, 0);
		bindDisposal(img);
		timeline = new Tml_ending(this);
	}

	@Override
    public void render() {
		// The sprite and position are forced each frame, so earlier changes to x, y or sprite have
		// no effect on the drawing.
		sprite = img;
		x = 0;
		y = 0;
		CrazdScripts.draw_self(this);
    }

}
