package unnamed;

/**
 * The swing review screen as its module hands it to the swing image presenter.
 */
public interface SourceValue {
}
