package owg.lgm.crazd.accessories;
import owg.lgm.GMLib;
import owg.lgm.Sprite;
import owg.lgm.crazd.hud.Obj_tele_common;

public class CrazdScripts {

    /**
     * Draws map symbols over the map at alpha self.al. Each symbol sits on a fixed map cell and is
     * drawn only when that cell of map_c is not opaque black and the symbol's game-state test
     * passes. Later draws land on top of earlier ones at the same cell.
     */
    public static void map_items(final Obj_tele_common self, final int argument0, final int argument1) {
        // This sets the global draw alpha to self.al, and every draw below also passes self.al
        // explicitly.
        GMLib.draw_set_alpha(self.al);
        // Pixel origin of the map grid. A cell (stagx, stagy) is drawn at 7 + xx + 13*stagx, 7 +
        // yy + 11*stagy, so cells are 13 px wide and 11 px high. For example, (12,15) gives
        // 7+32+156 = 195 and 7+65+165 = 237.
        final int xx = 32;
        final int yy = 65;

        // stagx and stagy are the map_c column and row of the current symbol. aux and auy must be
        // recomputed after each change to them, or the symbol is drawn at the previous cell's
        // position.
        int stagx;
        int stagy;

        int aux, auy;

        int h;

        // The sprite is looked up by name on every call, and all symbols are frames of it: 0 for
        // Jumphere, 1 for Runelevels, 2, 3 and 5 for the state pairs, and 4 for markers.
        final Sprite spr_map_symbols = Sprite.get("spr_map_symbols");

        // A symbol is only drawn where the map cell is not opaque black (-16777216)
        if (CrazdGlobals.global.get_cornea) {
            stagx = 12;
            stagy = 15;
            aux = 7 + xx + (13 * stagx);
            auy = 7 + yy + (11 * stagy);

            // Each of these first six cells shows frame 2 only while its flag is false or its vars
            // entry is 0. The symbol disappears once that state changes.
            if ((CrazdGlobals.global.map_c.getInt(stagx, stagy) != -16777216) && (!CrazdGlobals.global.life1)) {
                GMLib.draw_sprite_ext(spr_map_symbols, 2, aux, auy, 1, 1, 0, -1, self.al);
            }

            stagx = 34;
            stagy = 25;
            aux = 7 + xx + (13 * stagx);
            auy = 7 + yy + (11 * stagy);
            if ((CrazdGlobals.global.map_c.getInt(stagx, stagy) != -16777216) && (!CrazdGlobals.global.life2)) {
                GMLib.draw_sprite_ext(spr_map_symbols, 2, aux, auy, 1, 1, 0, -1, self.al);
            }

            stagx = 22;
            stagy = 14;
            aux = 7 + xx + (13 * stagx);
            auy = 7 + yy + (11 * stagy);
            if ((CrazdGlobals.global.map_c.getInt(stagx, stagy) != -16777216) && (!CrazdGlobals.global.life3)) {
                GMLib.draw_sprite_ext(spr_map_symbols, 2, aux, auy, 1, 1, 0, -1, self.al);
            }

            stagx = 31;
            stagy = 22;
            aux = 7 + xx + (13 * stagx);
            auy = 7 + yy + (11 * stagy);
            if ((CrazdGlobals.global.map_c.getInt(stagx, stagy) != -16777216) && (CrazdGlobals.global.vars[5] == 0)) {
                GMLib.draw_sprite_ext(spr_map_symbols, 2, aux, auy, 1, 1, 0, -1, self.al);
            }

            stagx = 27;
            stagy = 25;
            aux = 7 + xx + (13 * stagx);
            auy = 7 + yy + (11 * stagy);
            if ((CrazdGlobals.global.map_c.getInt(stagx, stagy) != -16777216) && (CrazdGlobals.global.vars[20] == 0)) {
                GMLib.draw_sprite_ext(spr_map_symbols, 2, aux, auy, 1, 1, 0, -1, self.al);
            }

            stagx = 40;
            stagy = 18;
            aux = 7 + xx + (13 * stagx);
            auy = 7 + yy + (11 * stagy);
            if ((CrazdGlobals.global.map_c.getInt(stagx, stagy) != -16777216) && (CrazdGlobals.global.vars[35] == 0)) {
                GMLib.draw_sprite_ext(spr_map_symbols, 2, aux, auy, 1, 1, 0, -1, self.al);
            }

            stagx = 34;
            stagy = 23;
            aux = 7 + xx + (13 * stagx);
            auy = 7 + yy + (11 * stagy);
            if ((CrazdGlobals.global.map_c.getInt(stagx, stagy) != -16777216)) {
                // The two tests are exact opposites, so exactly one of frame 5 or frame 3 is
                // drawn. Keep them complementary if the flag's type changes.
                if (CrazdGlobals.global.boss_klyde) {
                    GMLib.draw_sprite_ext(spr_map_symbols, 5, aux, auy, 1, 1, 0, -1, self.al);
                }
                if (!CrazdGlobals.global.boss_klyde) {
                    GMLib.draw_sprite_ext(spr_map_symbols, 3, aux, auy, 1, 1, 0, -1, self.al);
                }
            }

            stagx = 28;
            stagy = 20;
            aux = 7 + xx + (13 * stagx);
            auy = 7 + yy + (11 * stagy);
            if ((CrazdGlobals.global.map_c.getInt(stagx, stagy) != -16777216)) {
                if (CrazdGlobals.global.boss_king) {
                    GMLib.draw_sprite_ext(spr_map_symbols, 5, aux, auy, 1, 1, 0, -1, self.al);
                }
                if (!CrazdGlobals.global.boss_king) {
                    GMLib.draw_sprite_ext(spr_map_symbols, 3, aux, auy, 1, 1, 0, -1, self.al);
                }
            }

            stagx = 30;
            stagy = 14;
            aux = 7 + xx + (13 * stagx);
            auy = 7 + yy + (11 * stagy);
            if ((CrazdGlobals.global.map_c.getInt(stagx, stagy) != -16777216)) {
                if (CrazdGlobals.global.boss_hannah) {
                    GMLib.draw_sprite_ext(spr_map_symbols, 5, aux, auy, 1, 1, 0, -1, self.al);
                }
                if (!CrazdGlobals.global.boss_hannah) {
                    GMLib.draw_sprite_ext(spr_map_symbols, 3, aux, auy, 1, 1, 0, -1, self.al);
                }
            }

            stagx = 30;
            stagy = 22;
            aux = 7 + xx + (13 * stagx);
            auy = 7 + yy + (11 * stagy);
            if ((CrazdGlobals.global.map_c.getInt(stagx, stagy) != -16777216)) {
                if (CrazdGlobals.global.boss_cheese) {
                    GMLib.draw_sprite_ext(spr_map_symbols, 5, aux, auy, 1, 1, 0, -1, self.al);
                }
                if (!CrazdGlobals.global.boss_cheese) {
                    GMLib.draw_sprite_ext(spr_map_symbols, 3, aux, auy, 1, 1, 0, -1, self.al);
                }
            }

            stagx = 29;
            stagy = 15;
            aux = 7 + xx + (13 * stagx);
            auy = 7 + yy + (11 * stagy);
            if ((CrazdGlobals.global.map_c.getInt(stagx, stagy) != -16777216)) {
                // Only boss_whoa values 2 and 1 draw anything here. Any other value, including 0,
                // leaves this cell without a symbol.
                if (CrazdGlobals.global.boss_whoa == 2) {
                    GMLib.draw_sprite_ext(spr_map_symbols, 5, aux, auy, 1, 1, 0, -1, self.al);
                }
                if (CrazdGlobals.global.boss_whoa == 1) {
                    GMLib.draw_sprite_ext(spr_map_symbols, 3, aux, auy, 1, 1, 0, -1, self.al);
                }
            }

            stagx = 30;
            stagy = 21;
            aux = 7 + xx + (13 * stagx);
            auy = 7 + yy + (11 * stagy);
            if ((CrazdGlobals.global.map_c.getInt(stagx, stagy) != -16777216)) {
                // Any race_man value other than 4, including 0, gives frame 3 here.
                if (CrazdGlobals.global.race_man == 4) {
                    GMLib.draw_sprite_ext(spr_map_symbols, 5, aux, auy, 1, 1, 0, -1, self.al);
                }
                if (CrazdGlobals.global.race_man != 4) {
                    GMLib.draw_sprite_ext(spr_map_symbols, 3, aux, auy, 1, 1, 0, -1, self.al);
                }
            }

            stagx = 18;
            stagy = 14;
            aux = 7 + xx + (13 * stagx);
            auy = 7 + yy + (11 * stagy);
            if ((CrazdGlobals.global.map_c.getInt(stagx, stagy) != -16777216)) {
                // The same two-way pattern is keyed on vars entries from here on. Only 1 gives
                // frame 5 and only 0 gives frame 3, so any other value draws nothing.
                if (CrazdGlobals.global.vars[0] == 1) {
                    GMLib.draw_sprite_ext(spr_map_symbols, 5, aux, auy, 1, 1, 0, -1, self.al);
                }
                if (CrazdGlobals.global.vars[0] == 0) {
                    GMLib.draw_sprite_ext(spr_map_symbols, 3, aux, auy, 1, 1, 0, -1, self.al);
                }
            }

            stagx = 26;
            stagy = 23;
            aux = 7 + xx + (13 * stagx);
            auy = 7 + yy + (11 * stagy);
            if ((CrazdGlobals.global.map_c.getInt(stagx, stagy) != -16777216)) {
                if (CrazdGlobals.global.vars[10] == 1) {
                    GMLib.draw_sprite_ext(spr_map_symbols, 5, aux, auy, 1, 1, 0, -1, self.al);
                }
                if (CrazdGlobals.global.vars[10] == 0) {
                    GMLib.draw_sprite_ext(spr_map_symbols, 3, aux, auy, 1, 1, 0, -1, self.al);
                }
            }

            stagx = 39;
            stagy = 25;
            aux = 7 + xx + (13 * stagx);
            auy = 7 + yy + (11 * stagy);
            if ((CrazdGlobals.global.map_c.getInt(stagx, stagy) != -16777216)) {
                if (CrazdGlobals.global.vars[19] == 1) {
                    GMLib.draw_sprite_ext(spr_map_symbols, 5, aux, auy, 1, 1, 0, -1, self.al);
                }
                if (CrazdGlobals.global.vars[19] == 0) {
                    GMLib.draw_sprite_ext(spr_map_symbols, 3, aux, auy, 1, 1, 0, -1, self.al);
                }
            }

            stagx = 25;
            stagy = 14;
            aux = 7 + xx + (13 * stagx);
            auy = 7 + yy + (11 * stagy);
            if ((CrazdGlobals.global.map_c.getInt(stagx, stagy) != -16777216)) {
                if (CrazdGlobals.global.vars[26] == 1) {
                    GMLib.draw_sprite_ext(spr_map_symbols, 5, aux, auy, 1, 1, 0, -1, self.al);
                }
                if (CrazdGlobals.global.vars[26] == 0) {
                    GMLib.draw_sprite_ext(spr_map_symbols, 3, aux, auy, 1, 1, 0, -1, self.al);
                }
            }

            stagx = 18;
            stagy = 7;
            aux = 7 + xx + (13 * stagx);
            auy = 7 + yy + (11 * stagy);
            if ((CrazdGlobals.global.map_c.getInt(stagx, stagy) != -16777216)) {
                if (CrazdGlobals.global.vars[25] == 1) {
                    GMLib.draw_sprite_ext(spr_map_symbols, 5, aux, auy, 1, 1, 0, -1, self.al);
                }
                if (CrazdGlobals.global.vars[25] == 0) {
                    GMLib.draw_sprite_ext(spr_map_symbols, 3, aux, auy, 1, 1, 0, -1, self.al);
                }
            }

            stagx = 2;
            stagy = 5;
            aux = 7 + xx + (13 * stagx);
            auy = 7 + yy + (11 * stagy);
            if ((CrazdGlobals.global.map_c.getInt(stagx, stagy) != -16777216)) {
                if (CrazdGlobals.global.vars[28] == 1) {
                    GMLib.draw_sprite_ext(spr_map_symbols, 5, aux, auy, 1, 1, 0, -1, self.al);
                }
                if (CrazdGlobals.global.vars[28] == 0) {
                    GMLib.draw_sprite_ext(spr_map_symbols, 3, aux, auy, 1, 1, 0, -1, self.al);
                }
            }

            stagx = 14;
            stagy = 19;
            aux = 7 + xx + (13 * stagx);
            auy = 7 + yy + (11 * stagy);
            if ((CrazdGlobals.global.map_c.getInt(stagx, stagy) != -16777216)) {
                if (CrazdGlobals.global.vars[31] == 1) {
                    GMLib.draw_sprite_ext(spr_map_symbols, 5, aux, auy, 1, 1, 0, -1, self.al);
                }
                if (CrazdGlobals.global.vars[31] == 0) {
                    GMLib.draw_sprite_ext(spr_map_symbols, 3, aux, auy, 1, 1, 0, -1, self.al);
                }
            }

            stagx = 39;
            stagy = 18;
            aux = 7 + xx + (13 * stagx);
            auy = 7 + yy + (11 * stagy);
            if ((CrazdGlobals.global.map_c.getInt(stagx, stagy) != -16777216)) {
                if (CrazdGlobals.global.vars[34] == 1) {
                    GMLib.draw_sprite_ext(spr_map_symbols, 5, aux, auy, 1, 1, 0, -1, self.al);
                }
                if (CrazdGlobals.global.vars[34] == 0) {
                    GMLib.draw_sprite_ext(spr_map_symbols, 3, aux, auy, 1, 1, 0, -1, self.al);
                }
            }

            stagx = 40;
            stagy = 5;
            aux = 7 + xx + (13 * stagx);
            auy = 7 + yy + (11 * stagy);
            if ((CrazdGlobals.global.map_c.getInt(stagx, stagy) != -16777216)) {
                if (CrazdGlobals.global.vars[37] == 1) {
                    GMLib.draw_sprite_ext(spr_map_symbols, 5, aux, auy, 1, 1, 0, -1, self.al);
                }
                if (CrazdGlobals.global.vars[37] == 0) {
                    GMLib.draw_sprite_ext(spr_map_symbols, 3, aux, auy, 1, 1, 0, -1, self.al);
                }
            }

            stagx = 35;
            stagy = 8;
            aux = 7 + xx + (13 * stagx);
            auy = 7 + yy + (11 * stagy);
            if ((CrazdGlobals.global.map_c.getInt(stagx, stagy) != -16777216)) {
                if (CrazdGlobals.global.vars[53] == 1) {
                    GMLib.draw_sprite_ext(spr_map_symbols, 5, aux, auy, 1, 1, 0, -1, self.al);
                }
                if (CrazdGlobals.global.vars[53] == 0) {
                    GMLib.draw_sprite_ext(spr_map_symbols, 3, aux, auy, 1, 1, 0, -1, self.al);
                }
            }

            stagx = 32;
            stagy = 6;
            aux = 7 + xx + (13 * stagx);
            auy = 7 + yy + (11 * stagy);
            if ((CrazdGlobals.global.map_c.getInt(stagx, stagy) != -16777216)) {
                // Unlike the blocks above, any positive vars[54] gives frame 5. A negative value
                // draws nothing.
                if (CrazdGlobals.global.vars[54] > 0) {
                    GMLib.draw_sprite_ext(spr_map_symbols, 5, aux, auy, 1, 1, 0, -1, self.al);
                }
                if (CrazdGlobals.global.vars[54] == 0) {
                    GMLib.draw_sprite_ext(spr_map_symbols, 3, aux, auy, 1, 1, 0, -1, self.al);
                }
            }

            stagx = 21;
            stagy = 21;
            aux = 7 + xx + (13 * stagx);
            auy = 7 + yy + (11 * stagy);
            // Visibility of this symbol depends on cell (19,14), not on the cell (21,21) it is
            // drawn at, and it shows only while race_man is exactly 0.
            if ((CrazdGlobals.global.map_c.getInt(19, 14) != -16777216) && CrazdGlobals.global.race_man == 0) {
                GMLib.draw_sprite_ext(spr_map_symbols, 4, aux, auy, 1, 1, 0, -1, self.al);
            }

            stagx = 32;
            stagy = 6;
            aux = 7 + xx + (13 * stagx);
            auy = 7 + yy + (11 * stagy);
            // This reuses cell (32,6) from the vars[54] block. It is drawn later, so frame 4 lands
            // on top of that symbol. No map_c test is made here, so the symbol can show on a black
            // cell.
            if (check_final()) {
                GMLib.draw_sprite_ext(spr_map_symbols, 4, aux, auy, 1, 1, 0, -1, self.al);
            }

            // Marker whose map cell is chosen by vars[55]
            if ((CrazdGlobals.global.vars[57] == 6) && (CrazdGlobals.global.vars[55] > 0)) {
                // Index 0 of these tables is never filled, so vars[55] is meant to run from 1 to
                // 9. The guard above keeps out 0 and negatives, but a value above 9 throws
                // ArrayIndexOutOfBoundsException.
                final int[] ux = new int[10];
                final int[] uy = new int[10];
                ux[1] = 2;
                uy[1] = 5;
                ux[2] = 17;
                uy[2] = 19;
                ux[3] = 27;
                uy[3] = 19;
                ux[4] = 31;
                uy[4] = 23;
                ux[5] = 39;
                uy[5] = 11;
                ux[6] = 22;
                uy[6] = 24;
                ux[7] = 24;
                uy[7] = 22;
                ux[8] = 18;
                uy[8] = 7;
                ux[9] = 32;
                uy[9] = 6;
                // Entry 9, (32,6), is the same cell used by the check_final marker.
                stagx = ux[CrazdGlobals.global.vars[55]];
                stagy = uy[CrazdGlobals.global.vars[55]];
                aux = 7 + xx + (13 * stagx);
                auy = 7 + yy + (11 * stagy);
                // As at (21,21), this checks cell (19,14) rather than the looked-up cell, so the
                // marker can appear on a cell that is still black.
                if ((CrazdGlobals.global.map_c.getInt(19, 14) != -16777216)) {
                    GMLib.draw_sprite_ext(spr_map_symbols, 4, aux, auy, 1, 1, 0, -1, self.al);
                }
            }

            stagx = 19;
            stagy = 14;
            h = 0;// mirar si alguna universal está recogida
            // Only the first five orb entries are read, so orb must hold at least five. An entry
            // counts only when it is exactly 1, and h is tested only for non-zero, so one
            // collected orb is enough.
            for (int g = 0; g < 5; g++) {
                if (CrazdGlobals.global.orb[g] == 1) {
                    h++;
                }
            }
            aux = 7 + xx + (13 * stagx);
            auy = 7 + yy + (11 * stagy);
            // Stays hidden when the cell is black even if orbs have been collected.
            if ((CrazdGlobals.global.map_c.getInt(stagx, stagy) != -16777216) && h != 0) {
                GMLib.draw_sprite_ext(spr_map_symbols, 4, aux, auy, 1, 1, 0, -1, self.al);
            }

            // Runelevels
            stagx = 15;
            stagy = 16;
            aux = 7 + xx + (13 * stagx);
            auy = 7 + yy + (11 * stagy);
            if ((CrazdGlobals.global.map_c.getInt(stagx, stagy) != -16777216) && (!CrazdGlobals.global.run1)) {
                GMLib.draw_sprite_ext(spr_map_symbols, 1, aux, auy, 1, 1, 0, -1, self.al);
            }

            stagx = 15;
            stagy = 14;
            aux = 7 + xx + (13 * stagx);
            auy = 7 + yy + (11 * stagy);
            if ((CrazdGlobals.global.map_c.getInt(stagx, stagy) != -16777216) && (!CrazdGlobals.global.run2)) {
                GMLib.draw_sprite_ext(spr_map_symbols, 1, aux, auy, 1, 1, 0, -1, self.al);
            }

            stagx = 20;
            stagy = 20;
            aux = 7 + xx + (13 * stagx);
            auy = 7 + yy + (11 * stagy);
            if ((CrazdGlobals.global.map_c.getInt(stagx, stagy) != -16777216) && (!CrazdGlobals.global.run3)) {
                GMLib.draw_sprite_ext(spr_map_symbols, 1, aux, auy, 1, 1, 0, -1, self.al);
            }

            stagx = 20;
            stagy = 24;
            aux = 7 + xx + (13 * stagx);
            auy = 7 + yy + (11 * stagy);
            if ((CrazdGlobals.global.map_c.getInt(stagx, stagy) != -16777216) && (!CrazdGlobals.global.run4)) {
                GMLib.draw_sprite_ext(spr_map_symbols, 1, aux, auy, 1, 1, 0, -1, self.al);
            }

            stagx = 17;
            stagy = 16;
            aux = 7 + xx + (13 * stagx);
            auy = 7 + yy + (11 * stagy);
            if ((CrazdGlobals.global.map_c.getInt(stagx, stagy) != -16777216) && (!CrazdGlobals.global.run5)) {
                GMLib.draw_sprite_ext(spr_map_symbols, 1, aux, auy, 1, 1, 0, -1, self.al);
            }

            stagx = 19;
            stagy = 16;
            aux = 7 + xx + (13 * stagx);
            auy = 7 + yy + (11 * stagy);
            if ((CrazdGlobals.global.map_c.getInt(stagx, stagy) != -16777216) && (!CrazdGlobals.global.run6)) {
                GMLib.draw_sprite_ext(spr_map_symbols, 1, aux, auy, 1, 1, 0, -1, self.al);
            }

            // Jumphere
            stagx = 19;
            stagy = 17;
            aux = 7 + xx + (13 * stagx);
            auy = 7 + yy + (11 * stagy);
            if ((CrazdGlobals.global.map_c.getInt(stagx, stagy) != -16777216) && (!CrazdGlobals.global.jump1)) {
                GMLib.draw_sprite_ext(spr_map_symbols, 0, aux, auy, 1, 1, 0, -1, self.al);
            }
            stagx = 22;
            stagy = 19;
            aux = 7 + xx + (13 * stagx);
            auy = 7 + yy + (11 * stagy);
            if ((CrazdGlobals.global.map_c.getInt(stagx, stagy) != -16777216) && (!CrazdGlobals.global.jump2)) {
                GMLib.draw_sprite_ext(spr_map_symbols, 0, aux, auy, 1, 1, 0, -1, self.al);
            }
            stagx = 21;
            stagy = 24;
            aux = 7 + xx + (13 * stagx);
            auy = 7 + yy + (11 * stagy);
            if ((CrazdGlobals.global.map_c.getInt(stagx, stagy) != -16777216) && (!CrazdGlobals.global.jump3)) {
                GMLib.draw_sprite_ext(spr_map_symbols, 0, aux, auy, 1, 1, 0, -1, self.al);
            }
            stagx = 39;
            stagy = 24;
            aux = 7 + xx + (13 * stagx);
            auy = 7 + yy + (11 * stagy);
            if ((CrazdGlobals.global.map_c.getInt(stagx, stagy) != -16777216) && (!CrazdGlobals.global.jump4)) {
                GMLib.draw_sprite_ext(spr_map_symbols, 0, aux, auy, 1, 1, 0, -1, self.al);
            }
            stagx = 28;
            stagy = 18;
            aux = 7 + xx + (13 * stagx);
            auy = 7 + yy + (11 * stagy);
            if ((CrazdGlobals.global.map_c.getInt(stagx, stagy) != -16777216) && (!CrazdGlobals.global.jump5)) {
                GMLib.draw_sprite_ext(spr_map_symbols, 0, aux, auy, 1, 1, 0, -1, self.al);
            }
        }
        // This is outside the get_cornea block, so it can draw without the cornea. It is hidden
        // while down_pressed is set. It is drawn last, so frame 4 covers the run6 symbol at the
        // same cell (19,16).
        if (CrazdGlobals.global.get_choco && (!CrazdGlobals.global.down_pressed)
            && (CrazdGlobals.global.map_c.getInt(19, 16) != -16777216)) {
            stagx = 19;
            stagy = 16;
            aux = 7 + xx + (13 * stagx);
            auy = 7 + yy + (11 * stagy);
            GMLib.draw_sprite_ext(spr_map_symbols, 4, aux, auy, 1, 1, 0, -1, self.al);
        }
    }

}
