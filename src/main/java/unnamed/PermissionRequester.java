/*
 * Process-wide singleton that asks Android for runtime permissions through ShadowActivity. In
 * request, each held permission yields an immediate granted Permission. Each missing one is tied
 * to a PublishSubject kept by name in pending, and the names not already pending go out in one
 * intent. ShadowActivity reports back through onResult, which removes each answered name's
 * subject, emits its Permission and completes it. The answers are concatenated in the order the
 * names were given.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.ixbetia.eagle.permission.ShadowActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * Asks Android for runtime permissions through ShadowActivity and hands each answer on as a
 * Permission. A permission already held is answered at once without asking.
 */
public class PermissionRequester {

    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static PermissionRequester instance;

    private final Context context;
    /**
     * Maps each permission name to the subject waiting for its answer. An entry lives from the
     * request that adds it until onResult removes it.
     */
    private final Map<String, PublishSubject<Permission>> pending = new HashMap<>();

    private PermissionRequester(Context context) {
        this.context = context;
    }

    public static PermissionRequester getInstance(Context context) {
        if (instance == null) {
            // The application context is stored, so the singleton does not hold on to whichever
            // activity first asked.
            instance = new PermissionRequester(context.getApplicationContext());
        }
        return instance;
    }

    public boolean isGranted(String permission) {
        return PermissionUtil.hasPermission(context, permission);
    }

    /** One Permission per name, in the order asked; completes when all are answered. */
    public Observable<Permission> request(String... permissions) {
        List<Observable<Permission>> answers = new ArrayList<>();
        List<String> toAsk = new ArrayList<>();
        for (String permission : permissions) {
            if (isGranted(permission)) {
                answers.add(Observable.just(new Permission(permission, true)));
                continue;
            }
            PublishSubject<Permission> subject = pending.get(permission);
            // A name already pending from an earlier request reuses that subject and is not sent
            // to ShadowActivity again.
            if (subject == null) {
                subject = PublishSubject.create();
                pending.put(permission, subject);
                toAsk.add(permission);
            }
            answers.add(subject);
        }
        if (!toAsk.isEmpty()) {
            Intent intent = new Intent(context, ShadowActivity.class);
            intent.putExtra("permissions", toAsk.toArray(new String[toAsk.size()]));
            // NEW_TASK is needed because the activity is started from the application context
            // rather than from an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
        // concat subscribes to the answers one at a time, in the order the names appear in the
        // arguments.
        return Observable.concat(Observable.from(answers));
    }

    /** Called by ShadowActivity with Android's answer. */
    public void onResult(int requestCode, String[] permissions, int[] grantResults) {
        for (int i = 0; i < permissions.length; i++) {
            // Removing the subject means a later request for the same name asks again. Names with
            // no pending subject are skipped.
            PublishSubject<Permission> subject = pending.remove(permissions[i]);
            if (subject == null) {
                continue;
            }
            // grantResults is read at the same index as permissions, pairing each name with its
            // own result.
            subject.onNext(new Permission(permissions[i], grantResults[i] == PackageManager.PERMISSION_GRANTED));
            subject.onCompleted();
        }
    }
}
