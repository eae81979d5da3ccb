/*
 * Holds one FetchModelListResponse.Bats value in a public, mutable field set by the constructor.
 */
package unnamed;

import com.ixbetia.eagle.net.response.FetchModelListResponse;

public class BatsHolder {

    public FetchModelListResponse.Bats bats;

    public BatsHolder(FetchModelListResponse.Bats bats){
        this.bats = bats;
    }

}
