/*
 * Shows a tutorial as twelve full-screen images drawn at the origin, each fading toward shown or
 * hidden according to its own fad flag. createEvent loads the images, starts with only the twelfth
 * visible and attaches a Tml_tut2 timeline given this instance. step moves each alpha, render
 * draws the visible ones, and roomEnd disposes the images. Escape schedules alarm 0, which removes
 * Obj_converse instances and fades to rm_menu.
 */
package owg.lgm.crazd.etc;

import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.Sprite;
import owg.lgm.crazd.accessories.CrazdScripts;
import owg.lgm.crazd.timelines.tutorial.Tml_tut2;
import owg.lgm.in.KeyEventType;
import owg.lgm.in.KeyListener;
import owg.lgm.in.VK;
import owg.lgm.plaf.Engine;

public class Obj_tutorial2 extends Entity implements KeyListener {
    public Obj_tutorial2(double x, double y) {
        super(x, y, 0, false, true, false, null, null);
    }

    protected Obj_tutorial2(double x, double y, int depth, boolean persistent, boolean visible, boolean solid,
            String sprite, String mask) {
        super(x, y, depth, persistent, visible, solid, sprite, mask);
    }

    Sprite[] img = new Sprite[12];
    public boolean[] fad = new boolean[12];
    double[] alpha = new double[12];

    @Override
    public void createEvent() {
        for (int i = 0; i < 12; i++) {
            // File names count from 1, so index i loads tut(i+1); for example, index 11 loads
            // tut12.
            var location = "files/CRAZ'D MISC/tut" + (i + 1) + ".PNG";
            img[i] = Sprite.add(Engine.EN.gl, GMLib.file(location, false), 1, false, false, 0, 0);
        }
        for (int i = 0; i < 12; i++) {
            fad[i] = false;
            alpha[i] = 0;
        }
        // Only the last image starts shown, already at full alpha so it appears without fading in.
        alpha[11] = 1.0;
        fad[11] = true;
        timeline = new Tml_tut2(this);
    }

    @Override
    public void step() {
        for (int i = 0; i < 12; i++) {
            // Alpha moves 0.1 per step, so a fade between 0 and 1 takes about ten steps.
            if (fad[i] && alpha[i] < 1.0) {
                alpha[i] += 0.1;
            }
            if (!fad[i] && alpha[i] > 0.0) {
                alpha[i] -= 0.1;
            }
        }
    }

    @Override
    public void render() {
        for (int i = 0; i < 12; i++) {
            // Images at zero alpha are skipped, and later indices draw over earlier ones.
            if (alpha[i] > 0) {
                GMLib.draw_sprite_ext(img[i], 0, 0, 0, 1, 1, 0, -1, alpha[i]);
            }
        }
    }

    @Override
    public void roomEnd() {
        for (int i = 0; i < 12; i++) {
            img[i].dispose();
        }
    }

    @Override
    public void alarmTriggered(int alarmIndex) {
        switch (alarmIndex) {
            case 0:
                for (var self : GMLib.instances(Obj_converse.class)) {
                    self.destroy();
                }
                CrazdScripts.fade_to_room(1, 0, "rm_menu", 0xFF000000);
                break;
            default:
                super.alarmTriggered(alarmIndex);
        }
    }

    @Override
    public void keyEvent(KeyEventType type, VK key) {
        switch (type) {
            case PRESS:
                switch (key) {
                    case ESCAPE:
                        // Alarm 0 fires on a later step, running the exit branch in
                        // alarmTriggered.
                        alarm[0] = 1;
                        break;
                    default:
                        super.keyEvent(type, key);
                }
                break;
            default:
                super.keyEvent(type, key);
        }
    }
}
