/*
 * Intro screen with two phases. In phase 0 it draws spr_fbi centred and cross-fades frame 0 over
 * frame 1 by cycling fadeAlpha. The first key press, or a left mouse press forwarded as one,
 * starts phase 1. Phase 1 plays spr_flash, spr_flash2 and spr_tp in turn, scaled to the room, with
 * a random intro sound for each whole frame advanced. animationEnd chains the sprites and arms
 * alarm 0 on spr_tp; when it fires, or on Escape in phase 1, next() disposes the intro assets and
 * moves to the next room.
 */
package owg.lgm.crazd.tp;

import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.Sprite;
import owg.lgm.crazd.accessories.CrazdGlobals;
import owg.lgm.crazd.accessories.CrazdScripts;
import owg.lgm.in.KeyEventType;
import owg.lgm.in.KeyListener;
import owg.lgm.in.MB;
import owg.lgm.in.MouseEventType;
import owg.lgm.in.MouseListener;
import owg.lgm.in.VK;
import owg.lgm.plaf.Sound;

public class Obj_new_intro_fix extends Entity implements KeyListener, MouseListener {

    /**
     * dwarf is the phase-0 fade state: 1 fading in, 2 holding, 3 fading out. timed counts the hold
     * steps. sett picks the base size used for scaling in phase 1.
     */
    int dwarf, timed, PHASE, limg, sett;
    /**
     * aimg is a separate frame counter advanced by image_speed, and last is its floor from the
     * previous step. Together they only detect whole-frame advances for the sounds.
     */
    double fadeAlpha, aimg, last;

    public Obj_new_intro_fix(double x, double y) {
        super(x, y, 0, false, true, false, "spr_fbi", null);
    }

    public void createEvent() {
        fadeAlpha = 0;
        dwarf = 1;
        timed = 0;
        PHASE = 0;
        limg = 0;
        // fadeAlpha starts at 1, so dwarf 1 ends on the first step and the cycle opens with the
        // 20-step hold.
        fadeAlpha = 1;
    }

    public void step() {
        if (PHASE != 0) {
            if (sett == 0) {
                if (sprite.name.equals("spr_flash")) {
                    // Scale is room size divided by a base size per sprite. For example, a
                    // 640-wide room gives 640/164 ≈ 3.9 for spr_flash and 640/256 = 2.5 for
                    // spr_flash2.
                    image_xscale = GMLib.room_width() / 164d;
                    image_yscale = GMLib.room_height() / 123d;
                } else {
                    image_xscale = GMLib.room_width() / 256d;
                    image_yscale = GMLib.room_height() / 192d;
                }
            } else {
                image_xscale = GMLib.room_width() / 640d;
                image_yscale = GMLib.room_height() / 480d;
            }
            // aimg is not reset between sprites, so the count runs on across all three. With
            // image_speed 0.875 it goes 0.875, 1.75, 2.625: no sound on the first step, then one
            // on each of the next two as the floor moves to 1 and then 2.
            aimg += image_speed;
            if (Math.floor(aimg) != last) {
                {
                    Sound.get(GMLib.choose("snd_introA", "snd_introB", "snd_introC")).play();
                }
            }
            last = Math.floor(aimg);
        } else {
            // The cycle rises by 0.1 per step up to 1, holds for 20 steps, falls by 0.1 per step
            // to 0 (clamped), then rises again.
            if (dwarf == 1 && fadeAlpha < 1) {
                fadeAlpha += 0.1;
            }
            if (dwarf == 1 && fadeAlpha >= 1) {
                dwarf = 2;
            }
            if (dwarf == 2) {
                timed += 1;
            }
            ;
            if (timed >= 20 && dwarf == 2) {
                timed = 0;
                dwarf = 3;
            }
            ;
            if (dwarf == 3 && fadeAlpha > 0) {
                fadeAlpha -= 0.1;
            }
            ;
            if (dwarf == 3 && fadeAlpha <= 0) {
                fadeAlpha = 0;
                dwarf = 1;
            }
            ;
        }
    }

    public void render() {
        if (PHASE == 0) {
            // Frame 1 is drawn under frame 0, and frame 0 is drawn at fadeAlpha, so the picture
            // fades between the two frames.
            GMLib.draw_sprite(sprite, 1, GMLib.room_width() / 2d, GMLib.room_height() / 2d);
            GMLib.draw_sprite_ext(sprite, 0, GMLib.room_width() / 2d, GMLib.room_height() / 2d, 1, 1, 0, -1, fadeAlpha);
        } else {
            CrazdScripts.draw_self(this);
        }
        ;
        // In both phases, two nested rectangles one pixel apart are drawn over the edge of the
        // 0..639 by 0..479 area.
        GMLib.draw_set_color(0xFF000000);
        GMLib.draw_rectangle(0, 0, 639, 479, true);
        GMLib.draw_rectangle(1, 1, 638, 478, true);
    }

    public void animationEnd() {
        if (PHASE != 0) {
            // Checked before spr_flash for the same reason as in the title object: spr_flash
            // becomes spr_flash2 below, and the reverse order would skip straight to spr_tp.
            if (sprite.name.equals("spr_flash2")) {
                sprite = Sprite.get("spr_tp");
                sett = 1;
                image_speed = 0.08;
                alarm[0] = 95;
            }
            ;
            if (sprite.name.equals("spr_flash")) {
                sprite = Sprite.get("spr_flash2");
                image_speed = 0.85;
                image_xscale = 2.5;
                image_yscale = 2.5;
            }
        }
    }

    @Override
    public void alarmTriggered(int num) {
        switch (num) {
            case 0:next();break;
            default:
                super.alarmTriggered(num);
        }
    }
    
    public void next(){
        // Releases every intro sprite and sound before switching rooms.
        Sprite.get("spr_flash").dispose();
        Sprite.get("spr_flash2").dispose();
        Sprite.get("spr_tp").dispose();
        Sprite.get("spr_fbi").dispose();
        Sound.get("snd_introA").dispose();
        Sound.get("snd_introB").dispose();
        Sound.get("snd_introC").dispose();
        GMLib.room_goto_next();
    }

    @Override
    public void mouseEvent(MouseEventType type, MB btn) {
        // Only a left press becomes a key press, and it is sent as VK.ANY_KEY, so a click can
        // start phase 1 but never counts as Escape.
        if (type==MouseEventType.PRESS && btn==MB.LEFT){
            keyEvent(KeyEventType.PRESS, VK.ANY_KEY);
        }else super.mouseEvent(type, btn);
    }

    @Override
    public void keyEvent(KeyEventType type, VK key) {
        switch (type){
            case PRESS:{
                // The first press clears global to_play, swaps to spr_flash, centres the entity
                // and zeroes the frame counters. After that, presses only act on Escape.
                if (PHASE == 0) {
                    CrazdGlobals.global.to_play = false;
                    PHASE = 1;
                    sprite = Sprite.get("spr_flash");
                    image_speed = 0.875;
                    sett = 0;
                    x = GMLib.room_width() / 2d;
                    y = GMLib.room_height() / 2d;
                    last = 0;
                    aimg = 0;
                }else {
                    if (key == VK.ESCAPE){
                        next();
                    }
                }
            }break;
            default:super.keyEvent(type, key);
        }
    }
}
