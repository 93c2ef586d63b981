/*
 * Stand-in for play-services-auth's GoogleSignIn: the client, and the account that the hub stand-in's result
 * carries (a failed task with SIGN_IN_CANCELLED when it carries none).
 */
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

public final class GoogleSignIn {
    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        // Options are ignored; with Google, the ID token and email come only if requested.
        return new GoogleSignInClient(context);
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        Object account = data == null ? null : data.getSerializableExtra(SignInHubActivity.EXTRA_ACCOUNT);
        return account == null ? new Task<>(null, new ApiException(12501)) : new Task<>((GoogleSignInAccount) account, null);
    }
}
