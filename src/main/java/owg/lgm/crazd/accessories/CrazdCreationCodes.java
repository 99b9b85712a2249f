/*
 * Tries the three creation-code groups in a fixed order for a room name and stops at the first
 * that reports handling it. False means none of them did.
 */
package owg.lgm.crazd.accessories;

import owg.lgm.room.CreationCodes;

public class CrazdCreationCodes extends CreationCodes {

    @Override public boolean runCreationCode(String roomName) {
        if (CrazdCreationCodes0.runCreationCode(roomName)) {
            return true;
        }
        if (CrazdCreationCodes1.runCreationCode(roomName)) {
            return true;
        }
        if (CrazdCreationCodes2.runCreationCode(roomName)) {
            return true;
        }
        return false;
    }

}
