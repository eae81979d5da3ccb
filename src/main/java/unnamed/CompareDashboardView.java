package unnamed;

/**
 * The compare dashboard screen as its module hands it to the compare builder.
 */
public interface CompareDashboardView {
}
