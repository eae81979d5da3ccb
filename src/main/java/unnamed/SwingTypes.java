/*
 * Singleton subclass of GcmRegistrar; getInstance lazily creates one SwingTypes and returns it
 * typed as GcmRegistrar, so callers get the base class behaviour.
 */
package unnamed;

/**
 * The constants 1 to 6 are unused here; behaviour comes from GcmRegistrar.
 */
public class SwingTypes extends GcmRegistrar {

    private static GcmRegistrar instance;
    private final int first = 1;
    private final int second = 2;
    private final int third = 3;
    private final int fourth = 4;
    private final int fifth = 5;
    private final int sixth = 6;

    private SwingTypes() {

    }

    public static GcmRegistrar getInstance() {
        if (instance == null) {
            instance = new SwingTypes();
        }
        return instance;
    }
}
