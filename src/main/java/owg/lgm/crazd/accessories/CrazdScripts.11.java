package owg.lgm.crazd.accessories;
import java.util.Arrays;
import owg.lgm.crazd.hud.Obj_pants;

/**
 * Static script helpers with no state of their own; the only entry point here is unlock_array,
 * which writes into the Obj_pants passed to it.
 */
public class CrazdScripts {

    // Fills the achievement table of an Obj_pants object according to the game's unlock state.
    public static void unlock_array(Obj_pants self) {

        // Write cursor shared by every entry below. After the last entry it equals the number of
        // entries written. Each block must advance it exactly once, or two entries land in the
        // same slot.
        int i = 0;

        // vars[18] picks the list: 0 gives the full list, 1 gives the tutorial list. Any other
        // value matches neither branch, so the arrays and maa keep whatever they held before.
        if (CrazdGlobals.global.vars[18] == 0) {
            // Clear every slot, not just the ones about to be written. Slots past the last entry
            // then hold these defaults instead of leftovers from an earlier call, such as a
            // tutorial build.
            Arrays.fill(self.a_h,"");
            Arrays.fill(self.a_n,"");
            Arrays.fill(self.a_c,-16777216);
            // One shared lambda fills every slot. It holds no state, so sharing it is harmless.
            Arrays.fill(self.a_v,(Obj_pants.Achievement) () -> true);
            Arrays.fill(self.a_i,0);

            self.a_h[i] = "Got through TheTree.";
            self.a_n[i] = "Jump Upgrade 1";
            self.a_c[i] = CrazdConstants.c_jump;
            // Each condition is a lambda, so the global flag is read whenever it is evaluated, not
            // when this table is built. Unlocks made later show up without rebuilding the table;
            // only a change of vars[18] needs another call.
            self.a_v[i] = () -> CrazdGlobals.global.jump1;
            self.a_i[i] = 1;
            i++;

            self.a_h[i] = "Moved to the right quickly in PaperLand.";
            self.a_n[i] = "Jump Upgrade 2";
            self.a_c[i] = CrazdConstants.c_jump;
            self.a_v[i] = () -> CrazdGlobals.global.jump2;
            self.a_i[i] = 1;
            i++;

            self.a_h[i] = "Fell to the bottom of the pit in PaperLand.";
            self.a_n[i] = "Jump Upgrade 3";
            self.a_c[i] = CrazdConstants.c_jump;
            self.a_v[i] = () -> CrazdGlobals.global.jump3;
            self.a_i[i] = 1;
            i++;

            self.a_h[i] = "Made it through A Blank Secret.";
            self.a_n[i] = "Jump Upgrade 4";
            self.a_c[i] = CrazdConstants.c_jump;
            self.a_v[i] = () -> CrazdGlobals.global.jump4;
            self.a_i[i] = 1;
            i++;

            self.a_h[i] = "Found in a corner in Jhabibi's Jungle.";
            self.a_n[i] = "Jump Upgrade 5";
            self.a_c[i] = CrazdConstants.c_jump;
            self.a_v[i] = () -> CrazdGlobals.global.jump5;
            self.a_i[i] = 1;
            i++;

            self.a_h[i] = "Made it to a dry part of The FloatLands.";
            self.a_n[i] = "Run Upgrade 1";
            self.a_c[i] = CrazdConstants.c_run;
            self.a_v[i] = () -> CrazdGlobals.global.run1;
            self.a_i[i] = 0;
            i++;

            self.a_h[i] = "Jumped up in The FloatLands.";
            self.a_n[i] = "Run Upgrade 2";
            self.a_c[i] = CrazdConstants.c_run;
            self.a_v[i] = () -> CrazdGlobals.global.run2;
            self.a_i[i] = 0;
            i++;

            self.a_h[i] = "Fell down some uber-secret stairs in PaperLand.";
            self.a_n[i] = "Run Upgrade 3";
            self.a_c[i] = CrazdConstants.c_run;
            self.a_v[i] = () -> CrazdGlobals.global.run3;
            self.a_i[i] = 0;
            i++;

            self.a_h[i] = "Ran through a fake wall in PaperLand.";
            self.a_n[i] = "Run Upgrade 4";
            self.a_c[i] = CrazdConstants.c_run;
            self.a_v[i] = () -> CrazdGlobals.global.run4;
            self.a_i[i] = 0;
            i++;

            self.a_h[i] = "Found The Alley.";
            self.a_n[i] = "Run Upgrade 5";
            self.a_c[i] = CrazdConstants.c_run;
            self.a_v[i] = () -> CrazdGlobals.global.run5;
            self.a_i[i] = 0;
            i++;

            self.a_h[i] = "Found the dry area of The Alley.";
            self.a_n[i] = "Run Upgrade 6";
            self.a_c[i] = CrazdConstants.c_run;
            self.a_v[i] = () -> CrazdGlobals.global.run6;
            self.a_i[i] = 0;
            i++;

            self.a_h[i] = "Beat Klyde's face in with his own shots.";
            self.a_n[i] = "BOSS DEFEATED - KLYDE";
            self.a_c[i] = -1;
            self.a_v[i] = () -> CrazdGlobals.global.boss_klyde;
            self.a_i[i] = 4;
            i++;

            self.a_h[i] = "Bounced into Jhabibi when he turned red.";
            self.a_n[i] = "BOSS DEFEATED - JHABIBI";
            self.a_c[i] = -1;
            self.a_v[i] = () -> CrazdGlobals.global.boss_king;
            self.a_i[i] = 4;
            i++;

            self.a_h[i] = "Hit Hannah with red meteors.";
            self.a_n[i] = "BOSS DEFEATED - HANNAH";
            self.a_c[i] = -1;
            self.a_v[i] = () -> CrazdGlobals.global.boss_hannah;
            self.a_i[i] = 4;
            i++;

            self.a_h[i] = "Sang to the statue in The FloatLands.";
            self.a_n[i] = "Singing Statue 1";
            self.a_c[i] = CrazdConstants.c_climb;
            self.a_v[i] = () -> CrazdGlobals.global.z_press;
            // From here on, i is advanced before each entry instead of after it. Both styles give
            // one increment per entry. A new entry must follow whichever style surrounds it.
            self.a_i[i] = 7;

            i++;
            self.a_h[i] = "Sang to the statue in Jhabibi's Jungle.";
            self.a_n[i] = "Singing Statue 2";
            self.a_c[i] = CrazdConstants.c_climb;
            self.a_v[i] = () -> CrazdGlobals.global.z_press2;
            self.a_i[i] = 7;

            i++;
            self.a_h[i] = "Sang to the statue in KlydeTown.";
            self.a_n[i] = "Singing Statue 3";
            self.a_c[i] = CrazdConstants.c_climb;
            self.a_v[i] = () -> CrazdGlobals.global.z_press3;
            self.a_i[i] = 7;

            i++;
            self.a_h[i] = "Sang to the statue in TacoSauceLand.";
            self.a_n[i] = "Singing Statue 4";
            self.a_c[i] = CrazdConstants.c_climb;
            self.a_v[i] = () -> CrazdGlobals.global.z_press4;
            self.a_i[i] = 7;

            i++;
            self.a_h[i] = "Sang to the statue on Mt. Political.";
            self.a_n[i] = "Singing Statue 5";
            self.a_c[i] = CrazdConstants.c_climb;
            self.a_v[i] = () -> CrazdGlobals.global.z_press5;
            self.a_i[i] = 7;

            i++;
            self.a_h[i] = "Got caught off-guard by WhoaBoss.";
            self.a_n[i] = "AMBUSHED!";
            self.a_c[i] = -16776961;
            // boss_whoa is tested at two levels. Any positive value unlocks AMBUSHED!, but only
            // exactly 2 unlocks the WhoaBoss defeat. A value of 1 therefore shows the ambush
            // alone.
            self.a_v[i] = () -> (CrazdGlobals.global.boss_whoa > 0);
            self.a_i[i] = 3;

            i++;
            self.a_h[i] = "Jumped on WhoaBoss when he turned red.";
            self.a_n[i] = "BOSS DEFEATED - WHOABOSS";
            self.a_c[i] = -1;
            // Tested with == 2, not > 0, so a value above 2 would not count as defeated.
            self.a_v[i] = () -> (CrazdGlobals.global.boss_whoa == 2);
            self.a_i[i] = 4;

            i++;
            self.a_h[i] = "Jumped on CheeseBoss when it turned red.";
            self.a_n[i] = "BOSS DEFEATED - CHEESEBOSS";
            self.a_c[i] = -1;
            self.a_v[i] = () -> CrazdGlobals.global.boss_cheese;
            self.a_i[i] = 4;

            i++;
            self.a_h[i] = "Beat RaceMan in a race.";
            self.a_n[i] = "BOSS DEFEATED - RACEMAN";
            self.a_c[i] = -1;
            // Only race_man == 4 counts; lower or higher values leave this entry locked.
            self.a_v[i] = () -> (CrazdGlobals.global.race_man == 4);
            self.a_i[i] = 4;

            i++;
            self.a_h[i] = "Beat The Secretary by jumping on him.";
            self.a_n[i] = "BOSS DEFEATED - THE SECRETARY";
            self.a_c[i] = -1;
            // Entries that test vars[n] == 1 count only the value 1. A value of 2 or more in the
            // same slot leaves them locked, unlike the > 0 and > 1 tests used elsewhere.
            self.a_v[i] = () -> (CrazdGlobals.global.vars[0] == 1);
            self.a_i[i] = 4;

            i++;
            self.a_h[i] = "Beat TheGhost by jumping across his fireblasts.";
            self.a_n[i] = "BOSS DEFEATED - THE GHOST";
            self.a_c[i] = -1;
            self.a_v[i] = () -> (CrazdGlobals.global.vars[10] == 1);
            self.a_i[i] = 4;

            i++;
            self.a_h[i] = "Found in the upper-right hand corner of TheWhoa.";
            self.a_n[i] = "Orb 1";
            self.a_c[i] = -1;
            // orb[0] through orb[4] back Orb 1 through Orb 5. Any positive count unlocks the
            // entry, so orb must have at least five elements once these conditions are evaluated.
            self.a_v[i] = () -> (CrazdGlobals.global.orb[0] > 0);
            self.a_i[i] = 5;

            i++;
            self.a_h[i] = "Found by beating CheeseBoss.";
            self.a_n[i] = "Orb 2";
            self.a_c[i] = -1;
            self.a_v[i] = () -> (CrazdGlobals.global.orb[1] > 0);
            self.a_i[i] = 5;

            i++;
            self.a_h[i] = "Found by beating RaceMan.";
            self.a_n[i] = "Orb 3";
            self.a_c[i] = -1;
            self.a_v[i] = () -> (CrazdGlobals.global.orb[2] > 0);
            self.a_i[i] = 5;

            i++;
            self.a_h[i] = "Found by beating TheSpinner.";
            self.a_n[i] = "Orb 4";
            self.a_c[i] = -1;
            self.a_v[i] = () -> (CrazdGlobals.global.orb[3] > 0);
            self.a_i[i] = 5;

            i++;
            self.a_h[i] = "Found by beating Rokkette.";
            self.a_n[i] = "Orb 5";
            self.a_c[i] = -1;
            self.a_v[i] = () -> (CrazdGlobals.global.orb[4] > 0);
            self.a_i[i] = 5;

            i++;
            self.a_h[i] = "Found by teleporting back to The FloatLands.";
            self.a_n[i] = "Life Upgrade 1";
            self.a_c[i] = CrazdConstants.c_life;
            self.a_v[i] = () -> CrazdGlobals.global.life1;
            self.a_i[i] = 2;

            i++;
            self.a_h[i] = "Found in the secret, secret chamber in A Blank Secret.";
            self.a_n[i] = "Life Upgrade 2";
            self.a_c[i] = CrazdConstants.c_life;
            self.a_v[i] = () -> CrazdGlobals.global.life2;
            self.a_i[i] = 2;

            i++;
            self.a_h[i] = "Found in the secret spot in The Asylum.";
            self.a_n[i] = "Life Upgrade 3";
            self.a_c[i] = CrazdConstants.c_life;
            self.a_v[i] = () -> CrazdGlobals.global.life3;
            self.a_i[i] = 2;

            i++;
            self.a_h[i] = "Used the secret passage in CheeseLand.";
            self.a_n[i] = "Life Upgrade 4";
            self.a_c[i] = CrazdConstants.c_life;
            self.a_v[i] = () -> (CrazdGlobals.global.vars[5] == 1);
            self.a_i[i] = 2;

            i++;
            self.a_h[i] = "Found by getting through ChequerLand quickly.";
            self.a_n[i] = "Life Upgrade 5";
            self.a_c[i] = CrazdConstants.c_life;
            self.a_v[i] = () -> (CrazdGlobals.global.vars[20] == 1);
            self.a_i[i] = 2;

            i++;
            self.a_h[i] = "Beat TheSpinner by knocking into him when weakened.";
            self.a_n[i] = "BOSS DEFEATED - THESPINNER";
            self.a_c[i] = -1;
            self.a_v[i] = () -> (CrazdGlobals.global.vars[25] == 1);
            self.a_i[i] = 4;

            i++;
            self.a_h[i] = "Beat the fish out of Mr. Fridge";
            self.a_n[i] = "BOSS DEFEATED - MR. FRIDGE";
            self.a_c[i] = -1;
            self.a_v[i] = () -> (CrazdGlobals.global.vars[31] == 1);
            self.a_i[i] = 4;

            i++;
            self.a_h[i] = "Beat Rokkette by attacking him after he lost control.";
            self.a_n[i] = "BOSS DEFEATED - ROKKETTE";
            self.a_c[i] = -1;
            self.a_v[i] = () -> (CrazdGlobals.global.vars[28] == 1);
            self.a_i[i] = 4;

            i++;
            self.a_h[i] = "Beat The JoBros by attacking them with their colors.";
            self.a_n[i] = "BOSS DEFEATED - THE JOBROS";
            self.a_c[i] = -1;
            self.a_v[i] = () -> (CrazdGlobals.global.vars[19] == 1);
            self.a_i[i] = 4;

            i++;
            self.a_h[i] = "Allows you to teleport with a saving statue.";
            self.a_n[i] = "ABILITY - CHOCOLATE BAR";
            self.a_c[i] = CrazdConstants.c_gold;
            self.a_v[i] = () -> (CrazdGlobals.global.get_choco);
            self.a_i[i] = 6;

            i++;
            self.a_h[i] = "Allows you to see things you missed on the map.";
            self.a_n[i] = "ABILITY - CORNEA OF TRUTH";
            self.a_c[i] = CrazdConstants.c_gold;
            self.a_v[i] = () -> (CrazdGlobals.global.get_cornea);
            self.a_i[i] = 6;

            i++;
            self.a_h[i] = "Allows you to sing terribly, becoming invincible.";
            self.a_n[i] = "ABILITY - MICROPHONE";
            self.a_c[i] = CrazdConstants.c_gold;
            self.a_v[i] = () -> (CrazdGlobals.global.get_micro);
            self.a_i[i] = 6;

            i++;
            self.a_h[i] = "Allows you to burp fire breath.";
            self.a_n[i] = "ABILITY - JALAPENO";
            self.a_c[i] = CrazdConstants.c_gold;
            self.a_v[i] = () -> (CrazdGlobals.global.vars[1] == 1);
            self.a_i[i] = 6;

            i++;
            self.a_h[i] = "Allows you to burp ice breath.";
            self.a_n[i] = "ABILITY - CHILLY PEPPER";
            self.a_c[i] = CrazdConstants.c_gold;
            self.a_v[i] = () -> (CrazdGlobals.global.vars[2] == 1);
            self.a_i[i] = 6;

            i++;
            self.a_h[i] = "Strengthens all weapons.";
            self.a_n[i] = "ABILITY - DAILY CALCIUM";
            self.a_c[i] = CrazdConstants.c_gold;
            self.a_v[i] = () -> (CrazdGlobals.global.vars[9] == 1);
            self.a_i[i] = 6;

            i++;
            self.a_h[i] = "Opened the passageway to Jhabibi's Jungle.";
            self.a_n[i] = "Passageway";
            self.a_c[i] = -16776961;
            self.a_v[i] = () -> (CrazdGlobals.global.down_pressed);
            self.a_i[i] = 3;

            i++;
            self.a_h[i] = "Turns all red outlines into solid red blocks.";
            self.a_n[i] = "Button";
            self.a_c[i] = -16776961;
            self.a_v[i] = () -> (CrazdGlobals.global.vars[4] > 0);
            self.a_i[i] = 3;

            i++;
            self.a_h[i] = "Lit the torches in ChequerLand.";
            self.a_n[i] = "ChequerLand";
            self.a_c[i] = -16776961;
            self.a_v[i] = () -> (CrazdGlobals.global.vars[11] == 1);
            self.a_i[i] = 3;

            i++;
            self.a_h[i] = "Lit more torches in ChequerLand.";
            self.a_n[i] = "More ChequerLand";
            self.a_c[i] = -16776961;
            self.a_v[i] = () -> (CrazdGlobals.global.vars[21] == 1);
            self.a_i[i] = 3;

            i++;
            self.a_h[i] = "Pressed down in ChequerLand.";
            self.a_n[i] = "Teleporter in ChequerLand";
            self.a_c[i] = -16776961;
            self.a_v[i] = () -> (CrazdGlobals.global.vars[22] == 1);
            self.a_i[i] = 3;

            i++;
            self.a_h[i] = "Jumped on The Inspector's head.";
            self.a_n[i] = "BOSS DEFEATED - THE INSPECTOR";
            self.a_c[i] = -1;
            self.a_v[i] = () -> (CrazdGlobals.global.vars[26] == 1);
            self.a_i[i] = 4;

            i++;
            self.a_h[i] = "Read through RaceMan's journal.";
            self.a_n[i] = "RaceMan's Sad Tale";
            self.a_c[i] = -16776961;
            self.a_v[i] = () -> (CrazdGlobals.global.vars[24] == 1);
            self.a_i[i] = 3;

            i++;
            self.a_h[i] = "Lit the torches in SpinCity.";
            self.a_n[i] = "SpinCity";
            self.a_c[i] = -16776961;
            self.a_v[i] = () -> (CrazdGlobals.global.vars[27] == 1);
            self.a_i[i] = 3;

            i++;
            self.a_h[i] = "Lit the torches in The Asylum.";
            self.a_n[i] = "The Asylum";
            self.a_c[i] = -16776961;
            self.a_v[i] = () -> (CrazdGlobals.global.vars[30] == 1);
            self.a_i[i] = 3;

            i++;
            self.a_h[i] = "Lit the ice torch in TheFridge.";
            self.a_n[i] = "NICE";
            self.a_c[i] = -16776961;
            self.a_v[i] = () -> (CrazdGlobals.global.vars[32] == 1);
            self.a_i[i] = 3;

            i++;
            self.a_h[i] = "Delivered all of the eggs in the nest.";
            self.a_n[i] = "Eggs";
            self.a_c[i] = -16776961;
            // All seven slots vars[85] to vars[91] must exceed 1. A slot holding exactly 1 keeps
            // the whole entry locked, and one low slot is enough to block it.
            self.a_v[i] = () -> (CrazdGlobals.global.vars[85] > 1) && (CrazdGlobals.global.vars[86] > 1) && (CrazdGlobals.global.vars[87] > 1) &&
                                     (CrazdGlobals.global.vars[88] > 1) && (CrazdGlobals.global.vars[89] > 1) && (CrazdGlobals.global.vars[90] > 1) &&
                                     (CrazdGlobals.global.vars[91] > 1);
            self.a_i[i] = 3;

            i++;
            self.a_h[i] = "Pressed the button in TheGarden.";
            self.a_n[i] = "Garden Button";
            self.a_c[i] = -16776961;
            self.a_v[i] = () -> (CrazdGlobals.global.vars[33] > 0);
            self.a_i[i] = 3;

            i++;
            self.a_h[i] = "Beat Tommy by repeatedly hitting him.";
            self.a_n[i] = "BOSS DEFEATED - TOMMY";
            self.a_c[i] = -1;
            self.a_v[i] = () -> (CrazdGlobals.global.vars[34] == 1);
            self.a_i[i] = 4;

            i++;
            self.a_h[i] = "Found by beating Tommy.";
            self.a_n[i] = "Life Upgrade 6";
            self.a_c[i] = CrazdConstants.c_life;
            self.a_v[i] = () -> (CrazdGlobals.global.vars[35] == 1);
            self.a_i[i] = 2;

            i++;
            self.a_h[i] = "Beat Horst Senior by jumping on him.";
            self.a_n[i] = "BOSS DEFEATED - HORST SENIOR";
            self.a_c[i] = -1;
            self.a_v[i] = () -> (CrazdGlobals.global.vars[37] == 1);
            self.a_i[i] = 4;

            i++;
            self.a_h[i] = "Allows you to breathe in liquids.";
            self.a_n[i] = "ABILITY - WATER DROPLET";
            self.a_c[i] = CrazdConstants.c_gold;
            self.a_v[i] = () -> (CrazdGlobals.global.vars[36] == 1);
            self.a_i[i] = 6;

            i++;
            self.a_h[i] = "Obtained the heart.";
            self.a_n[i] = "STATUE - DUDE";
            self.a_c[i] = -16776961;
            // The five statue entries use vars[38] to vars[42] with a strict > 1 test, so a value
            // of 1 in those slots does not unlock them.
            self.a_v[i] = () -> (CrazdGlobals.global.vars[38] > 1);
            self.a_i[i] = 8;

            i++;
            self.a_h[i] = "Obtained the egg.";
            self.a_n[i] = "STATUE - EGGDUDE";
            self.a_c[i] = -8388480;
            self.a_v[i] = () -> (CrazdGlobals.global.vars[39] > 1);
            self.a_i[i] = 9;

            i++;
            self.a_h[i] = "Obtained the letter.";
            self.a_n[i] = "STATUE - MAILMAN";
            self.a_c[i] = -1;
            self.a_v[i] = () -> (CrazdGlobals.global.vars[40] > 1);
            self.a_i[i] = 10;

            i++;
            self.a_h[i] = "Obtained the pea.";
            self.a_n[i] = "STATUE - SWEET PEA";
            self.a_c[i] = CrazdConstants.c_pea;
            self.a_v[i] = () -> (CrazdGlobals.global.vars[41] > 1);
            self.a_i[i] = 11;

            i++;
            self.a_h[i] = "Obtained the star.";
            self.a_n[i] = "STATUE - THE MOON";
            self.a_c[i] = -16711681;
            self.a_v[i] = () -> (CrazdGlobals.global.vars[42] > 1);
            self.a_i[i] = 12;

            i++;
            self.a_h[i] = "Found by surviving through Content Cave.";
            self.a_n[i] = "Life Upgrade 7";
            self.a_c[i] = CrazdConstants.c_life;
            self.a_v[i] = () -> (CrazdGlobals.global.vars[44] == 1);
            self.a_i[i] = 2;

            i++;
            self.a_h[i] = "Found by purchasing from the salesman.";
            self.a_n[i] = "Life Upgrade 8";
            self.a_c[i] = CrazdConstants.c_life;
            self.a_v[i] = () -> (CrazdGlobals.global.vars[48] == 1);
            self.a_i[i] = 2;

            i++;
            self.a_h[i] = "Lit the torches in The Asylum.";
            self.a_n[i] = "Even More Asylum!";
            self.a_c[i] = -16776961;
            self.a_v[i] = () -> (CrazdGlobals.global.vars[51] == 1);
            self.a_i[i] = 3;

            i++;
            self.a_h[i] = "Brought back to life to fight The Doctor!";
            self.a_n[i] = "Resurrected!";
            self.a_c[i] = -16776961;
            // Only the exact value 2 in vars[50] unlocks this; 0, 1 and anything above 2 do not.
            self.a_v[i] = () -> (CrazdGlobals.global.vars[50] == 2);
            self.a_i[i] = 3;

            i++;
            self.a_h[i] = "Beat Shock && Horror.";
            self.a_n[i] = "BOSS DEFEATED - SHOCK && HORROR";
            self.a_c[i] = -1;
            self.a_v[i] = () -> (CrazdGlobals.global.vars[53] == 1);
            self.a_i[i] = 4;

            i++;
            self.a_h[i] = "Beat The Doctor.";
            self.a_n[i] = "BOSS DEFEATED - THE DOCTOR";
            self.a_c[i] = -1;
            self.a_v[i] = () -> (CrazdGlobals.global.vars[54] > 0);
            self.a_i[i] = 4;

            i++;
            // The final increment turns the last index into a count. The full list has 72 entries
            // (indices 0 to 71), so maa becomes 72. Every array on self needs at least 72 slots,
            // or this method throws ArrayIndexOutOfBoundsException partway through filling.
            self.maa = i;
        }

        // Tested separately from the full-list branch above. Nothing in that branch writes
        // vars[18], so at most one of the two branches runs on a call.
        if (CrazdGlobals.global.vars[18] == 1) {
            // Tutorial mode: only the three tutorial upgrades are listed.
            self.maa = 3;
            // Only the first maa (3) slots are reset here. Slots from index 3 onward keep whatever
            // an earlier full-list call wrote, and only maa limits them to the first three.
            for (int bb=0; bb<self.maa; bb++) {
                self.a_h[bb] = "";
                self.a_n[bb] = "";
                self.a_c[bb] = -16777216;
                self.a_v[bb] = () -> true;
                self.a_i[bb] = 0;
            }
            // The tutorial list has to cover indices 0 to 2 exactly. Adding an entry means raising
            // maa above it and writing the new index, or the entry is never counted.
            self.a_h[0] = "Listened to the tutorial mumble about things.";
            self.a_n[0] = "TUTORIAL Jump Upgrade 1";
            self.a_c[0] = CrazdConstants.c_jump;
            // The tutorial entries read the same jump1, run1 and life1 flags as the first Jump,
            // Run and Life upgrades of the full list. Unlocking either version therefore shows as
            // unlocked in both lists.
            self.a_v[0] = () -> CrazdGlobals.global.jump1;
            self.a_i[0] = 1;

            self.a_h[1] = "Listened to the tutorial mumble about other things.";
            self.a_n[1] = "TUTORIAL Run Upgrade 1";
            self.a_c[1] = CrazdConstants.c_run;
            self.a_v[1] = () -> CrazdGlobals.global.run1;
            self.a_i[1] = 0;

            self.a_h[2] = "Listened to the tutorial mumble about even more things.";
            self.a_n[2] = "TUTORIAL Life Upgrade 1";
            self.a_c[2] = CrazdConstants.c_life;
            self.a_v[2] = () -> CrazdGlobals.global.life1;
            self.a_i[2] = 2;
        }
    }
}
