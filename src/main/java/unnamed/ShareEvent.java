package unnamed;

/**
 * Posted when a share to another app has gone through.
 */
public class ShareEvent {
}
