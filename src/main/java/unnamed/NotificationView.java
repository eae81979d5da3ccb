package unnamed;

/**
 * Interface for notification view
 */
public interface NotificationView extends PlayerListener {
    /**
     * The type argument selects the message kind.
     */
    public void showMessage(String title, int type, String message);
}
