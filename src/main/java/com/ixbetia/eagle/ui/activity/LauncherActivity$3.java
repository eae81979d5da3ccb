/*
 * First step of the migration pipeline, run on an io thread. It renames the numeric user folders,
 * deletes the legacy pro package, then finds the user to migrate. A user with a token is sent to
 * the server to fetch its id. Any other user, or null when none is found, is emitted unchanged.
 */
package com.ixbetia.eagle.ui.activity;

import com.ixbetia.eagle.data.dao.User;
import com.ixbetia.eagle.net.request.GetIdRequest;

import rx.Observable;
import rx.functions.Func1;

import unnamed.ServerApi;
import unnamed.Logger;

class LauncherActivity$3 implements Func1<Integer, Observable<User>> {
    final LauncherActivity activity;
    
    LauncherActivity$3(LauncherActivity activity) {

        this.activity = activity;
    }
    
    public Observable<User> call(Integer param) {

        Logger.d(LauncherActivity.TAG, "flatMap thread name=" + Thread.currentThread().getName());
        activity.renameUserFolders();
        activity.clearLegacyProPackage();
        User migrationUser = activity.findMigrationUser();
        if (migrationUser == null) {

            // Emitting null still reaches the observer's onNext, which leaves oldUser null, so
            // onCompleted takes the no-user path.
            return Observable.just(null);
        }
        if (migrationUser.getAuthentication_token() != null) {

            return ServerApi.getInstance().getApi().getId(new GetIdRequest(migrationUser.getAuthentication_token())).flatMap(new LauncherActivity$3$1(this, migrationUser));
        } else {

            return Observable.just(migrationUser);
        }
    }
}
