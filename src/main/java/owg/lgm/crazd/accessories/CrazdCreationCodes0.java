/*
 * Sets up each room as it is entered. runCreationCode matches the room name against a fixed list
 * of names. For a match it writes fields of the shared CrazdGlobals.global: weather, colours,
 * background image, track set and assorted flags. Most cases also call CrazdScripts.stage with a
 * colour, and some create or destroy instances through GMLib. A case assigns only the fields it
 * names, so every field it skips keeps whatever the previously entered room left there. rm_prepare
 * builds the character and HUD instances and then asks for the next room; rm_menu and rm_warn
 * destroy those same seven classes again.
 */
package owg.lgm.crazd.accessories;

import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.crazd.blocks.Obj_block;
import owg.lgm.crazd.blocks.Obj_upblock;
import owg.lgm.crazd.character.Obj_cha;
import owg.lgm.crazd.collisions.Obj_tut1_active;
import owg.lgm.crazd.collisions.Obj_tut2_active;
import owg.lgm.crazd.collisions.Obj_tut3_active;
import owg.lgm.crazd.collisions.Obj_tut4_active;
import owg.lgm.crazd.collisions.Obj_tut5_active;
import owg.lgm.crazd.collisions.Obj_tut6_active;
import owg.lgm.crazd.enemies.Obj_upghost_burst;
import owg.lgm.crazd.etc.Obj_music_player;
import owg.lgm.crazd.etc.Obj_tele_warp;
import owg.lgm.crazd.etc.Obj_warp;
import owg.lgm.crazd.hud.Obj_background;
import owg.lgm.crazd.hud.Obj_crazy;
import owg.lgm.crazd.hud.Obj_foreground;
import owg.lgm.crazd.hud.Obj_pants;
import owg.lgm.crazd.hud.Obj_show_where;
import owg.lgm.crazd.hud.Obj_teleport;
import owg.lgm.crazd.scenery.Obj_liquid;
import owg.lgm.crazd.scenery.Obj_liquid_bottom;
import owg.lgm.crazd.scenery.Obj_liquid_downleft;
import owg.lgm.crazd.scenery.Obj_liquid_left;
import owg.lgm.crazd.scenery.Obj_liquid_upleft;
import owg.lgm.crazd.scenery.Obj_liquidtop;
import owg.lgm.util.DSGrid;

/**
 * Has one static entry point and no fields of its own. Every effect of a call lands in
 * CrazdGlobals.global, in CrazdScripts, or in the instance lists reached through GMLib and Entity.
 */
public class CrazdCreationCodes0 {

    /**
     * Executes creation code for the given room name.
     * @return true if code was found and executed
     */
    public static boolean runCreationCode(String roomName) {
        // A Java string switch compares names with equals, so a name must match exactly, including
        // case. A null roomName throws NullPointerException before any case runs. Every case ends
        // in its own return, so nothing falls through to the next one, and the order of the cases
        // has no effect on matching. A label that repeats an existing one will not compile.
        switch (roomName) {
            case "rm_tutorial2":
                // Only the track set changes here, to the same 23 that the numbered tutorial rooms
                // choose. No weather field is written and stage is not called, so ground_color,
                // wind, rain and the background carry over from the previous room.
                CrazdGlobals.global.trackSet = 23;
                return true;
            case "rm_1_25":
                // The six tutorial rooms rm_1_25 to rm_6_25 all write this same block: no wind or
                // rain, rain_time 0, background image 25 and track set 23. rm_4_25 is the only one
                // whose ground_color is not -1; it uses c_jungle. The order of these assignments
                // does not matter among themselves, but all of them come before stage.
                CrazdGlobals.global.ground_color = -1;
                CrazdGlobals.global.wind_dir = 0.0;
                CrazdGlobals.global.rain_speed = 0.0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = -1;
                CrazdGlobals.global.bg_img = 25;
                CrazdGlobals.global.trackSet = 23;
                // stage receives the c_tut constant and not ground_color, so the two can differ,
                // as rm_4_25 shows. The tutorial cleanup below runs only after stage has returned.
                CrazdScripts.stage(CrazdConstants.c_tut);
                // Slot 18 of global.vars gates the cleanup. When it is exactly 0, all instances of
                // this room's own tutorial class are destroyed. Any other value, negative
                // included, leaves them in place. Each tutorial room removes only its matching
                // class: for example rm_3_25 removes Obj_tut3_active and leaves the other five
                // classes alone.
                if (CrazdGlobals.global.vars[18] == 0) {
                    GMLib.instance_destroy_all(Obj_tut1_active.class);
                }
                // The method returns true whether or not the destroy ran. The result reports only
                // that the name matched, not what the room did.
                return true;
            case "rm_2_25":
                CrazdGlobals.global.ground_color = -1;
                CrazdGlobals.global.wind_dir = 0.0;
                CrazdGlobals.global.rain_speed = 0.0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = -1;
                CrazdGlobals.global.bg_img = 25;
                CrazdGlobals.global.trackSet = 23;
                CrazdScripts.stage(CrazdConstants.c_tut);
                // This is the same slot-18 test as in rm_1_25. One value of that slot therefore
                // decides the cleanup in all six tutorial rooms together.
                if (CrazdGlobals.global.vars[18] == 0) {
                    GMLib.instance_destroy_all(Obj_tut2_active.class);
                }
                return true;
            case "rm_3_25":
                CrazdGlobals.global.ground_color = -1;
                CrazdGlobals.global.wind_dir = 0.0;
                CrazdGlobals.global.rain_speed = 0.0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = -1;
                CrazdGlobals.global.bg_img = 25;
                CrazdGlobals.global.trackSet = 23;
                CrazdScripts.stage(CrazdConstants.c_tut);
                if (CrazdGlobals.global.vars[18] == 0) {
                    GMLib.instance_destroy_all(Obj_tut3_active.class);
                }
                return true;
            case "rm_4_25":
                // Here ground_color is c_jungle while stage still gets c_tut. The two are
                // independent inputs, so changing one leaves the other as it is.
                CrazdGlobals.global.ground_color = CrazdConstants.c_jungle;
                CrazdGlobals.global.wind_dir = 0.0;
                CrazdGlobals.global.rain_speed = 0.0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = -1;
                CrazdGlobals.global.bg_img = 25;
                CrazdGlobals.global.trackSet = 23;
                CrazdScripts.stage(CrazdConstants.c_tut);
                if (CrazdGlobals.global.vars[18] == 0) {
                    GMLib.instance_destroy_all(Obj_tut4_active.class);
                }
                return true;
            case "rm_5_25":
                CrazdGlobals.global.ground_color = -1;
                CrazdGlobals.global.wind_dir = 0.0;
                CrazdGlobals.global.rain_speed = 0.0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = -1;
                CrazdGlobals.global.bg_img = 25;
                CrazdGlobals.global.trackSet = 23;
                CrazdScripts.stage(CrazdConstants.c_tut);
                if (CrazdGlobals.global.vars[18] == 0) {
                    GMLib.instance_destroy_all(Obj_tut5_active.class);
                }
                return true;
            case "rm_6_25":
                CrazdGlobals.global.ground_color = -1;
                CrazdGlobals.global.wind_dir = 0.0;
                CrazdGlobals.global.rain_speed = 0.0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = -1;
                CrazdGlobals.global.bg_img = 25;
                CrazdGlobals.global.trackSet = 23;
                CrazdScripts.stage(CrazdConstants.c_tut);
                if (CrazdGlobals.global.vars[18] == 0) {
                    // rm_6_25 is the only tutorial room that also removes Obj_warp under the flag.
                    // It destroys every Obj_warp instance in the room, not just ones tied to the
                    // tutorial object.
                    GMLib.instance_destroy_all(Obj_tut6_active.class);
                    GMLib.instance_destroy_all(Obj_warp.class);
                }
                return true;
            case "rm_menu":
                // Entering the menu selects track set 37, a value no other case uses, and sets
                // to_play to true. rm_warn later sets to_play back to false.
                CrazdGlobals.global.trackSet = 37;
                CrazdGlobals.global.to_play = true;
                {
                    // Each block fetches the current instances of one class and destroys them one
                    // at a time. The seven classes here are exactly the seven that rm_prepare
                    // creates, so returning to the menu removes the character and HUD objects that
                    // an earlier rm_prepare built. The blocks are independent, so their order here
                    // has no effect on which instances go.
                    for (var obj : GMLib.instances(Obj_cha.class)) {
                        obj.destroy();
                    }
                }
                {
                    for (var obj : GMLib.instances(Obj_background.class)) {
                        obj.destroy();
                    }
                }
                {
                    for (var obj : GMLib.instances(Obj_foreground.class)) {
                        obj.destroy();
                    }
                }
                {
                    for (var obj : GMLib.instances(Obj_crazy.class)) {
                        obj.destroy();
                    }
                }
                {
                    for (var obj : GMLib.instances(Obj_show_where.class)) {
                        obj.destroy();
                    }
                }
                {
                    for (var obj : GMLib.instances(Obj_pants.class)) {
                        obj.destroy();
                    }
                }
                {
                    for (var obj : GMLib.instances(Obj_teleport.class)) {
                        obj.destroy();
                    }
                }
                return true;
            case "rm_prepare":
                // init_vars runs before any instance is created in this case. The creates then
                // follow in a fixed order: character, background, foreground, Obj_crazy,
                // Obj_show_where, Obj_pants, Obj_teleport. trackSet is set to -1 only after all
                // seven exist, and room_goto_next is called last, so the whole setup is finished
                // before the room change is requested.
                CrazdScripts.init_vars();
                {
                    // The character is placed at (528, 32). The other six objects in this case are
                    // all created at the origin (0, 0).
                    GMLib.instance_create(528, 32, Obj_cha.class);
                }
                {
                    GMLib.instance_create(0, 0, Obj_background.class);
                }
                {
                    GMLib.instance_create(0, 0, Obj_foreground.class);
                }
                {
                    GMLib.instance_create(0, 0, Obj_crazy.class);
                }
                {
                    GMLib.instance_create(0, 0, Obj_show_where.class);
                }
                {
                    // The new Obj_pants is held in a local variable only so that its alarm slot 5
                    // can be set to 2 straight after creation. No other instance created here has
                    // an alarm set.
                    Obj_pants bbb = GMLib.instance_create(0, 0, Obj_pants.class);
                    bbb.alarm[5] = 2;
                }
                {
                    GMLib.instance_create(0, 0, Obj_teleport.class);
                }
                CrazdGlobals.global.trackSet = -1;
                // room_goto_next is requested from inside the creation code, so rm_prepare works
                // as a setup pass and does not stay as a playable room. The method still returns
                // true afterwards, like every other matched case.
                GMLib.room_goto_next();
                return true;
            case "rm_warn":
                {
                    // rm_warn begins with the same seven-class teardown as rm_menu. However it is
                    // reached, no character or HUD instance from an earlier rm_prepare survives
                    // into it.
                    for (var obj : GMLib.instances(Obj_cha.class)) {
                        obj.destroy();
                    }
                }
                {
                    for (var obj : GMLib.instances(Obj_background.class)) {
                        obj.destroy();
                    }
                }
                {
                    for (var obj : GMLib.instances(Obj_foreground.class)) {
                        obj.destroy();
                    }
                }
                {
                    for (var obj : GMLib.instances(Obj_crazy.class)) {
                        obj.destroy();
                    }
                }
                {
                    for (var obj : GMLib.instances(Obj_show_where.class)) {
                        obj.destroy();
                    }
                }
                {
                    for (var obj : GMLib.instances(Obj_pants.class)) {
                        obj.destroy();
                    }
                }
                {
                    for (var obj : GMLib.instances(Obj_teleport.class)) {
                        obj.destroy();
                    }
                }
                {
                    // The array of players is taken once, before the loop. Each Obj_music_player
                    // whose set flag is still false is marked set, gets pxt_stop called when
                    // global.pxPlay is true, and has alarm slot 6 set to 3. Players already marked
                    // set are skipped, so running this case again does not re-arm their alarms or
                    // stop playback a second time.
                    Obj_music_player[] self = GMLib.instances(Obj_music_player.class);
                    for (var obj : self) {
                        if (!obj.set) {
                            obj.set = true;
                            if (CrazdGlobals.global.pxPlay) {
                                CrazdScripts.pxt_stop();
                            }
                            obj.alarm[6] = 3;
                        }
                    }
                }
                // Only after the existing players are handled is slot 13 of global.vars set to 1
                // and musicPrepare called. Then a new Obj_music_player is created. Because the
                // loop above has already finished, the new player is not among those it marked or
                // armed.
                CrazdGlobals.global.vars[13] = 1;
                CrazdScripts.musicPrepare();
                {
                    GMLib.instance_create(0, 0, Obj_music_player.class);
                }
                // These values differ from the ones rm_menu writes (37 and true). Whichever of the
                // two rooms ran last decides the values these fields hold.
                CrazdGlobals.global.trackSet = -1;
                CrazdGlobals.global.to_play = false;
                // A fresh 41 by 27 DSGrid is created on every pass through rm_warn. It replaces
                // whatever grid global.hubolgordon held before, so no cell value carries over
                // between passes.
                CrazdGlobals.global.hubolgordon = new DSGrid(41, 27);
                {
                    // a runs from 1 to 40 and b from 1 to 26, so row 0 and column 0 of the grid
                    // are never written by this loop. That is 40 × 26 = 1040 file checks each time
                    // the case runs. Every cell in that range is written on each pass, either 1.0
                    // or 0.0.
                    for (int a = 1; a < 41; a++) {
                        for (int b = 1; b < 27; b++) {
                            // The path is built by plain concatenation, and String.valueOf writes
                            // the numbers with no padding. For example, a = 3 and b = 7 checks
                            // files/CRAZ'D BGs/bg3_7.PNG, and a = 10, b = 2 checks bg10_2.PNG, not
                            // bg10_02.PNG. The extension is written in upper case.
                            if (GMLib.file_exists((("files/CRAZ'D BGs/bg") + (String.valueOf(a)) + ("_") + (String.valueOf(b)) + (".PNG")), false)) {
                                CrazdGlobals.global.hubolgordon.set(a, b, 1.0);
                            } else {
                                CrazdGlobals.global.hubolgordon.set(a, b, 0.0);
                            }
                        }
                    }
                }
                // init_storage runs only after the grid is filled. coinage and coinload are both
                // set to -1 as the very last steps of this case.
                CrazdScripts.init_storage();
                CrazdGlobals.global.coinage = -1;
                CrazdGlobals.global.coinload = -1;
                return true;
            case "rm_12_15":
                // The rain rooms rm_12_15 to rm_16_15 all use c_navy for ground_color and for
                // stage, with rain_exist true and track set 2. They differ in wind_dir,
                // rain_speed, rain_time and background colour. rm_12_15, for example, pairs a wind
                // of -4.0 with a rain speed of 4.0 and a rain_time of 16.
                CrazdGlobals.global.ground_color = GMLib.c_navy;
                CrazdGlobals.global.wind_dir = -4.0;
                CrazdGlobals.global.rain_speed = 4.0;
                CrazdGlobals.global.rain_exist = true;
                CrazdGlobals.global.rain_time = 16;
                CrazdGlobals.global.bg_col = GMLib.make_color_rgb(45, 230, 235);
                CrazdGlobals.global.bg_img = 1;
                CrazdGlobals.global.trackSet = 2;
                // stage() takes its own colour argument, and ground_color is not passed to it
                // implicitly. Both are c_navy here, but other cases set them to different
                // values. rm_15_17 sets ground_color c_gray and calls stage(c_grass). rm_17_16
                // sets c_grass and calls stage(c_alley). Change the two separately.
                CrazdScripts.stage(GMLib.c_navy);
                return true;
            case "rm_12_16":
                // rm_12_16 writes exactly the same values as rm_13_15: wind -6.0, speed 9.0, time
                // 6, colour (25, 240, 245). The two are separate copies, so editing one case does
                // not change the other.
                CrazdGlobals.global.ground_color = GMLib.c_navy;
                CrazdGlobals.global.wind_dir = -6.0;
                CrazdGlobals.global.rain_speed = 9.0;
                CrazdGlobals.global.rain_exist = true;
                CrazdGlobals.global.rain_time = 6;
                CrazdGlobals.global.bg_col = GMLib.make_color_rgb(25, 240, 245);
                CrazdGlobals.global.bg_img = 1;
                CrazdGlobals.global.trackSet = 2;
                CrazdScripts.stage(GMLib.c_navy);
                return true;
            case "rm_13_14":
                // rm_13_14 and rm_14_14 also match each other in every field: wind -3.0, speed
                // 8.0, time 8, colour (5, 250, 255).
                CrazdGlobals.global.ground_color = GMLib.c_navy;
                CrazdGlobals.global.wind_dir = -3.0;
                CrazdGlobals.global.rain_speed = 8.0;
                CrazdGlobals.global.rain_exist = true;
                CrazdGlobals.global.rain_time = 8;
                CrazdGlobals.global.bg_col = GMLib.make_color_rgb(5, 250, 255);
                CrazdGlobals.global.bg_img = 1;
                CrazdGlobals.global.trackSet = 2;
                CrazdScripts.stage(GMLib.c_navy);
                return true;
            case "rm_13_15":
                CrazdGlobals.global.ground_color = GMLib.c_navy;
                CrazdGlobals.global.wind_dir = -6.0;
                CrazdGlobals.global.rain_speed = 9.0;
                CrazdGlobals.global.rain_exist = true;
                CrazdGlobals.global.rain_time = 6;
                CrazdGlobals.global.bg_col = GMLib.make_color_rgb(25, 240, 245);
                CrazdGlobals.global.bg_img = 1;
                CrazdGlobals.global.trackSet = 2;
                CrazdScripts.stage(GMLib.c_navy);
                return true;
            case "rm_13_16":
                CrazdGlobals.global.ground_color = GMLib.c_navy;
                CrazdGlobals.global.wind_dir = -7.0;
                CrazdGlobals.global.rain_speed = 11.0;
                CrazdGlobals.global.rain_exist = true;
                CrazdGlobals.global.rain_time = 5;
                CrazdGlobals.global.bg_col = GMLib.make_color_rgb(15, 220, 255);
                CrazdGlobals.global.bg_img = 1;
                CrazdGlobals.global.trackSet = 2;
                CrazdScripts.stage(GMLib.c_navy);
                return true;
            case "rm_14_14":
                CrazdGlobals.global.ground_color = GMLib.c_navy;
                CrazdGlobals.global.wind_dir = -3.0;
                CrazdGlobals.global.rain_speed = 8.0;
                CrazdGlobals.global.rain_exist = true;
                CrazdGlobals.global.rain_time = 8;
                CrazdGlobals.global.bg_col = GMLib.make_color_rgb(5, 250, 255);
                CrazdGlobals.global.bg_img = 1;
                CrazdGlobals.global.trackSet = 2;
                CrazdScripts.stage(GMLib.c_navy);
                return true;
            case "rm_14_15":
                CrazdGlobals.global.ground_color = GMLib.c_navy;
                CrazdGlobals.global.wind_dir = -5.0;
                CrazdGlobals.global.rain_speed = 8.0;
                CrazdGlobals.global.rain_exist = true;
                CrazdGlobals.global.rain_time = 7;
                CrazdGlobals.global.bg_col = GMLib.make_color_rgb(20, 245, 245);
                CrazdGlobals.global.bg_img = 1;
                CrazdGlobals.global.trackSet = 2;
                CrazdScripts.stage(GMLib.c_navy);
                return true;
            case "rm_14_16":
                CrazdGlobals.global.ground_color = GMLib.c_navy;
                // rm_14_16 has no wind (0.0) but the highest rain speed among the c_navy rooms,
                // 20.0, with rain_time 9.
                CrazdGlobals.global.wind_dir = 0.0;
                CrazdGlobals.global.rain_speed = 20.0;
                CrazdGlobals.global.rain_exist = true;
                CrazdGlobals.global.rain_time = 9;
                CrazdGlobals.global.bg_col = GMLib.make_color_rgb(10, 200, 255);
                CrazdGlobals.global.bg_img = 1;
                CrazdGlobals.global.trackSet = 2;
                CrazdScripts.stage(GMLib.c_navy);
                return true;
            case "rm_15_14":
                CrazdGlobals.global.ground_color = GMLib.c_navy;
                CrazdGlobals.global.wind_dir = -2.0;
                CrazdGlobals.global.rain_speed = 9.0;
                CrazdGlobals.global.rain_exist = true;
                CrazdGlobals.global.rain_time = 8;
                CrazdGlobals.global.bg_col = GMLib.make_color_rgb(0, 230, 255);
                CrazdGlobals.global.bg_img = 1;
                CrazdGlobals.global.trackSet = 2;
                CrazdScripts.stage(GMLib.c_navy);
                return true;
            case "rm_15_15":
                CrazdGlobals.global.ground_color = GMLib.c_navy;
                CrazdGlobals.global.wind_dir = -4.0;
                CrazdGlobals.global.rain_speed = 7.0;
                CrazdGlobals.global.rain_exist = true;
                CrazdGlobals.global.rain_time = 8;
                // rm_15_15 is the only case that takes the library constant c_aqua for bg_col
                // instead of calling make_color_rgb. It also uses bg_img 0, where the other c_navy
                // rooms use 1.
                CrazdGlobals.global.bg_col = GMLib.c_aqua;
                CrazdGlobals.global.bg_img = 0;
                CrazdGlobals.global.trackSet = 2;
                CrazdScripts.stage(GMLib.c_navy);
                return true;
            case "rm_15_16":
                // rm_15_16 is a dry room set in the middle of the rain rooms. Wind, rain speed and
                // rain time are all zeroed and rain_exist is cleared. It uses bg_img 4 and track
                // set 1, and both ground_color and stage take c_grass.
                CrazdGlobals.global.ground_color = CrazdConstants.c_grass;
                CrazdGlobals.global.wind_dir = 0.0;
                CrazdGlobals.global.rain_speed = 0.0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = GMLib.make_color_rgb(0, 170, 255);
                CrazdGlobals.global.bg_img = 4;
                CrazdGlobals.global.trackSet = 1;
                CrazdScripts.stage(CrazdConstants.c_grass);
                return true;
            case "rm_15_17":
                CrazdGlobals.global.ground_color = GMLib.c_gray;
                // bg_img 5 appears only in this case. Together with rm_14_16, this room has the
                // method's largest rain speed, 20.0, and its wind of -8.0 is the strongest wind
                // here.
                CrazdGlobals.global.wind_dir = -8.0;
                CrazdGlobals.global.rain_speed = 20.0;
                CrazdGlobals.global.rain_exist = true;
                CrazdGlobals.global.rain_time = 6;
                CrazdGlobals.global.bg_col = GMLib.make_color_rgb(0, 115, 255);
                CrazdGlobals.global.bg_img = 5;
                CrazdGlobals.global.trackSet = 2;
                CrazdScripts.stage(CrazdConstants.c_grass);
                return true;
            case "rm_16_14":
                CrazdGlobals.global.ground_color = GMLib.c_navy;
                CrazdGlobals.global.wind_dir = -1.0;
                CrazdGlobals.global.rain_speed = 5.0;
                CrazdGlobals.global.rain_exist = true;
                CrazdGlobals.global.rain_time = 12;
                CrazdGlobals.global.bg_col = GMLib.make_color_rgb(30, 235, 240);
                CrazdGlobals.global.bg_img = 1;
                CrazdGlobals.global.trackSet = 2;
                // The geometry added depends on global.z_press. When it is false, two Obj_block
                // instances are stacked at x 352, at y 240 and y 272. When it is true, the loop
                // below lays a row of Obj_upblock at y 304 instead. The two branches test the same
                // flag with separate ifs, so for a given value only one of them adds instances.
                if (!CrazdGlobals.global.z_press) {
                    GMLib.instance_create(352, 240, Obj_block.class);
                    GMLib.instance_create(352, 272, Obj_block.class);
                }
                if (CrazdGlobals.global.z_press) {
                    // ax starts at 0 and grows by 32, and the loop ends as soon as it equals 352.
                    // That places Obj_upblock at x = 0, 32, …, 320, eleven blocks in all, and
                    // never at 352, the column the other branch uses. The exit test is an exact
                    // match, so the start value and step must land on 352 exactly.
                    var ax = 0;
                    do {
                        if (ax != 352) {
                            GMLib.instance_create(ax, 304, Obj_upblock.class);
                        }
                        ax += 32;
                    } while (ax != 352);
                }
                // In this room stage is called after the blocks are created. In rm_16_15 the order
                // is the reverse: stage runs first and the room-specific work follows.
                CrazdScripts.stage(GMLib.c_navy);
                return true;
            case "rm_16_15":
                CrazdGlobals.global.ground_color = GMLib.c_navy;
                CrazdGlobals.global.wind_dir = -1.0;
                CrazdGlobals.global.rain_speed = 6.0;
                CrazdGlobals.global.rain_exist = true;
                CrazdGlobals.global.rain_time = 10;
                CrazdGlobals.global.bg_col = GMLib.make_color_rgb(25, 240, 240);
                CrazdGlobals.global.bg_img = 1;
                CrazdGlobals.global.trackSet = 2;
                CrazdScripts.stage(GMLib.c_navy);
                // When slot 54 of global.vars is exactly 0, every instance of the six liquid
                // classes is destroyed; any other value keeps them. The removal comes after stage,
                // so it acts on the room as stage left it.
                if (CrazdGlobals.global.vars[54] == 0) {
                    GMLib.instance_destroy_all(Obj_liquidtop.class);
                    GMLib.instance_destroy_all(Obj_liquid_bottom.class);
                    GMLib.instance_destroy_all(Obj_liquid_left.class);
                    GMLib.instance_destroy_all(Obj_liquid_upleft.class);
                    GMLib.instance_destroy_all(Obj_liquid_downleft.class);
                    GMLib.instance_destroy_all(Obj_liquid.class);
                }
                return true;
            case "rm_16_16":
                CrazdGlobals.global.ground_color = CrazdConstants.c_grass;
                // rm_16_16, rm_16_17 and rm_17_17 pair c_grass with positive wind values of 2.0,
                // 4.0 and 6.0. The c_navy rooms above all use negative or zero wind. These three
                // rooms pass c_grass to stage as well.
                CrazdGlobals.global.wind_dir = 2.0;
                CrazdGlobals.global.rain_speed = 10.0;
                CrazdGlobals.global.rain_exist = true;
                CrazdGlobals.global.rain_time = 20;
                CrazdGlobals.global.bg_col = GMLib.make_color_rgb(0, 165, 255);
                CrazdGlobals.global.bg_img = 1;
                CrazdGlobals.global.trackSet = 2;
                CrazdScripts.stage(CrazdConstants.c_grass);
                return true;
            case "rm_16_17":
                CrazdGlobals.global.ground_color = CrazdConstants.c_grass;
                CrazdGlobals.global.wind_dir = 4.0;
                CrazdGlobals.global.rain_speed = 12.0;
                CrazdGlobals.global.rain_exist = true;
                CrazdGlobals.global.rain_time = 12;
                CrazdGlobals.global.bg_col = GMLib.make_color_rgb(0, 145, 255);
                CrazdGlobals.global.bg_img = 1;
                CrazdGlobals.global.trackSet = 2;
                CrazdScripts.stage(CrazdConstants.c_grass);
                return true;
            case "rm_17_14":
                // The asylum rooms share this block: ground_color and stage both c_asylum, no wind
                // or rain, background colour (16, 152, 231) with bg_img 1, and track set 14. Where
                // an asylum room sets to_play true, the assignment comes after stage, so stage
                // runs with whatever to_play the previous room left.
                CrazdGlobals.global.ground_color = CrazdConstants.c_asylum;
                CrazdGlobals.global.wind_dir = 0.0;
                CrazdGlobals.global.rain_speed = 0.0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = GMLib.make_color_rgb(16, 152, 231);
                CrazdGlobals.global.bg_img = 1;
                CrazdGlobals.global.trackSet = 14;
                CrazdScripts.stage(CrazdConstants.c_asylum);
                CrazdGlobals.global.to_play = true;
                return true;
            case "rm_17_15":
                // rm_17_15 to rm_24_15 only select track set 1 and call stage with c_navy. Wind,
                // rain, background and ground_color are not touched, so they keep whatever the
                // previous room assigned. If that room was rainy, rain_exist is still true here.
                CrazdGlobals.global.trackSet = 1;
                CrazdScripts.stage(GMLib.c_navy);
                return true;
            case "rm_17_16":
                CrazdGlobals.global.ground_color = CrazdConstants.c_grass;
                CrazdGlobals.global.wind_dir = 3.0;
                CrazdGlobals.global.rain_speed = 7.0;
                CrazdGlobals.global.rain_exist = true;
                CrazdGlobals.global.rain_time = 30;
                CrazdGlobals.global.bg_col = GMLib.make_color_rgb(4, 169, 247);
                CrazdGlobals.global.bg_img = 1;
                CrazdGlobals.global.trackSet = 2;
                CrazdScripts.stage(CrazdConstants.c_alley);
                return true;
            case "rm_17_17":
                CrazdGlobals.global.ground_color = CrazdConstants.c_grass;
                CrazdGlobals.global.wind_dir = 6.0;
                CrazdGlobals.global.rain_speed = 14.0;
                CrazdGlobals.global.rain_exist = true;
                CrazdGlobals.global.rain_time = 10;
                CrazdGlobals.global.bg_col = GMLib.make_color_rgb(0, 135, 255);
                CrazdGlobals.global.bg_img = 1;
                CrazdGlobals.global.trackSet = 2;
                CrazdScripts.stage(CrazdConstants.c_grass);
                return true;
            case "rm_18_14":
                CrazdGlobals.global.ground_color = CrazdConstants.c_asylum;
                CrazdGlobals.global.wind_dir = 0.0;
                CrazdGlobals.global.rain_speed = 0.0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = GMLib.make_color_rgb(16, 152, 231);
                CrazdGlobals.global.bg_img = 1;
                CrazdGlobals.global.trackSet = 14;
                CrazdScripts.stage(CrazdConstants.c_asylum);
                CrazdGlobals.global.to_play = true;
                return true;
            case "rm_18_15":
                CrazdGlobals.global.trackSet = 1;
                CrazdScripts.stage(GMLib.c_navy);
                return true;
            case "rm_18_16":
                CrazdGlobals.global.ground_color = CrazdConstants.c_grass;
                CrazdGlobals.global.wind_dir = 3.0;
                CrazdGlobals.global.rain_speed = 4.0;
                CrazdGlobals.global.rain_exist = true;
                CrazdGlobals.global.rain_time = 40;
                CrazdGlobals.global.bg_col = GMLib.make_color_rgb(8, 161, 239);
                CrazdGlobals.global.bg_img = 1;
                CrazdGlobals.global.trackSet = 2;
                // As in rm_17_16, ground_color is c_grass while stage gets c_alley. rain_time 40
                // is the largest value any case in this method assigns.
                CrazdScripts.stage(CrazdConstants.c_alley);
                return true;
            case "rm_19_13":
                CrazdGlobals.global.ground_color = CrazdConstants.c_asylum;
                CrazdGlobals.global.wind_dir = 0.0;
                CrazdGlobals.global.rain_speed = 0.0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = GMLib.make_color_rgb(16, 152, 231);
                CrazdGlobals.global.bg_img = 1;
                CrazdGlobals.global.trackSet = 14;
                CrazdScripts.stage(CrazdConstants.c_asylum);
                CrazdGlobals.global.to_play = true;
                return true;
            case "rm_19_14":
                CrazdGlobals.global.ground_color = CrazdConstants.c_asylum;
                CrazdGlobals.global.wind_dir = 0.0;
                CrazdGlobals.global.rain_speed = 0.0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = GMLib.make_color_rgb(16, 152, 231);
                CrazdGlobals.global.bg_img = 1;
                CrazdGlobals.global.trackSet = 14;
                CrazdScripts.stage(CrazdConstants.c_asylum);
                CrazdGlobals.global.to_play = true;
                return true;
            case "rm_19_15":
                CrazdGlobals.global.trackSet = 1;
                CrazdScripts.stage(GMLib.c_navy);
                return true;
            case "rm_19_16":
                CrazdGlobals.global.ground_color = CrazdConstants.c_grass;
                CrazdGlobals.global.wind_dir = 0.0;
                CrazdGlobals.global.rain_speed = 0.0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = GMLib.make_color_rgb(16, 152, 231);
                CrazdGlobals.global.bg_img = 1;
                CrazdGlobals.global.trackSet = 1;
                // rm_19_16 is dry and uses track set 1, yet it still passes c_alley to stage like
                // its rainy neighbours. Its ground_color stays c_grass.
                CrazdScripts.stage(CrazdConstants.c_alley);
                return true;
            case "rm_20_13":
                CrazdGlobals.global.ground_color = CrazdConstants.c_asylum;
                CrazdGlobals.global.wind_dir = 0.0;
                CrazdGlobals.global.rain_speed = 0.0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = GMLib.make_color_rgb(16, 152, 231);
                CrazdGlobals.global.bg_img = 1;
                CrazdGlobals.global.trackSet = 14;
                CrazdScripts.stage(CrazdConstants.c_asylum);
                CrazdGlobals.global.to_play = true;
                return true;
            case "rm_20_14":
                CrazdGlobals.global.ground_color = CrazdConstants.c_asylum;
                CrazdGlobals.global.wind_dir = 0.0;
                CrazdGlobals.global.rain_speed = 0.0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = GMLib.make_color_rgb(16, 152, 231);
                CrazdGlobals.global.bg_img = 1;
                CrazdGlobals.global.trackSet = 14;
                CrazdScripts.stage(CrazdConstants.c_asylum);
                // rm_20_14 writes the same fields as rm_20_13 except to_play, which it leaves
                // unchanged. The same holds for rm_22_14, rm_23_14, rm_24_14 and rm_25_14 compared
                // with their _13 neighbours. to_play in these rooms therefore depends on the room
                // entered before them.
                return true;
            case "rm_20_15":
                CrazdGlobals.global.trackSet = 1;
                CrazdScripts.stage(GMLib.c_navy);
                return true;
            case "rm_20_16":
                CrazdGlobals.global.ground_color = CrazdConstants.c_grass;
                CrazdGlobals.global.wind_dir = 0.0;
                CrazdGlobals.global.rain_speed = 0.0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                // rm_20_16 is the only case that sets jhabibi, and no case here clears it. Once
                // set, it stays true for as long as only this method writes it.
                CrazdGlobals.global.jhabibi = true;
                CrazdGlobals.global.bg_col = GMLib.make_color_rgb(16, 152, 231);
                CrazdGlobals.global.bg_img = 1;
                CrazdGlobals.global.trackSet = 9;
                // The jungle rooms from rm_20_16 onward use c_grass as ground_color, track set 9
                // and c_jungle for stage. The exception is rm_27_17, which sets ground_color to
                // c_jungle.
                CrazdScripts.stage(CrazdConstants.c_jungle);
                return true;
            case "rm_21_13":
                CrazdGlobals.global.ground_color = CrazdConstants.c_asylum;
                CrazdGlobals.global.wind_dir = 0.0;
                CrazdGlobals.global.rain_speed = 0.0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = GMLib.make_color_rgb(16, 152, 231);
                CrazdGlobals.global.bg_img = 1;
                CrazdGlobals.global.trackSet = 14;
                CrazdScripts.stage(CrazdConstants.c_asylum);
                CrazdGlobals.global.to_play = true;
                return true;
            case "rm_21_14":
                CrazdGlobals.global.ground_color = CrazdConstants.c_asylum;
                CrazdGlobals.global.wind_dir = 0.0;
                CrazdGlobals.global.rain_speed = 0.0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = GMLib.make_color_rgb(16, 152, 231);
                CrazdGlobals.global.bg_img = 1;
                CrazdGlobals.global.trackSet = 14;
                CrazdScripts.stage(CrazdConstants.c_asylum);
                CrazdGlobals.global.to_play = true;
                return true;
            case "rm_21_15":
                CrazdGlobals.global.trackSet = 1;
                CrazdScripts.stage(GMLib.c_navy);
                return true;
            case "rm_21_16":
                CrazdGlobals.global.ground_color = CrazdConstants.c_grass;
                CrazdGlobals.global.wind_dir = 0.0;
                CrazdGlobals.global.rain_speed = 0.0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = GMLib.make_color_rgb(16, 152, 231);
                CrazdGlobals.global.bg_img = 1;
                CrazdGlobals.global.trackSet = 9;
                CrazdScripts.stage(CrazdConstants.c_jungle);
                return true;
            case "rm_22_13":
                CrazdGlobals.global.ground_color = CrazdConstants.c_asylum;
                CrazdGlobals.global.wind_dir = 0.0;
                CrazdGlobals.global.rain_speed = 0.0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = GMLib.make_color_rgb(16, 152, 231);
                CrazdGlobals.global.bg_img = 1;
                CrazdGlobals.global.trackSet = 14;
                CrazdScripts.stage(CrazdConstants.c_asylum);
                CrazdGlobals.global.to_play = true;
                return true;
            case "rm_22_14":
                CrazdGlobals.global.ground_color = CrazdConstants.c_asylum;
                CrazdGlobals.global.wind_dir = 0.0;
                CrazdGlobals.global.rain_speed = 0.0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = GMLib.make_color_rgb(16, 152, 231);
                CrazdGlobals.global.bg_img = 1;
                CrazdGlobals.global.trackSet = 14;
                CrazdScripts.stage(CrazdConstants.c_asylum);
                return true;
            case "rm_22_15":
                CrazdGlobals.global.trackSet = 1;
                CrazdScripts.stage(GMLib.c_navy);
                return true;
            case "rm_22_16":
                CrazdGlobals.global.ground_color = CrazdConstants.c_grass;
                CrazdGlobals.global.wind_dir = 0.0;
                // The only negative rain speed in this method, -12.0, appears here together with
                // rain_exist true and no wind.
                CrazdGlobals.global.rain_speed = -12.0;
                CrazdGlobals.global.rain_exist = true;
                CrazdGlobals.global.rain_time = 8;
                CrazdGlobals.global.bg_col = GMLib.make_color_rgb(16, 152, 231);
                CrazdGlobals.global.bg_img = 1;
                CrazdGlobals.global.trackSet = 9;
                CrazdScripts.stage(CrazdConstants.c_jungle);
                return true;
            case "rm_22_21":
                // The race rooms rm_22_21 to rm_30_21 share one block: ground_color and bg_col -1,
                // no weather, bg_img 11, track set 4, stage with c_race, and paper_town set true.
                // No case here sets paper_town back to false.
                CrazdGlobals.global.ground_color = -1;
                CrazdGlobals.global.wind_dir = 0.0;
                CrazdGlobals.global.rain_speed = 0.0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = -1;
                CrazdGlobals.global.bg_img = 11;
                CrazdGlobals.global.paper_town = true;
                CrazdGlobals.global.trackSet = 4;
                CrazdScripts.stage(CrazdConstants.c_race);
                return true;
            case "rm_23_13":
                CrazdGlobals.global.ground_color = CrazdConstants.c_asylum;
                CrazdGlobals.global.wind_dir = 0.0;
                CrazdGlobals.global.rain_speed = 0.0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = GMLib.make_color_rgb(16, 152, 231);
                CrazdGlobals.global.bg_img = 1;
                CrazdGlobals.global.trackSet = 14;
                CrazdScripts.stage(CrazdConstants.c_asylum);
                CrazdGlobals.global.to_play = true;
                return true;
            case "rm_23_14":
                CrazdGlobals.global.ground_color = CrazdConstants.c_asylum;
                CrazdGlobals.global.wind_dir = 0.0;
                CrazdGlobals.global.rain_speed = 0.0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = GMLib.make_color_rgb(16, 152, 231);
                CrazdGlobals.global.bg_img = 1;
                CrazdGlobals.global.trackSet = 14;
                CrazdScripts.stage(CrazdConstants.c_asylum);
                return true;
            case "rm_23_15":
                CrazdGlobals.global.trackSet = 1;
                CrazdScripts.stage(GMLib.c_navy);
                return true;
            case "rm_23_16":
                CrazdGlobals.global.ground_color = CrazdConstants.c_grass;
                CrazdGlobals.global.wind_dir = 0.0;
                CrazdGlobals.global.rain_speed = 0.0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = GMLib.make_color_rgb(16, 152, 231);
                CrazdGlobals.global.bg_img = 1;
                CrazdGlobals.global.trackSet = 9;
                CrazdScripts.stage(CrazdConstants.c_jungle);
                return true;
            case "rm_23_21":
                CrazdGlobals.global.ground_color = -1;
                CrazdGlobals.global.wind_dir = 0.0;
                CrazdGlobals.global.rain_speed = 0.0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = -1;
                CrazdGlobals.global.bg_img = 11;
                CrazdGlobals.global.paper_town = true;
                CrazdGlobals.global.trackSet = 4;
                CrazdScripts.stage(CrazdConstants.c_race);
                return true;
            case "rm_24_13":
                CrazdGlobals.global.ground_color = CrazdConstants.c_asylum;
                CrazdGlobals.global.wind_dir = 0.0;
                CrazdGlobals.global.rain_speed = 0.0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = GMLib.make_color_rgb(16, 152, 231);
                CrazdGlobals.global.bg_img = 1;
                CrazdGlobals.global.trackSet = 14;
                CrazdScripts.stage(CrazdConstants.c_asylum);
                CrazdGlobals.global.to_play = true;
                return true;
            case "rm_24_14":
                CrazdGlobals.global.ground_color = CrazdConstants.c_asylum;
                CrazdGlobals.global.wind_dir = 0.0;
                CrazdGlobals.global.rain_speed = 0.0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = GMLib.make_color_rgb(16, 152, 231);
                CrazdGlobals.global.bg_img = 1;
                CrazdGlobals.global.trackSet = 14;
                CrazdScripts.stage(CrazdConstants.c_asylum);
                return true;
            case "rm_24_15":
                CrazdGlobals.global.trackSet = 1;
                CrazdScripts.stage(GMLib.c_navy);
                return true;
            case "rm_24_16":
                CrazdGlobals.global.ground_color = CrazdConstants.c_grass;
                CrazdGlobals.global.wind_dir = 0.0;
                CrazdGlobals.global.rain_speed = 0.0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = GMLib.make_color_rgb(16, 152, 231);
                CrazdGlobals.global.bg_img = 1;
                CrazdGlobals.global.trackSet = 9;
                CrazdScripts.stage(CrazdConstants.c_jungle);
                return true;
            case "rm_24_17":
                CrazdGlobals.global.ground_color = CrazdConstants.c_grass;
                CrazdGlobals.global.wind_dir = 0.0;
                CrazdGlobals.global.rain_speed = 0.0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = GMLib.make_color_rgb(16, 152, 231);
                CrazdGlobals.global.bg_img = 1;
                CrazdGlobals.global.trackSet = 9;
                CrazdScripts.stage(CrazdConstants.c_jungle);
                return true;
            case "rm_24_18":
                CrazdGlobals.global.ground_color = CrazdConstants.c_grass;
                CrazdGlobals.global.wind_dir = 0.0;
                CrazdGlobals.global.rain_speed = 0.0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = GMLib.make_color_rgb(16, 152, 231);
                CrazdGlobals.global.bg_img = 1;
                CrazdGlobals.global.trackSet = 9;
                CrazdScripts.stage(CrazdConstants.c_jungle);
                return true;
            case "rm_24_21":
                CrazdGlobals.global.ground_color = -1;
                CrazdGlobals.global.wind_dir = 0.0;
                CrazdGlobals.global.rain_speed = 0.0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = -1;
                CrazdGlobals.global.bg_img = 11;
                CrazdGlobals.global.paper_town = true;
                CrazdGlobals.global.trackSet = 4;
                CrazdScripts.stage(CrazdConstants.c_race);
                return true;
            case "rm_24_23":
                CrazdGlobals.global.trackSet = 18;
                // The graveyard rooms set only track set 18 and stage with c_graveyard. Wind, rain
                // speed, rain time, ground colour and background are all inherited from the
                // previous room.
                CrazdScripts.stage(CrazdConstants.c_graveyard);
                // When global.level is non-zero, the Obj_upghost_burst found at exactly (184, 464)
                // is destroyed, with null passed as the last argument of the search. The result is
                // used without a check, so the code expects an instance to stand at that point
                // whenever level is non-zero.
                if (CrazdGlobals.global.level != 0) {
                    Obj_upghost_burst _kill = Entity.instance_position(184, 464, Obj_upghost_burst.class, null);
                    _kill.destroy();
                }
                return true;
            case "rm_24_24":
                CrazdGlobals.global.trackSet = 18;
                CrazdScripts.stage(CrazdConstants.c_graveyard);
                return true;
            case "rm_25_13":
                CrazdGlobals.global.ground_color = CrazdConstants.c_asylum;
                CrazdGlobals.global.wind_dir = 0.0;
                CrazdGlobals.global.rain_speed = 0.0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = GMLib.make_color_rgb(16, 152, 231);
                CrazdGlobals.global.bg_img = 1;
                CrazdGlobals.global.trackSet = 14;
                CrazdScripts.stage(CrazdConstants.c_asylum);
                CrazdGlobals.global.to_play = true;
                return true;
            case "rm_25_14":
                CrazdGlobals.global.ground_color = CrazdConstants.c_asylum;
                CrazdGlobals.global.wind_dir = 0.0;
                CrazdGlobals.global.rain_speed = 0.0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = GMLib.make_color_rgb(16, 152, 231);
                CrazdGlobals.global.bg_img = 1;
                CrazdGlobals.global.trackSet = 14;
                CrazdScripts.stage(CrazdConstants.c_asylum);
                return true;
            case "rm_25_18":
                CrazdGlobals.global.ground_color = CrazdConstants.c_grass;
                CrazdGlobals.global.wind_dir = 0.0;
                CrazdGlobals.global.rain_speed = 0.0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = GMLib.make_color_rgb(16, 152, 231);
                CrazdGlobals.global.bg_img = 1;
                CrazdGlobals.global.trackSet = 9;
                CrazdScripts.stage(CrazdConstants.c_jungle);
                return true;
            case "rm_25_19":
                CrazdGlobals.global.ground_color = CrazdConstants.c_grass;
                CrazdGlobals.global.wind_dir = 0.0;
                CrazdGlobals.global.rain_speed = 0.0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = GMLib.make_color_rgb(16, 152, 231);
                CrazdGlobals.global.bg_img = 1;
                CrazdGlobals.global.trackSet = 9;
                CrazdScripts.stage(CrazdConstants.c_jungle);
                return true;
            case "rm_25_21":
                CrazdGlobals.global.ground_color = -1;
                CrazdGlobals.global.wind_dir = 0.0;
                CrazdGlobals.global.rain_speed = 0.0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = -1;
                CrazdGlobals.global.bg_img = 11;
                CrazdGlobals.global.paper_town = true;
                CrazdGlobals.global.trackSet = 4;
                CrazdScripts.stage(CrazdConstants.c_race);
                return true;
            case "rm_25_23":
                CrazdGlobals.global.trackSet = 18;
                CrazdScripts.stage(CrazdConstants.c_graveyard);
                // rain_exist is cleared only after stage has returned, so stage runs with the
                // value the previous room left. rm_26_24 uses the same order. rm_24_23, rm_24_24,
                // rm_25_24 and rm_26_23 do not touch rain_exist at all.
                CrazdGlobals.global.rain_exist = false;
                return true;
            case "rm_25_24":
                CrazdGlobals.global.trackSet = 18;
                CrazdScripts.stage(CrazdConstants.c_graveyard);
                return true;
            case "rm_26_14":
                CrazdGlobals.global.ground_color = CrazdConstants.c_asylum;
                CrazdGlobals.global.wind_dir = 0.0;
                CrazdGlobals.global.rain_speed = 0.0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = GMLib.make_color_rgb(16, 152, 231);
                CrazdGlobals.global.bg_img = 1;
                CrazdGlobals.global.trackSet = 14;
                CrazdScripts.stage(CrazdConstants.c_asylum);
                return true;
            case "rm_26_18":
                CrazdGlobals.global.ground_color = CrazdConstants.c_grass;
                CrazdGlobals.global.wind_dir = 0.0;
                CrazdGlobals.global.rain_speed = 0.0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = GMLib.make_color_rgb(16, 152, 231);
                CrazdGlobals.global.bg_img = 1;
                CrazdGlobals.global.trackSet = 9;
                CrazdScripts.stage(CrazdConstants.c_jungle);
                return true;
            case "rm_26_19":
                CrazdGlobals.global.ground_color = CrazdConstants.c_grass;
                CrazdGlobals.global.wind_dir = 0.0;
                CrazdGlobals.global.rain_speed = 0.0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = GMLib.make_color_rgb(16, 152, 231);
                CrazdGlobals.global.bg_img = 1;
                CrazdGlobals.global.trackSet = 9;
                CrazdScripts.stage(CrazdConstants.c_jungle);
                return true;
            case "rm_26_21":
                CrazdGlobals.global.ground_color = -1;
                CrazdGlobals.global.wind_dir = 0.0;
                CrazdGlobals.global.rain_speed = 0.0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = -1;
                CrazdGlobals.global.bg_img = 11;
                CrazdGlobals.global.paper_town = true;
                CrazdGlobals.global.trackSet = 4;
                CrazdScripts.stage(CrazdConstants.c_race);
                return true;
            case "rm_26_23":
                CrazdGlobals.global.trackSet = 18;
                CrazdScripts.stage(CrazdConstants.c_graveyard);
                return true;
            case "rm_26_24":
                CrazdGlobals.global.trackSet = 18;
                CrazdScripts.stage(CrazdConstants.c_graveyard);
                CrazdGlobals.global.rain_exist = false;
                return true;
            case "rm_27_14":
                CrazdGlobals.global.ground_color = CrazdConstants.c_asylum;
                CrazdGlobals.global.wind_dir = 0.0;
                CrazdGlobals.global.rain_speed = 0.0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = GMLib.make_color_rgb(16, 152, 231);
                CrazdGlobals.global.bg_img = 1;
                CrazdGlobals.global.trackSet = 14;
                CrazdScripts.stage(CrazdConstants.c_asylum);
                return true;
            case "rm_27_17":
                // rm_27_17 is the one jungle room whose ground_color is c_jungle rather than
                // c_grass. Its stage colour is the same as its neighbours'.
                CrazdGlobals.global.ground_color = CrazdConstants.c_jungle;
                CrazdGlobals.global.wind_dir = 0.0;
                CrazdGlobals.global.rain_speed = 0.0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = GMLib.make_color_rgb(16, 152, 231);
                CrazdGlobals.global.bg_img = 1;
                CrazdGlobals.global.trackSet = 9;
                CrazdScripts.stage(CrazdConstants.c_jungle);
                return true;
            case "rm_27_18":
                CrazdGlobals.global.ground_color = CrazdConstants.c_grass;
                CrazdGlobals.global.wind_dir = 0.0;
                CrazdGlobals.global.rain_speed = 0.0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = GMLib.make_color_rgb(16, 152, 231);
                CrazdGlobals.global.bg_img = 1;
                CrazdGlobals.global.trackSet = 9;
                CrazdScripts.stage(CrazdConstants.c_jungle);
                return true;
            case "rm_27_19":
                CrazdGlobals.global.ground_color = CrazdConstants.c_grass;
                CrazdGlobals.global.wind_dir = 0.0;
                CrazdGlobals.global.rain_speed = 0.0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = GMLib.make_color_rgb(16, 152, 231);
                CrazdGlobals.global.bg_img = 1;
                CrazdGlobals.global.trackSet = 9;
                CrazdScripts.stage(CrazdConstants.c_jungle);
                return true;
            case "rm_27_20":
                CrazdGlobals.global.ground_color = CrazdConstants.c_grass;
                CrazdGlobals.global.wind_dir = 0.0;
                CrazdGlobals.global.rain_speed = 0.0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = GMLib.make_color_rgb(16, 152, 231);
                CrazdGlobals.global.bg_img = 1;
                CrazdGlobals.global.trackSet = 9;
                CrazdScripts.stage(CrazdConstants.c_jungle);
                return true;
            case "rm_27_21":
                CrazdGlobals.global.ground_color = -1;
                CrazdGlobals.global.wind_dir = 0.0;
                CrazdGlobals.global.rain_speed = 0.0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = -1;
                CrazdGlobals.global.bg_img = 11;
                CrazdGlobals.global.paper_town = true;
                CrazdGlobals.global.trackSet = 4;
                CrazdScripts.stage(CrazdConstants.c_race);
                return true;
            case "rm_28_10":
                // In every room that calls kill_rexy, including rm_badend, that call comes first,
                // before any global is written or stage runs. These rooms then set only
                // ground_color, plus track set 14 or, for rm_badend, 52. Wind, rain and background
                // values stay as the previous room left them.
                CrazdScripts.kill_rexy();
                CrazdGlobals.global.ground_color = CrazdConstants.c_asylum;
                CrazdGlobals.global.trackSet = 14;
                CrazdScripts.stage(CrazdConstants.c_asylum);
                return true;
            case "rm_28_11":
                CrazdScripts.kill_rexy();
                CrazdGlobals.global.ground_color = CrazdConstants.c_asylum;
                CrazdGlobals.global.trackSet = 14;
                CrazdScripts.stage(CrazdConstants.c_asylum);
                return true;
            case "rm_28_12":
                CrazdScripts.kill_rexy();
                CrazdGlobals.global.ground_color = CrazdConstants.c_asylum;
                CrazdGlobals.global.trackSet = 14;
                CrazdScripts.stage(CrazdConstants.c_asylum);
                return true;
            case "rm_28_14":
                CrazdGlobals.global.ground_color = CrazdConstants.c_asylum;
                CrazdGlobals.global.wind_dir = 0.0;
                CrazdGlobals.global.rain_speed = 0.0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = GMLib.make_color_rgb(16, 152, 231);
                CrazdGlobals.global.bg_img = 1;
                CrazdGlobals.global.trackSet = 14;
                CrazdScripts.stage(CrazdConstants.c_asylum);
                return true;
            case "rm_28_17":
                CrazdGlobals.global.ground_color = CrazdConstants.c_grass;
                CrazdGlobals.global.wind_dir = 0.0;
                CrazdGlobals.global.rain_speed = 0.0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = GMLib.make_color_rgb(16, 152, 231);
                CrazdGlobals.global.bg_img = 1;
                CrazdGlobals.global.trackSet = 9;
                CrazdScripts.stage(CrazdConstants.c_jungle);
                return true;
            case "rm_28_18":
                CrazdGlobals.global.ground_color = CrazdConstants.c_grass;
                CrazdGlobals.global.wind_dir = 0.0;
                CrazdGlobals.global.rain_speed = 0.0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = GMLib.make_color_rgb(16, 152, 231);
                CrazdGlobals.global.bg_img = 1;
                CrazdGlobals.global.trackSet = 9;
                CrazdScripts.stage(CrazdConstants.c_jungle);
                return true;
            case "rm_28_19":
                CrazdGlobals.global.ground_color = CrazdConstants.c_grass;
                CrazdGlobals.global.wind_dir = 0.0;
                CrazdGlobals.global.rain_speed = 0.0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = GMLib.make_color_rgb(16, 152, 231);
                CrazdGlobals.global.bg_img = 1;
                CrazdGlobals.global.trackSet = 9;
                CrazdScripts.stage(CrazdConstants.c_jungle);
                return true;
            case "rm_28_21":
                CrazdGlobals.global.ground_color = -1;
                CrazdGlobals.global.wind_dir = 0.0;
                CrazdGlobals.global.rain_speed = 0.0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = -1;
                CrazdGlobals.global.bg_img = 11;
                CrazdGlobals.global.paper_town = true;
                CrazdGlobals.global.trackSet = 4;
                CrazdScripts.stage(CrazdConstants.c_race);
                return true;
            case "rm_29_10":
                CrazdScripts.kill_rexy();
                CrazdGlobals.global.ground_color = CrazdConstants.c_asylum;
                CrazdGlobals.global.trackSet = 14;
                CrazdScripts.stage(CrazdConstants.c_asylum);
                return true;
            case "rm_29_12":
                CrazdScripts.kill_rexy();
                CrazdGlobals.global.ground_color = CrazdConstants.c_asylum;
                CrazdGlobals.global.trackSet = 14;
                CrazdScripts.stage(CrazdConstants.c_asylum);
                return true;
            case "rm_29_13":
                CrazdGlobals.global.ground_color = CrazdConstants.c_asylum;
                CrazdGlobals.global.wind_dir = 0.0;
                CrazdGlobals.global.rain_speed = 0.0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = GMLib.make_color_rgb(16, 152, 231);
                CrazdGlobals.global.bg_img = 1;
                CrazdGlobals.global.trackSet = 14;
                CrazdScripts.stage(CrazdConstants.c_asylum);
                return true;
            case "rm_29_14":
                CrazdGlobals.global.ground_color = CrazdConstants.c_asylum;
                CrazdGlobals.global.wind_dir = 0.0;
                CrazdGlobals.global.rain_speed = 0.0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = GMLib.make_color_rgb(16, 152, 231);
                CrazdGlobals.global.bg_img = 1;
                CrazdGlobals.global.trackSet = 14;
                CrazdScripts.stage(CrazdConstants.c_asylum);
                return true;
            case "rm_29_19":
                CrazdGlobals.global.ground_color = CrazdConstants.c_grass;
                CrazdGlobals.global.wind_dir = 0.0;
                CrazdGlobals.global.rain_speed = 0.0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = GMLib.make_color_rgb(16, 152, 231);
                CrazdGlobals.global.bg_img = 1;
                CrazdGlobals.global.trackSet = 9;
                CrazdScripts.stage(CrazdConstants.c_jungle);
                return true;
            case "rm_29_21":
                CrazdGlobals.global.ground_color = -1;
                CrazdGlobals.global.wind_dir = 0.0;
                CrazdGlobals.global.rain_speed = 0.0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = -1;
                CrazdGlobals.global.bg_img = 11;
                CrazdGlobals.global.paper_town = true;
                CrazdGlobals.global.trackSet = 4;
                CrazdScripts.stage(CrazdConstants.c_race);
                return true;
            case "rm_30_10":
                CrazdScripts.kill_rexy();
                CrazdGlobals.global.ground_color = CrazdConstants.c_asylum;
                CrazdGlobals.global.trackSet = 14;
                CrazdScripts.stage(CrazdConstants.c_asylum);
                return true;
            case "rm_30_12":
                CrazdScripts.kill_rexy();
                CrazdGlobals.global.ground_color = CrazdConstants.c_asylum;
                CrazdGlobals.global.trackSet = 14;
                CrazdScripts.stage(CrazdConstants.c_asylum);
                return true;
            case "rm_30_13":
                CrazdGlobals.global.ground_color = CrazdConstants.c_asylum;
                CrazdGlobals.global.wind_dir = 0.0;
                CrazdGlobals.global.rain_speed = 0.0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = GMLib.make_color_rgb(16, 152, 231);
                CrazdGlobals.global.bg_img = 1;
                CrazdGlobals.global.trackSet = 14;
                CrazdScripts.stage(CrazdConstants.c_asylum);
                return true;
            case "rm_30_21":
                CrazdGlobals.global.ground_color = -1;
                CrazdGlobals.global.wind_dir = 0.0;
                CrazdGlobals.global.rain_speed = 0.0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = -1;
                CrazdGlobals.global.bg_img = 11;
                CrazdGlobals.global.paper_town = true;
                CrazdGlobals.global.trackSet = 4;
                // rm_30_21 is the only race room that adds an instance of its own, and it does so
                // after stage has run.
                CrazdScripts.stage(CrazdConstants.c_race);
                {
                    // The warp is built directly with its constructor at (352.0, 320.0), not
                    // through GMLib.instance_create. All of its fields are filled in before
                    // createEvent is called last, so the creation event sees these values. Calling
                    // createEvent before the assignments would run it with the fields not yet set.
                    Obj_tele_warp tw = new Obj_tele_warp(352.0, 320.0);
                    // dar is true only when race_man is greater than 3. For example, race_man 4
                    // gives true and race_man 3 gives false.
                    tw.dar = CrazdGlobals.global.race_man > 3;
                    tw.a0 = 22;
                    tw.a1 = 21;
                    // a2 names rm_22_21, which is also a case of this switch. a0 and a1 hold 22
                    // and 21, the same numbers that appear in that name.
                    tw.a2 = "rm_22_21";
                    tw.a3 = -1;
                    tw.a4 = 320;
                    tw.a5 = 160;
                    tw.createEvent();
                }
                return true;
            case "rm_31_10":
                CrazdScripts.kill_rexy();
                CrazdGlobals.global.ground_color = CrazdConstants.c_asylum;
                CrazdGlobals.global.trackSet = 14;
                CrazdScripts.stage(CrazdConstants.c_asylum);
                return true;
            case "rm_31_12":
                CrazdScripts.kill_rexy();
                CrazdGlobals.global.ground_color = CrazdConstants.c_asylum;
                CrazdGlobals.global.trackSet = 14;
                CrazdScripts.stage(CrazdConstants.c_asylum);
                return true;
            case "rm_31_13":
                CrazdGlobals.global.ground_color = CrazdConstants.c_asylum;
                CrazdGlobals.global.wind_dir = 0.0;
                CrazdGlobals.global.rain_speed = 0.0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = GMLib.make_color_rgb(16, 152, 231);
                CrazdGlobals.global.bg_img = 1;
                CrazdGlobals.global.trackSet = 14;
                CrazdScripts.stage(CrazdConstants.c_asylum);
                return true;
            case "rm_32_10":
                CrazdScripts.kill_rexy();
                CrazdGlobals.global.ground_color = CrazdConstants.c_asylum;
                CrazdGlobals.global.trackSet = 14;
                CrazdScripts.stage(CrazdConstants.c_asylum);
                return true;
            case "rm_33_10":
                CrazdScripts.kill_rexy();
                CrazdGlobals.global.ground_color = CrazdConstants.c_asylum;
                CrazdGlobals.global.trackSet = 14;
                CrazdScripts.stage(CrazdConstants.c_asylum);
                return true;
            // rm_32_6 to rm_35_9 repeat the kill_rexy pattern exactly. Listing rm_32_6 after
            // rm_33_10 has no effect on which case a name reaches.
            case "rm_32_6":
                CrazdScripts.kill_rexy();
                CrazdGlobals.global.ground_color = CrazdConstants.c_asylum;
                CrazdGlobals.global.trackSet = 14;
                CrazdScripts.stage(CrazdConstants.c_asylum);
                return true;
            case "rm_32_7":
                CrazdScripts.kill_rexy();
                CrazdGlobals.global.ground_color = CrazdConstants.c_asylum;
                CrazdGlobals.global.trackSet = 14;
                CrazdScripts.stage(CrazdConstants.c_asylum);
                return true;
            case "rm_32_9":
                CrazdScripts.kill_rexy();
                CrazdGlobals.global.ground_color = CrazdConstants.c_asylum;
                CrazdGlobals.global.trackSet = 14;
                CrazdScripts.stage(CrazdConstants.c_asylum);
                return true;
            case "rm_33_6":
                CrazdScripts.kill_rexy();
                CrazdGlobals.global.ground_color = CrazdConstants.c_asylum;
                CrazdGlobals.global.trackSet = 14;
                CrazdScripts.stage(CrazdConstants.c_asylum);
                return true;
            case "rm_33_7":
                CrazdScripts.kill_rexy();
                CrazdGlobals.global.ground_color = CrazdConstants.c_asylum;
                CrazdGlobals.global.trackSet = 14;
                CrazdScripts.stage(CrazdConstants.c_asylum);
                return true;
            case "rm_33_9":
                CrazdScripts.kill_rexy();
                CrazdGlobals.global.ground_color = CrazdConstants.c_asylum;
                CrazdGlobals.global.trackSet = 14;
                CrazdScripts.stage(CrazdConstants.c_asylum);
                return true;
            case "rm_34_7":
                CrazdScripts.kill_rexy();
                CrazdGlobals.global.ground_color = CrazdConstants.c_asylum;
                CrazdGlobals.global.trackSet = 14;
                CrazdScripts.stage(CrazdConstants.c_asylum);
                return true;
            case "rm_34_9":
                CrazdScripts.kill_rexy();
                CrazdGlobals.global.ground_color = CrazdConstants.c_asylum;
                CrazdGlobals.global.trackSet = 14;
                CrazdScripts.stage(CrazdConstants.c_asylum);
                return true;
            case "rm_35_7":
                CrazdScripts.kill_rexy();
                CrazdGlobals.global.ground_color = CrazdConstants.c_asylum;
                CrazdGlobals.global.trackSet = 14;
                CrazdScripts.stage(CrazdConstants.c_asylum);
                return true;
            case "rm_35_8":
                CrazdScripts.kill_rexy();
                CrazdGlobals.global.ground_color = CrazdConstants.c_asylum;
                CrazdGlobals.global.trackSet = 14;
                CrazdScripts.stage(CrazdConstants.c_asylum);
                return true;
            case "rm_35_9":
                CrazdScripts.kill_rexy();
                CrazdGlobals.global.ground_color = CrazdConstants.c_asylum;
                CrazdGlobals.global.trackSet = 14;
                CrazdScripts.stage(CrazdConstants.c_asylum);
                return true;
            case "rm_badend":
                CrazdScripts.kill_rexy();
                CrazdGlobals.global.ground_color = CrazdConstants.c_asylum;
                // rm_badend follows the kill_rexy pattern but selects track set 52, a value no
                // other case uses.
                CrazdGlobals.global.trackSet = 52;
                CrazdScripts.stage(CrazdConstants.c_asylum);
                return true;
            default:
                // A name with no case gets false back and nothing is written or created. A false
                // result therefore means no code in this method ran for that room.
                return false;
        }
    }
}
