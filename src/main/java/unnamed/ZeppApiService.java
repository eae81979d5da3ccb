package unnamed;

/**
 * The app's cloud API as handed out by LogUploader and the injected modules; its calls are the
 * ones declared in ApiService.
 */
public interface ZeppApiService extends ApiService {
}
