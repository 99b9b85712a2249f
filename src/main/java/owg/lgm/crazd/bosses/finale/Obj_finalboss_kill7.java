/*
 * Draws and animates the final boss in its last destruction sequence, which exists only while
 * global slot 57 holds 9, drifts along pth_float and runs a Tml_kill_finalboss7 timeline. Each
 * step spins it 8 degrees, darkens its blend colour a little and keeps the HUD, area and coin
 * displays hidden. Render draws a cloud of random effect sprites, then the rotated boss tinted by
 * that colour, then eight randomly coloured glow layers.
 */
package owg.lgm.crazd.bosses.finale;

import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.Sprite;
import owg.lgm.crazd.accessories.CrazdGlobals;
import owg.lgm.crazd.accessories.CrazdPaths;
import owg.lgm.crazd.accessories.CrazdScripts;
import owg.lgm.crazd.etc.Obj_noleft;
import owg.lgm.crazd.timelines.finalboss.Tml_kill_finalboss7;

public class Obj_finalboss_kill7 extends Entity {

    public Obj_finalboss_kill7(double X, double Y) {
        super(X, Y, 0, false, true, false, "spr_doctor_destroy", null);
    }

    protected Obj_finalboss_kill7(double x, double y, int depth, boolean persistent, boolean visible, boolean solid, String spr, String msk) {
        super(x, y, depth, persistent, visible, solid, spr, msk);
    }

    double angle;
    double alphaPulse;
    double targetAlpha;
    /**
     * Nothing in this class sets dod to true; while it is true, step runs crazify and adds another
     * 8 degrees, spinning 16 per step in total.
     */
    public boolean dod;
    boolean powered;

    @Override
    public void createEvent() {
        GMLib.instance_create(0, 0, Obj_noleft.class);
        if (CrazdGlobals.global.vars[57] != 9) destroy();
        image_speed = 1.1000000000;
        image_alpha = 1;
        angle = 0;
        alphaPulse = .1;
        targetAlpha = .6;
        alarm[0] = 15;
        powered = true;
        path_start(CrazdPaths.pth_float, 0.75, 1, false);
        timeline = new Tml_kill_finalboss7(this);
        // The int -1 has every bit set. step() blends it toward c_black (0xFF000000), moving
        // 0.00025 of the remaining gap each step, so it darkens very slowly.
        blendColor = -1;
        dod = false;
    }

    int blendColor;

    @Override
    public void step() {
        // Slowly fade the blend colour towards black
        blendColor = GMLib.merge_color(blendColor, GMLib.c_black, 0.00025);
        angle += 8;
        if (angle >= 360) angle -= 360;
        // alphaPulse eases toward targetAlpha by 0.05 per step, so going from 0.1 to 0.6 takes
        // about ten steps.
        if (alphaPulse < targetAlpha) alphaPulse += .05;
        if (alphaPulse > targetAlpha) alphaPulse -= .05;
        if (dod) {
            CrazdScripts.crazify(this);
            angle += 8;
        }
        CrazdScripts.hideHUD();
        CrazdScripts.hideAREA();
        CrazdScripts.hideCOINS();
    }

    Sprite spr_inspector_effect = Sprite.get("spr_inspector_effect");
    Sprite spr_doctor_glow = Sprite.get("spr_doctor_glow");

    @Override
    public void render() {
        // Thirteen effect sprites per frame, each offset 0 to 15 pixels either way on each axis,
        // with a random frame, rotation and colour and alpha 0.175; width and height each divide
        // image_xscale by an independently chosen factor from 1 to 2.
        for (int i = 0; i < 13; i++) {
            int oX = GMLib.floor(GMLib.random(16));
            int oY = GMLib.floor(GMLib.random(16));
            oX *= GMLib.choose(1, -1);
            oY *= GMLib.choose(1, -1);
            GMLib.draw_sprite_ext(spr_inspector_effect, GMLib.floor(GMLib.random(10)), x + oX, y + oY, image_xscale / GMLib.choose(1.0, 1.25, 1.5, 1.75, 2.0), image_xscale / GMLib.choose(1.0, 1.25, 1.5, 1.75, 2.0), GMLib.floor(GMLib.random(360)), CrazdScripts.randcol(), 0.175);
        }
        image_angle = angle;
        image_blend = blendColor;
        CrazdScripts.draw_self(this);
        for (int ag = 0; ag < 8; ag++) {
            // Each of the eight glow frames gets a fresh random alpha below 1 and turns up to 6
            // degrees either way, or not at all.
            alphaPulse = GMLib.random(1);
            double angr = GMLib.random(6);
            angr *= GMLib.choose(1, -1, 0);
            GMLib.draw_sprite_ext(spr_doctor_glow, ag, x, y, image_xscale, image_yscale, angr, CrazdScripts.randcol(), alphaPulse * image_alpha);
        }
    }

    @Override
    public void alarmTriggered(int index) {
        switch (index) {
            case 0:
                double a = targetAlpha;
                // targetAlpha flips only when it holds exactly 0.1 or 0.6; the first firing, 15
                // steps after creation, turns 0.6 into 0.1.
                if (a == .1) {
                    targetAlpha = .6;
                }
                if (a == .6) {
                    targetAlpha = .1;
                }
                alarm[1] = 15;
                break;
            default:
                super.alarmTriggered(index);
                break;
        }
    }
}
