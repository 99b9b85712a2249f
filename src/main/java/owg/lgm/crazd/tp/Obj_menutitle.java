/*
 * Runs a title sequence that plays sprite0, then sprite1, at an enlarged scale, settles on spr_tp
 * at scale 1, and fades to rm_menu when alarm 0, set to 95, fires. createEvent and roomStart both
 * fix view 0 at 640 by 480 from the origin. step reads shak to jitter that view and sett to pick
 * the sprite scale. animationEnd moves the sprite chain forward and arms the alarm, and
 * alarmTriggered turns it into the room fade.
 */
package owg.lgm.crazd.tp;

import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.Sprite;
import owg.lgm.crazd.accessories.CrazdScripts;
import owg.lgm.room.Room;
import owg.lgm.room.RoomData;

public class Obj_menutitle extends Entity {

    /**
     * Remaining shake steps. step decrements this before offsetting the view, and a zero value
     * resets the view later in the same step, so shak = 1 gives no visible offset and shak = N
     * gives N-1 shaken steps.
     */
    public int shak;
    /**
     * 0 while sprite0 and sprite1 play enlarged, and 1 once spr_tp is shown at scale 1.
     */
    protected int sett;
    public int form;

    public Obj_menutitle(double x, double y) {
        super(x, y, 0, false, true, false, "sprite0", null);
    }

    public void createEvent() {
        Room.CURRENT.info.viewsEnabled=true;
        RoomData.ViewInfo view = Room.CURRENT.views[0];
        view.visible=true;
        view.wview=640;
        view.wport=640;
        view.hview=480;
        view.hport=480;
        view.xview=0;
        view.yview=0;

        shak = 0;
        image_speed = 0.975;
        sett = 0;
        form = 1;
    }

    public void step() {
        if (shak > 0) {
            shak-=1;
            {
                // Picks one of four directions (+x, +y, -x or -y). The view is zeroed first, so
                // only one axis is offset at a time, by 1 plus floor(random(6)).
                final int when = GMLib.choose(0, 1, 2, 3);
                final int shakeOffset = 1 + GMLib.floor(GMLib.random(6));
                Room.CURRENT.views[0].xview = 0;
                Room.CURRENT.views[0].yview = 0;
                if (when == 0) {
                    Room.CURRENT.views[0].xview = shakeOffset;
                }
                ;
                if (when == 1) {
                    Room.CURRENT.views[0].yview = shakeOffset;
                }
                ;
                if (when == 2) {
                    Room.CURRENT.views[0].xview = -shakeOffset;
                }
                ;
                if (when == 3) {
                    Room.CURRENT.views[0].yview = -shakeOffset;
                }
                ;
            }
        }
        ;
        if (shak == 0) {
            Room.CURRENT.views[0].xview = 0;
            Room.CURRENT.views[0].yview = 0;
        }
        ;
        if (sett == 0) {
            // sprite0 is drawn at 3x and any other sprite at 2.5x until sett is set. This is
            // reapplied every step, so the values set in animationEnd only last until the next
            // step.
            if (sprite.name.equals("sprite0")) {
                image_xscale = 3;
                image_yscale = 3;
            } else {
                image_xscale = 2.5;
                image_yscale = 2.5;
            }
        } else {
            image_xscale = 1;
            image_yscale = 1;
        }

    }

    public void animationEnd() {
        // This check must stay ahead of the sprite0 check. sprite0 becomes sprite1 below, so with
        // the order swapped one call would jump straight on to spr_tp and skip sprite1.
        if (sprite.name.equals("sprite1")) {
            form = 3;
            sprite = Sprite.get("spr_tp");
            sett = 1;
            image_speed = 0.08;
            alarm[0] = 95;
        }
        ;
        if (sprite.name.equals("sprite0")) {
            form = 2;
            sprite = Sprite.get("sprite1");
            image_speed = 0.85;
            image_xscale = 2.5;
            image_yscale = 2.5;
        }
    }

    /**
     * Repeats the view setup from createEvent and clears shak, so a new room starts unshaken at
     * the origin.
     */
    public void roomStart() {
        Room.CURRENT.info.viewsEnabled=true;
        RoomData.ViewInfo view = Room.CURRENT.views[0];
        view.visible=true;
        view.wview=640;
        view.wport=640;
        view.hview=480;
        view.hport=480;
        view.xview=0;
        view.yview=0;
        shak = 0;
    }

    @Override
    public void alarmTriggered(int num) {
        switch (num) {
            case 0:{
                    CrazdScripts.fade_to_room(1, 0, "rm_menu", 0xFF000000);
                }
                ;
                break;
            default:
                super.alarmTriggered(num);
        }
    }

}
