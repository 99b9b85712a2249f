/*
 * Shows a sprite at the fixed point (320, 112), fading in with a black outline. If
 * CrazdScripts.calc_coins_2 reports 350 or more, the instance destroys itself on creation.
 */
package owg.lgm.crazd.scenery;

import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.Sprite;
import owg.lgm.crazd.accessories.CrazdScripts;

public class Obj_for50 extends Entity {

    double fadeAlpha;

    public Obj_for50(double x, double y) {
        super(x, y, 0, false, true,
                false, "spr_limbo_excess", null
        );
    }

    protected Obj_for50(double x, double y, int depth, boolean persistent,
                        boolean visible, boolean solid, String sprite, String mask) {
        super(x, y, depth, persistent, visible, solid, sprite, mask);
    }

    public void createEvent() {

        // Not shown once the player has collected 350 or more coins
        int coinCount = CrazdScripts.calc_coins_2();
        if (coinCount >= 350) {
            destroy();
        }

        // Begin invisible, and then gradually fade in
        fadeAlpha = 0;

        // Fixed position
        x = 320;
        y = 112;
    }

    public void step() {
        // Alpha rises 0.025 per step and reaches 1 after about 40 steps; the check comes before
        // the add, so it can end slightly above 1.
        if (fadeAlpha < 1) {
            fadeAlpha += 0.025;
        }
    }

    public void render() {
        // Render a black border
        Sprite frameSprite = this.sprite;
        int frame = 0;
        // These four copies are tinted black and offset 2 pixels left, up, down and right to form
        // the outline, and they share the centre's fading alpha.
        GMLib.draw_sprite_ext(frameSprite, frame, x - 2, y, 1, 1, 0, 0xFF000000, fadeAlpha);
        GMLib.draw_sprite_ext(frameSprite, frame, x, y - 2, 1, 1, 0, 0xFF000000, fadeAlpha);
        GMLib.draw_sprite_ext(frameSprite, frame, x, y + 2, 1, 1, 0, 0xFF000000, fadeAlpha);
        GMLib.draw_sprite_ext(frameSprite, frame, x + 2, y, 1, 1, 0, 0xFF000000, fadeAlpha);
        // Render the centre
        GMLib.draw_sprite_ext(frameSprite, 0, x, y, 1, 1, 0, -1, fadeAlpha);
    }
}
