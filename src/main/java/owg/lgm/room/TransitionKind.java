/*
 * Lists the room transitions, each wrapping a TransitionFunc that its own render forwards to, so a
 * constant can be passed wherever a TransitionFunc is expected. The FROM_LEFT, FROM_RIGHT,
 * FROM_TOP and FROM_BOTTOM variants map to EAST, WEST, SOUTH and NORTH, the opposite compass side.
 */
package owg.lgm.room;

import owg.lgm.gl.Tex2D;
import owg.util.compass.Compass;

/**The various kinds of supported transitions between Rooms.*/
public enum TransitionKind implements TransitionFunc {
	/**
	 * NONE holds a null func, so render must not be called on it; callers need to treat it as the
	 * no-transition case.
	 */
	NONE                      ( null                                                                   ),
	
	/**
	 * CREATE, SHIFT and PUSH all use DirectionalTransition and differ only in the two booleans:
	 * CREATE passes true, true; SHIFT passes true, false; PUSH passes false, false.
	 */
	CREATE_FROM_LEFT          ( new DirectionalTransition  (Compass.EAST,  1, true,  1, true)          ),
	CREATE_FROM_RIGHT         ( new DirectionalTransition  (Compass.WEST,  1, true,  1, true)          ),
	CREATE_FROM_TOP           ( new DirectionalTransition  (Compass.SOUTH, 1, true,  1, true)          ),
	CREATE_FROM_BOTTOM        ( new DirectionalTransition  (Compass.NORTH, 1, true,  1, true)          ),
	CREATE_FROM_CENTER        ( new CentralTransition      ()                                          ),
	
	SHIFT_FROM_LEFT           ( new DirectionalTransition  (Compass.EAST,  1, true,  1, false)         ),
	SHIFT_FROM_RIGHT          ( new DirectionalTransition  (Compass.WEST,  1, true,  1, false)         ),
	SHIFT_FROM_TOP            ( new DirectionalTransition  (Compass.SOUTH, 1, true,  1, false)         ),
	SHIFT_FROM_BOTTOM         ( new DirectionalTransition  (Compass.NORTH, 1, true,  1, false)         ),
	
	INTERLACED_FROM_LEFT      ( new InterlacingTransition  (Compass.EAST)                              ),
	INTERLACED_FROM_RIGHT     ( new InterlacingTransition  (Compass.WEST)                              ),
	INTERLACED_FROM_TOP       ( new InterlacingTransition  (Compass.SOUTH)                             ),
	INTERLACED_FROM_BOTTOM    ( new InterlacingTransition  (Compass.NORTH)                             ),
	
	PUSH_FROM_LEFT            ( new DirectionalTransition  (Compass.EAST,  1, false, 1, false)         ),
	PUSH_FROM_RIGHT           ( new DirectionalTransition  (Compass.WEST,  1, false, 1, false)         ),
	PUSH_FROM_TOP             ( new DirectionalTransition  (Compass.SOUTH, 1, false, 1, false)         ),
	PUSH_FROM_BOTTOM          ( new DirectionalTransition  (Compass.NORTH, 1, false, 1, false)         ),
	
	/**
	 * The two rotations pass the same angle with opposite signs, 180 and -180.
	 */
	ROTATE_TO_THE_LEFT        ( new RotateTransition       (180)                                       ),
	ROTATE_TO_THE_RIGHT       ( new RotateTransition       (-180)                                      ),
	
	/**
	 * Blend and fade share FadeTransition and differ only in its boolean flag.
	 */
	BLEND_THE_ROOMS           ( new FadeTransition         (false)                                     ),
	FADE_OUT_AND_IN           ( new FadeTransition         (true)                                      );
	
	
	/**
	 * Cached once because values() builds a new array on every call.
	 */
	public static final TransitionKind[] VALUES = values();
	
	
	protected final TransitionFunc func;
	
	/**Builds an enum with the given {@link TransitionFunc}.*/
	TransitionKind(TransitionFunc func) {
		this.func = func;
	}
	
	/**Just call the stored {@link TransitionFunc}.*/
	@Override
	public void render(Tex2D prev, Tex2D next, float interp) {
		// Throws NullPointerException for NONE, whose func is null.
		this.func.render(prev, next, interp);
	}
}
