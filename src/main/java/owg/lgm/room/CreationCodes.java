package owg.lgm.room;

/**
 * Implementations run a creation code chosen by its name.
 */
public abstract class CreationCodes {

    /**
     * @param code the creation code name to run
     */
    public abstract boolean runCreationCode(String code);
    
}
