/*
 * Supplies a MessageView by passing a ResetPasswordView and a ResetPasswordContract, each drawn
 * from its own provider on every get, to ResetPasswordModule.provideProfileRepository, which
 * builds a ForgotPasswordPresenter from them.
 */
package unnamed;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessageViewFactory implements Factory<MessageView> {
  private final ResetPasswordModule module;

  private final Provider<ResetPasswordView> viewProvider;

  private final Provider<ResetPasswordContract> authProvider;

  public MessageViewFactory(
      ResetPasswordModule module,
      Provider<ResetPasswordView> viewProvider,
      Provider<ResetPasswordContract> authProvider) {
    assert module != null;
    this.module = module;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert authProvider != null;
    this.authProvider = authProvider;
  }

  @Override
  public MessageView get() {
    // Java evaluates the arguments left to right, so the view provider is called before the
    // contract provider; a null result from the module raises the exception below.
    MessageView provided = module.provideProfileRepository(viewProvider.get(), authProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<MessageView> create(
          ResetPasswordModule module,
      Provider<ResetPasswordView> viewProvider,
      Provider<ResetPasswordContract> authProvider) {
    return new MessageViewFactory(module, viewProvider, authProvider);
  }
}
