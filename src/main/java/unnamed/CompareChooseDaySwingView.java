package unnamed;

/**
 * The day-swing chooser of the compare screen as its module hands it to the day presenter.
 */
public interface CompareChooseDaySwingView {
}
