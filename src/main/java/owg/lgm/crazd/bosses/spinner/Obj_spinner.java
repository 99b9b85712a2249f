/*
 * Runs a spinning fan boss as a per-step state machine. Mode 0 swings the fan 45 degrees away from
 * where it started, then launches the boss at the player. Mode 1 brakes that dash while spinning
 * back, and after max_h dashes it switches to mode 2, a slow 80-degree swing during which can_hit
 * is 1 and a red hurt overlay fades in. Mode 2 ends either by finishing the swing or by the FLOP
 * alarm; both flag a miss if no hit came and reset the dash count. Alarm 1 parks the boss in mode
 * 3 and flashes it, and while visible the boss leaves an Obj_spinner_fade ghost every second step.
 */
package owg.lgm.crazd.bosses.spinner;

import owg.lgm.Collider;
import owg.lgm.Entity;
import owg.lgm.Fonts;
import owg.lgm.GMLib;
import owg.lgm.Sprite;
import owg.lgm.crazd.accessories.CrazdGlobals;
import owg.lgm.crazd.accessories.CrazdScripts;
import owg.lgm.crazd.blocks.Obj_block;
import owg.lgm.crazd.blocks.Obj_blokk;
import owg.lgm.crazd.blocks.Obj_boss_wall;
import owg.lgm.crazd.blocks.Obj_upblock;
import owg.lgm.gl.BMFontRenderer;
import owg.util.math.IntDiv;

public class Obj_spinner extends Entity implements Collider
{
    /**
     * Hits left; step swaps the boss for Obj_spinner_dead once this is zero or less, and
     * Obj_spinner_attack shots get faster as it drops.
     */
    public int life;
    /**
     * Fan rotation in degrees, folded back into 0..360 at the end of each step and copied to
     * image_angle.
     */
    public double ang;
    /**
     * Fade-in factor, raised by 0.1 per step up to 1 and used as the alpha of the fan and face
     * here and of every ghost.
     */
    public double ttl;
    public boolean hurt;
    public boolean failed_hit; // Set when a vulnerable phase ended without the boss being hit.
    /**
     * Number of Obj_spinner_attack shots per TIMEHIT alarm; it also raises inc and max_h.
     */
    public int time_hit;
    /**
     * 1 only during the vulnerable mode 2 window; render eases the hurt overlay toward it.
     */
    public int can_hit;
    /**
     * State of the step machine: 0 swing and launch, 1 braking dash, 2 vulnerable swing, 3 frozen
     * while flashing.
     */
    int mode;
    /**
     * inc is the per-step rotation and braking amount, recomputed every step; stang is the angle a
     * swing started from, with -1 meaning the current ang is captured on the next swing step.
     */
    double inc, stang;
    public int i;
    public int c;
    /**
     * Colour that c blends toward: red while vulnerable, otherwise -1.
     */
    int targetColor;

    public Obj_spinner(double x, double y)
    {
        super(x, y, -30, false, true, false, "spr_spinner_mask", null);
    }

    protected Obj_spinner(final double x, final double y, final int depth, final boolean persistent, final boolean visible, final boolean solid, final String sprite, final String mask)
    {
        super(x, y, depth, persistent, visible, solid, sprite, mask);
    }

    @Override
    public void createEvent()
    {
        CrazdScripts.bossName();
        GMLib.sound_play("snd_boss_start");
        CrazdGlobals.global.trackSet = 13;
        this.fi = Sprite.get("spr_spinner_face");
        this.si = Sprite.get("spr_spinner_fan");
        this.i = CrazdScripts.calc_level();
        this.c = -1;
        this.targetColor = -1;
        this.hurt = false;
        this.life = 4;
        this.time_hit = 0;
        this.can_hit = 0;
        this.mode = 0;
        this.ang = 0;
        this.stang = 0;
        this.n = 0;
        this.how = 0;
        this.fls = 0;
        this.inc = Obj_spinner.this.time_hit + (this.i / 4.0);
        // Arms the TIMEHIT alarm; the alarm handler re-arms it the same way each time it fires.
        CrazdScripts.set_spinner_alarm(this);
        int secks = CrazdScripts.calc_level();
        secks = IntDiv.roundDiv(secks, 2);
        this.max_h = Obj_spinner.this.time_hit + secks + 3;
        this.h_a = 0.0;
        this.ttl = 0.0;
        // Random starting spot for the remaining-dash counter drawn in render.
        this.ax = GMLib.floor(GMLib.random(640.0));
        this.ay = GMLib.floor(GMLib.random(480.0));
        this.count17 = 0;
    }

    @Override
    public void step()
    {
        if (this.ttl < 1.0)
            this.ttl += 0.1;
        // After any missed vulnerable window the boss needs only two dashes before opening again;
        // nothing in this class clears failed_hit.
        if (this.failed_hit)
            this.max_h = 2;
        else
        {
            // Dashes before the vulnerable phase are time_hit plus half the level via
            // IntDiv.roundDiv, plus 1 while time_hit is 0 and 3 after that; for example time_hit 2
            // with a half-level of 3 gives 2 + 3 + 3 = 8.
            int secks = CrazdScripts.calc_level();
            secks = IntDiv.roundDiv(secks, 2);
            this.max_h = Obj_spinner.this.time_hit + secks + (Obj_spinner.this.time_hit == 0 ? 1 : 3);
        }
        // inc is ceil(time_hit + level/3): at level 4 with time_hit 0 that is ceil(1.33) = 2, and
        // at level 7 it is 3.
        this.inc = Obj_spinner.this.time_hit + (this.i / 3.0);
        this.inc = GMLib.ceil(Obj_spinner.this.inc);
        double spd;
        // Dash speed stays 5 until inc passes 2, then grows 1.8 per unit: inc 3 gives 3 + 5.4 =
        // 8.4, and each launch uses 1.2 times this.
        if (Obj_spinner.this.inc > 2.0)
            spd = 3 + (Obj_spinner.this.inc * 1.8);
        else
            spd = 5.0;
        if (Obj_spinner.this.mode == 0)
        { // Curving
            // -1 marks a fresh swing, so the current angle becomes the reference only once.
            if (Obj_spinner.this.stang == -1)
                Obj_spinner.this.stang = Obj_spinner.this.ang;
            this.typ = 0;
            // Swings down when there is room above 45 degrees, otherwise up; stang cannot be both
            // at most 45 and at least 315, so one of the two always applies and typ never stays 0.
            if (Obj_spinner.this.stang - 45 > 0)
                Obj_spinner.this.typ = 1;
            if (Obj_spinner.this.stang + 45 < 360 && Obj_spinner.this.typ == 0)
                Obj_spinner.this.typ = 2;
            if (Obj_spinner.this.typ == 1)
            {
                // Rotates by inc until the 45-degree swing is complete; the test below runs in the
                // same step, so the launch happens on the step the target is reached or passed.
                if (Obj_spinner.this.ang > Obj_spinner.this.stang - 45)
                    Obj_spinner.this.ang -= Obj_spinner.this.inc;
                if (Obj_spinner.this.ang <= Obj_spinner.this.stang - 45)
                {
                    Obj_spinner.this.mode = 1;
                    Obj_spinner.this.stang = -1;
                    GMLib.sound_play("snd_shoot3");
                    // Launches straight at the player; the mode 1 block below then starts braking
                    // in this same step.
                    final double direction = CrazdScripts.plyr_dir(Obj_spinner.this);
                    final double speed = spd * 1.2;
                    Obj_spinner.this.setDirSp(direction, speed);
                }
            }
            if (Obj_spinner.this.typ == 2)
            {
                if (Obj_spinner.this.ang < Obj_spinner.this.stang + 45)
                    Obj_spinner.this.ang += Obj_spinner.this.inc;
                if (Obj_spinner.this.ang >= Obj_spinner.this.stang + 45)
                {
                    Obj_spinner.this.mode = 1;
                    Obj_spinner.this.stang = -1;
                    GMLib.sound_play("snd_shoot3");
                    final double direction = CrazdScripts.plyr_dir(Obj_spinner.this);
                    final double speed = spd * 1.2;
                    Obj_spinner.this.setDirSp(direction, speed);
                }
            }
        }
        if (Obj_spinner.this.mode == 1)
        {
            // Brakes by inc/20 per step through accelerate, whose returned speed decides below
            // when the dash has stopped.
            final double speed = this.accelerate(-Obj_spinner.this.inc / 20.0);
            // While dashing, the spin runs opposite to the swing and 1.25 times faster.
            if (Obj_spinner.this.typ == 1)
                Obj_spinner.this.ang += Obj_spinner.this.inc * 1.25;
            if (Obj_spinner.this.typ == 2)
                Obj_spinner.this.ang -= Obj_spinner.this.inc * 1.25;
            // Once stopped, the dash is counted; after max_h of them the boss opens for hits, with
            // the FLOP alarm giving the window at most 260 steps.
            if (speed <= 0)
            {
                this.hspeed = 0;
                this.vspeed = 0;
                Obj_spinner.this.how += 1;
                if (Obj_spinner.this.how < Obj_spinner.this.max_h)
                    Obj_spinner.this.mode = 0;
                else
                {
                    Obj_spinner.this.mode = 2;
                    Obj_spinner.this.can_hit = 1;
                    Obj_spinner.this.targetColor = GMLib.c_red;
                    this.alarm[Obj_spinner.ALRM_FLOP] = 260;
                }
            }
        }
        if (Obj_spinner.this.mode == 2)
        { // Curving open
            // Same swing logic as mode 0 but four times slower and 80 degrees wide, which sets the
            // length of the vulnerable window.
            if (Obj_spinner.this.stang == -1)
                Obj_spinner.this.stang = Obj_spinner.this.ang;
            this.typ = 0;
            if (Obj_spinner.this.stang - 45 > 0)
                Obj_spinner.this.typ = 1;
            if (Obj_spinner.this.stang + 45 < 360 && Obj_spinner.this.typ == 0)
                Obj_spinner.this.typ = 2;
            if (Obj_spinner.this.typ == 1)
            {
                if (Obj_spinner.this.ang > Obj_spinner.this.stang - 80)
                    Obj_spinner.this.ang -= Obj_spinner.this.inc / 4.0;
                if (Obj_spinner.this.ang <= Obj_spinner.this.stang - 80)
                {
                    Obj_spinner.this.mode = 1;
                    Obj_spinner.this.stang = -1;
                    // Finishing the swing ends the window: if can_hit is still set it counts as
                    // missed, and the boss dashes again at once with its dash count reset.
                    if (Obj_spinner.this.can_hit == 1)
                        Obj_spinner.this.failed_hit = true;
                    Obj_spinner.this.can_hit = 0;
                    Obj_spinner.this.targetColor = -1;
                    Obj_spinner.this.how = 0;
                    GMLib.sound_play("snd_shoot3");
                    final double direction = CrazdScripts.plyr_dir(Obj_spinner.this);
                    final double speed = spd * 1.2;
                    Obj_spinner.this.setDirSp(direction, speed);
                }
            }
            if (Obj_spinner.this.typ == 2)
            {
                if (Obj_spinner.this.ang < Obj_spinner.this.stang + 80)
                    Obj_spinner.this.ang += Obj_spinner.this.inc / 4.0;
                if (Obj_spinner.this.ang >= Obj_spinner.this.stang + 80)
                {
                    Obj_spinner.this.mode = 1;
                    Obj_spinner.this.stang = -1;
                    if (Obj_spinner.this.can_hit == 1)
                        Obj_spinner.this.failed_hit = true;
                    Obj_spinner.this.can_hit = 0;
                    Obj_spinner.this.targetColor = -1;
                    Obj_spinner.this.how = 0;
                    GMLib.sound_play("snd_shoot3");
                    final double direction = CrazdScripts.plyr_dir(Obj_spinner.this);
                    final double speed = spd * 1.2;
                    Obj_spinner.this.setDirSp(direction, speed);
                }
            }
        }
        if (this.ang > 360)
            this.ang -= 360;
        if (this.ang < 0)
            this.ang += 360;
        // The blended colour is what an Obj_spinner_fade created further down in this step copies.
        if (this.c != this.targetColor)
            this.c = GMLib.merge_color(this.c, this.targetColor, 0.1);
        if (this.visible)
        {
            // Flips n on each visible step and drops a ghost whenever it becomes 0, so a trail
            // piece appears every second step and none while the boss is flashed invisible.
            final int u = Obj_spinner.this.n;
            if (u == 0)
                Obj_spinner.this.n = 1;
            if (u == 1)
                Obj_spinner.this.n = 0;
            if (Obj_spinner.this.n == 0)
                GMLib.instance_create(this.x, this.y, Obj_spinner_fade.class);
        }
        if (this.life <= 0)
        {
            // The death effect is created before the boss is destroyed, so its create event can
            // still read this boss's angle.
            GMLib.instance_create(this.x, this.y, Obj_spinner_dead.class);
            this.destroy();
        }
        this.c = -1;
        this.image_angle = Obj_spinner.this.ang;
        // Reflects the dash off the top at y 96 and the sides at x 96 and 544, flipping only a
        // component that heads outward so the next step does not undo the flip.
        if (this.y < 96.0 && this.vspeed < 0.0)
            this.vspeed *= -1.0;
        if (this.x < 96.0 && this.hspeed < 0.0)
            this.hspeed *= -1.0;
        if (this.x > 544.0 && this.hspeed > 0.0)
            this.hspeed *= -1.0;
    }

    static final int ALRM_FLOP = 2;

    /**
     * Alpha of the hurt overlay, eased toward can_hit in render.
     */
    double h_a;
    /**
     * how counts dashes since the last window and max_h is how many are needed; fls counts flash
     * toggles, count17 paces the counter's jumps, typ is the swing direction (1 down, 2 up), n
     * alternates for the trail, and ax, ay place the counter.
     */
    int n, ax, ay, how, fls, max_h, count17, typ;
    Sprite si, fi;

    Sprite spr_spinner_hurt = Sprite.get("spr_spinner_hurt");
    BMFontRenderer fnt_menu_big = Fonts.get("fnt_menu_big");

    @Override
    public void render()
    {
        // Four copies of the fan at 90-degree offsets, all turned by ang and faded in by ttl; the
        // face drawn on top stays upright.
        for (int b = 0; b < 360; b += 90)
        {
            GMLib.draw_sprite_ext(this.si, this.i, this.x, this.y, 1, 1, this.ang + b, -1, Obj_spinner.this.ttl);
        }
        GMLib.draw_sprite_ext(this.fi, this.i, this.x, this.y, 1, 1, 0, -1, Obj_spinner.this.ttl);
        // The hurt overlay eases in or out by 0.1 per frame, so it takes ten frames to fully
        // appear once can_hit is set.
        if (this.can_hit == 1 && this.h_a < 1)
            this.h_a += 0.1;
        if (this.can_hit == 0 && this.h_a > 0)
            this.h_a -= 0.1;
        GMLib.draw_sprite_ext(this.spr_spinner_hurt, this.i, this.x, this.y, 1, 1, 0, -1, this.h_a);
        GMLib.draw_set_font(this.fnt_menu_big);
        // The counter shows dashes left before the vulnerable phase (max_h - how), centred and
        // black, with a random alpha from 0.25 to 0.75 each frame.
        GMLib.draw_set_alpha(0.25 + GMLib.random(0.5));
        GMLib.draw_set_halign(1);
        GMLib.draw_set_valign(1);
        GMLib.draw_set_color(GMLib.c_black);
        // The counter jumps to a random spot in 640 by 480 on the first frame and then every 16
        // frames: count17 runs from 1 to 16 and wraps to 0 here.
        if (Obj_spinner.this.count17 == 0 || Obj_spinner.this.count17 == 16)
        {
            Obj_spinner.this.count17 = 0;
            Obj_spinner.this.ax = GMLib.floor(GMLib.random(640.0));
            Obj_spinner.this.ay = GMLib.floor(GMLib.random(480.0));
        }
        Obj_spinner.this.count17++;
        GMLib.draw_text(ax, ay, String.valueOf(this.max_h - this.how));
    }

    static final int ALRM_TIMEHIT = 0;
    static final int ALRM_RESTORE_COLOR = 1;
    static final int ALRM_HURT_RECOVER = 3;

    @Override
    public void alarmTriggered(final int alarmIndex)
    {
        switch (alarmIndex)
        {
            case Obj_spinner.ALRM_TIMEHIT:
                // Fires time_hit shots unless the boss is hurt; with time_hit 0 nothing is fired,
                // but the alarm is still re-armed.
                if (this.time_hit != 0 && !Obj_spinner.this.hurt)
                {
                    GMLib.sound_play("snd_shoot1");
                    for (int i = 0; i < Obj_spinner.this.time_hit; i++)
                        GMLib.instance_create(this.x, this.y, Obj_spinner_attack.class);
                }
                CrazdScripts.set_spinner_alarm(this);
                break;

            case Obj_spinner.ALRM_RESTORE_COLOR:
                // Cancels any pending FLOP and sets mode 3, for which step has no branch, so the
                // swing machine freezes while visibility toggles.
                this.alarm[Obj_spinner.ALRM_FLOP] = -1;
                Obj_spinner.this.mode = 3;
                final boolean farz = this.visible;
                if (farz)
                    this.visible = false;
                if (!farz)
                    this.visible = true;
                Obj_spinner.this.fls += 1;
                // Sixteen toggles, three steps apart, end with the boss visible; FLOP then resumes
                // mode 0 after 15 more steps.
                if (Obj_spinner.this.fls < 16)
                    this.alarm[Obj_spinner.ALRM_RESTORE_COLOR] = 3;
                else
                {
                    Obj_spinner.this.fls = 0;
                    this.visible = true;
                    this.alarm[Obj_spinner.ALRM_FLOP] = 15;
                }
                break;

            case Obj_spinner.ALRM_FLOP:
                // Ends a window by timeout or after flashing: the boss returns to swinging with a
                // fresh start angle and dash count, flagging a miss if can_hit was still set.
                this.mode = 0;
                Obj_spinner.this.stang = -1;
                if (Obj_spinner.this.can_hit == 1)
                    Obj_spinner.this.failed_hit = true;
                Obj_spinner.this.can_hit = 0;
                Obj_spinner.this.targetColor = -1;
                Obj_spinner.this.how = 0;
                break;

            case Obj_spinner.ALRM_HURT_RECOVER:
                // Clearing hurt lets TIMEHIT fire shots again.
                this.hurt = false;
                break;

            default:
                super.alarmTriggered(alarmIndex);
                break;
        }
    }

    @Override
    public void handleCollisions()
    {
        // Contact with Obj_block makes the boss bounce nowhere; this loop only stops early once
        // the boss is disposed.
        for (final Obj_block other : this.<Obj_block> getCollisions(Obj_block.class))
        {
            if (this.isDisposed())
                return;
        }
        for (final Obj_upblock other : this.<Obj_upblock> getCollisions(Obj_upblock.class))
        {
            // Moves up to contact along the current motion, then bounces off the solid.
            move_contact_solid(Obj_spinner.this.getDirection(), Obj_spinner.this.getSpeed());
            move_bounce_solid(false);
            if (this.isDisposed())
                return;
        }
        for (final Obj_boss_wall other : this.<Obj_boss_wall> getCollisions(Obj_boss_wall.class))
        {
            move_contact_solid(Obj_spinner.this.getDirection(), Obj_spinner.this.getSpeed());
            move_bounce_solid(false);
            if (this.isDisposed())
                return;
        }
        for (final Obj_blokk other : this.<Obj_blokk> getCollisions(Obj_blokk.class))
        {
            move_contact_solid(Obj_spinner.this.getDirection(), Obj_spinner.this.getSpeed());
            move_bounce_solid(false);
            if (this.isDisposed())
                return;
        }
        super.handleCollisions();
    }
}
