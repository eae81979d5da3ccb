package unnamed;

/**
 * The live-swing screen as its Dagger module hands it to the model image loader.
 */
public interface BaseSwingView {
}
