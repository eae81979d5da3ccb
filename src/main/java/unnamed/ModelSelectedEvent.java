package unnamed;

import com.ixbetia.eagle.net.response.FetchModelListResponse;

/**
 * Posted when a bat model is picked in the model list.
 */
public class ModelSelectedEvent {
    /**
     * The bat model as the model list response gave it.
     */
    public FetchModelListResponse.Bats club;

    public ModelSelectedEvent(FetchModelListResponse.Bats club) {
        this.club = club;
    }
}
