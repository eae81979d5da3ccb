package unnamed;

/**
 * Update checker that is enabled from construction and checks for updates once initialized.
 */
class EnabledBetaUpdateChecker extends AbstractBetaUpdateChecker {

  /**
   * Because enabled starts true, initialize triggers an update check right away.
   */
  public EnabledBetaUpdateChecker() {
    super(true);
  }
}
