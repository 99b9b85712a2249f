/*
 * Spawns one randomised explosion burst: creation picks a frame speed from 0.35 to 0.8, any angle,
 * a random colour and a uniform scale from 0.8 to 1.5, calls shake with 3 and plays one of five
 * sounds.
 */
package owg.lgm.crazd.bosses.finale;

import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.crazd.accessories.CrazdScripts;

public class Obj_the_crazy_explode extends Entity {

    public Obj_the_crazy_explode(double X, double Y) {
        super(X, Y, 0, false, true, false, "spr_crazy_explode", null);
    }

    protected Obj_the_crazy_explode(double x, double y, int depth, boolean persistent, boolean visible, boolean solid, String spr, String msk) {
        super(x, y, depth, persistent, visible, solid, spr, msk);
    }

    @Override
    public void createEvent() {
        image_speed = 0.35 + GMLib.random(0.45);
        image_angle = GMLib.random(360);
        image_blend = CrazdScripts.randcol();
        image_xscale = 0.8 + GMLib.random(0.7);
        image_yscale = image_xscale;
        CrazdScripts.shake(3);
        GMLib.sound_play(GMLib.choose("snd_shoot5", "snd_small_explode", "snd_explode", "snd_crash", "snd_launch"));
    }

    @Override
    public void step() {
        image_blend = CrazdScripts.randcol();
        // Recolours every step and is visible on about one step in six, which flickers it until
        // the animation ends and destroys it.
        visible = GMLib.random() < 0.1666666666666666666666666666666666666666666666;
    }

    @Override
    public void animationEnd() {
        destroy();
    }
}
