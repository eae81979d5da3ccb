package unnamed;

import android.content.Context;
import android.preference.PreferenceManager;

import com.amazonaws.auth.AnonymousAWSCredentials;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.S3ClientOptions;
import com.ixbetia.eagle.R;

/**
 * The S3 storage that shared images and videos are uploaded to. Its address is a setting
 * (res/values/libs.xml, overridden by the preference under key_s3_service_url); uploads go to BUCKET.
 */
public class S3Manager {

    public static final String BUCKET = "sharing";

    private static TransferUtility transferUtility;

    public static String getServiceUrl(Context context) {
        // The preference wins when it is set; otherwise the value from the resources is used.
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getString(context.getString(R.string.key_s3_service_url), context.getString(R.string.s3_service_url));
    }

    public static synchronized TransferUtility getTransferUtility(Context context) {
        // Built once per process, so a later change to the service url preference has no effect
        // here until the process restarts.
        if (transferUtility == null) {
            // The application context, because the utility is kept in a static field.
            Context app = context.getApplicationContext();
            // Anonymous credentials, so uploads carry no signing credentials.
            AmazonS3Client s3 = new AmazonS3Client(new AnonymousAWSCredentials());
            s3.setEndpoint(getServiceUrl(app));
            // Puts the bucket in the path (for example, <endpoint>/sharing/<key>) rather than in
            // the host name, so the configured endpoint needs no host name per bucket.
            s3.setS3ClientOptions(new S3ClientOptions().withPathStyleAccess(true));
            transferUtility = new TransferUtility(s3, app);
        }
        return transferUtility;
    }
}
