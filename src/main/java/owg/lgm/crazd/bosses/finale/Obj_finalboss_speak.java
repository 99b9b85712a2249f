/*
 * Shows the final boss standing and speaking. Creation moves global slot 57 from 1 to 2 when slot
 * 50 is at least 2; otherwise the instance destroys itself. A Tml_speak_finalboss timeline runs
 * the sequence while the boss drifts along pth_float at speed 0.25. Each frame draws eight random
 * effect sprites, the boss, and, while powered, eight glow layers whose alpha is alp2 times
 * image_alpha.
 */
package owg.lgm.crazd.bosses.finale;

import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.Sprite;
import owg.lgm.crazd.accessories.CrazdGlobals;
import owg.lgm.crazd.accessories.CrazdPaths;
import owg.lgm.crazd.accessories.CrazdScripts;
import owg.lgm.crazd.timelines.finalboss.Tml_speak_finalboss;

public class Obj_finalboss_speak extends Entity {

    public Obj_finalboss_speak(double X, double Y) {
        super(X, Y, 0, false, true, false, "spr_doctor_stand", null);
    }

    protected Obj_finalboss_speak(double x, double y, int depth, boolean persistent, boolean visible, boolean solid, String spr, String msk) {
        super(x, y, depth, persistent, visible, solid, spr, msk);
    }

    public double alp2;
    public double wnt;
    /**
     * Render skips the glow layers while this is false; it is public, so code outside the class
     * can switch it.
     */
    public boolean powered;

    @Override
    public void createEvent() {
        if (CrazdGlobals.global.vars[57] == 1 && CrazdGlobals.global.vars[50] >= 2)
            CrazdGlobals.global.vars[57] = 2;
        else
            destroy();
        image_speed = .7;
        image_alpha = 1;
        alp2 = .1;
        wnt = .6;
        alarm[0] = 15;
        powered = true;
        path_start(CrazdPaths.pth_float, 0.25, 1, false);
        timeline = new Tml_speak_finalboss(this);
    }

    @Override
    public void step() {
        // Fades image_alpha back in by 0.1 per step whenever it is below 1, taking ten steps from
        // 0.
        if (image_alpha < 1) image_alpha += .1;
        // alp2 eases toward wnt by 0.05 per step, about ten steps between 0.1 and 0.6.
        if (alp2 < wnt) alp2 += .05;
        if (alp2 > wnt) alp2 -= .05;
    }

    Sprite spr_inspector_effect = Sprite.get("spr_inspector_effect");
    Sprite spr_doctor_glow = Sprite.get("spr_doctor_glow");

    @Override
    public void render() {
        for (int i = 0; i < 8; i++){
            int oX = GMLib.floor(GMLib.random(16));
            int oY = GMLib.floor(GMLib.random(16));
            oX *= GMLib.choose(1, -1);
            oY *= GMLib.choose(1, -1);
            GMLib.draw_sprite_ext(spr_inspector_effect, GMLib.floor(GMLib.random(10)), x + oX, y + oY, image_xscale / GMLib.choose(1.0, 1.25, 1.5, 1.75, 2.0), image_xscale / GMLib.choose(1.0, 1.25, 1.5, 1.75, 2.0), GMLib.floor(GMLib.random(360)), CrazdScripts.randcol(), 0.175);
        }
        CrazdScripts.draw_self(this);
        if (powered) for (int ag = 0; ag < 8; ag++) {
            double angr = GMLib.random(6);
            angr *= GMLib.choose(1, -1, 0);
            GMLib.draw_sprite_ext(spr_doctor_glow, ag, x, y, image_xscale, image_yscale, angr, CrazdScripts.randcol(), alp2 * image_alpha);
        }
    }

    @Override
    public void alarmTriggered(int index) {
        switch (index) {
            case 0:
                // The saved copy keeps the two ifs from undoing each other: with wnt at 0.6 the
                // first test fails and the second sets 0.1.
                double a = wnt;
                if (a == .1) {
                    wnt = .6;
                }
                if (a == .6) {
                    wnt = .1;
                }
                alarm[1] = 15;
                break;
            default:
                super.alarmTriggered(index);
                break;
        }
    }
}
