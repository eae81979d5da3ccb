package unnamed;

/**
 * The repository handed to the training-content screens' network client (see GenericModule).
 */
public interface PrefsStore {
}
