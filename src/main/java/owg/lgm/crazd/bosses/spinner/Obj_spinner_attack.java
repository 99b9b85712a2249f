/*
 * Projectile fired by the spinner boss. It starts in a random direction from 180 to 359 degrees,
 * at a speed that rises as the boss loses life, and bounces off the block and wall types. It
 * damages the player once. Its life alarm, or a hit, sets die, after which step fades it out and
 * destroys it, while render draws it turned to its travel direction with a fading trail.
 */
package owg.lgm.crazd.bosses.spinner;

import owg.lgm.Collider;
import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.ObjectTransform;
import owg.lgm.Sprite;
import owg.lgm.crazd.accessories.CrazdScripts;
import owg.lgm.crazd.blocks.Obj_block;
import owg.lgm.crazd.blocks.Obj_blokk;
import owg.lgm.crazd.blocks.Obj_boss_wall;
import owg.lgm.crazd.blocks.Obj_upblock;
import owg.lgm.crazd.character.Obj_cha;
import owg.util.math.Clamp;
import owg.util.math.Trig;

public class Obj_spinner_attack extends Entity implements Collider
{
    public Obj_spinner_attack(double x, double y)
    {
        super(x, y, 0, false, true, false, "spr_jo1_attack", "spr_jo1_attack_mask");
    }

    protected Obj_spinner_attack(final double x, final double y, final int depth, final boolean persistent, final boolean visible, final boolean solid, final String sprite, final String mask)
    {
        super(x, y, depth, persistent, visible, solid, sprite, mask);
    }

    @Override
    public void createEvent()
    {
        this.alp = 1;
        this.die = false;
        this.col = CrazdScripts.randcol();
        // Darkens the random colour a quarter of the way toward black.
        this.col = GMLib.merge_color(this.col, GMLib.c_black, 0.25);
        final int direction = 180 + GMLib.floor(GMLib.random(180.0));
        // Needs a live Obj_spinner: speed is 8 minus its life, so 4 at the full life of 4 and 7 at
        // life 1.
        final double speed = 8 - GMLib.<Obj_spinner> instance(Obj_spinner.class).life;
        setDirSp(direction, speed);
        this.ang = direction;
        // Lifetime scales with speed: speed 4 gives 116 steps before die is set.
        this.alarm[0] = GMLib.round(speed * 29);
    }

    @Override
    public void step()
    {
        // Once dying, alpha drops by 0.1 per step, so the shot vanishes after about ten steps.
        if (this.die)
        {
            if (this.alp > 0)
                this.alp -= 0.1;
            if (this.alp <= 0)
                this.destroy();
        }
        // Keeps the drawn angle on the velocity so a bounce turns the sprite.
        this.ang = getDirection();
    }

    Sprite outline = Sprite.get("spr_jo1_attack_outline");

    @Override
    public void render()
    {
        this.b = this.col;
        // Outline first at full alpha, then the tinted body, then four copies trailing 4, 7, 9 and
        // 10 pixels behind with alpha from 0.4 down to 0.1.
        GMLib.draw_sprite_ext(this.outline, 0, this.x, this.y, 1, 1, this.ang, 0, this.alp);
        GMLib.draw_sprite_ext(this.sprite, 0, this.x, this.y, 1, 1, this.ang, this.b, this.alp);
        GMLib.draw_sprite_ext(this.sprite, 0, this.x + GMLib.lengthdir_x(-4.0, this.ang), this.y + GMLib.lengthdir_y(-4.0, this.ang), 1, 1, this.ang, this.b, 0.4 * this.alp);
        GMLib.draw_sprite_ext(this.sprite, 0, this.x + GMLib.lengthdir_x(-7.0, this.ang), this.y + GMLib.lengthdir_y(-7.0, this.ang), 1, 1, this.ang, this.b, 0.3 * this.alp);
        GMLib.draw_sprite_ext(this.sprite, 0, this.x + GMLib.lengthdir_x(-9.0, this.ang), this.y + GMLib.lengthdir_y(-9.0, this.ang), 1, 1, this.ang, this.b, 0.2 * this.alp);
        GMLib.draw_sprite_ext(this.sprite, 0, this.x + GMLib.lengthdir_x(-10.0, this.ang), this.y + GMLib.lengthdir_y(-10.0, this.ang), 1, 1, this.ang, this.b, 0.1 * this.alp);
    }

    double alp;
    boolean die;
    int col;

    double ang;

    public int b;

    static final int ALRM_LIFE = 0;

    @Override
    public void alarmTriggered(final int alarmIndex)
    {
        switch (alarmIndex)
        {
            case Obj_spinner_attack.ALRM_LIFE:
                this.die = true;
                break;

            default:
                super.alarmTriggered(alarmIndex);
                break;
        }
    }

    @Override
    public void handleCollisions()
    {
        for (final Obj_cha other : this.<Obj_cha> getCollisions(Obj_cha.class))
        {
            ObjectTransform tf = other.validateTransform();
            // nx, ny is the point of the player's box closest to the shot; inside the box it
            // equals the shot position, so the offset is 0 and the hit counts.
            final double nx = Clamp.clamp(this.x, tf.x0, tf.x1);
            final double ny = Clamp.clamp(this.y, tf.y0, tf.y1);
            final double c = Trig.cos(this.ang), s = Trig.sin(this.ang);
            // Outside the box, the offset projected on (sin ang, cos ang) must be under 0.1; die
            // prevents a second hit and makes fading shots harmless.
            if (Math.abs((nx - this.x) * s + (ny - this.y) * c) < 0.1)
                if (!this.die)
                {
                    CrazdScripts.damage(60.0);
                    this.die = true;
                }
            if (this.isDisposed())
                return;
        }
        for (final Obj_block other : this.<Obj_block> getCollisions(Obj_block.class))
        {
            // Moves to contact and bounces; unlike the boss, the shot also bounces off Obj_block.
            move_contact_solid(Obj_spinner_attack.this.getDirection(), Obj_spinner_attack.this.getSpeed());
            move_bounce_solid(false);
            if (this.isDisposed())
                return;
        }
        for (final Obj_upblock other : this.<Obj_upblock> getCollisions(Obj_upblock.class))
        {
            move_contact_solid(Obj_spinner_attack.this.getDirection(), Obj_spinner_attack.this.getSpeed());
            move_bounce_solid(false);
            if (this.isDisposed())
                return;
        }
        for (final Obj_boss_wall other : this.<Obj_boss_wall> getCollisions(Obj_boss_wall.class))
        {
            move_contact_solid(Obj_spinner_attack.this.getDirection(), Obj_spinner_attack.this.getSpeed());
            move_bounce_solid(false);
            if (this.isDisposed())
                return;
        }
        for (final Obj_blokk other : this.<Obj_blokk> getCollisions(Obj_blokk.class))
        {
            move_contact_solid(Obj_spinner_attack.this.getDirection(), Obj_spinner_attack.this.getSpeed());
            move_bounce_solid(false);
            if (this.isDisposed())
                return;
        }
        super.handleCollisions();
    }
}
