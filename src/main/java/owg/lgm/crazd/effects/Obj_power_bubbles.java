/*
 * Destroys itself as soon as createEvent runs. Its step and alarm 0 handlers do nothing, and any
 * other alarm index is passed on to Entity.
 */
package owg.lgm.crazd.effects;

import owg.lgm.Entity;

public class Obj_power_bubbles extends Entity {
	public double wantx;
	public double wanty;
	public double wants;
	public Obj_power_bubbles(double x, double y) {
		super(
			x,
			y,
			0,
			false,
			true,
			false,
			null,
			null
		);
	}

	protected Obj_power_bubbles(double x, double y, int depth, boolean persist, boolean visible, boolean solid, String sprite, String mask) {
		super(x, y, depth, persist, visible, solid, sprite, mask);
		
	}

	public void createEvent()
	{
		destroy();
	}

	public void step()
	{

	}
	
	public void alarmTriggered(int index) {
		switch(index) {
		case 0:
		break;
		default: super.alarmTriggered(index);
		}
	}
}
