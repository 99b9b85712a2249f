/*
 * Death effect left where the spinner boss was defeated: its create event pays out rewards and
 * sets state once, then the fan pieces drift outward and grow while the figure fades and is
 * removed.
 */
package owg.lgm.crazd.bosses.spinner;

import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.Sprite;
import owg.lgm.crazd.accessories.CrazdGlobals;
import owg.lgm.crazd.accessories.CrazdScripts;
import owg.lgm.crazd.collects.orbs.Obj_orb3;

public class Obj_spinner_dead extends Entity
{
    Sprite fi, si;
    int i, c;
    double ang, dis, alp;
    int tim;

    public Obj_spinner_dead(double x, double y)
    {
        super(x, y, -30, false, true, false, "spr_spinner_face", "spr_spinner_mask");
    }

    protected Obj_spinner_dead(double x, double y, int depth, boolean persistent, boolean visible, boolean solid, String sprite, String mask)
    {
        super(x, y, depth, persistent, visible, solid, sprite, mask);
    }

    @Override
    public void createEvent()
    {
        // One-time rewards and state: heal, coinC with 25, vars[25] set to 1 and trackSet to 28.
        CrazdScripts.heal_player();
        CrazdScripts.coinC(this, 25);
        CrazdGlobals.global.vars[25] = 1;
        CrazdGlobals.global.trackSet = 28;
        this.fi = Sprite.get("spr_spinner_face");
        this.si = Sprite.get("spr_spinner_fan");
        this.i = CrazdScripts.calc_level();
        this.c = GMLib.c_red;
        this.ang = GMLib.<Obj_spinner> instance(Obj_spinner.class).ang;
        this.dis = 0.1;
        this.alp = 1;
        GMLib.sound_play("snd_boss_kill");
        this.tim = 0;
        // With vars[54] at 0 an Obj_orb3 appears at (320, 400); otherwise the boss wall is hidden
        // instead.
        if (CrazdGlobals.global.vars[54] == 0)
            GMLib.instance_create(320, 400, Obj_orb3.class);
        else
            CrazdScripts.hide_boss_wall();
    }

    @Override
    public void step()
    {
        this.dis += 0.25;
        this.tim += 1;
        // Slow fade for 300 steps (0.075 in total), then ten times faster: the remaining 0.925
        // takes about 370 steps, roughly 670 steps in all.
        if (this.tim < 300)
            this.alp -= 0.00025;
        else
            this.alp -= 0.0025;
        if (this.alp <= 0)
            this.destroy();
    }

    Sprite spr_spinner_hurt = Sprite.get("spr_spinner_hurt");

    @Override
    public void render()
    {
        // Fans move out by dis/6.5 pixels and scale by 1 + dis/100: after 400 steps dis is about
        // 100, so they sit about 15 pixels out at double size.
        for (int b = 0; b < 360; b += 90)
            GMLib.draw_sprite_ext(this.si, this.i, this.x + GMLib.lengthdir_x(this.dis / 6.5, this.ang + b), this.y + GMLib.lengthdir_y(this.dis / 6.5, this.ang + b), 1 + (this.dis / 100.0), 1 + (this.dis / 100.0), this.ang + b, -1, this.alp);
        GMLib.draw_sprite_ext(this.spr_spinner_hurt, this.i, this.x, this.y, 1 + (this.dis / 92.0), 1 + (this.dis / 92.0), 0, -1, this.alp);
    }
}
