/*
 * Maps a failure to a localized message from the app resources. SocketTimeoutException gets the
 * time-out text, and NetworkConnectionException or UnknownHostException get the network-connection
 * text. Every other throwable, including JsonSyntaxException and a null argument (for which
 * instanceof is false), gets the retry-later text.
 */
package unnamed;

import com.google.gson.JsonSyntaxException;
import com.ixbetia.ble.R;
import com.ixbetia.eagle.ZeppApplication;
import com.ixbetia.z3a.common.exception.NetworkConnectionException;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

public class ErrorMessages {
    public static String getErrorMessage(Throwable throwable) {
        if (throwable instanceof SocketTimeoutException) {
            return ZeppApplication.getContext().getString(R.string.str_time_out);
        }
        if ((throwable instanceof NetworkConnectionException) || (throwable instanceof UnknownHostException)) {
            return ZeppApplication.getContext().getString(R.string.str_error_network_conn);
        }
        if (throwable instanceof JsonSyntaxException) {
            return ZeppApplication.getContext().getString(R.string.str_retry_later);
        }
        return ZeppApplication.getContext().getString(R.string.str_retry_later);
    }
}
