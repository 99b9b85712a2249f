/*
 * Copies command-line arguments into system properties, then starts the engine with a startup
 * callback that calls RoomData.mangleCreationCodes and throws a GAME_START ActivityChangeException
 * into the first room of RoomData.list.
 */
package owg.lgm.crazd.main;

import java.io.IOException;

import owg.lgm.plaf.Engine;
import owg.lgm.room.ActivityChangeException;
import owg.lgm.room.ActivityChangeType;
import owg.lgm.room.RoomData;

public class CrazdMain {
	public static void main(String[] args) throws IOException {

		// Arguments of the form -key=value become system properties
		for (int i = 0; i < args.length; i++) {

			// st ends at the first character that is not a dash, so "--x=2" sets property x to 2,
			// and an argument with no '=' after the dashes is skipped.
			int st = 0;
			for (st = 0; st < args[i].length(); st++) {
				if (args[i].charAt(st) != '-') {
					break;
				}
			}

			int sep = args[i].indexOf('=', st);
			if (sep != -1) {
				System.setProperty(args[i].substring(st, sep),
						args[i].substring(sep + 1));
			}
		}

		new Engine(new CrazdGameConfig(), () -> {
			RoomData.mangleCreationCodes();
			throw new ActivityChangeException(ActivityChangeType.GAME_START,
					RoomData.list.get(0));
		});
	}
}
