/*
 * Applies a per-level setup chosen by a level-name string. One static switch writes weather,
 * ground, background, trackSet and flag fields on the shared CrazdGlobals.global object, then
 * usually calls CrazdScripts.stage with a color. Some cases also create or destroy instances
 * through GMLib. The method returns true when a case matched and false otherwise. Fields a case
 * leaves unassigned keep whatever an earlier call or other code stored, so the state after a call
 * can depend on which level ran before. Assignments always come before stage(), and instance
 * changes follow it in every case except rm_27_24.
 */
package owg.lgm.crazd.accessories;

import owg.lgm.GMLib;
import owg.lgm.crazd.blocks.Obj_block;
import owg.lgm.crazd.blocks.Obj_taco_block;
import owg.lgm.crazd.character.Obj_cha;
import owg.lgm.crazd.etc.Obj_balloon;
import owg.lgm.crazd.hud.Obj_background;

/**
 * Holds no fields of its own; everything it changes lives in CrazdGlobals.global and in the GMLib
 * instance set, so calling it is only useful for those side effects and its boolean result.
 */
public class CrazdCreationCodes1 {
    /**
     * Returns true for any listed name, even when the case writes a single field, and false for
     * every other string, having changed nothing. Matching is exact and case-sensitive, so
     * "RM_1_5" or a name with trailing spaces gives false. A null levelName throws
     * NullPointerException, because a Java switch on a String dereferences it before comparing.
     * Calling twice with the same name writes the same values again. rm_21_21 is the exception:
     * its block creation runs again on each call whose map_c check passes.
     */
    public static boolean runCreationCode(String levelName) {
        // Java matches String cases by hashCode and then equals, so the order of the case labels
        // has no effect on which body runs. Two equal labels would not compile, so a new level
        // name cannot silently shadow an existing one.
        switch (levelName) {
            // Eighteen cases share this sky body: bg_img 24, trackSet 31, fire true, no wind or
            // rain, and stage(c_sky). They differ only in ground_color and in whether the
            // Obj_balloon destroy call follows stage(). This one uses c_grass ground and has no
            // destroy call.
            case "rm_1_5":
                // ground_color and the stage() argument are separate values. Here the ground is
                // c_grass while stage() still receives c_sky, so changing one does not change the
                // other.
                CrazdGlobals.global.ground_color = CrazdConstants.c_grass;
                // The four weather fields are written together so that nothing from a rainy level
                // carries over. After rm_22_17 (wind_dir 4, rain_speed 15, rain_time 7), this case
                // resets all four to zero or false.
                CrazdGlobals.global.wind_dir = 0;
                CrazdGlobals.global.rain_speed = 0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                // bg_col -1 goes with a bg_img other than 1 in every sky case. Each case that sets
                // bg_col from make_color_rgb pairs it with bg_img 1, except rm_18_17 and rm_19_17,
                // which use 6 and 7.
                CrazdGlobals.global.bg_col = -1;
                CrazdGlobals.global.bg_img = 24;
                // fire is set to false only in rm_35_23 in this method. Cases that do not assign
                // it, such as the asylum, rain, paper-town and green ones, keep the previous
                // value. Entering rm_17_11 straight after this case therefore leaves fire true.
                CrazdGlobals.global.fire = true;
                CrazdGlobals.global.trackSet = 31;
                // stage() is called only after every field above has been written. Whatever it
                // reads from these globals therefore already holds this case's values and not the
                // previous level's.
                CrazdScripts.stage(CrazdConstants.c_sky);

                // Each case ends in return, so no case falls through into the next label. A new
                // case added without a return or break would also run the body below it.
                return true;

            // Same body as rm_1_5, except that ground_color is c_sky and the Obj_balloon destroy
            // call runs at the end.
            case "rm_2_5":
                CrazdGlobals.global.ground_color = CrazdConstants.c_sky;
                CrazdGlobals.global.wind_dir = 0;
                CrazdGlobals.global.rain_speed = 0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = -1;
                CrazdGlobals.global.bg_img = 24;
                CrazdGlobals.global.fire = true;
                CrazdGlobals.global.trackSet = 31;
                CrazdScripts.stage(CrazdConstants.c_sky);
                // The destroy call comes after stage(), so it also reaches any Obj_balloon
                // instance present once stage() returns, not only those there before. The sky
                // cases with this call are rm_2_5, rm_2_6, rm_3_5, rm_3_6, rm_4_5, rm_4_6, rm_5_5,
                // rm_5_6, rm_6_5 and rm_6_6.
                GMLib.instance_destroy_all(Obj_balloon.class);

                return true;




            // Identical to rm_2_5 in every field and in the balloon destroy call.
            case "rm_2_6":
                CrazdGlobals.global.ground_color = CrazdConstants.c_sky;
                CrazdGlobals.global.wind_dir = 0;
                CrazdGlobals.global.rain_speed = 0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = -1;
                CrazdGlobals.global.bg_img = 24;
                CrazdGlobals.global.fire = true;
                CrazdGlobals.global.trackSet = 31;
                CrazdScripts.stage(CrazdConstants.c_sky);
                GMLib.instance_destroy_all(Obj_balloon.class);

                return true;




            // Sky ground with no balloon destroy call. Among the sky cases with sky ground, only
            // this one, rm_1_6 and rm_1_7 skip that call.
            case "rm_2_7":
                CrazdGlobals.global.ground_color = CrazdConstants.c_sky;
                CrazdGlobals.global.wind_dir = 0;
                CrazdGlobals.global.rain_speed = 0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = -1;
                CrazdGlobals.global.bg_img = 24;
                CrazdGlobals.global.fire = true;
                CrazdGlobals.global.trackSet = 31;
                CrazdScripts.stage(CrazdConstants.c_sky);

                return true;




            // Same body as rm_2_5. Rows 3 to 6 follow one pattern: the _5 and _6 names use sky
            // ground plus the destroy call, and the _7 name uses grass ground without it.
            case "rm_3_5":
                CrazdGlobals.global.ground_color = CrazdConstants.c_sky;
                CrazdGlobals.global.wind_dir = 0;
                CrazdGlobals.global.rain_speed = 0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = -1;
                CrazdGlobals.global.bg_img = 24;
                CrazdGlobals.global.fire = true;
                CrazdGlobals.global.trackSet = 31;
                CrazdScripts.stage(CrazdConstants.c_sky);
                GMLib.instance_destroy_all(Obj_balloon.class);

                return true;




            // Same field values as rm_3_5. Only the blank line before the destroy call differs,
            // and it has no effect.
            case "rm_3_6":
                CrazdGlobals.global.ground_color = CrazdConstants.c_sky;
                CrazdGlobals.global.wind_dir = 0;
                CrazdGlobals.global.rain_speed = 0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = -1;
                CrazdGlobals.global.bg_img = 24;
                CrazdGlobals.global.fire = true;
                CrazdGlobals.global.trackSet = 31;
                CrazdScripts.stage(CrazdConstants.c_sky);

                GMLib.instance_destroy_all(Obj_balloon.class);
                return true;

            // Grass ground, as in rm_1_5, with no balloon destroy call. The _7 name in rows 3 to 6
            // always takes this form.
            case "rm_3_7":
                CrazdGlobals.global.ground_color = CrazdConstants.c_grass;
                CrazdGlobals.global.wind_dir = 0;
                CrazdGlobals.global.rain_speed = 0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = -1;
                CrazdGlobals.global.bg_img = 24;
                CrazdGlobals.global.fire = true;
                CrazdGlobals.global.trackSet = 31;
                CrazdScripts.stage(CrazdConstants.c_sky);
                return true;

            // Same body as rm_3_5: sky ground, stage(c_sky), then the balloon destroy call.
            case "rm_4_5":
                CrazdGlobals.global.ground_color = CrazdConstants.c_sky;
                CrazdGlobals.global.wind_dir = 0;
                CrazdGlobals.global.rain_speed = 0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = -1;
                CrazdGlobals.global.bg_img = 24;
                CrazdGlobals.global.fire = true;
                CrazdGlobals.global.trackSet = 31;
                CrazdScripts.stage(CrazdConstants.c_sky);

                GMLib.instance_destroy_all(Obj_balloon.class);
                return true;

            // Same body as rm_4_5.
            case "rm_4_6":
                CrazdGlobals.global.ground_color = CrazdConstants.c_sky;
                CrazdGlobals.global.wind_dir = 0;
                CrazdGlobals.global.rain_speed = 0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = -1;
                CrazdGlobals.global.bg_img = 24;
                CrazdGlobals.global.fire = true;
                CrazdGlobals.global.trackSet = 31;
                CrazdScripts.stage(CrazdConstants.c_sky);

                GMLib.instance_destroy_all(Obj_balloon.class);
                return true;

            // Grass-ground _7 form, matching rm_3_7 field for field.
            case "rm_4_7":
                CrazdGlobals.global.ground_color = CrazdConstants.c_grass;
                CrazdGlobals.global.wind_dir = 0;
                CrazdGlobals.global.rain_speed = 0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = -1;
                CrazdGlobals.global.bg_img = 24;
                CrazdGlobals.global.fire = true;
                CrazdGlobals.global.trackSet = 31;
                CrazdScripts.stage(CrazdConstants.c_sky);
                return true;

            // Sky ground with the balloon destroy call after stage(), as in rows 2 to 4.
            case "rm_5_5":
                CrazdGlobals.global.ground_color = CrazdConstants.c_sky;
                CrazdGlobals.global.wind_dir = 0;
                CrazdGlobals.global.rain_speed = 0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = -1;
                CrazdGlobals.global.bg_img = 24;
                CrazdGlobals.global.fire = true;
                CrazdGlobals.global.trackSet = 31;
                CrazdScripts.stage(CrazdConstants.c_sky);

                GMLib.instance_destroy_all(Obj_balloon.class);
                return true;

            // Same body as rm_5_5.
            case "rm_5_6":
                CrazdGlobals.global.ground_color = CrazdConstants.c_sky;
                CrazdGlobals.global.wind_dir = 0;
                CrazdGlobals.global.rain_speed = 0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = -1;
                CrazdGlobals.global.bg_img = 24;
                CrazdGlobals.global.fire = true;
                CrazdGlobals.global.trackSet = 31;
                CrazdScripts.stage(CrazdConstants.c_sky);

                GMLib.instance_destroy_all(Obj_balloon.class);
                return true;

            // Grass-ground _7 form with no destroy call.
            case "rm_5_7":
                CrazdGlobals.global.ground_color = CrazdConstants.c_grass;
                CrazdGlobals.global.wind_dir = 0;
                CrazdGlobals.global.rain_speed = 0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = -1;
                CrazdGlobals.global.bg_img = 24;
                CrazdGlobals.global.fire = true;
                CrazdGlobals.global.trackSet = 31;
                CrazdScripts.stage(CrazdConstants.c_sky);
                return true;

            // Sky ground plus the balloon destroy call, the same as rm_5_5.
            case "rm_6_5":
                CrazdGlobals.global.ground_color = CrazdConstants.c_sky;
                CrazdGlobals.global.wind_dir = 0;
                CrazdGlobals.global.rain_speed = 0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = -1;
                CrazdGlobals.global.bg_img = 24;
                CrazdGlobals.global.fire = true;
                CrazdGlobals.global.trackSet = 31;
                CrazdScripts.stage(CrazdConstants.c_sky);

                GMLib.instance_destroy_all(Obj_balloon.class);
                return true;

            // Same body as rm_6_5.
            case "rm_6_6":
                CrazdGlobals.global.ground_color = CrazdConstants.c_sky;
                CrazdGlobals.global.wind_dir = 0;
                CrazdGlobals.global.rain_speed = 0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = -1;
                CrazdGlobals.global.bg_img = 24;
                CrazdGlobals.global.fire = true;
                CrazdGlobals.global.trackSet = 31;
                CrazdScripts.stage(CrazdConstants.c_sky);

                GMLib.instance_destroy_all(Obj_balloon.class);
                return true;

            // Grass-ground _7 form. It is the last of the rows 3 to 6 _7 cases.
            case "rm_6_7":
                CrazdGlobals.global.ground_color = CrazdConstants.c_grass;
                CrazdGlobals.global.wind_dir = 0;
                CrazdGlobals.global.rain_speed = 0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = -1;
                CrazdGlobals.global.bg_img = 24;
                CrazdGlobals.global.fire = true;
                CrazdGlobals.global.trackSet = 31;
                CrazdScripts.stage(CrazdConstants.c_sky);
                return true;

            // Row 1 differs from rows 2 to 6. rm_1_5 has grass ground, and rm_1_6 and rm_1_7 have
            // sky ground. None of the three makes the balloon destroy call.
            case "rm_1_6":
                CrazdGlobals.global.ground_color = CrazdConstants.c_sky;
                CrazdGlobals.global.wind_dir = 0;
                CrazdGlobals.global.rain_speed = 0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = -1;
                CrazdGlobals.global.bg_img = 24;
                CrazdGlobals.global.fire = true;
                CrazdGlobals.global.trackSet = 31;
                CrazdScripts.stage(CrazdConstants.c_sky);
                return true;
            // Sky ground with no destroy call, identical to rm_1_6.
            case "rm_1_7":
                CrazdGlobals.global.ground_color = CrazdConstants.c_sky;
                CrazdGlobals.global.wind_dir = 0;
                CrazdGlobals.global.rain_speed = 0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = -1;
                CrazdGlobals.global.bg_img = 24;
                CrazdGlobals.global.fire = true;
                CrazdGlobals.global.trackSet = 31;
                CrazdScripts.stage(CrazdConstants.c_sky);
                return true;
            // Nine cases share this body: c_asylum ground, no weather, a make_color_rgb background
            // with bg_img 1, trackSet 28, stage(c_spinner) and to_play true. fire is not assigned
            // here, so it keeps the value from before, for example true after any sky case.
            case "rm_17_11":
                CrazdGlobals.global.ground_color = CrazdConstants.c_asylum;
                CrazdGlobals.global.wind_dir = 0;
                CrazdGlobals.global.rain_speed = 0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                // Builds the background color from red 16, green 152 and blue 231. The same triple
                // appears in the yellow, climb and castle cases, so changing it in one place does
                // not change the others.
                CrazdGlobals.global.bg_col = GMLib.make_color_rgb(16, 152, 231);
                CrazdGlobals.global.bg_img = 1;
                // trackSet 28 is used only by the asylum cases in this method.
                CrazdGlobals.global.trackSet = 28;
                CrazdScripts.stage(CrazdConstants.c_spinner);
                // to_play is written after stage(), so stage() still sees the earlier value of
                // to_play during this call. It is set true only here, in the other asylum cases
                // and in rm_death, and set false only in rm_18_17. Every other case leaves it as
                // it was.
                CrazdGlobals.global.to_play = true;
                return true;
            // Same body as rm_17_11.
            case "rm_17_12":
                CrazdGlobals.global.ground_color = CrazdConstants.c_asylum;
                CrazdGlobals.global.wind_dir = 0;
                CrazdGlobals.global.rain_speed = 0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = GMLib.make_color_rgb(16, 152, 231);
                CrazdGlobals.global.bg_img = 1;
                CrazdGlobals.global.trackSet = 28;
                CrazdScripts.stage(CrazdConstants.c_spinner);
                CrazdGlobals.global.to_play = true;
                return true;
            // Same body as rm_17_11.
            case "rm_17_13":
                CrazdGlobals.global.ground_color = CrazdConstants.c_asylum;
                CrazdGlobals.global.wind_dir = 0;
                CrazdGlobals.global.rain_speed = 0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = GMLib.make_color_rgb(16, 152, 231);
                CrazdGlobals.global.bg_img = 1;
                CrazdGlobals.global.trackSet = 28;
                CrazdScripts.stage(CrazdConstants.c_spinner);
                CrazdGlobals.global.to_play = true;
                return true;
            // Same body as rm_17_11. The rm_18 asylum names here run 7 to 11 and then 13.
            case "rm_18_7":
                CrazdGlobals.global.ground_color = CrazdConstants.c_asylum;
                CrazdGlobals.global.wind_dir = 0;
                CrazdGlobals.global.rain_speed = 0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = GMLib.make_color_rgb(16, 152, 231);
                CrazdGlobals.global.bg_img = 1;
                CrazdGlobals.global.trackSet = 28;
                CrazdScripts.stage(CrazdConstants.c_spinner);
                CrazdGlobals.global.to_play = true;
                return true;
            // Same body as rm_17_11.
            case "rm_18_8":
                CrazdGlobals.global.ground_color = CrazdConstants.c_asylum;
                CrazdGlobals.global.wind_dir = 0;
                CrazdGlobals.global.rain_speed = 0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = GMLib.make_color_rgb(16, 152, 231);
                CrazdGlobals.global.bg_img = 1;
                CrazdGlobals.global.trackSet = 28;
                CrazdScripts.stage(CrazdConstants.c_spinner);
                CrazdGlobals.global.to_play = true;
                return true;
            // Same body as rm_17_11.
            case "rm_18_9":
                CrazdGlobals.global.ground_color = CrazdConstants.c_asylum;
                CrazdGlobals.global.wind_dir = 0;
                CrazdGlobals.global.rain_speed = 0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = GMLib.make_color_rgb(16, 152, 231);
                CrazdGlobals.global.bg_img = 1;
                CrazdGlobals.global.trackSet = 28;
                CrazdScripts.stage(CrazdConstants.c_spinner);
                CrazdGlobals.global.to_play = true;
                return true;
            // Same body as rm_17_11.
            case "rm_18_10":
                CrazdGlobals.global.ground_color = CrazdConstants.c_asylum;
                CrazdGlobals.global.wind_dir = 0;
                CrazdGlobals.global.rain_speed = 0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = GMLib.make_color_rgb(16, 152, 231);
                CrazdGlobals.global.bg_img = 1;
                CrazdGlobals.global.trackSet = 28;
                CrazdScripts.stage(CrazdConstants.c_spinner);
                CrazdGlobals.global.to_play = true;
                return true;
            // Same body as rm_17_11.
            case "rm_18_11":
                CrazdGlobals.global.ground_color = CrazdConstants.c_asylum;
                CrazdGlobals.global.wind_dir = 0;
                CrazdGlobals.global.rain_speed = 0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = GMLib.make_color_rgb(16, 152, 231);
                CrazdGlobals.global.bg_img = 1;
                CrazdGlobals.global.trackSet = 28;
                CrazdScripts.stage(CrazdConstants.c_spinner);
                CrazdGlobals.global.to_play = true;
                return true;
            // Last of the nine asylum cases, with the same body as rm_17_11.
            case "rm_18_13":
                CrazdGlobals.global.ground_color = CrazdConstants.c_asylum;
                CrazdGlobals.global.wind_dir = 0;
                CrazdGlobals.global.rain_speed = 0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = GMLib.make_color_rgb(16, 152, 231);
                CrazdGlobals.global.bg_img = 1;
                CrazdGlobals.global.trackSet = 28;
                CrazdScripts.stage(CrazdConstants.c_spinner);
                CrazdGlobals.global.to_play = true;
                return true;
            // Shares its layout with the asylum cases but turns on weather: wind_dir 1, rain_speed
            // 1, rain for 120, a brown make_color_rgb(100, 70, 10) background with bg_img 6, and
            // stage(c_tree). The ground is c_stone.
            case "rm_18_17":
                CrazdGlobals.global.ground_color = CrazdConstants.c_stone;
                CrazdGlobals.global.wind_dir = 1;
                CrazdGlobals.global.rain_speed = 1;
                CrazdGlobals.global.rain_exist = true;
                // rain_time 120 is far larger than in the other rainy cases, which use 7 to 20,
                // while rain_speed 1 is the smallest rain_speed among them.
                CrazdGlobals.global.rain_time = 120;
                CrazdGlobals.global.bg_col = GMLib.make_color_rgb(100, 70, 10);
                CrazdGlobals.global.bg_img = 6;
                // trackSet -1 appears only in this case. Every other case that assigns trackSet
                // gives it a value of zero or more.
                CrazdGlobals.global.trackSet = -1;
                CrazdScripts.stage(CrazdConstants.c_tree);
                // Sets to_play false after stage(). It stays false until rm_death or an asylum
                // case sets it true again.
                CrazdGlobals.global.to_play = false;
                return true;
            // rm_19_17 to rm_22_17 form one series of gray, rainy cases with trackSet 3 and
            // stage(c_gray). Going from 19 to 22, wind_dir steps 1, 2, 3, 4 and rain_speed steps
            // 12, 13, 14, 15, while rain_time steps 10, 9, 8, 7. So rain_speed plus rain_time is
            // 22 in each case, for example 13 + 9 here.
            case "rm_20_17":
                CrazdGlobals.global.ground_color = GMLib.c_gray;
                CrazdGlobals.global.wind_dir = 2;
                CrazdGlobals.global.rain_speed = 13;
                CrazdGlobals.global.rain_exist = true;
                CrazdGlobals.global.rain_time = 9;
                // bg_col is -1 here, while rm_19_17 uses the brown make_color_rgb(100, 70, 10).
                // The bg_img values across the series are 7, 8, 9 and 8.
                CrazdGlobals.global.bg_col = -1;
                CrazdGlobals.global.bg_img = 8;
                CrazdGlobals.global.trackSet = 3;
                CrazdScripts.stage(GMLib.c_gray);//rm_20_17
                return true;
            // Third step of the series: wind_dir 3, rain_speed 14 and rain_time 8, which again sum
            // with the speed to 22. bg_img is 9.
            case "rm_21_17":
                CrazdGlobals.global.ground_color = GMLib.c_gray;
                CrazdGlobals.global.wind_dir = 3;
                CrazdGlobals.global.rain_speed = 14;
                CrazdGlobals.global.rain_exist = true;
                CrazdGlobals.global.rain_time = 8;
                CrazdGlobals.global.bg_col = -1;
                CrazdGlobals.global.bg_img = 9;
                CrazdGlobals.global.trackSet = 3;
                CrazdScripts.stage(GMLib.c_gray);// rm_21_17
                return true;
            // Fourth step: wind_dir 4, rain_speed 15 and rain_time 7. bg_img returns to 8, the
            // same as rm_20_17.
            case "rm_22_17":
                CrazdGlobals.global.ground_color = GMLib.c_gray;
                CrazdGlobals.global.wind_dir = 4;
                CrazdGlobals.global.rain_speed = 15;
                CrazdGlobals.global.rain_exist = true;
                CrazdGlobals.global.rain_time = 7;
                CrazdGlobals.global.bg_col = -1;
                CrazdGlobals.global.bg_img = 8;
                CrazdGlobals.global.trackSet = 3;
                CrazdScripts.stage(GMLib.c_gray); //rm_22_17
                return true;
            // First step of the series by number, although it sits last among these labels. As
            // label order does not affect matching, the cases can be reordered freely.
            case "rm_19_17":
                CrazdGlobals.global.ground_color = GMLib.c_gray;
                CrazdGlobals.global.wind_dir = 1;
                CrazdGlobals.global.rain_speed = 12;
                CrazdGlobals.global.rain_exist = true;
                CrazdGlobals.global.rain_time = 10;
                CrazdGlobals.global.bg_col = GMLib.make_color_rgb(100, 70, 10);
                CrazdGlobals.global.bg_img = 7;
                CrazdGlobals.global.trackSet = 3;
                CrazdScripts.stage(GMLib.c_gray);//rm_19_17
                return true;
            // Writes only trackSet and ground_color before stage(-1). Wind, rain, bg_col, bg_img,
            // fire and paper_town keep whatever the previous level left. After rm_22_17, for
            // example, rain_exist is still true and wind_dir is still 4.
            case "rm_20_19":
                CrazdGlobals.global.trackSet = 4;
                CrazdGlobals.global.ground_color = -1;
                CrazdScripts.stage(-1);
                return true;
            // Same two assignments as rm_20_19, with the same carry-over of every other field.
            case "rm_21_19":
                CrazdGlobals.global.trackSet = 4;
                CrazdGlobals.global.ground_color = -1;
                CrazdScripts.stage(-1);
                return true;
            // Fourteen cases share this paper_town body: ground_color -1, no weather, bg_col -1,
            // paper_town true, trackSet 4 and stage(-1). bg_img is 11 in all of them except
            // rm_22_18, which uses 10.
            case "rm_20_20":
                CrazdGlobals.global.ground_color = -1;
                CrazdGlobals.global.wind_dir = 0;
                CrazdGlobals.global.rain_speed = 0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = -1;
                CrazdGlobals.global.bg_img = 11;
                // paper_town is set true in fourteen cases and never set false anywhere in this
                // method. Once any of them runs, later cases here leave it true. After rm_20_20
                // and then rm_1_5, paper_town is still true as far as this method goes.
                CrazdGlobals.global.paper_town = true;
                CrazdGlobals.global.trackSet = 4;
                // ground_color already holds -1 from the first assignment, so this second write
                // leaves the value stage() receives unchanged.
                CrazdGlobals.global.ground_color = -1;
                CrazdScripts.stage(-1);
                return true;
            // Same values as rm_20_20, with a single ground_color assignment.
            case "rm_21_20":
                CrazdGlobals.global.ground_color = -1;
                CrazdGlobals.global.wind_dir = 0;
                CrazdGlobals.global.rain_speed = 0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = -1;
                CrazdGlobals.global.bg_img = 11;
                CrazdGlobals.global.paper_town = true;
                CrazdGlobals.global.trackSet = 4;
                CrazdScripts.stage(-1);
                return true;
            // Same values as rm_21_20.
            case "rm_22_20":
                CrazdGlobals.global.ground_color = -1;
                CrazdGlobals.global.wind_dir = 0;
                CrazdGlobals.global.rain_speed = 0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = -1;
                CrazdGlobals.global.bg_img = 11;
                CrazdGlobals.global.paper_town = true;
                CrazdGlobals.global.trackSet = 4;
                CrazdScripts.stage(-1);
                return true;
            // rm_23_22 to rm_27_22 form one rainy series with c_dkgray ground, wind_dir 0,
            // final_area true, trackSet 24 and stage(c_dkgray). rain_speed falls 20, 19, 17, 14,
            // 10 while rain_time rises 10, 11, 13, 16, 20, so the two always sum to 30. For this
            // case the sum is 20 + 10.
            case "rm_23_22":
                CrazdGlobals.global.ground_color = GMLib.c_dkgray;
                CrazdGlobals.global.wind_dir = 0;
                CrazdGlobals.global.rain_speed = 20;
                CrazdGlobals.global.rain_exist = true;
                CrazdGlobals.global.rain_time = 10;
                CrazdGlobals.global.bg_col = -1;
                CrazdGlobals.global.bg_img = 12;
                // final_area is set true in these five cases and never set false in this method,
                // so it stays true through any later case here.
                CrazdGlobals.global.final_area = true;
                CrazdGlobals.global.trackSet = 24;
                CrazdScripts.stage(GMLib.c_dkgray);//rm_23_22 Final Area stage
                return true;
            // Second step of the series: rain_speed 19 and rain_time 11, which sum to 30. bg_img
            // 13.
            case "rm_24_22":
                CrazdGlobals.global.ground_color = GMLib.c_dkgray;
                CrazdGlobals.global.wind_dir = 0;
                CrazdGlobals.global.rain_speed = 19;
                CrazdGlobals.global.rain_exist = true;
                CrazdGlobals.global.rain_time = 11;
                CrazdGlobals.global.bg_col = -1;
                CrazdGlobals.global.bg_img = 13;
                CrazdGlobals.global.final_area = true;
                CrazdGlobals.global.trackSet = 24;
                CrazdScripts.stage(GMLib.c_dkgray);//Final Area stage
                return true;
            // Third step: rain_speed 17 and rain_time 13, which sum to 30. bg_img 14.
            case "rm_25_22":
                CrazdGlobals.global.ground_color = GMLib.c_dkgray;
                CrazdGlobals.global.wind_dir = 0;
                CrazdGlobals.global.rain_speed = 17;
                CrazdGlobals.global.rain_exist = true;
                CrazdGlobals.global.rain_time = 13;
                CrazdGlobals.global.bg_col = -1;
                CrazdGlobals.global.bg_img = 14;
                CrazdGlobals.global.final_area = true;
                CrazdGlobals.global.trackSet = 24;
                CrazdScripts.stage(GMLib.c_dkgray);//Final Area stage
                return true;
            // Fourth step: rain_speed 14 and rain_time 16, which sum to 30. bg_img 13 again.
            case "rm_26_22":
                CrazdGlobals.global.ground_color = GMLib.c_dkgray;
                CrazdGlobals.global.wind_dir = 0;
                CrazdGlobals.global.rain_speed = 14;
                CrazdGlobals.global.rain_exist = true;
                CrazdGlobals.global.rain_time = 16;
                CrazdGlobals.global.bg_col = -1;
                CrazdGlobals.global.bg_img = 13;
                CrazdGlobals.global.final_area = true;
                CrazdGlobals.global.trackSet = 24;
                CrazdScripts.stage(GMLib.c_dkgray);//Final Area stage
                return true;
            // Last step: rain_speed 10 and rain_time 20, which sum to 30. bg_img 14 again, so this
            // series alternates bg_img 13 and 14 after the first case.
            case "rm_27_22":
                CrazdGlobals.global.ground_color = GMLib.c_dkgray;
                CrazdGlobals.global.wind_dir = 0;
                CrazdGlobals.global.rain_speed = 10;
                CrazdGlobals.global.rain_exist = true;
                CrazdGlobals.global.rain_time = 20;
                CrazdGlobals.global.bg_col = -1;
                CrazdGlobals.global.bg_img = 14;
                CrazdGlobals.global.final_area = true;
                CrazdGlobals.global.trackSet = 24;
                CrazdScripts.stage(GMLib.c_dkgray);//Final Area stage
                return true;
            // The only paper_town case that uses bg_img 10. The rest use 11.
            case "rm_22_18":
                CrazdGlobals.global.ground_color = -1;
                CrazdGlobals.global.wind_dir = 0;
                CrazdGlobals.global.rain_speed = 0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = -1;
                CrazdGlobals.global.bg_img = 10;
                CrazdGlobals.global.paper_town = true;
                CrazdGlobals.global.trackSet = 4;
                CrazdScripts.stage(-1);

                return true;
            // Paper_town body with bg_img 11, identical to rm_21_20.
            case "rm_22_19":
                CrazdGlobals.global.ground_color = -1;
                CrazdGlobals.global.wind_dir = 0;
                CrazdGlobals.global.rain_speed = 0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = -1;
                CrazdGlobals.global.bg_img = 11;
                CrazdGlobals.global.paper_town = true;
                CrazdGlobals.global.trackSet = 4;
                CrazdScripts.stage(-1);

                return true;
            // Same values as rm_22_19.
            case "rm_23_23":
                CrazdGlobals.global.ground_color = -1;
                CrazdGlobals.global.wind_dir = 0;
                CrazdGlobals.global.rain_speed = 0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = -1;
                CrazdGlobals.global.bg_img = 11;
                CrazdGlobals.global.paper_town = true;
                CrazdGlobals.global.trackSet = 4;
                CrazdScripts.stage(-1);
                return true;
            // Same values as rm_22_19.
            case "rm_23_24":
                CrazdGlobals.global.ground_color = -1;
                CrazdGlobals.global.wind_dir = 0;
                CrazdGlobals.global.rain_speed = 0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = -1;
                CrazdGlobals.global.bg_img = 11;
                CrazdGlobals.global.paper_town = true;
                CrazdGlobals.global.trackSet = 4;
                CrazdScripts.stage(-1);

                return true;
            // Same values as rm_20_20, including the second ground_color write.
            case "rm_20_21":
                CrazdGlobals.global.ground_color = -1;
                CrazdGlobals.global.wind_dir = 0;
                CrazdGlobals.global.rain_speed = 0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = -1;
                CrazdGlobals.global.bg_img = 11;
                CrazdGlobals.global.paper_town = true;
                CrazdGlobals.global.trackSet = 4;
                CrazdGlobals.global.ground_color = -1;
                CrazdScripts.stage(-1);

                return true;
            // Same values as rm_20_20.
            case "rm_20_24":
                CrazdGlobals.global.ground_color = -1;
                CrazdGlobals.global.wind_dir = 0;
                CrazdGlobals.global.rain_speed = 0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = -1;
                CrazdGlobals.global.bg_img = 11;
                CrazdGlobals.global.paper_town = true;
                CrazdGlobals.global.trackSet = 4;
                CrazdGlobals.global.ground_color = -1;
                CrazdScripts.stage(-1);
                return true;
            // Same paper_town fields as rm_21_20. This is the only case here that creates
            // instances.
            case "rm_21_21":
                CrazdGlobals.global.ground_color = -1;
                CrazdGlobals.global.wind_dir = 0;
                CrazdGlobals.global.rain_speed = 0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = -1;
                CrazdGlobals.global.bg_img = 11;
                CrazdGlobals.global.paper_town = true;
                CrazdGlobals.global.trackSet = 4;
                CrazdScripts.stage(-1);
                // Both blocks are created only when map_c holds c_black at (19, 14). Otherwise
                // the room gets no extra blocks. The check runs after stage(), so it sees map_c as
                // stage() left it.
                if (CrazdGlobals.global.map_c.getInt(19, 14) == GMLib.c_black) {
                    // The arguments double their literals: (192 * 2, 104 * 2) = (384, 208), and
                    // the next call uses (384, 240). So the two blocks share x and sit 32 apart
                    // vertically. Each passing call adds both blocks again without checking for
                    // existing ones.
                    GMLib.instance_create(192 * 2, 104 * 2, Obj_block.class);
                    GMLib.instance_create(192 * 2, 120 * 2, Obj_block.class);
                }
                return true;
            // Paper_town body with bg_img 11.
            case "rm_21_22":
                CrazdGlobals.global.ground_color = -1;
                CrazdGlobals.global.wind_dir = 0;
                CrazdGlobals.global.rain_speed = 0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = -1;
                CrazdGlobals.global.bg_img = 11;
                CrazdGlobals.global.paper_town = true;
                CrazdGlobals.global.trackSet = 4;
                CrazdScripts.stage(-1);
                return true;
            // Same values as rm_21_22.
            case "rm_21_23":
                CrazdGlobals.global.ground_color = -1;
                CrazdGlobals.global.wind_dir = 0;
                CrazdGlobals.global.rain_speed = 0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = -1;
                CrazdGlobals.global.bg_img = 11;
                CrazdGlobals.global.paper_town = true;
                CrazdGlobals.global.trackSet = 4;
                CrazdScripts.stage(-1);
                return true;
            // Same values as rm_21_22.
            case "rm_21_24":
                CrazdGlobals.global.ground_color = -1;
                CrazdGlobals.global.wind_dir = 0;
                CrazdGlobals.global.rain_speed = 0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = -1;
                CrazdGlobals.global.bg_img = 11;
                CrazdGlobals.global.paper_town = true;
                CrazdGlobals.global.trackSet = 4;
                CrazdScripts.stage(-1);
                return true;
            // Same values as rm_21_22, and the last of the paper_town cases by label position.
            case "rm_22_24":
                CrazdGlobals.global.ground_color = -1;
                CrazdGlobals.global.wind_dir = 0;
                CrazdGlobals.global.rain_speed = 0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = -1;
                CrazdGlobals.global.bg_img = 11;
                CrazdGlobals.global.paper_town = true;
                CrazdGlobals.global.trackSet = 4;
                CrazdScripts.stage(-1);
                return true;
            // Ten cases share this yellow body: c_yellow ground, no weather, the (16, 152, 231)
            // background with bg_img 1, trackSet 7 and stage(c_yellow). fire is not assigned, so
            // it carries over.
            case "rm_29_15":
                CrazdGlobals.global.ground_color = GMLib.c_yellow;
                CrazdGlobals.global.wind_dir = 0;
                CrazdGlobals.global.rain_speed = 0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = GMLib.make_color_rgb(16, 152, 231);
                CrazdGlobals.global.bg_img = 1;
                CrazdGlobals.global.trackSet = 7;
                CrazdScripts.stage(GMLib.c_yellow);
                return true;
            // Same body as rm_29_15.
            case "rm_29_16":
                CrazdGlobals.global.ground_color = GMLib.c_yellow;
                CrazdGlobals.global.wind_dir = 0;
                CrazdGlobals.global.rain_speed = 0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = GMLib.make_color_rgb(16, 152, 231);
                CrazdGlobals.global.bg_img = 1;
                CrazdGlobals.global.trackSet = 7;
                CrazdScripts.stage(GMLib.c_yellow);
                return true;
            // Six cases use trackSet 12 with stage(c_climb). Only this one also sets ground_color
            // to c_climb. The others pass c_climb to stage() while ground_color is c_grass.
            case "rm_30_14":
                CrazdGlobals.global.ground_color = CrazdConstants.c_climb;
                CrazdGlobals.global.wind_dir = 0;
                CrazdGlobals.global.rain_speed = 0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = GMLib.make_color_rgb(16, 152, 231);
                CrazdGlobals.global.bg_img = 1;
                CrazdGlobals.global.trackSet = 12;
                CrazdScripts.stage(CrazdConstants.c_climb);
                return true;
            // Grass ground with stage(c_climb). ground_color and the stage() argument differ here
            // on purpose, as in the sky grass cases.
            case "rm_30_16":
                CrazdGlobals.global.ground_color = CrazdConstants.c_grass;
                CrazdGlobals.global.wind_dir = 0;
                CrazdGlobals.global.rain_speed = 0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = GMLib.make_color_rgb(16, 152, 231);
                CrazdGlobals.global.bg_img = 1;
                CrazdGlobals.global.trackSet = 12;
                CrazdScripts.stage(CrazdConstants.c_climb);
                return true;
            // Same body as rm_30_16.
            case "rm_30_15":
                CrazdGlobals.global.ground_color = CrazdConstants.c_grass;
                CrazdGlobals.global.wind_dir = 0;
                CrazdGlobals.global.rain_speed = 0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = GMLib.make_color_rgb(16, 152, 231);
                CrazdGlobals.global.bg_img = 1;
                CrazdGlobals.global.trackSet = 12;
                CrazdScripts.stage(CrazdConstants.c_climb);
                return true;
            // Same body as rm_30_16.
            case "rm_30_17":
                CrazdGlobals.global.ground_color = CrazdConstants.c_grass;
                CrazdGlobals.global.wind_dir = 0;
                CrazdGlobals.global.rain_speed = 0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = GMLib.make_color_rgb(16, 152, 231);
                CrazdGlobals.global.bg_img = 1;
                CrazdGlobals.global.trackSet = 12;
                CrazdScripts.stage(CrazdConstants.c_climb);
                return true;
            // Same body as rm_30_16.
            case "rm_30_18":
                CrazdGlobals.global.ground_color = CrazdConstants.c_grass;
                CrazdGlobals.global.wind_dir = 0;
                CrazdGlobals.global.rain_speed = 0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = GMLib.make_color_rgb(16, 152, 231);
                CrazdGlobals.global.bg_img = 1;
                CrazdGlobals.global.trackSet = 12;
                CrazdScripts.stage(CrazdConstants.c_climb);
                return true;
            // Same body as rm_30_16, and the last of the trackSet 12 cases.
            case "rm_30_19":
                CrazdGlobals.global.ground_color = CrazdConstants.c_grass;
                CrazdGlobals.global.wind_dir = 0;
                CrazdGlobals.global.rain_speed = 0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = GMLib.make_color_rgb(16, 152, 231);
                CrazdGlobals.global.bg_img = 1;
                CrazdGlobals.global.trackSet = 12;
                CrazdScripts.stage(CrazdConstants.c_climb);
                return true;
            // The two castle cases use trackSet 9 and stage(c_castle) with the shared blue
            // background. They differ only in ground_color: c_ltgray here and c_gray in rm_28_20.
            case "rm_29_20":
                CrazdGlobals.global.ground_color = GMLib.c_ltgray;
                CrazdGlobals.global.wind_dir = 0;
                CrazdGlobals.global.rain_speed = 0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = GMLib.make_color_rgb(16, 152, 231);
                CrazdGlobals.global.bg_img = 1;
                CrazdGlobals.global.trackSet = 9;
                CrazdScripts.stage(CrazdConstants.c_castle);//rm_29_20
                return true;
            // Matches rm_29_20 except that ground_color is c_gray.
            case "rm_28_20":
                CrazdGlobals.global.ground_color = GMLib.c_gray;
                CrazdGlobals.global.wind_dir = 0;
                CrazdGlobals.global.rain_speed = 0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = GMLib.make_color_rgb(16, 152, 231);
                CrazdGlobals.global.bg_img = 1;
                CrazdGlobals.global.trackSet = 9;
                CrazdScripts.stage(CrazdConstants.c_castle);//rm_28_20
                return true;
            // Yellow body, the same as rm_29_15.
            case "rm_28_15":
                CrazdGlobals.global.ground_color = GMLib.c_yellow;
                CrazdGlobals.global.wind_dir = 0;
                CrazdGlobals.global.rain_speed = 0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = GMLib.make_color_rgb(16, 152, 231);
                CrazdGlobals.global.bg_img = 1;
                CrazdGlobals.global.trackSet = 7;
                CrazdScripts.stage(GMLib.c_yellow);
                return true;
            // Yellow body, the same as rm_29_15.
            case "rm_28_16":
                CrazdGlobals.global.ground_color = GMLib.c_yellow;
                CrazdGlobals.global.wind_dir = 0;
                CrazdGlobals.global.rain_speed = 0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = GMLib.make_color_rgb(16, 152, 231);
                CrazdGlobals.global.bg_img = 1;
                CrazdGlobals.global.trackSet = 7;
                CrazdScripts.stage(GMLib.c_yellow);
                return true;
            // Eleven cases share this run body: ground_color -1, bg_img 25, fire true, trackSet 27
            // and stage(c_run). bg_img 25 is also used by the ten trackSet 8 cases, which pass
            // c_ltgray to stage() instead.
            case "rm_34_26":
                CrazdGlobals.global.ground_color = -1;
                CrazdGlobals.global.wind_dir = 0;
                CrazdGlobals.global.rain_speed = 0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = -1;
                CrazdGlobals.global.bg_img = 25;
                CrazdGlobals.global.fire = true;
                CrazdGlobals.global.trackSet = 27;
                CrazdScripts.stage(CrazdConstants.c_run);
                return true;
            // Shares bg_img 25 with the run rooms, but uses trackSet 8 and the c_ltgray stage
            // argument. Its ground_color is still -1.
            case "rm_34_25":
                CrazdGlobals.global.ground_color = -1;
                CrazdGlobals.global.wind_dir = 0;
                CrazdGlobals.global.rain_speed = 0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = -1;
                CrazdGlobals.global.bg_img = 25;
                CrazdGlobals.global.fire = true;
                CrazdGlobals.global.trackSet = 8;
                CrazdScripts.stage(GMLib.c_ltgray);
                return true;
            // Run body, the same as rm_34_26.
            case "rm_33_25":
                CrazdGlobals.global.ground_color = -1;
                CrazdGlobals.global.wind_dir = 0;
                CrazdGlobals.global.rain_speed = 0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = -1;
                CrazdGlobals.global.bg_img = 25;
                CrazdGlobals.global.fire = true;
                CrazdGlobals.global.trackSet = 27;
                CrazdScripts.stage(CrazdConstants.c_run);
                return true;
            // Run body, the same as rm_34_26.
            case "rm_33_26":
                CrazdGlobals.global.ground_color = -1;
                CrazdGlobals.global.wind_dir = 0;
                CrazdGlobals.global.rain_speed = 0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = -1;
                CrazdGlobals.global.bg_img = 25;
                CrazdGlobals.global.fire = true;
                CrazdGlobals.global.trackSet = 27;
                CrazdScripts.stage(CrazdConstants.c_run);
                return true;
            // c_final stage with grass ground and bg_img 24. The other three trackSet 6 cases use
            // ground_color -1 and bg_img 21 to 23 instead.
            case "rm_34_23":
                CrazdGlobals.global.ground_color = CrazdConstants.c_grass;
                CrazdGlobals.global.wind_dir = 0;
                CrazdGlobals.global.rain_speed = 0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = -1;
                CrazdGlobals.global.bg_img = 24;
                CrazdGlobals.global.fire = true;
                CrazdGlobals.global.trackSet = 6;
                CrazdScripts.stage(CrazdConstants.c_final);
                return true;
            // Five cases share this body: grass ground, bg_img 24, fire true, trackSet 16 and
            // stage(c_cheese).
            case "rm_34_22":
                CrazdGlobals.global.ground_color = CrazdConstants.c_grass;
                CrazdGlobals.global.wind_dir = 0;
                CrazdGlobals.global.rain_speed = 0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = -1;
                CrazdGlobals.global.bg_img = 24;
                CrazdGlobals.global.fire = true;
                CrazdGlobals.global.trackSet = 16;
                CrazdScripts.stage(CrazdConstants.c_cheese);
                return true;
            // Run body, the same as rm_34_26.
            case "rm_35_26":
                CrazdGlobals.global.ground_color = -1;
                CrazdGlobals.global.wind_dir = 0;
                CrazdGlobals.global.rain_speed = 0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = -1;
                CrazdGlobals.global.bg_img = 25;
                CrazdGlobals.global.fire = true;
                CrazdGlobals.global.trackSet = 27;
                CrazdScripts.stage(CrazdConstants.c_run);
                return true;
            // Run body, the same as rm_34_26.
            case "rm_37_26":
                CrazdGlobals.global.ground_color = -1;
                CrazdGlobals.global.wind_dir = 0;
                CrazdGlobals.global.rain_speed = 0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = -1;
                CrazdGlobals.global.bg_img = 25;
                CrazdGlobals.global.fire = true;
                CrazdGlobals.global.trackSet = 27;
                CrazdScripts.stage(CrazdConstants.c_run);
                return true;
            // Nine cases write only trackSet 19 and call stage(c_green). Ground, weather,
            // background and flags all keep their earlier values. After rm_27_22, for example,
            // rain_exist is still true and rain_speed is still 10.
            case "rm_32_25":
                CrazdGlobals.global.trackSet = 19;
                CrazdScripts.stage(GMLib.c_green);
                return true;
            // Same as rm_32_25. The blank line before return changes nothing.
            case "rm_30_25":
                CrazdGlobals.global.trackSet = 19;
                CrazdScripts.stage(GMLib.c_green);

                return true;
            // Same as rm_32_25.
            case "rm_31_25":
                CrazdGlobals.global.trackSet = 19;
                CrazdScripts.stage(GMLib.c_green);
                return true;
            // Yellow body, the same as rm_29_15.
            case "rm_27_15":
                CrazdGlobals.global.ground_color = GMLib.c_yellow;
                CrazdGlobals.global.wind_dir = 0;
                CrazdGlobals.global.rain_speed = 0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = GMLib.make_color_rgb(16, 152, 231);
                CrazdGlobals.global.bg_img = 1;
                CrazdGlobals.global.trackSet = 7;
                CrazdScripts.stage(GMLib.c_yellow);
                return true;
            // Yellow body, the same as rm_29_15.
            case "rm_26_15":
                CrazdGlobals.global.ground_color = GMLib.c_yellow;
                CrazdGlobals.global.wind_dir = 0;
                CrazdGlobals.global.rain_speed = 0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = GMLib.make_color_rgb(16, 152, 231);
                CrazdGlobals.global.bg_img = 1;
                CrazdGlobals.global.trackSet = 7;
                CrazdScripts.stage(GMLib.c_yellow);
                return true;
            // Yellow body, the same as rm_29_15.
            case "rm_25_15":
                CrazdGlobals.global.ground_color = GMLib.c_yellow;
                CrazdGlobals.global.wind_dir = 0;
                CrazdGlobals.global.rain_speed = 0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = GMLib.make_color_rgb(16, 152, 231);
                CrazdGlobals.global.bg_img = 1;
                CrazdGlobals.global.trackSet = 7;
                CrazdScripts.stage(GMLib.c_yellow);
                return true;
            // Yellow body, the same as rm_29_15.
            case "rm_27_16":
                CrazdGlobals.global.ground_color = GMLib.c_yellow;
                CrazdGlobals.global.wind_dir = 0;
                CrazdGlobals.global.rain_speed = 0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = GMLib.make_color_rgb(16, 152, 231);
                CrazdGlobals.global.bg_img = 1;
                CrazdGlobals.global.trackSet = 7;
                CrazdScripts.stage(GMLib.c_yellow);
                return true;
            // Yellow body, the same as rm_29_15.
            case "rm_26_16":
                CrazdGlobals.global.ground_color = GMLib.c_yellow;
                CrazdGlobals.global.wind_dir = 0;
                CrazdGlobals.global.rain_speed = 0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = GMLib.make_color_rgb(16, 152, 231);
                CrazdGlobals.global.bg_img = 1;
                CrazdGlobals.global.trackSet = 7;
                CrazdScripts.stage(GMLib.c_yellow);
                return true;
            // Last of the ten yellow cases, with the same body as rm_29_15.
            case "rm_25_16":
                CrazdGlobals.global.ground_color = GMLib.c_yellow;
                CrazdGlobals.global.wind_dir = 0;
                CrazdGlobals.global.rain_speed = 0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = GMLib.make_color_rgb(16, 152, 231);
                CrazdGlobals.global.bg_img = 1;
                CrazdGlobals.global.trackSet = 7;
                CrazdScripts.stage(GMLib.c_yellow);
                return true;
            // Like the green cases, this writes only trackSet and calls stage(), here with
            // c_jungle. trackSet 9 is the same value the castle cases use.
            case "rm_25_17":
                CrazdGlobals.global.trackSet = 9;
                CrazdScripts.stage(CrazdConstants.c_jungle);
                return true;
            // Same as rm_25_17.
            case "rm_26_17":
                CrazdGlobals.global.trackSet = 9;
                CrazdScripts.stage(CrazdConstants.c_jungle);//rm_26_17
                return true;
            // Cheese body, the same as rm_34_22.
            case "rm_30_22":
                CrazdGlobals.global.ground_color = CrazdConstants.c_grass;
                CrazdGlobals.global.wind_dir = 0;
                CrazdGlobals.global.rain_speed = 0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = -1;
                CrazdGlobals.global.bg_img = 24;
                CrazdGlobals.global.fire = true;
                CrazdGlobals.global.trackSet = 16;
                CrazdScripts.stage(CrazdConstants.c_cheese);
                return true;
            // The two red cases use c_red for both ground_color and stage(), with trackSet 25 and
            // fire true. bg_img is 15 here and 16 in rm_27_24.
            case "rm_27_23":
                CrazdGlobals.global.ground_color = GMLib.c_red;
                CrazdGlobals.global.wind_dir = 0;
                CrazdGlobals.global.rain_speed = 0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = -1;
                CrazdGlobals.global.bg_img = 15;
                CrazdGlobals.global.fire = true;
                CrazdGlobals.global.trackSet = 25;
                CrazdScripts.stage(GMLib.c_red);
                return true;
            case "rm_27_24":
                CrazdGlobals.global.ground_color = GMLib.c_red;
                CrazdGlobals.global.wind_dir = 0;
                CrazdGlobals.global.rain_speed = 0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = -1;
                CrazdGlobals.global.bg_img = 16;
                CrazdGlobals.global.fire = true;
                CrazdGlobals.global.trackSet = 25;
                // The z_press4 check and the Obj_taco_block destroy call run before stage(),
                // unlike the other instance changes in this method. An Obj_taco_block that exists
                // only once stage() has run is not reached by this call. When z_press4 is false,
                // nothing is destroyed.
                if (CrazdGlobals.global.z_press4) {
                    GMLib.instance_destroy_all(Obj_taco_block.class);
                }
                CrazdScripts.stage(GMLib.c_red);
                return true;
            // Four gold cases share yellow ground, fire true, trackSet 26 and stage(c_gold). They
            // differ only in bg_img: 17, 18, 19 and 20 for rm_28_24, rm_29_24, rm_30_24 and
            // rm_30_23.
            case "rm_28_24":
                CrazdGlobals.global.ground_color = GMLib.c_yellow;
                CrazdGlobals.global.wind_dir = 0;
                CrazdGlobals.global.rain_speed = 0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = -1;
                CrazdGlobals.global.bg_img = 17;
                CrazdGlobals.global.fire = true;
                CrazdGlobals.global.trackSet = 26;
                CrazdScripts.stage(CrazdConstants.c_gold);
                return true;
            // Gold body with bg_img 18.
            case "rm_29_24":
                CrazdGlobals.global.ground_color = GMLib.c_yellow;
                CrazdGlobals.global.wind_dir = 0;
                CrazdGlobals.global.rain_speed = 0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = -1;
                CrazdGlobals.global.bg_img = 18;
                CrazdGlobals.global.fire = true;
                CrazdGlobals.global.trackSet = 26;
                CrazdScripts.stage(CrazdConstants.c_gold);
                return true;
            // Gold body with bg_img 19.
            case "rm_30_24":
                CrazdGlobals.global.ground_color = GMLib.c_yellow;
                CrazdGlobals.global.wind_dir = 0;
                CrazdGlobals.global.rain_speed = 0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = -1;
                CrazdGlobals.global.bg_img = 19;
                CrazdGlobals.global.fire = true;
                CrazdGlobals.global.trackSet = 26;
                CrazdScripts.stage(CrazdConstants.c_gold);
                return true;
            // Gold body with bg_img 20, the last of the four.
            case "rm_30_23":
                CrazdGlobals.global.ground_color = GMLib.c_yellow;
                CrazdGlobals.global.wind_dir = 0;
                CrazdGlobals.global.rain_speed = 0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = -1;
                CrazdGlobals.global.bg_img = 20;
                CrazdGlobals.global.fire = true;
                CrazdGlobals.global.trackSet = 26;
                CrazdScripts.stage(CrazdConstants.c_gold);
                return true;
            // Three cases use ground_color -1, trackSet 6 and stage(c_final), with bg_img 21, 22
            // and 23 in label order.
            case "rm_31_23":
                CrazdGlobals.global.ground_color = -1;
                CrazdGlobals.global.wind_dir = 0;
                CrazdGlobals.global.rain_speed = 0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = -1;
                CrazdGlobals.global.bg_img = 21;
                CrazdGlobals.global.fire = true;
                CrazdGlobals.global.trackSet = 6;
                CrazdScripts.stage(CrazdConstants.c_final);
                return true;
            // Final body with bg_img 22.
            case "rm_32_23":
                CrazdGlobals.global.ground_color = -1;
                CrazdGlobals.global.wind_dir = 0;
                CrazdGlobals.global.rain_speed = 0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = -1;
                CrazdGlobals.global.bg_img = 22;
                CrazdGlobals.global.fire = true;
                CrazdGlobals.global.trackSet = 6;
                CrazdScripts.stage(CrazdConstants.c_final);
                return true;
            // Final body with bg_img 23. This is the only case that sets the_secret false.
            case "rm_33_23":
                CrazdGlobals.global.ground_color = -1;
                CrazdGlobals.global.wind_dir = 0;
                CrazdGlobals.global.rain_speed = 0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = -1;
                CrazdGlobals.global.bg_img = 23;
                CrazdGlobals.global.fire = true;
                // the_secret is written only here (false) and in rm_35_23 (true). Every other case
                // leaves it unchanged, so its value depends on which of these two ran last.
                CrazdGlobals.global.the_secret = false;
                CrazdGlobals.global.trackSet = 6;
                CrazdScripts.stage(CrazdConstants.c_final);
                return true;
            // Cheese body, the same as rm_34_22.
            case "rm_31_22":
                CrazdGlobals.global.ground_color = CrazdConstants.c_grass;
                CrazdGlobals.global.wind_dir = 0;
                CrazdGlobals.global.rain_speed = 0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = -1;
                CrazdGlobals.global.bg_img = 24;
                CrazdGlobals.global.fire = true;
                CrazdGlobals.global.trackSet = 16;
                CrazdScripts.stage(CrazdConstants.c_cheese);
                return true;
            // Cheese body, the same as rm_34_22.
            case "rm_32_22":
                CrazdGlobals.global.ground_color = CrazdConstants.c_grass;
                CrazdGlobals.global.wind_dir = 0;
                CrazdGlobals.global.rain_speed = 0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = -1;
                CrazdGlobals.global.bg_img = 24;
                CrazdGlobals.global.fire = true;
                CrazdGlobals.global.trackSet = 16;
                CrazdScripts.stage(CrazdConstants.c_cheese);
                return true;
            // Last of the five cheese cases.
            case "rm_33_22":
                CrazdGlobals.global.ground_color = CrazdConstants.c_grass;
                CrazdGlobals.global.wind_dir = 0;
                CrazdGlobals.global.rain_speed = 0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = -1;
                CrazdGlobals.global.bg_img = 24;
                CrazdGlobals.global.fire = true;
                CrazdGlobals.global.trackSet = 16;
                CrazdScripts.stage(CrazdConstants.c_cheese);
                return true;
            // The only case that sets fire false. It also sets the_secret true. The rest matches
            // the other trackSet 8 cases: ground_color -1, bg_img 25 and stage(c_ltgray). A later
            // sky, run or final case sets fire true again.
            case "rm_35_23":
                CrazdGlobals.global.ground_color = -1;
                CrazdGlobals.global.wind_dir = 0;
                CrazdGlobals.global.rain_speed = 0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = -1;
                CrazdGlobals.global.bg_img = 25;
                CrazdGlobals.global.fire = false;
                CrazdGlobals.global.the_secret = true;
                CrazdGlobals.global.trackSet = 8;
                CrazdScripts.stage(GMLib.c_ltgray);
                return true;
            // trackSet 8 body with fire true, the same as rm_34_25.
            case "rm_35_25":
                CrazdGlobals.global.ground_color = -1;
                CrazdGlobals.global.wind_dir = 0;
                CrazdGlobals.global.rain_speed = 0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = -1;
                CrazdGlobals.global.bg_img = 25;
                CrazdGlobals.global.fire = true;
                CrazdGlobals.global.trackSet = 8;
                CrazdScripts.stage(GMLib.c_ltgray);
                return true;
            // Same as rm_35_25.
            case "rm_36_24":
                CrazdGlobals.global.ground_color = -1;
                CrazdGlobals.global.wind_dir = 0;
                CrazdGlobals.global.rain_speed = 0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = -1;
                CrazdGlobals.global.bg_img = 25;
                CrazdGlobals.global.fire = true;
                CrazdGlobals.global.trackSet = 8;
                CrazdScripts.stage(GMLib.c_ltgray);
                return true;
            // Same as rm_35_25.
            case "rm_36_23":
                CrazdGlobals.global.ground_color = -1;
                CrazdGlobals.global.wind_dir = 0;
                CrazdGlobals.global.rain_speed = 0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = -1;
                CrazdGlobals.global.bg_img = 25;
                CrazdGlobals.global.fire = true;
                CrazdGlobals.global.trackSet = 8;
                CrazdScripts.stage(GMLib.c_ltgray);
                return true;
            // Same as rm_35_25.
            case "rm_36_25":
                CrazdGlobals.global.ground_color = -1;
                CrazdGlobals.global.wind_dir = 0;
                CrazdGlobals.global.rain_speed = 0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = -1;
                CrazdGlobals.global.bg_img = 25;
                CrazdGlobals.global.fire = true;
                CrazdGlobals.global.trackSet = 8;
                CrazdScripts.stage(GMLib.c_ltgray);
                return true;
            // Run body. It sits among the trackSet 8 cases by position but uses trackSet 27 and
            // stage(c_run).
            case "rm_36_26":
                CrazdGlobals.global.ground_color = -1;
                CrazdGlobals.global.wind_dir = 0;
                CrazdGlobals.global.rain_speed = 0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = -1;
                CrazdGlobals.global.bg_img = 25;
                CrazdGlobals.global.fire = true;
                CrazdGlobals.global.trackSet = 27;
                CrazdScripts.stage(CrazdConstants.c_run);
                return true;
            // Same as rm_35_25.
            case "rm_37_25":
                CrazdGlobals.global.ground_color = -1;
                CrazdGlobals.global.wind_dir = 0;
                CrazdGlobals.global.rain_speed = 0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = -1;
                CrazdGlobals.global.bg_img = 25;
                CrazdGlobals.global.fire = true;
                CrazdGlobals.global.trackSet = 8;
                CrazdScripts.stage(GMLib.c_ltgray);
                return true;
            // Same as rm_35_25.
            case "rm_38_24":
                CrazdGlobals.global.ground_color = -1;
                CrazdGlobals.global.wind_dir = 0;
                CrazdGlobals.global.rain_speed = 0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = -1;
                CrazdGlobals.global.bg_img = 25;
                CrazdGlobals.global.fire = true;
                CrazdGlobals.global.trackSet = 8;
                CrazdScripts.stage(GMLib.c_ltgray);
                return true;
            // Same as rm_35_25.
            case "rm_38_25":
                CrazdGlobals.global.ground_color = -1;
                CrazdGlobals.global.wind_dir = 0;
                CrazdGlobals.global.rain_speed = 0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = -1;
                CrazdGlobals.global.bg_img = 25;
                CrazdGlobals.global.fire = true;
                CrazdGlobals.global.trackSet = 8;
                CrazdScripts.stage(GMLib.c_ltgray);
                return true;
            // Same as rm_35_25, and the last trackSet 8 case.
            case "rm_39_24":
                CrazdGlobals.global.ground_color = -1;
                CrazdGlobals.global.wind_dir = 0;
                CrazdGlobals.global.rain_speed = 0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = -1;
                CrazdGlobals.global.bg_img = 25;
                CrazdGlobals.global.fire = true;
                CrazdGlobals.global.trackSet = 8;
                CrazdScripts.stage(GMLib.c_ltgray);
                return true;
            // Run body, the same as rm_34_26.
            case "rm_38_26":
                CrazdGlobals.global.ground_color = -1;
                CrazdGlobals.global.wind_dir = 0;
                CrazdGlobals.global.rain_speed = 0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = -1;
                CrazdGlobals.global.bg_img = 25;
                CrazdGlobals.global.fire = true;
                CrazdGlobals.global.trackSet = 27;
                CrazdScripts.stage(CrazdConstants.c_run);
                return true;
            // Run body, the same as rm_34_26.
            case "rm_39_26":
                CrazdGlobals.global.ground_color = -1;
                CrazdGlobals.global.wind_dir = 0;
                CrazdGlobals.global.rain_speed = 0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = -1;
                CrazdGlobals.global.bg_img = 25;
                CrazdGlobals.global.fire = true;
                CrazdGlobals.global.trackSet = 27;
                CrazdScripts.stage(CrazdConstants.c_run);
                return true;
            // Run body, the same as rm_34_26.
            case "rm_39_25":
                CrazdGlobals.global.ground_color = -1;
                CrazdGlobals.global.wind_dir = 0;
                CrazdGlobals.global.rain_speed = 0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = -1;
                CrazdGlobals.global.bg_img = 25;
                CrazdGlobals.global.fire = true;
                CrazdGlobals.global.trackSet = 27;
                CrazdScripts.stage(CrazdConstants.c_run);
                return true;
            // Run body, the same as rm_34_26.
            case "rm_40_26":
                CrazdGlobals.global.ground_color = -1;
                CrazdGlobals.global.wind_dir = 0;
                CrazdGlobals.global.rain_speed = 0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = -1;
                CrazdGlobals.global.bg_img = 25;
                CrazdGlobals.global.fire = true;
                CrazdGlobals.global.trackSet = 27;
                CrazdScripts.stage(CrazdConstants.c_run);
                return true;
            // Last of the eleven run cases.
            case "rm_40_25":
                CrazdGlobals.global.ground_color = -1;
                CrazdGlobals.global.wind_dir = 0;
                CrazdGlobals.global.rain_speed = 0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = -1;
                CrazdGlobals.global.bg_img = 25;
                CrazdGlobals.global.fire = true;
                CrazdGlobals.global.trackSet = 27;
                CrazdScripts.stage(CrazdConstants.c_run);
                return true;
            // Green form: only trackSet 19 and stage(c_green). rm_24_25 to rm_29_25 all take this
            // form.
            case "rm_24_25":
                CrazdGlobals.global.trackSet = 19;
                CrazdScripts.stage(GMLib.c_green); //rm_24_25
                return true;
            // Green form, the same as rm_24_25.
            case "rm_25_25":
                CrazdGlobals.global.trackSet = 19;
                CrazdScripts.stage(GMLib.c_green); //rm_25_25
                return true;
            // Green form, the same as rm_24_25.
            case "rm_26_25":
                CrazdGlobals.global.trackSet = 19;
                CrazdScripts.stage(GMLib.c_green); //rm_26_25
                return true;
            // Green form, the same as rm_24_25.
            case "rm_27_25":
                CrazdGlobals.global.trackSet = 19;
                CrazdScripts.stage(GMLib.c_green); //rm_27_25
                return true;
            // Green form, the same as rm_24_25.
            case "rm_28_25":
                CrazdGlobals.global.trackSet = 19;
                CrazdScripts.stage(GMLib.c_green); //rm_28_25
                return true;
            // Last of the green cases.
            case "rm_29_25":
                CrazdGlobals.global.trackSet = 19;
                CrazdScripts.stage(GMLib.c_green); //rm_29_25
                return true;
            // The only case that changes no global field and never calls stage(). It passes
            // Obj_cha and then Obj_background to the destroy call and returns true.
            case "rm_end":
                GMLib.instance_destroy_all(Obj_cha.class);
                GMLib.instance_destroy_all(Obj_background.class);
                return true;
            // These trailing cases write only trackSet and skip stage(). The value 50 is shared by
            // rm_endscores, rm_veryend, rm_totalcomplete and rm_records.
            case "rm_endscores":
                CrazdGlobals.global.trackSet = 50;
                return true;

            // Same as rm_endscores.
            case "rm_veryend":
                CrazdGlobals.global.trackSet = 50;
                return true;

            // Same as rm_endscores.
            case "rm_totalcomplete":
                CrazdGlobals.global.trackSet = 50;
                return true;

            // trackSet 49 is used only here. This is also the only non-asylum case that sets
            // to_play true, so a following rm_18_17 is what would set it false again.
            case "rm_death":
                CrazdGlobals.global.trackSet = 49;
                CrazdGlobals.global.to_play = true;
                return true;

            // Same as rm_endscores.
            case "rm_records":
                CrazdGlobals.global.trackSet = 50;
                return true;

            // trackSet 32 is used only here. No other field changes.
            case "rm_credits":
                CrazdGlobals.global.trackSet = 32;
                return true;


        }

        // Reached only when no label equals levelName. No field was written and stage() was not
        // called, so the caller can tell from false that this method applied no setup.
        return false;
    }

}
