/*
 * Maps the server's id reply onto the user being migrated. It stores the returned server id on
 * that user and emits the same user as a single-item Observable.
 */
package com.ixbetia.eagle.ui.activity;

import com.ixbetia.eagle.data.dao.User;
import com.ixbetia.eagle.net.response.GetIdResponse;

import rx.Observable;
import rx.functions.Func1;

import unnamed.Logger;

class LauncherActivity$3$1 implements Func1<GetIdResponse, Observable<User>> {
    final LauncherActivity$3 mapper;
    final User migrationUser;
    
    LauncherActivity$3$1(LauncherActivity$3 mapper, User user) {

        this.mapper = mapper;
        migrationUser = user;
    }
    
    public Observable<User> call(GetIdResponse response) {

        Logger.d(LauncherActivity.TAG, "getId flatMap thread name=" + Thread.currentThread().getName());
        // Success needs a non-null reply, status 200 and a user inside it. For example, a 200
        // reply with no user falls through to the last branch, the id becomes -1, and the launcher
        // then treats it as needing a retry.
        if (response != null && response.getStatus() == 200 && response.getUser() != null) {

            Logger.d(LauncherActivity.TAG, "GetIdResponse = %s", response.toString());
            Logger.d(LauncherActivity.TAG, "set s id = %d", response.getUser().getId());
            migrationUser.setS_id(response.getUser().getId());
        } else
        if (response != null && response.getStatus() != 200) {

            Logger.d(LauncherActivity.TAG, "GetIdResponse = %s", response.toString());
            migrationUser.setS_id(-1L);
        } else
        {
            migrationUser.setS_id(-1L);
        }
        return Observable.just(migrationUser);
    }
}
