/*
 * Holds game-wide fixed values: build flags, a holiday switch, a version number, a set of m_
 * integers, and a palette of c_ colours. Each colour is built by GMLib.make_color_rgb from its
 * red, green and blue components. The class only supplies static final fields and has no mutable
 * state.
 */
package owg.lgm.crazd.accessories;

import owg.lgm.GMLib;

public class CrazdConstants {

    /**
     * javac inlines literal static final values into every class that reads them, so changing one
     * means recompiling those classes.
     */
    public static final boolean border = true, dumbtest = false;
    public static final double version = 1.1;
    public static final boolean show_holidays = false;

    /**
     * Only the m_ literals are compile-time constants. Each c_ value comes from a method call
     * during class initialization, so it cannot be used as a switch case label. From c_bloo2 to
     * c_bloo5 each colour steps red +10, green -5 and blue -5; for example 175,210,250 becomes
     * 185,205,245.
     */
    public static final int
        m_water = 47,
        c_milk = GMLib.make_color_rgb(245, 245, 245),
        c_hippie = GMLib.make_color_rgb(0, 183, 239),
        c_newlands = GMLib.make_color_rgb(255, 126, 28),
        c_museum = GMLib.make_color_rgb(109, 225, 163),
        c_died = GMLib.make_color_rgb(1, 1, 0),
        c_carny = GMLib.make_color_rgb(112, 255, 188),
        c_water = GMLib.make_color_rgb(50, 199, 255),

        m_star = 45,
        c_star = GMLib.make_color_rgb(0, 0, 64),

        m_mail = 46,
        c_mail = GMLib.make_color_rgb(234, 234, 234),

        m_pea = 43,
        c_pea = GMLib.make_color_rgb(0, 64, 0),

        m_hatch = 44,
        c_endstatue = GMLib.make_color_rgb(0, 64, 128),

        m_fun = 42,
        c_fun = GMLib.make_color_rgb(0, 136, 97),

        m_fnu = 41,
        c_fnu = GMLib.make_color_rgb(255, 119, 158),

        c_garden = GMLib.make_color_rgb(112, 93, 0),
        c_fridge = GMLib.make_color_rgb(189, 234, 239),
        c_limbo = GMLib.make_color_rgb(53, 33, 11),
        c_sky = GMLib.make_color_rgb(0, 0, 170),
        c_ice = GMLib.make_color_rgb(145, 244, 255),
        c_spinner = GMLib.make_color_rgb(191, 127, 255),
        c_tut = GMLib.make_color_rgb(0, 222, 193),
        c_graveyard = GMLib.make_color_rgb(0, 70, 35),
        c_cheese = GMLib.make_color_rgb(247, 228, 9),
        c_climb = GMLib.make_color_rgb(247, 162, 0),
        c_asylum = GMLib.make_color_rgb(222, 254, 255),
        c_castle = GMLib.make_color_rgb(22, 188, 0),
        c_final = GMLib.make_color_rgb(100, 3, 188),
        c_tree = GMLib.make_color_rgb(160, 124, 67),
        c_alley = GMLib.make_color_rgb(31, 190, 123),
        c_jungle = GMLib.make_color_rgb(48, 151, 97),
        c_life = GMLib.make_color_rgb(9, 223, 46),
        c_gold = GMLib.make_color_rgb(255, 206, 72),
        c_run = GMLib.make_color_rgb(192, 0, 0),
        c_race = GMLib.make_color_rgb(50, 255, 204),
        c_jump = GMLib.make_color_rgb(0, 0, 192),
        c_stone = GMLib.make_color_rgb(115, 79, 13),
        c_grass = GMLib.make_color_rgb(5, 200, 90),
        c_klyde = GMLib.make_color_rgb(0, 67, 128),
        c_ability = GMLib.make_color_rgb(0, 0, 232),
        c_bloo = GMLib.make_color_rgb(161, 216, 255),
        c_bloo2 = GMLib.make_color_rgb(175, 210, 250),
        c_bloo3 = GMLib.make_color_rgb(185, 205, 245),
        c_bloo4 = GMLib.make_color_rgb(195, 200, 240),
        c_bloo5 = GMLib.make_color_rgb(205, 195, 235);
}
