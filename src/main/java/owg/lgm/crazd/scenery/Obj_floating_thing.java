/*
 * A decorative drifting sprite. When created, it takes a random registered sprite and random
 * frame, scale, tint, position inside a 640x480 area and heading. Each step it turns to face its
 * direction of travel. It wraps around that area with a margin, so it leaves fully before it
 * reappears on the opposite side.
 */
package owg.lgm.crazd.scenery;

import java.util.Iterator;

import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.Sprite;
import owg.lgm.crazd.accessories.CrazdScripts;

public class Obj_floating_thing extends Entity {

    int rotationSpeed;

    public Obj_floating_thing(double x, double y) {
        super(x, y, -276447231, false, true, false, null, null);
    }

    protected Obj_floating_thing(double x, double y, int depth, boolean persistent,
                                 boolean visible, boolean solid, String sprite, String mask) {
        super(x, y, depth, persistent, visible, solid, sprite, mask);
    }

    public void createEvent() {

        // pick a random sprite from the registry
        int spriteIndex = (int) (Math.random() * Sprite.registry.size());
        Iterator<Sprite> spriteIterator = Sprite.registry.values().iterator();
        for (int k = 0; k < spriteIndex; k++) {
            spriteIterator.next();
        }
        this.sprite = spriteIterator.next();

        image_single(GMLib.random(image_number()));
        image_speed = .15 + GMLib.floor(GMLib.random(1.0));
        image_speed /= 2;
        x = GMLib.floor(GMLib.random(640.0));
        y = GMLib.floor(GMLib.random(480.0));

        // Each axis is scaled independently, starting from 0.1.
        image_xscale = .1 + GMLib.random(.9);
        image_yscale = .1 + GMLib.random(.9);

        image_angle = GMLib.floor(GMLib.random(360.0));

        image_blend = CrazdScripts.randcol();
        image_alpha = .25 + GMLib.floor(GMLib.random(.75));
        rotationSpeed = GMLib.floor(GMLib.random(5.0));
        rotationSpeed *= GMLib.choose(1, -1);

        // Starts at 1 plus a draw below 2 and is divided by 1.25, so the slowest thing moves 0.8
        // per step.
        double speed = 1 + GMLib.random(2.0);
        double direction = GMLib.floor(GMLib.random(360.0));
        speed /= 1.25;
        setDirSp(direction, speed);
    }

    public void step() {
        image_angle = getDirection();

        // The margin is the larger unscaled sprite side plus 64; for example, a 32x16 sprite gives
        // 96, so it wraps once x passes 736 and reappears at -96.
        int paddedHeight = sprite.height;
        int paddedWidth = sprite.width;

        paddedHeight += 32 + 32;
        paddedWidth += 32 + 32;

        int margin = 0;
        if (paddedHeight > paddedWidth) {
            margin = paddedHeight;
        } else {
            margin = paddedWidth;
        }

        // wrap around the 640x480 area
        if (x > 640 + margin) {
            x = -margin;
        }
        if (x < -margin) {
            x = 640 + margin;
        }
        if (y > 480 + margin) {
            y = -margin;
        }
        if (y < -margin) {
            y = 480 + margin;
        }

    }
}
