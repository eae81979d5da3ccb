package unnamed;

/**
 * Training presenter
 */
public interface TrainingPresenter extends PlayerListener {
}
