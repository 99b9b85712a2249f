package owg.lgm.util;

/**Utility class for fitting an image of one size into a surface of another size while keeping its aspect ratio.*/
public class Letterbox {
	
	/**Computes the largest rectangle with the aspect ratio of the data that fits in the surface, centered in it.
	 * @param viewport gets filled with the 4 floats of the resulting rectangle: {@code x, y, w, h}.
	 * @param off index into {@code viewport} to fill it starting from there.*/
	public static void getViewport(float[] viewport, int off, int surfaceWidth, int surfaceHeight, int dataWidth, int dataHeight) {
		// The right side uses integer division. For a 1920x1080 surface and 800x600 data,
		// 1920*600/1080 = 1066, and since 800 is not larger, the height is fitted. A surfaceHeight
		// of 0 throws ArithmeticException.
		if(dataWidth > surfaceWidth * dataHeight / surfaceHeight) {
			viewport[off] = 0;
			viewport[off + 2] = (float) surfaceWidth;
			viewport[off + 3] = viewport[off+2] * dataHeight / dataWidth;
			viewport[off + 1] = (surfaceHeight-viewport[off + 3]) / 2;
		} else {
			viewport[off + 1] = 0;
			viewport[off + 3] = (float) surfaceHeight;
			// Continuing the example: width = 1080*800/600 = 1440, and x = (1920-1440)/2 = 240.
			viewport[off + 2] = viewport[off+3] * dataWidth / dataHeight;
			viewport[off] = (surfaceWidth-viewport[off + 2]) / 2;
		}
	}
}
