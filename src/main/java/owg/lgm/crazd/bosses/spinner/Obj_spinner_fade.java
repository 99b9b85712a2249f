/*
 * Short-lived ghost of the spinner boss that forms its motion trail. It copies the boss angle when
 * created, starts at alpha 0.3 and loses 0.05 per step, lasting about six steps. It removes itself
 * once no boss exists, and its drawing is scaled by the boss's ttl so ghosts fade in with the
 * boss.
 */
package owg.lgm.crazd.bosses.spinner;

import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.Sprite;
import owg.lgm.crazd.accessories.CrazdScripts;

public class Obj_spinner_fade extends Entity
{
    public Obj_spinner_fade(double x, double y)
    {
        super(x, y, -29, false, true, false, "spr_spinner_face", "spr_spinner_mask");
    }

    protected Obj_spinner_fade(double x, double y, int depth, boolean persistent, boolean visible, boolean solid, String sprite, String mask)
    {
        super(x, y, depth, persistent, visible, solid, sprite, mask);
    }

    @Override
    public void createEvent()
    {
        final Obj_spinner j = GMLib.<Obj_spinner> instance(Obj_spinner.class);
        this.fi = Sprite.get("spr_spinner_face");
        this.si = Sprite.get("spr_spinner_fan");
        this.i = CrazdScripts.calc_level();
        this.c = j.c;
        this.ang = j.ang;
        this.alpha = 0.3;
    }

    @Override
    public void step()
    {
        if (!GMLib.instance_exists(Obj_spinner.class))
            this.destroy();
        this.alpha -= 0.05;
        if (this.alpha <= 0)
            this.destroy();
    }

    double alpha;

    int c;

    @Override
    public void render()
    {
        final Obj_spinner j = GMLib.<Obj_spinner> instance(Obj_spinner.class);
        // The boss can disappear before this ghost's step removes it, so drawing is skipped when
        // none is found.
        if (j != null)
        {
            for (int b = 0; b < 360; b += 90)
                GMLib.draw_sprite_ext(this.si, this.i, this.x, this.y, 1, 1, this.ang + b, -1, this.alpha * j.ttl);
            GMLib.draw_sprite_ext(this.fi, this.i, this.x, this.y, 1, 1, 0, -1, this.alpha * j.ttl);
        }
    }

    Sprite si, fi;
    int i;

    double ang;
}
