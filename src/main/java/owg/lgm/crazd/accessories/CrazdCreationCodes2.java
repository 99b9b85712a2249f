/*
 * Sets up the shared game state for a room chosen by its name: one static method switches on the
 * exact name string, writes fields of the shared CrazdGlobals.global object, and then calls
 * CrazdScripts.stage with a CrazdConstants value or a literal int. A few rooms also call
 * CrazdScripts.kill_rexy or set to_play. Each matched case returns true. A name with no case falls
 * to default and returns false without writing anything, so a caller can tell whether this table
 * handled the room. Rooms that pass the same stage constant mostly have identical blocks, so
 * changing a group means editing every one of its cases the same way.
 */
package owg.lgm.crazd.accessories;

/**
 * The class holds only static code and no fields. Everything it changes lives in
 * CrazdGlobals.global, so values written here are read and overwritten by any other code that
 * touches that shared object.
 */
public class CrazdCreationCodes2 {
    /**
     * Returns true when roomName matched a case and that room's settings were applied, and false
     * otherwise. The name must match a label exactly, including letter case and underscores, so
     * "RM_11_10" or "rm_11_10 " match nothing. A null roomName makes the string switch throw
     * NullPointerException before any field is written. Calling the method twice for one room
     * writes the same values again and calls stage again each time.
     */
    public static boolean runCreationCode(String roomName) {
        // Java resolves a string switch by hashCode and then equals, so the order of the labels
        // does not affect which block runs. Duplicate labels would not compile, so each name owns
        // exactly one block. Every block ends in return true, so no case falls through into the
        // next one.
        switch (roomName) {
            // The c_newlands rooms (rm_11_10 to rm_11_12, rm_12_10, rm_12_12, rm_13_10 to
            // rm_13_13) write only rain_exist and trackSet before stage. ground_color, wind_dir,
            // rain_speed, rain_time, bg_col, bg_img and fire are not assigned here. They keep
            // whatever the previous room or other code left in them, unless stage itself changes
            // them.
            case "rm_11_10":
                CrazdGlobals.global.rain_exist = false;
                // trackSet is stored as a bare number. 54 is shared by all nine c_newlands rooms
                // in this switch, so changing it in one of them and not the others makes those
                // neighbouring rooms differ.
                CrazdGlobals.global.trackSet = 54;
                // stage runs after the globals above are written, so if it reads them it sees this
                // room's trackSet and rain_exist rather than the previous room's values.
                CrazdScripts.stage(CrazdConstants.c_newlands);
                return true;
            // This block repeats rm_11_10 line for line, as do the other c_newlands cases. An edit
            // meant for the whole group has to be copied into all nine of them.
            case "rm_11_11":
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.trackSet = 54;
                CrazdScripts.stage(CrazdConstants.c_newlands);
                return true;
            case "rm_11_12":
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.trackSet = 54;
                CrazdScripts.stage(CrazdConstants.c_newlands);
                return true;
            case "rm_12_10":
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.trackSet = 54;
                CrazdScripts.stage(CrazdConstants.c_newlands);
                return true;
            // No label names rm_12_11, so that name reaches default and returns false with every
            // global left as it was, even though the names on either side of it are c_newlands
            // rooms.
            case "rm_12_12":
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.trackSet = 54;
                CrazdScripts.stage(CrazdConstants.c_newlands);
                return true;
            // rm_12_13 is the only room with c_grass ground and a c_limbo stage, and trackSet 35
            // appears in no other case. It uses the full block: every field from ground_color to
            // fire is assigned, so unlike the c_newlands rooms none of those fields carries a
            // value over from the room before.
            case "rm_12_13":
                CrazdGlobals.global.ground_color = CrazdConstants.c_grass;
                // wind_dir, rain_speed and rain_time are set to 0 and rain_exist to false together
                // in each full block, so none of the wind or rain values from an earlier room
                // remain in these fields when stage runs.
                CrazdGlobals.global.wind_dir = 0;
                CrazdGlobals.global.rain_speed = 0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                // bg_col and bg_img are raw numbers. The same pair, 0xFFFFFFFF and 24, appears in
                // every full block in this switch, so changing the background for one group means
                // changing only that group's blocks.
                CrazdGlobals.global.bg_col = 0xFFFFFFFF;
                CrazdGlobals.global.bg_img = 24;
                // fire is set true in every full block. It is left alone in the short blocks
                // (c_newlands, c_hippie, c_museum, c_milk, c_died, c_carny and the water rooms),
                // so in those rooms it keeps its earlier value.
                CrazdGlobals.global.fire = true;
                CrazdGlobals.global.trackSet = 35;
                CrazdScripts.stage(CrazdConstants.c_limbo);
                return true;
            case "rm_13_10":
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.trackSet = 54;
                CrazdScripts.stage(CrazdConstants.c_newlands);
                return true;
            case "rm_13_11":
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.trackSet = 54;
                CrazdScripts.stage(CrazdConstants.c_newlands);
                return true;
            case "rm_13_12":
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.trackSet = 54;
                CrazdScripts.stage(CrazdConstants.c_newlands);
                return true;
            case "rm_13_13":
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.trackSet = 54;
                CrazdScripts.stage(CrazdConstants.c_newlands);
                return true;
            // rm_14_19 to rm_14_23 and rm_15_19 to rm_15_23 form the group that passes c_fridge to
            // stage. In this group the ground_color and the stage argument are the same constant.
            case "rm_14_19":
                CrazdGlobals.global.ground_color = CrazdConstants.c_fridge;
                CrazdGlobals.global.wind_dir = 0;
                CrazdGlobals.global.rain_speed = 0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = 0xFFFFFFFF;
                CrazdGlobals.global.bg_img = 24;
                CrazdGlobals.global.fire = true;
                // trackSet 39 is used only by these ten rooms. The c_garden and c_fnu rooms also
                // write c_fridge into ground_color but use trackSet 40 or 41, so ground_color
                // alone does not identify this group.
                CrazdGlobals.global.trackSet = 39;
                CrazdScripts.stage(CrazdConstants.c_fridge);
                return true;
            case "rm_14_20":
                CrazdGlobals.global.ground_color = CrazdConstants.c_fridge;
                CrazdGlobals.global.wind_dir = 0;
                CrazdGlobals.global.rain_speed = 0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = 0xFFFFFFFF;
                CrazdGlobals.global.bg_img = 24;
                CrazdGlobals.global.fire = true;
                CrazdGlobals.global.trackSet = 39;
                CrazdScripts.stage(CrazdConstants.c_fridge);
                return true;
            case "rm_14_21":
                CrazdGlobals.global.ground_color = CrazdConstants.c_fridge;
                CrazdGlobals.global.wind_dir = 0;
                CrazdGlobals.global.rain_speed = 0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = 0xFFFFFFFF;
                CrazdGlobals.global.bg_img = 24;
                CrazdGlobals.global.fire = true;
                CrazdGlobals.global.trackSet = 39;
                CrazdScripts.stage(CrazdConstants.c_fridge);
                return true;
            // For roomName "rm_14_22" the switch lands here and runs the following steps:
            // ground_color becomes c_fridge; wind_dir, rain_speed and rain_time become 0;
            // rain_exist becomes false; bg_col becomes 0xFFFFFFFF and bg_img 24; fire becomes true
            // and trackSet 39; then stage(c_fridge) runs and the method returns true.
            case "rm_14_22":
                CrazdGlobals.global.ground_color = CrazdConstants.c_fridge;
                CrazdGlobals.global.wind_dir = 0;
                CrazdGlobals.global.rain_speed = 0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = 0xFFFFFFFF;
                CrazdGlobals.global.bg_img = 24;
                CrazdGlobals.global.fire = true;
                CrazdGlobals.global.trackSet = 39;
                CrazdScripts.stage(CrazdConstants.c_fridge);
                return true;
            case "rm_14_23":
                CrazdGlobals.global.ground_color = CrazdConstants.c_fridge;
                CrazdGlobals.global.wind_dir = 0;
                CrazdGlobals.global.rain_speed = 0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = 0xFFFFFFFF;
                CrazdGlobals.global.bg_img = 24;
                CrazdGlobals.global.fire = true;
                CrazdGlobals.global.trackSet = 39;
                CrazdScripts.stage(CrazdConstants.c_fridge);
                return true;
            // The rm_15 names repeat the rm_14 blocks exactly for rows 19 to 23. A room in one
            // column and the room beside it in the other end up with identical globals.
            case "rm_15_19":
                CrazdGlobals.global.ground_color = CrazdConstants.c_fridge;
                CrazdGlobals.global.wind_dir = 0;
                CrazdGlobals.global.rain_speed = 0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = 0xFFFFFFFF;
                CrazdGlobals.global.bg_img = 24;
                CrazdGlobals.global.fire = true;
                CrazdGlobals.global.trackSet = 39;
                CrazdScripts.stage(CrazdConstants.c_fridge);
                return true;
            case "rm_15_20":
                CrazdGlobals.global.ground_color = CrazdConstants.c_fridge;
                CrazdGlobals.global.wind_dir = 0;
                CrazdGlobals.global.rain_speed = 0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = 0xFFFFFFFF;
                CrazdGlobals.global.bg_img = 24;
                CrazdGlobals.global.fire = true;
                CrazdGlobals.global.trackSet = 39;
                CrazdScripts.stage(CrazdConstants.c_fridge);
                return true;
            case "rm_15_21":
                CrazdGlobals.global.ground_color = CrazdConstants.c_fridge;
                CrazdGlobals.global.wind_dir = 0;
                CrazdGlobals.global.rain_speed = 0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = 0xFFFFFFFF;
                CrazdGlobals.global.bg_img = 24;
                CrazdGlobals.global.fire = true;
                CrazdGlobals.global.trackSet = 39;
                CrazdScripts.stage(CrazdConstants.c_fridge);
                return true;
            case "rm_15_22":
                CrazdGlobals.global.ground_color = CrazdConstants.c_fridge;
                CrazdGlobals.global.wind_dir = 0;
                CrazdGlobals.global.rain_speed = 0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = 0xFFFFFFFF;
                CrazdGlobals.global.bg_img = 24;
                CrazdGlobals.global.fire = true;
                CrazdGlobals.global.trackSet = 39;
                CrazdScripts.stage(CrazdConstants.c_fridge);
                return true;
            case "rm_15_23":
                CrazdGlobals.global.ground_color = CrazdConstants.c_fridge;
                CrazdGlobals.global.wind_dir = 0;
                CrazdGlobals.global.rain_speed = 0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = 0xFFFFFFFF;
                CrazdGlobals.global.bg_img = 24;
                CrazdGlobals.global.fire = true;
                CrazdGlobals.global.trackSet = 39;
                CrazdScripts.stage(CrazdConstants.c_fridge);
                return true;
            // The c_pea group covers rm_17_18, rm_17_19 and rm_18_18 to rm_21_18, all with
            // trackSet 43, and passes c_pea both to ground_color and to stage. rm_28_22 and its
            // neighbours also write c_pea ground but pass c_mail to stage instead.
            case "rm_17_18":
                CrazdGlobals.global.ground_color = CrazdConstants.c_pea;
                CrazdGlobals.global.wind_dir = 0;
                CrazdGlobals.global.rain_speed = 0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = 0xFFFFFFFF;
                CrazdGlobals.global.bg_img = 24;
                CrazdGlobals.global.fire = true;
                // trackSet 43 appears only in these six rooms.
                CrazdGlobals.global.trackSet = 43;
                CrazdScripts.stage(CrazdConstants.c_pea);
                return true;
            case "rm_17_19":
                CrazdGlobals.global.ground_color = CrazdConstants.c_pea;
                CrazdGlobals.global.wind_dir = 0;
                CrazdGlobals.global.rain_speed = 0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = 0xFFFFFFFF;
                CrazdGlobals.global.bg_img = 24;
                CrazdGlobals.global.fire = true;
                CrazdGlobals.global.trackSet = 43;
                CrazdScripts.stage(CrazdConstants.c_pea);
                return true;
            // rm_18_18 to rm_21_18 run along one row of names with the same settings. Moving
            // between them rewrites identical values and calls stage again with c_pea each time.
            case "rm_18_18":
                CrazdGlobals.global.ground_color = CrazdConstants.c_pea;
                CrazdGlobals.global.wind_dir = 0;
                CrazdGlobals.global.rain_speed = 0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = 0xFFFFFFFF;
                CrazdGlobals.global.bg_img = 24;
                CrazdGlobals.global.fire = true;
                CrazdGlobals.global.trackSet = 43;
                CrazdScripts.stage(CrazdConstants.c_pea);
                return true;
            case "rm_19_18":
                CrazdGlobals.global.ground_color = CrazdConstants.c_pea;
                CrazdGlobals.global.wind_dir = 0;
                CrazdGlobals.global.rain_speed = 0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = 0xFFFFFFFF;
                CrazdGlobals.global.bg_img = 24;
                CrazdGlobals.global.fire = true;
                CrazdGlobals.global.trackSet = 43;
                CrazdScripts.stage(CrazdConstants.c_pea);
                return true;
            case "rm_20_18":
                CrazdGlobals.global.ground_color = CrazdConstants.c_pea;
                CrazdGlobals.global.wind_dir = 0;
                CrazdGlobals.global.rain_speed = 0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = 0xFFFFFFFF;
                CrazdGlobals.global.bg_img = 24;
                CrazdGlobals.global.fire = true;
                CrazdGlobals.global.trackSet = 43;
                CrazdScripts.stage(CrazdConstants.c_pea);
                return true;
            case "rm_21_18":
                CrazdGlobals.global.ground_color = CrazdConstants.c_pea;
                CrazdGlobals.global.wind_dir = 0;
                CrazdGlobals.global.rain_speed = 0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = 0xFFFFFFFF;
                CrazdGlobals.global.bg_img = 24;
                CrazdGlobals.global.fire = true;
                CrazdGlobals.global.trackSet = 43;
                CrazdScripts.stage(CrazdConstants.c_pea);
                return true;
            // The two c_hippie rooms clear rain_exist and set trackSet 55, which no other case
            // uses. They write none of the other environment fields.
            case "rm_22_22":
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.trackSet = 55;
                CrazdScripts.stage(CrazdConstants.c_hippie);
                return true;
            case "rm_22_23":
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.trackSet = 55;
                CrazdScripts.stage(CrazdConstants.c_hippie);
                return true;
            // The rooms rm_23_17 to rm_26_20 write c_star into ground_color but pass the literal
            // 0xFF800080 to stage. The rm_32_11 group passes CrazdConstants.c_star for both, so
            // the two groups call stage with different arguments unless those values happen to be
            // equal.
            case "rm_23_17":
                CrazdGlobals.global.ground_color = CrazdConstants.c_star;
                CrazdGlobals.global.wind_dir = 0;
                CrazdGlobals.global.rain_speed = 0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = 0xFFFFFFFF;
                CrazdGlobals.global.bg_img = 24;
                CrazdGlobals.global.fire = true;
                // trackSet 44 belongs to these seven rooms only. The other rooms that write c_star
                // ground use 45.
                CrazdGlobals.global.trackSet = 44;
                CrazdScripts.stage(0xFF800080);
                return true;
            case "rm_23_18":
                CrazdGlobals.global.ground_color = CrazdConstants.c_star;
                CrazdGlobals.global.wind_dir = 0;
                CrazdGlobals.global.rain_speed = 0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = 0xFFFFFFFF;
                CrazdGlobals.global.bg_img = 24;
                CrazdGlobals.global.fire = true;
                CrazdGlobals.global.trackSet = 44;
                CrazdScripts.stage(0xFF800080);
                return true;
            case "rm_23_19":
                CrazdGlobals.global.ground_color = CrazdConstants.c_star;
                CrazdGlobals.global.wind_dir = 0;
                CrazdGlobals.global.rain_speed = 0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = 0xFFFFFFFF;
                CrazdGlobals.global.bg_img = 24;
                CrazdGlobals.global.fire = true;
                CrazdGlobals.global.trackSet = 44;
                CrazdScripts.stage(0xFF800080);
                return true;
            case "rm_24_19":
                CrazdGlobals.global.ground_color = CrazdConstants.c_star;
                CrazdGlobals.global.wind_dir = 0;
                CrazdGlobals.global.rain_speed = 0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = 0xFFFFFFFF;
                CrazdGlobals.global.bg_img = 24;
                CrazdGlobals.global.fire = true;
                CrazdGlobals.global.trackSet = 44;
                CrazdScripts.stage(0xFF800080);
                return true;
            case "rm_24_20":
                CrazdGlobals.global.ground_color = CrazdConstants.c_star;
                CrazdGlobals.global.wind_dir = 0;
                CrazdGlobals.global.rain_speed = 0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = 0xFFFFFFFF;
                CrazdGlobals.global.bg_img = 24;
                CrazdGlobals.global.fire = true;
                CrazdGlobals.global.trackSet = 44;
                CrazdScripts.stage(0xFF800080);
                return true;
            // rm_25_20 is the only room in the trackSet 44 group that also sets to_play. Its
            // neighbours rm_24_20 and rm_26_20 do not touch to_play at all.
            case "rm_25_20":
                CrazdGlobals.global.ground_color = CrazdConstants.c_star;
                CrazdGlobals.global.wind_dir = 0;
                CrazdGlobals.global.rain_speed = 0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = 0xFFFFFFFF;
                CrazdGlobals.global.bg_img = 24;
                CrazdGlobals.global.fire = true;
                CrazdGlobals.global.trackSet = 44;
                CrazdScripts.stage(0xFF800080);
                // to_play is written after stage returns, so stage runs while to_play still holds
                // its earlier value. Moving this line above stage would change what stage could
                // read. No case in this method sets to_play back to false.
                CrazdGlobals.global.to_play = true;
                return true;
            case "rm_26_20":
                CrazdGlobals.global.ground_color = CrazdConstants.c_star;
                CrazdGlobals.global.wind_dir = 0;
                CrazdGlobals.global.rain_speed = 0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = 0xFFFFFFFF;
                CrazdGlobals.global.bg_img = 24;
                CrazdGlobals.global.fire = true;
                CrazdGlobals.global.trackSet = 44;
                CrazdScripts.stage(0xFF800080);
                return true;
            // The c_museum rooms (rm_27_26 and rm_28_26 to rm_32_26) write only trackSet 53. Like
            // the c_died, c_carny and water rooms, they do not assign rain_exist, so it and every
            // other environment field carry over from the previous room.
            case "rm_27_26":
                CrazdGlobals.global.trackSet = 53;
                CrazdScripts.stage(CrazdConstants.c_museum);
                return true;
            // rm_28_22, rm_28_23, rm_29_22 and rm_29_23 use trackSet 46 with c_pea ground but pass
            // c_mail to stage. These are the only full blocks in the switch whose ground constant
            // and stage constant have different names, apart from the c_fridge-ground groups.
            case "rm_28_22":
                CrazdGlobals.global.ground_color = CrazdConstants.c_pea;
                CrazdGlobals.global.wind_dir = 0;
                CrazdGlobals.global.rain_speed = 0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = 0xFFFFFFFF;
                CrazdGlobals.global.bg_img = 24;
                CrazdGlobals.global.fire = true;
                CrazdGlobals.global.trackSet = 46;
                CrazdScripts.stage(CrazdConstants.c_mail);
                return true;
            case "rm_28_23":
                CrazdGlobals.global.ground_color = CrazdConstants.c_pea;
                CrazdGlobals.global.wind_dir = 0;
                CrazdGlobals.global.rain_speed = 0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = 0xFFFFFFFF;
                CrazdGlobals.global.bg_img = 24;
                CrazdGlobals.global.fire = true;
                CrazdGlobals.global.trackSet = 46;
                CrazdScripts.stage(CrazdConstants.c_mail);
                return true;
            // This label sits between rm_28_23 and rm_29_22 in the source, but a string switch
            // matches by value. Placing a new museum label anywhere in the switch works the same.
            case "rm_28_26":
                CrazdGlobals.global.trackSet = 53;
                CrazdScripts.stage(CrazdConstants.c_museum);
                return true;
            case "rm_29_22":
                CrazdGlobals.global.ground_color = CrazdConstants.c_pea;
                CrazdGlobals.global.wind_dir = 0;
                CrazdGlobals.global.rain_speed = 0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = 0xFFFFFFFF;
                CrazdGlobals.global.bg_img = 24;
                CrazdGlobals.global.fire = true;
                CrazdGlobals.global.trackSet = 46;
                CrazdScripts.stage(CrazdConstants.c_mail);
                return true;
            case "rm_29_23":
                CrazdGlobals.global.ground_color = CrazdConstants.c_pea;
                CrazdGlobals.global.wind_dir = 0;
                CrazdGlobals.global.rain_speed = 0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = 0xFFFFFFFF;
                CrazdGlobals.global.bg_img = 24;
                CrazdGlobals.global.fire = true;
                CrazdGlobals.global.trackSet = 46;
                CrazdScripts.stage(CrazdConstants.c_mail);
                return true;
            case "rm_29_26":
                CrazdGlobals.global.trackSet = 53;
                CrazdScripts.stage(CrazdConstants.c_museum);
                return true;
            case "rm_30_26":
                CrazdGlobals.global.trackSet = 53;
                CrazdScripts.stage(CrazdConstants.c_museum);
                return true;
            // The eight c_milk rooms, rm_31_14 to rm_31_21, set rain_exist to false and trackSet
            // to 56 and nothing else. No label names rm_31_22 or rm_31_23, so those names fall to
            // default and return false.
            case "rm_31_14":
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.trackSet = 56;
                CrazdScripts.stage(CrazdConstants.c_milk);
                return true;
            case "rm_31_15":
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.trackSet = 56;
                CrazdScripts.stage(CrazdConstants.c_milk);
                return true;
            case "rm_31_16":
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.trackSet = 56;
                CrazdScripts.stage(CrazdConstants.c_milk);
                return true;
            case "rm_31_17":
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.trackSet = 56;
                CrazdScripts.stage(CrazdConstants.c_milk);
                return true;
            case "rm_31_18":
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.trackSet = 56;
                CrazdScripts.stage(CrazdConstants.c_milk);
                return true;
            case "rm_31_19":
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.trackSet = 56;
                CrazdScripts.stage(CrazdConstants.c_milk);
                return true;
            case "rm_31_20":
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.trackSet = 56;
                CrazdScripts.stage(CrazdConstants.c_milk);
                return true;
            case "rm_31_21":
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.trackSet = 56;
                CrazdScripts.stage(CrazdConstants.c_milk);
                return true;
            // The rm_31_24 to rm_35_24 rooms all use trackSet 49 and c_died and call kill_rexy.
            // This one calls stage before kill_rexy, while rm_32_24 to rm_35_24 call kill_rexy
            // first. If either call depends on state the other changes, these rooms behave
            // differently, so a change in order should be made in all five together.
            case "rm_31_24":
                CrazdGlobals.global.trackSet = 49;
                CrazdScripts.stage(CrazdConstants.c_died);
                // kill_rexy runs after stage returns and before true is returned. If it throws,
                // the method never returns true, and the caller gets the exception with trackSet
                // already set to 49.
                CrazdScripts.kill_rexy();
                return true;
            case "rm_31_26":
                CrazdGlobals.global.trackSet = 53;
                CrazdScripts.stage(CrazdConstants.c_museum);
                return true;

            // The c_star rooms in rows 11 and 12, from column 32 to 39, form a group of sixteen
            // with trackSet 45. They pass c_star both to ground_color and to stage.
            case "rm_32_11":
                CrazdGlobals.global.ground_color = CrazdConstants.c_star;
                CrazdGlobals.global.wind_dir = 0;
                CrazdGlobals.global.rain_speed = 0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = 0xFFFFFFFF;
                CrazdGlobals.global.bg_img = 24;
                CrazdGlobals.global.fire = true;
                CrazdGlobals.global.trackSet = 45;
                CrazdScripts.stage(CrazdConstants.c_star);
                return true;
            case "rm_32_12":
                CrazdGlobals.global.ground_color = CrazdConstants.c_star;
                CrazdGlobals.global.wind_dir = 0;
                CrazdGlobals.global.rain_speed = 0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = 0xFFFFFFFF;
                CrazdGlobals.global.bg_img = 24;
                CrazdGlobals.global.fire = true;
                CrazdGlobals.global.trackSet = 45;
                CrazdScripts.stage(CrazdConstants.c_star);
                return true;
            // The c_carny rooms rm_32_13 to rm_35_13 set only trackSet 48 before stage. rm_32_13
            // alone also sets to_play afterward, so rm_33_13, rm_34_13 and rm_35_13 leave to_play
            // with whatever value it had.
            case "rm_32_13":
                CrazdGlobals.global.trackSet = 48;
                CrazdScripts.stage(CrazdConstants.c_carny);
                CrazdGlobals.global.to_play = true;
                return true;
            // Rows 14 and 15 for columns 32 to 36 use c_grass ground and trackSet 36, and pass the
            // literal 0xFFFF0000 to stage rather than a CrazdConstants name. There are ten such
            // rooms.
            case "rm_32_14":
                CrazdGlobals.global.ground_color = CrazdConstants.c_grass;
                CrazdGlobals.global.wind_dir = 0;
                CrazdGlobals.global.rain_speed = 0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = 0xFFFFFFFF;
                CrazdGlobals.global.bg_img = 24;
                CrazdGlobals.global.fire = true;
                CrazdGlobals.global.trackSet = 36;
                CrazdScripts.stage(0xFFFF0000);
                return true;
            case "rm_32_15":
                CrazdGlobals.global.ground_color = CrazdConstants.c_grass;
                CrazdGlobals.global.wind_dir = 0;
                CrazdGlobals.global.rain_speed = 0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = 0xFFFFFFFF;
                CrazdGlobals.global.bg_img = 24;
                CrazdGlobals.global.fire = true;
                CrazdGlobals.global.trackSet = 36;
                CrazdScripts.stage(0xFFFF0000);
                return true;
            // The c_garden rooms write c_fridge into ground_color but pass c_garden to stage, with
            // trackSet 40. They cover rows 16 to 18 across columns 32 to 40, though not every name
            // in that range has a label. For example, rm_33_16 and rm_35_18 return false.
            case "rm_32_17":
                CrazdGlobals.global.ground_color = CrazdConstants.c_fridge;
                CrazdGlobals.global.wind_dir = 0;
                CrazdGlobals.global.rain_speed = 0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = 0xFFFFFFFF;
                CrazdGlobals.global.bg_img = 24;
                CrazdGlobals.global.fire = true;
                CrazdGlobals.global.trackSet = 40;
                CrazdScripts.stage(CrazdConstants.c_garden);
                return true;
            case "rm_32_18":
                CrazdGlobals.global.ground_color = CrazdConstants.c_fridge;
                CrazdGlobals.global.wind_dir = 0;
                CrazdGlobals.global.rain_speed = 0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = 0xFFFFFFFF;
                CrazdGlobals.global.bg_img = 24;
                CrazdGlobals.global.fire = true;
                CrazdGlobals.global.trackSet = 40;
                CrazdScripts.stage(CrazdConstants.c_garden);
                return true;
            // The water rooms share trackSet 47 and pass c_water to stage, but they differ in what
            // they write. rm_32_19 and rm_33_19 leave ground_color alone, while rm_34_19 and the
            // later ones set it to c_water. rm_32_19 alone sets to_play, after stage.
            case "rm_32_19":
                CrazdGlobals.global.trackSet = 47;
                CrazdScripts.stage(CrazdConstants.c_water);
                CrazdGlobals.global.to_play = true;
                return true;
            // The c_fun rooms write c_fridge ground, trackSet 42 and a c_fun stage. They cover
            // rows 20 and 21 from column 32 to 40, eleven rooms in all.
            case "rm_32_20":
                CrazdGlobals.global.ground_color = CrazdConstants.c_fridge;
                CrazdGlobals.global.wind_dir = 0;
                CrazdGlobals.global.rain_speed = 0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = 0xFFFFFFFF;
                CrazdGlobals.global.bg_img = 24;
                CrazdGlobals.global.fire = true;
                CrazdGlobals.global.trackSet = 42;
                CrazdScripts.stage(CrazdConstants.c_fun);
                return true;
            // kill_rexy comes first here, before trackSet is changed. Any code it runs that reads
            // trackSet still sees the previous room's value, unlike in rm_31_24.
            case "rm_32_24":
                CrazdScripts.kill_rexy();
                CrazdGlobals.global.trackSet = 49;
                CrazdScripts.stage(CrazdConstants.c_died);
                return true;
            case "rm_32_26":
                CrazdGlobals.global.trackSet = 53;
                CrazdScripts.stage(CrazdConstants.c_museum);
                return true;
            case "rm_33_11":
                CrazdGlobals.global.ground_color = CrazdConstants.c_star;
                CrazdGlobals.global.wind_dir = 0;
                CrazdGlobals.global.rain_speed = 0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = 0xFFFFFFFF;
                CrazdGlobals.global.bg_img = 24;
                CrazdGlobals.global.fire = true;
                CrazdGlobals.global.trackSet = 45;
                CrazdScripts.stage(CrazdConstants.c_star);
                return true;
            case "rm_33_12":
                CrazdGlobals.global.ground_color = CrazdConstants.c_star;
                CrazdGlobals.global.wind_dir = 0;
                CrazdGlobals.global.rain_speed = 0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = 0xFFFFFFFF;
                CrazdGlobals.global.bg_img = 24;
                CrazdGlobals.global.fire = true;
                CrazdGlobals.global.trackSet = 45;
                CrazdScripts.stage(CrazdConstants.c_star);
                return true;
            // This block matches rm_32_13 except that it has no to_play assignment. Entering
            // rm_33_13 after rm_32_13 leaves to_play as rm_32_13 set it.
            case "rm_33_13":
                CrazdGlobals.global.trackSet = 48;
                CrazdScripts.stage(CrazdConstants.c_carny);
                return true;
            case "rm_33_14":
                CrazdGlobals.global.ground_color = CrazdConstants.c_grass;
                CrazdGlobals.global.wind_dir = 0;
                CrazdGlobals.global.rain_speed = 0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = 0xFFFFFFFF;
                CrazdGlobals.global.bg_img = 24;
                CrazdGlobals.global.fire = true;
                CrazdGlobals.global.trackSet = 36;
                CrazdScripts.stage(0xFFFF0000);
                return true;
            case "rm_33_15":
                CrazdGlobals.global.ground_color = CrazdConstants.c_grass;
                CrazdGlobals.global.wind_dir = 0;
                CrazdGlobals.global.rain_speed = 0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = 0xFFFFFFFF;
                CrazdGlobals.global.bg_img = 24;
                CrazdGlobals.global.fire = true;
                CrazdGlobals.global.trackSet = 36;
                CrazdScripts.stage(0xFFFF0000);
                return true;
            // skipping 16
            case "rm_33_17":
                CrazdGlobals.global.ground_color = CrazdConstants.c_fridge;
                CrazdGlobals.global.wind_dir = 0;
                CrazdGlobals.global.rain_speed = 0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = 0xFFFFFFFF;
                CrazdGlobals.global.bg_img = 24;
                CrazdGlobals.global.fire = true;
                CrazdGlobals.global.trackSet = 40;
                CrazdScripts.stage(CrazdConstants.c_garden);
                return true;
            case "rm_33_18":
                CrazdGlobals.global.ground_color = CrazdConstants.c_fridge;
                CrazdGlobals.global.wind_dir = 0;
                CrazdGlobals.global.rain_speed = 0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = 0xFFFFFFFF;
                CrazdGlobals.global.bg_img = 24;
                CrazdGlobals.global.fire = true;
                CrazdGlobals.global.trackSet = 40;
                CrazdScripts.stage(CrazdConstants.c_garden);
                return true;
            // Unlike rm_34_19 and the water rooms after it, this block does not assign
            // ground_color. rm_33_19 therefore keeps the previous room's ground_color, and so does
            // rm_32_19.
            case "rm_33_19":
                CrazdGlobals.global.trackSet = 47;
                CrazdScripts.stage(CrazdConstants.c_water);
                return true;
            case "rm_33_20":
                CrazdGlobals.global.ground_color = CrazdConstants.c_fridge;
                CrazdGlobals.global.wind_dir = 0;
                CrazdGlobals.global.rain_speed = 0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = 0xFFFFFFFF;
                CrazdGlobals.global.bg_img = 24;
                CrazdGlobals.global.fire = true;
                CrazdGlobals.global.trackSet = 42;
                CrazdScripts.stage(CrazdConstants.c_fun);
                return true;
            case "rm_33_24":
                CrazdScripts.kill_rexy();
                CrazdGlobals.global.trackSet = 49;
                CrazdScripts.stage(CrazdConstants.c_died);
                return true;
            case "rm_34_11":
                CrazdGlobals.global.ground_color = CrazdConstants.c_star;
                CrazdGlobals.global.wind_dir = 0;
                CrazdGlobals.global.rain_speed = 0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = 0xFFFFFFFF;
                CrazdGlobals.global.bg_img = 24;
                CrazdGlobals.global.fire = true;
                CrazdGlobals.global.trackSet = 45;
                CrazdScripts.stage(CrazdConstants.c_star);
                return true;
            case "rm_34_12":
                CrazdGlobals.global.ground_color = CrazdConstants.c_star;
                CrazdGlobals.global.wind_dir = 0;
                CrazdGlobals.global.rain_speed = 0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = 0xFFFFFFFF;
                CrazdGlobals.global.bg_img = 24;
                CrazdGlobals.global.fire = true;
                CrazdGlobals.global.trackSet = 45;
                CrazdScripts.stage(CrazdConstants.c_star);
                return true;
            case "rm_34_13":
                CrazdGlobals.global.trackSet = 48;
                CrazdScripts.stage(CrazdConstants.c_carny);
                return true;
            case "rm_34_14":
                CrazdGlobals.global.ground_color = CrazdConstants.c_grass;
                CrazdGlobals.global.wind_dir = 0;
                CrazdGlobals.global.rain_speed = 0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = 0xFFFFFFFF;
                CrazdGlobals.global.bg_img = 24;
                CrazdGlobals.global.fire = true;
                CrazdGlobals.global.trackSet = 36;
                CrazdScripts.stage(0xFFFF0000);
                return true;
            case "rm_34_15":
                CrazdGlobals.global.ground_color = CrazdConstants.c_grass;
                CrazdGlobals.global.wind_dir = 0;
                CrazdGlobals.global.rain_speed = 0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = 0xFFFFFFFF;
                CrazdGlobals.global.bg_img = 24;
                CrazdGlobals.global.fire = true;
                CrazdGlobals.global.trackSet = 36;
                CrazdScripts.stage(0xFFFF0000);
                return true;
            // skipping 16
            case "rm_34_17":
                CrazdGlobals.global.ground_color = CrazdConstants.c_fridge;
                CrazdGlobals.global.wind_dir = 0;
                CrazdGlobals.global.rain_speed = 0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = 0xFFFFFFFF;
                CrazdGlobals.global.bg_img = 24;
                CrazdGlobals.global.fire = true;
                CrazdGlobals.global.trackSet = 40;
                CrazdScripts.stage(CrazdConstants.c_garden);
                return true;
            case "rm_34_18":
                CrazdGlobals.global.ground_color = CrazdConstants.c_fridge;
                CrazdGlobals.global.wind_dir = 0;
                CrazdGlobals.global.rain_speed = 0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = 0xFFFFFFFF;
                CrazdGlobals.global.bg_img = 24;
                CrazdGlobals.global.fire = true;
                CrazdGlobals.global.trackSet = 40;
                CrazdScripts.stage(CrazdConstants.c_garden);
                return true;
            // From here on, the water rooms also set ground_color to c_water, the same constant
            // stage receives. The wind, rain, background and fire fields are still left as they
            // were.
            case "rm_34_19":
                CrazdGlobals.global.ground_color = CrazdConstants.c_water;
                CrazdGlobals.global.trackSet = 47;
                CrazdScripts.stage(CrazdConstants.c_water);
                return true;
            case "rm_34_20":
                CrazdGlobals.global.ground_color = CrazdConstants.c_fridge;
                CrazdGlobals.global.wind_dir = 0;
                CrazdGlobals.global.rain_speed = 0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = 0xFFFFFFFF;
                CrazdGlobals.global.bg_img = 24;
                CrazdGlobals.global.fire = true;
                CrazdGlobals.global.trackSet = 42;
                CrazdScripts.stage(CrazdConstants.c_fun);
                return true;
            // For "rm_34_24", kill_rexy runs first, then trackSet becomes 49 and stage(c_died)
            // runs, and the method returns true. No environment field other than trackSet is
            // written.
            case "rm_34_24":
                CrazdScripts.kill_rexy();
                CrazdGlobals.global.trackSet = 49;
                CrazdScripts.stage(CrazdConstants.c_died);
                return true;
            case "rm_35_11":
                CrazdGlobals.global.ground_color = CrazdConstants.c_star;
                CrazdGlobals.global.wind_dir = 0;
                CrazdGlobals.global.rain_speed = 0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = 0xFFFFFFFF;
                CrazdGlobals.global.bg_img = 24;
                CrazdGlobals.global.fire = true;
                CrazdGlobals.global.trackSet = 45;
                CrazdScripts.stage(CrazdConstants.c_star);
                return true;
            case "rm_35_12":
                CrazdGlobals.global.ground_color = CrazdConstants.c_star;
                CrazdGlobals.global.wind_dir = 0;
                CrazdGlobals.global.rain_speed = 0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = 0xFFFFFFFF;
                CrazdGlobals.global.bg_img = 24;
                CrazdGlobals.global.fire = true;
                CrazdGlobals.global.trackSet = 45;
                CrazdScripts.stage(CrazdConstants.c_star);
                return true;
            case "rm_35_13":
                CrazdGlobals.global.trackSet = 48;
                CrazdScripts.stage(CrazdConstants.c_carny);
                return true;
            case "rm_35_14":
                CrazdGlobals.global.ground_color = CrazdConstants.c_grass;
                CrazdGlobals.global.wind_dir = 0;
                CrazdGlobals.global.rain_speed = 0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = 0xFFFFFFFF;
                CrazdGlobals.global.bg_img = 24;
                CrazdGlobals.global.fire = true;
                CrazdGlobals.global.trackSet = 36;
                CrazdScripts.stage(0xFFFF0000);
                return true;
            case "rm_35_15":
                CrazdGlobals.global.ground_color = CrazdConstants.c_grass;
                CrazdGlobals.global.wind_dir = 0;
                CrazdGlobals.global.rain_speed = 0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = 0xFFFFFFFF;
                CrazdGlobals.global.bg_img = 24;
                CrazdGlobals.global.fire = true;
                CrazdGlobals.global.trackSet = 36;
                CrazdScripts.stage(0xFFFF0000);
                return true;
            // skipping 16
            case "rm_35_17":
                CrazdGlobals.global.ground_color = CrazdConstants.c_fridge;
                CrazdGlobals.global.wind_dir = 0;
                CrazdGlobals.global.rain_speed = 0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = 0xFFFFFFFF;
                CrazdGlobals.global.bg_img = 24;
                CrazdGlobals.global.fire = true;
                CrazdGlobals.global.trackSet = 40;
                CrazdScripts.stage(CrazdConstants.c_garden);
                return true;
            // skipping 18
            case "rm_35_19":
                CrazdGlobals.global.ground_color = CrazdConstants.c_water;
                CrazdGlobals.global.trackSet = 47;
                CrazdScripts.stage(CrazdConstants.c_water);
                return true;
            case "rm_35_20":
                CrazdGlobals.global.ground_color = CrazdConstants.c_fridge;
                CrazdGlobals.global.wind_dir = 0;
                CrazdGlobals.global.rain_speed = 0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = 0xFFFFFFFF;
                CrazdGlobals.global.bg_img = 24;
                CrazdGlobals.global.fire = true;
                CrazdGlobals.global.trackSet = 42;
                CrazdScripts.stage(CrazdConstants.c_fun);
                return true;
            // rm_35_21 is the first row-21 c_fun room. It uses the same block as the row-20 rooms,
            // so rows 20 and 21 cannot be told apart by the globals written here.
            case "rm_35_21":
                CrazdGlobals.global.ground_color = CrazdConstants.c_fridge;
                CrazdGlobals.global.wind_dir = 0;
                CrazdGlobals.global.rain_speed = 0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = 0xFFFFFFFF;
                CrazdGlobals.global.bg_img = 24;
                CrazdGlobals.global.fire = true;
                CrazdGlobals.global.trackSet = 42;
                CrazdScripts.stage(CrazdConstants.c_fun);
                return true;
            // skipping 22
            // skipping 23
            case "rm_35_24":
                CrazdScripts.kill_rexy();
                CrazdGlobals.global.trackSet = 49;
                CrazdScripts.stage(CrazdConstants.c_died);
                return true;
            case "rm_36_11":
                CrazdGlobals.global.ground_color = CrazdConstants.c_star;
                CrazdGlobals.global.wind_dir = 0;
                CrazdGlobals.global.rain_speed = 0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = 0xFFFFFFFF;
                CrazdGlobals.global.bg_img = 24;
                CrazdGlobals.global.fire = true;
                CrazdGlobals.global.trackSet = 45;
                CrazdScripts.stage(CrazdConstants.c_star);
                return true;
            case "rm_36_12":
                CrazdGlobals.global.ground_color = CrazdConstants.c_star;
                CrazdGlobals.global.wind_dir = 0;
                CrazdGlobals.global.rain_speed = 0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = 0xFFFFFFFF;
                CrazdGlobals.global.bg_img = 24;
                CrazdGlobals.global.fire = true;
                CrazdGlobals.global.trackSet = 45;
                CrazdScripts.stage(CrazdConstants.c_star);
                return true;

            // skipping 13
            case "rm_36_14":
                CrazdGlobals.global.ground_color = CrazdConstants.c_grass;
                CrazdGlobals.global.wind_dir = 0;
                CrazdGlobals.global.rain_speed = 0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = 0xFFFFFFFF;
                CrazdGlobals.global.bg_img = 24;
                CrazdGlobals.global.fire = true;
                CrazdGlobals.global.trackSet = 36;
                CrazdScripts.stage(0xFFFF0000);
                return true;
            case "rm_36_15":
                CrazdGlobals.global.ground_color = CrazdConstants.c_grass;
                CrazdGlobals.global.wind_dir = 0;
                CrazdGlobals.global.rain_speed = 0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = 0xFFFFFFFF;
                CrazdGlobals.global.bg_img = 24;
                CrazdGlobals.global.fire = true;
                CrazdGlobals.global.trackSet = 36;
                CrazdScripts.stage(0xFFFF0000);
                return true;
            // rm_36_16 is the first row-16 c_garden case. There are no labels for rm_33_16,
            // rm_34_16 or rm_35_16, so those names return false.
            case "rm_36_16":
                CrazdGlobals.global.ground_color = CrazdConstants.c_fridge;
                CrazdGlobals.global.wind_dir = 0;
                CrazdGlobals.global.rain_speed = 0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = 0xFFFFFFFF;
                CrazdGlobals.global.bg_img = 24;
                CrazdGlobals.global.fire = true;
                CrazdGlobals.global.trackSet = 40;
                CrazdScripts.stage(CrazdConstants.c_garden);
                return true;
            case "rm_36_17":
                CrazdGlobals.global.ground_color = CrazdConstants.c_fridge;
                CrazdGlobals.global.wind_dir = 0;
                CrazdGlobals.global.rain_speed = 0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = 0xFFFFFFFF;
                CrazdGlobals.global.bg_img = 24;
                CrazdGlobals.global.fire = true;
                CrazdGlobals.global.trackSet = 40;
                CrazdScripts.stage(CrazdConstants.c_garden);
                return true;
            // skipping 18
            case "rm_36_19":
                CrazdGlobals.global.ground_color = CrazdConstants.c_water;
                CrazdGlobals.global.trackSet = 47;
                CrazdScripts.stage(CrazdConstants.c_water);
                return true;
            // Column 36 has water rooms at both row 19 and row 20, while column 35 uses c_fun for
            // row 20. The row number alone does not decide which group a name belongs to.
            case "rm_36_20":
                CrazdGlobals.global.ground_color = CrazdConstants.c_water;
                CrazdGlobals.global.trackSet = 47;
                CrazdScripts.stage(CrazdConstants.c_water);
                return true;
            case "rm_36_21":
                CrazdGlobals.global.ground_color = CrazdConstants.c_fridge;
                CrazdGlobals.global.wind_dir = 0;
                CrazdGlobals.global.rain_speed = 0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = 0xFFFFFFFF;
                CrazdGlobals.global.bg_img = 24;
                CrazdGlobals.global.fire = true;
                CrazdGlobals.global.trackSet = 42;
                CrazdScripts.stage(CrazdConstants.c_fun);
                return true;
            // skipping 22
            // skipping 23
            // skipping 24
            case "rm_37_11":
                CrazdGlobals.global.ground_color = CrazdConstants.c_star;
                CrazdGlobals.global.wind_dir = 0;
                CrazdGlobals.global.rain_speed = 0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = 0xFFFFFFFF;
                CrazdGlobals.global.bg_img = 24;
                CrazdGlobals.global.fire = true;
                CrazdGlobals.global.trackSet = 45;
                CrazdScripts.stage(CrazdConstants.c_star);
                return true;
            case "rm_37_12":
                CrazdGlobals.global.ground_color = CrazdConstants.c_star;
                CrazdGlobals.global.wind_dir = 0;
                CrazdGlobals.global.rain_speed = 0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = 0xFFFFFFFF;
                CrazdGlobals.global.bg_img = 24;
                CrazdGlobals.global.fire = true;
                CrazdGlobals.global.trackSet = 45;
                CrazdScripts.stage(CrazdConstants.c_star);
                return true;
            // skipping 13
            // skipping 14
            // skipping 15
            case "rm_37_16":
                CrazdGlobals.global.ground_color = CrazdConstants.c_fridge;
                CrazdGlobals.global.wind_dir = 0;
                CrazdGlobals.global.rain_speed = 0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = 0xFFFFFFFF;
                CrazdGlobals.global.bg_img = 24;
                CrazdGlobals.global.fire = true;
                CrazdGlobals.global.trackSet = 40;
                CrazdScripts.stage(CrazdConstants.c_garden);
                return true;
            case "rm_37_17":
                CrazdGlobals.global.ground_color = CrazdConstants.c_fridge;
                CrazdGlobals.global.wind_dir = 0;
                CrazdGlobals.global.rain_speed = 0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = 0xFFFFFFFF;
                CrazdGlobals.global.bg_img = 24;
                CrazdGlobals.global.fire = true;
                CrazdGlobals.global.trackSet = 40;
                CrazdScripts.stage(CrazdConstants.c_garden);
                return true;
            // skipping 18
            case "rm_37_20":
                // In column 37 the water room is row 20 and there is no row-19 label, so
                // "rm_37_19" returns false while "rm_37_20" sets trackSet 47.
                CrazdGlobals.global.ground_color = CrazdConstants.c_water;
                CrazdGlobals.global.trackSet = 47;
                CrazdScripts.stage(CrazdConstants.c_water);
                return true;
            case "rm_37_21":
                CrazdGlobals.global.ground_color = CrazdConstants.c_fridge;
                CrazdGlobals.global.wind_dir = 0;
                CrazdGlobals.global.rain_speed = 0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = 0xFFFFFFFF;
                CrazdGlobals.global.bg_img = 24;
                CrazdGlobals.global.fire = true;
                CrazdGlobals.global.trackSet = 42;
                CrazdScripts.stage(CrazdConstants.c_fun);
                return true;
            case "rm_38_11":
                CrazdGlobals.global.ground_color = CrazdConstants.c_star;
                CrazdGlobals.global.wind_dir = 0;
                CrazdGlobals.global.rain_speed = 0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = 0xFFFFFFFF;
                CrazdGlobals.global.bg_img = 24;
                CrazdGlobals.global.fire = true;
                CrazdGlobals.global.trackSet = 45;
                CrazdScripts.stage(CrazdConstants.c_star);
                return true;
            case "rm_38_12":
                CrazdGlobals.global.ground_color = CrazdConstants.c_star;
                CrazdGlobals.global.wind_dir = 0;
                CrazdGlobals.global.rain_speed = 0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = 0xFFFFFFFF;
                CrazdGlobals.global.bg_img = 24;
                CrazdGlobals.global.fire = true;
                CrazdGlobals.global.trackSet = 45;
                CrazdScripts.stage(CrazdConstants.c_star);
                return true;
            // skipping 13
            // skipping 14
            // skipping 15
            case "rm_38_16":
                CrazdGlobals.global.ground_color = CrazdConstants.c_fridge;
                CrazdGlobals.global.wind_dir = 0;
                CrazdGlobals.global.rain_speed = 0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = 0xFFFFFFFF;
                CrazdGlobals.global.bg_img = 24;
                CrazdGlobals.global.fire = true;
                CrazdGlobals.global.trackSet = 40;
                CrazdScripts.stage(CrazdConstants.c_garden);
                return true;
            // skipping 17
            // skipping 18
            case "rm_38_19":
                CrazdGlobals.global.ground_color = CrazdConstants.c_water;
                CrazdGlobals.global.trackSet = 47;
                CrazdScripts.stage(CrazdConstants.c_water);
                return true;
            case "rm_38_20":
                CrazdGlobals.global.ground_color = CrazdConstants.c_water;
                CrazdGlobals.global.trackSet = 47;
                CrazdScripts.stage(CrazdConstants.c_water);
                return true;
            // For "rm_38_21" the switch writes the full block with c_fridge ground, trackSet 42
            // and stage(c_fun). Its neighbours above, rm_38_19 and rm_38_20, are water rooms that
            // write only ground_color and trackSet.
            case "rm_38_21":
                CrazdGlobals.global.ground_color = CrazdConstants.c_fridge;
                CrazdGlobals.global.wind_dir = 0;
                CrazdGlobals.global.rain_speed = 0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = 0xFFFFFFFF;
                CrazdGlobals.global.bg_img = 24;
                CrazdGlobals.global.fire = true;
                CrazdGlobals.global.trackSet = 42;
                CrazdScripts.stage(CrazdConstants.c_fun);
                return true;
            // skipping 22
            // skipping 23
            case "rm_39_11":
                CrazdGlobals.global.ground_color = CrazdConstants.c_star;
                CrazdGlobals.global.wind_dir = 0;
                CrazdGlobals.global.rain_speed = 0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = 0xFFFFFFFF;
                CrazdGlobals.global.bg_img = 24;
                CrazdGlobals.global.fire = true;
                CrazdGlobals.global.trackSet = 45;
                CrazdScripts.stage(CrazdConstants.c_star);
                return true;
            case "rm_39_12":
                CrazdGlobals.global.ground_color = CrazdConstants.c_star;
                CrazdGlobals.global.wind_dir = 0;
                CrazdGlobals.global.rain_speed = 0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = 0xFFFFFFFF;
                CrazdGlobals.global.bg_img = 24;
                CrazdGlobals.global.fire = true;
                CrazdGlobals.global.trackSet = 45;
                CrazdScripts.stage(CrazdConstants.c_star);
                return true;
            // skipping 13
            // skipping 14
            // skipping 15
            case "rm_39_16":
                CrazdGlobals.global.ground_color = CrazdConstants.c_fridge;
                CrazdGlobals.global.wind_dir = 0;
                CrazdGlobals.global.rain_speed = 0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = 0xFFFFFFFF;
                CrazdGlobals.global.bg_img = 24;
                CrazdGlobals.global.fire = true;
                CrazdGlobals.global.trackSet = 40;
                CrazdScripts.stage(CrazdConstants.c_garden);
                return true;
            case "rm_39_17":
                CrazdGlobals.global.ground_color = CrazdConstants.c_fridge;
                CrazdGlobals.global.wind_dir = 0;
                CrazdGlobals.global.rain_speed = 0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = 0xFFFFFFFF;
                CrazdGlobals.global.bg_img = 24;
                CrazdGlobals.global.fire = true;
                CrazdGlobals.global.trackSet = 40;
                CrazdScripts.stage(CrazdConstants.c_garden);
                return true;
            // rm_39_18 extends the c_garden group into row 18 for column 39. rm_39_19 has no
            // label, so the next matched name in this column is the c_fun room rm_39_20.
            case "rm_39_18":
                CrazdGlobals.global.ground_color = CrazdConstants.c_fridge;
                CrazdGlobals.global.wind_dir = 0;
                CrazdGlobals.global.rain_speed = 0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = 0xFFFFFFFF;
                CrazdGlobals.global.bg_img = 24;
                CrazdGlobals.global.fire = true;
                CrazdGlobals.global.trackSet = 40;
                CrazdScripts.stage(CrazdConstants.c_garden);
                return true;
            // skipping 19
            case "rm_39_20":
                CrazdGlobals.global.ground_color = CrazdConstants.c_fridge;
                CrazdGlobals.global.wind_dir = 0;
                CrazdGlobals.global.rain_speed = 0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = 0xFFFFFFFF;
                CrazdGlobals.global.bg_img = 24;
                CrazdGlobals.global.fire = true;
                CrazdGlobals.global.trackSet = 42;
                CrazdScripts.stage(CrazdConstants.c_fun);
                return true;
            case "rm_39_21":
                CrazdGlobals.global.ground_color = CrazdConstants.c_fridge;
                CrazdGlobals.global.wind_dir = 0;
                CrazdGlobals.global.rain_speed = 0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = 0xFFFFFFFF;
                CrazdGlobals.global.bg_img = 24;
                CrazdGlobals.global.fire = true;
                CrazdGlobals.global.trackSet = 42;
                CrazdScripts.stage(CrazdConstants.c_fun);
                return true;

            // Column 40 rows 5 to 17 write c_fridge ground and trackSet 41 and pass c_fnu to
            // stage, thirteen rooms in all. c_fnu is a different name from the c_fun used in rows
            // 20 and 21, and the two groups also differ in trackSet, 41 against 42.
            case "rm_40_10":
                CrazdGlobals.global.ground_color = CrazdConstants.c_fridge;
                CrazdGlobals.global.wind_dir = 0;
                CrazdGlobals.global.rain_speed = 0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = 0xFFFFFFFF;
                CrazdGlobals.global.bg_img = 24;
                CrazdGlobals.global.fire = true;
                CrazdGlobals.global.trackSet = 41;
                CrazdScripts.stage(CrazdConstants.c_fnu);
                return true;
            case "rm_40_11":
                CrazdGlobals.global.ground_color = CrazdConstants.c_fridge;
                CrazdGlobals.global.wind_dir = 0;
                CrazdGlobals.global.rain_speed = 0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = 0xFFFFFFFF;
                CrazdGlobals.global.bg_img = 24;
                CrazdGlobals.global.fire = true;
                CrazdGlobals.global.trackSet = 41;
                CrazdScripts.stage(CrazdConstants.c_fnu);
                return true;
            case "rm_40_12":
                CrazdGlobals.global.ground_color = CrazdConstants.c_fridge;
                CrazdGlobals.global.wind_dir = 0;
                CrazdGlobals.global.rain_speed = 0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = 0xFFFFFFFF;
                CrazdGlobals.global.bg_img = 24;
                CrazdGlobals.global.fire = true;
                CrazdGlobals.global.trackSet = 41;
                CrazdScripts.stage(CrazdConstants.c_fnu);
                return true;
            case "rm_40_13":
                CrazdGlobals.global.ground_color = CrazdConstants.c_fridge;
                CrazdGlobals.global.wind_dir = 0;
                CrazdGlobals.global.rain_speed = 0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = 0xFFFFFFFF;
                CrazdGlobals.global.bg_img = 24;
                CrazdGlobals.global.fire = true;
                CrazdGlobals.global.trackSet = 41;
                CrazdScripts.stage(CrazdConstants.c_fnu);
                return true;
            case "rm_40_14":
                CrazdGlobals.global.ground_color = CrazdConstants.c_fridge;
                CrazdGlobals.global.wind_dir = 0;
                CrazdGlobals.global.rain_speed = 0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = 0xFFFFFFFF;
                CrazdGlobals.global.bg_img = 24;
                CrazdGlobals.global.fire = true;
                CrazdGlobals.global.trackSet = 41;
                CrazdScripts.stage(CrazdConstants.c_fnu);
                return true;
            case "rm_40_15":
                CrazdGlobals.global.ground_color = CrazdConstants.c_fridge;
                CrazdGlobals.global.wind_dir = 0;
                CrazdGlobals.global.rain_speed = 0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = 0xFFFFFFFF;
                CrazdGlobals.global.bg_img = 24;
                CrazdGlobals.global.fire = true;
                CrazdGlobals.global.trackSet = 41;
                CrazdScripts.stage(CrazdConstants.c_fnu);
                return true;
            case "rm_40_16":
                CrazdGlobals.global.ground_color = CrazdConstants.c_fridge;
                CrazdGlobals.global.wind_dir = 0;
                CrazdGlobals.global.rain_speed = 0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = 0xFFFFFFFF;
                CrazdGlobals.global.bg_img = 24;
                CrazdGlobals.global.fire = true;
                CrazdGlobals.global.trackSet = 41;
                CrazdScripts.stage(CrazdConstants.c_fnu);
                return true;
            case "rm_40_17":
                CrazdGlobals.global.ground_color = CrazdConstants.c_fridge;
                CrazdGlobals.global.wind_dir = 0;
                CrazdGlobals.global.rain_speed = 0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = 0xFFFFFFFF;
                CrazdGlobals.global.bg_img = 24;
                CrazdGlobals.global.fire = true;
                CrazdGlobals.global.trackSet = 41;
                CrazdScripts.stage(CrazdConstants.c_fnu);
                return true;
            // rm_40_18 breaks the column-40 pattern. It uses trackSet 40 and c_garden like the
            // row-16-to-18 rooms, not 41 and c_fnu like rm_40_17 just above it.
            case "rm_40_18":
                CrazdGlobals.global.ground_color = CrazdConstants.c_fridge;
                CrazdGlobals.global.wind_dir = 0;
                CrazdGlobals.global.rain_speed = 0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = 0xFFFFFFFF;
                CrazdGlobals.global.bg_img = 24;
                CrazdGlobals.global.fire = true;
                CrazdGlobals.global.trackSet = 40;
                CrazdScripts.stage(CrazdConstants.c_garden);
                return true;
            // rm_40_20 belongs to the c_fun group with trackSet 42. There is no rm_40_19 label, so
            // that name returns false.
            case "rm_40_20":
                CrazdGlobals.global.ground_color = CrazdConstants.c_fridge;
                CrazdGlobals.global.wind_dir = 0;
                CrazdGlobals.global.rain_speed = 0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = 0xFFFFFFFF;
                CrazdGlobals.global.bg_img = 24;
                CrazdGlobals.global.fire = true;
                CrazdGlobals.global.trackSet = 42;
                CrazdScripts.stage(CrazdConstants.c_fun);
                return true;
            // Single-digit rows have no leading zero, so the label is "rm_40_5", not "rm_40_05". A
            // caller that pads the number gets no match and a false result.
            case "rm_40_5":
                CrazdGlobals.global.ground_color = CrazdConstants.c_fridge;
                CrazdGlobals.global.wind_dir = 0;
                CrazdGlobals.global.rain_speed = 0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = 0xFFFFFFFF;
                CrazdGlobals.global.bg_img = 24;
                CrazdGlobals.global.fire = true;
                CrazdGlobals.global.trackSet = 41;
                CrazdScripts.stage(CrazdConstants.c_fnu);
                return true;
            case "rm_40_6":
                CrazdGlobals.global.ground_color = CrazdConstants.c_fridge;
                CrazdGlobals.global.wind_dir = 0;
                CrazdGlobals.global.rain_speed = 0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = 0xFFFFFFFF;
                CrazdGlobals.global.bg_img = 24;
                CrazdGlobals.global.fire = true;
                CrazdGlobals.global.trackSet = 41;
                CrazdScripts.stage(CrazdConstants.c_fnu);
                return true;
            case "rm_40_7":
                CrazdGlobals.global.ground_color = CrazdConstants.c_fridge;
                CrazdGlobals.global.wind_dir = 0;
                CrazdGlobals.global.rain_speed = 0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = 0xFFFFFFFF;
                CrazdGlobals.global.bg_img = 24;
                CrazdGlobals.global.fire = true;
                CrazdGlobals.global.trackSet = 41;
                CrazdScripts.stage(CrazdConstants.c_fnu);
                return true;
            case "rm_40_8":
                CrazdGlobals.global.ground_color = CrazdConstants.c_fridge;
                CrazdGlobals.global.wind_dir = 0;
                CrazdGlobals.global.rain_speed = 0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = 0xFFFFFFFF;
                CrazdGlobals.global.bg_img = 24;
                CrazdGlobals.global.fire = true;
                CrazdGlobals.global.trackSet = 41;
                CrazdScripts.stage(CrazdConstants.c_fnu);
                return true;
            case "rm_40_9":
                CrazdGlobals.global.ground_color = CrazdConstants.c_fridge;
                CrazdGlobals.global.wind_dir = 0;
                CrazdGlobals.global.rain_speed = 0;
                CrazdGlobals.global.rain_exist = false;
                CrazdGlobals.global.rain_time = 0;
                CrazdGlobals.global.bg_col = 0xFFFFFFFF;
                CrazdGlobals.global.bg_img = 24;
                CrazdGlobals.global.fire = true;
                CrazdGlobals.global.trackSet = 41;
                CrazdScripts.stage(CrazdConstants.c_fnu);
                return true;
            // Any name without a label lands here. The break skips straight to return false
            // without writing any global or calling stage or kill_rexy.
            default:
                break;
        }
        // false is the only result meaning nothing was written and no script was called. A true
        // result always means one block ran in full, unless a called script threw first.
        return false;
    }
}
