package unnamed;

/**
 * Tells the main screen to show the point on its feed tab.
 */
public class SharingPointEvent {
}
