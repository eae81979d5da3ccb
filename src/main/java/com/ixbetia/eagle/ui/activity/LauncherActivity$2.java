/*
 * Receives the result of the migration pipeline on an io thread. onNext reinitialises app data and
 * stores the migrated user on the activity. When that user has a token and a positive server id,
 * onNext also records a migration state for it and for its linked sub-users. onCompleted and
 * onError post the next step to the UI thread, because dialogs and navigation must run there.
 */
package com.ixbetia.eagle.ui.activity;

import android.database.Cursor;

import com.ixbetia.eagle.data.DBManager;
import com.ixbetia.eagle.data.dao.User;

import rx.Observer;

import unnamed.SwingDataManager;
import unnamed.UserColumns;
import unnamed.UserDbHelper;
import unnamed.Logger;

class LauncherActivity$2 implements Observer<User> {
    final LauncherActivity activity;
    
    LauncherActivity$2(LauncherActivity activity) {

        this.activity = activity;
    }
    
    public void onCompleted() {

        Logger.d(LauncherActivity.TAG, "startMigration onCompleted thread name=" + Thread.currentThread().getName());
        activity.runOnUiThread(new LauncherActivity$2$1(this));
    }
    
    public void onError(Throwable error) {

        Logger.d(LauncherActivity.TAG, "startMigration onError thread name=" + Thread.currentThread().getName());
        Logger.d(LauncherActivity.TAG, "onError  error = %s", error.getMessage());
        // The current user is cleared here on the io thread, before the retry popup is posted, so
        // the popup never follows a half-set current user.
        UserDbHelper.clearCurrentUser();
        activity.runOnUiThread(new LauncherActivity$2$2(this));
    }
    
    public void onNext(User user) {

        Logger.d(LauncherActivity.TAG, "startMigration onNext thread name=" + Thread.currentThread().getName());
        activity.initData();
        SwingDataManager.getInstance().reset();
        if (user == null) {

            Logger.d(LauncherActivity.TAG, "startMigration onNext old user = null");
        } else {

            Logger.d(LauncherActivity.TAG, "startMigration onNext old user s id= %d, auth = %s", user.getS_id(), user.getAuthentication_token() != null);
            activity.oldUser = user;
            // Only a user with both a token and a server id above zero is marked; a user whose id
            // was set to -1 is left unmarked and later gets the retry popup.
            if (activity.oldUser.getAuthentication_token() != null && activity.oldUser.getS_id().longValue() > 0L) {

                long masterUserId = activity.oldUser.getId().longValue();
                UserDbHelper.updateMigrationState(activity.oldUser, activity.oldUser.getId().longValue(), true);
                // Selects the sub-users linked to this master: role not 0, generated_id above zero
                // and master_user_id equal to the master's local id, oldest first. Each of them is
                // marked with false, the master with true.
                Cursor cur = DBManager.getInstance().getDatabase().query("users", UserColumns.projection, "role != 0 and generated_id > 0 and master_user_id = ? ", new String[] {String.valueOf(masterUserId)}, null, null, "_id asc");
                if (cur != null && cur.moveToFirst() && cur.getCount() > 0) {

                    do {

                        User subUser = UserDbHelper.fromCursor(cur);
                        UserDbHelper.updateMigrationState(subUser, subUser.getId().longValue(), false);
                    } while (cur.moveToNext());
                }
            }
        }
    }
}
