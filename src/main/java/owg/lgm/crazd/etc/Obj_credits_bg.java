/*
 * Sets up the scrolling credits backdrop: on creation it loads the backdrop image, binds it for
 * disposal along with this entity, and installs it as the visible first background of the current
 * room, moving left 2 pixels per step.
 */
package owg.lgm.crazd.etc;

import owg.lgm.Background;
import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.plaf.Engine;
import owg.lgm.room.Room;

public class Obj_credits_bg extends Entity
{
	public Obj_credits_bg(double x, double y) {
		super(x, y, 0, false, true, false, null, null);
	}

	protected Obj_credits_bg(double x, double y, int depth, boolean persistent, boolean visible, boolean solid,
			String sprite, String mask) {
		super(x, y, depth, persistent, visible, solid, sprite, mask);
	}
	
	@Override
	public void createEvent() {
		bg = Background.add(Engine.EN.gl, GMLib.file("files/CRAZ'D MISC/creditsBG.PNG", false), false);
		bindDisposal(bg);
		Room.BackgroundData background = Room.CURRENT.backgrounds[0];
		background.visible = true;
		background.setBackground(bg);
		background.hspeed = -2;
	}

	Background bg;
	
}
