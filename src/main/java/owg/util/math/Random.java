package owg.util.math;

public class Random {
    /**
     * One generator is shared by all callers; both methods return values in [0, 1).
     */
    private static final java.util.Random rng  = new java.util.Random();
    
    /** Gets a new float from the internal generator. */
    public static float randf() {
        return rng.nextFloat();
    }
    
    /** Gets a new double from the internal generator. */
    public static double randd() {
        return rng.nextDouble();
    }
}
