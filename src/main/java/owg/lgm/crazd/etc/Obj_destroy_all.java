/*
 * Has empty create and step events, so it adds no behaviour beyond what Entity gives.
 */
package owg.lgm.crazd.etc;

import owg.lgm.Entity;

public class Obj_destroy_all extends Entity {

	public Obj_destroy_all(double x, double y) {
		super(x, y, 0, false, true, false, null, null);
	}

	@Override
	public void createEvent() {
		
	}
	
	@Override
	public void step() {
		
	}
}
