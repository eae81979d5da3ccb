package unnamed;

/**
 * Interface for message view
 */
public interface MessageView extends PlayerListener {
    /**
     * Displays a single text message.
     */
    void showText(String text);
 }
