/*
 * Spawns a room-dependent number of Obj_floating_thing instances once, in its create event. The CC
 * id the instance was placed under picks the count from a fixed if-else chain. Each spawned thing
 * then picks its own sprite, position, size and motion in its own create event, so this object
 * decides only how many there are. The ids in the annotation are the same ones the chain tests.
 */
package owg.lgm.crazd.scenery;

import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.room.CCHandled;

/**
 * The ids listed here are exactly the ones tested in createEvent, and each is paired there with
 * its own count.
 */
@CCHandled({"rm_1_5#1", "rm_6_7#2", "rm_4_7#1", "rm_3_7#3", "rm_2_7#2", "rm_1_7#2", "rm_1_6#2", "rm_2_6#4", "rm_3_6#2",
        "rm_4_6#4", "rm_5_6#4", "rm_6_6#9", "rm_6_5#1", "rm_5_5#4", "rm_4_5#7", "rm_3_5#13", "rm_2_5#2", "rm_32_12#2",
        "rm_33_12#2", "rm_34_12#2", "rm_35_12#2", "rm_36_12#2", "rm_37_12#3", "rm_38_12#2", "rm_39_12#3", "rm_39_11#4",
        "rm_38_11#3", "rm_37_11#3", "rm_36_11#3", "rm_35_11#2", "rm_34_11#3", "rm_33_11#3", "rm_32_11#4"})
public class Obj_floating_burst extends Entity {

    // Stays at its default of 0 when no tested id matches, so such an instance creates no things.
    int thingCount;

    public Obj_floating_burst(double x, double y) {
        super(x, y, -100, false, true, false, null, null);
    }

    protected Obj_floating_burst(double x, double y, int depth, boolean persistent,
                                 boolean visible, boolean solid, String sprite, String mask) {
        super(x, y, depth, persistent, visible, solid, sprite, mask);
    }

    public void createEvent() {
        // number of floating things depends on the room this instance was placed in
        if (hasCCId("rm_1_5#1")) {
            thingCount = 30;
        } else if (hasCCId("rm_6_7#2")) {
            thingCount = 12;
        } else if (hasCCId("rm_4_7#1")) {
            thingCount = 14;
        } else if (hasCCId("rm_3_7#3")) {
            thingCount = 15;
        } else if (hasCCId("rm_2_7#2")) {
            thingCount = 16;
        } else if (hasCCId("rm_1_7#2")) {
            thingCount = 17;
        } else if (hasCCId("rm_1_6#2")) {
            thingCount = 18;
        } else if (hasCCId("rm_2_6#4")) {
            thingCount = 19;
        } else if (hasCCId("rm_3_6#2")) {
            thingCount = 20;
        } else if (hasCCId("rm_4_6#4")) {
            thingCount = 21;
        } else if (hasCCId("rm_5_6#4")) {
            thingCount = 22;
        } else if (hasCCId("rm_6_6#9")) {
            thingCount = 23;
        } else if (hasCCId("rm_6_5#1")) {
            thingCount = 25;
        } else if (hasCCId("rm_5_5#4")) {
            thingCount = 26;
        } else if (hasCCId("rm_4_5#7")) {
            thingCount = 27;
        } else if (hasCCId("rm_3_5#13")) {
            thingCount = 28;
        } else if (hasCCId("rm_2_5#2")) {
            thingCount = 29;
        } else if (hasCCId("rm_32_12#2")) {
            thingCount = 14;
        } else if (hasCCId("rm_33_12#2")) {
            thingCount = 15;
        } else if (hasCCId("rm_34_12#2")) {
            thingCount = 16;
        } else if (hasCCId("rm_35_12#2")) {
            thingCount = 17;
        } else if (hasCCId("rm_36_12#2")) {
            thingCount = 18;
        } else if (hasCCId("rm_37_12#3")) {
            thingCount = 18;
        } else if (hasCCId("rm_38_12#2")) {
            thingCount = 18;
        } else if (hasCCId("rm_39_12#3")) {
            thingCount = 22;
        } else if (hasCCId("rm_39_11#4")) {
            thingCount = 22;
        } else if (hasCCId("rm_38_11#3")) {
            thingCount = 22;
        } else if (hasCCId("rm_37_11#3")) {
            thingCount = 22;
        } else if (hasCCId("rm_36_11#3")) {
            thingCount = 22;
        } else if (hasCCId("rm_35_11#2")) {
            thingCount = 22;
        } else if (hasCCId("rm_34_11#3")) {
            thingCount = 22;
        } else if (hasCCId("rm_33_11#3")) {
            thingCount = 29;
        } else if (hasCCId("rm_32_11#4")) {
            thingCount = 30;
        }

        // Things are created at the origin because each one overwrites x and y with a random
        // position in its own create event.
        for (int i = 0; i < thingCount; i++) {
            GMLib.instance_create(0.0, 0.0, Obj_floating_thing.class);
        }
    }
}
