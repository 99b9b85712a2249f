/*
 * A thrown food piece. createEvent gives it a random spin angle, mirroring, frame and launch
 * velocity, and step then accelerates it downward and destroys it once it falls below y 496.
 */
package owg.lgm.crazd.bosses.mrfridge;

import owg.lgm.Entity;
import owg.lgm.GMLib;

public class  Obj_fridge_food extends Entity { 

public Obj_fridge_food(double x, double y) {
	super(x, y, 0, false, true, false, "spr_fridge_food", null);
}

protected Obj_fridge_food(double x, double y, int depth, boolean persistent, boolean visible, boolean solid, String sprite, String mask) {
	super(x, y, depth, persistent, visible, solid, sprite, mask);
}

@Override
public void createEvent() {
image_angle=GMLib.random(360);
image_xscale = GMLib.choose(1,-1);
hspeed = GMLib.random(3);
// vspeed starts in [3,6). If it is negated and then reduced by 2 it lands in (-8,-5], so the piece
// flies up; otherwise it lands in [1,4) and the piece falls at once.
vspeed = 3+GMLib.random(3);
hspeed*=GMLib.choose(-1,1);
vspeed*=GMLib.choose(-1,1);
vspeed-=2;
image_single(GMLib.floor(GMLib.random(7)));
}
@Override
public void step() {
if (vspeed<8)
    {vspeed+=0.45;}
    // The spin rate follows vspeed, so the piece turns faster as it falls.
    image_angle+=vspeed;
    if (y>432+64)
        {destroy();}
}

}
