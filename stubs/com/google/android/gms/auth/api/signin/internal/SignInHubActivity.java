/*
 * Stand-in for Google Sign-In's hub activity (play-services-auth), the activity behind
 * GoogleSignInClient.getSignInIntent(). It answers at once: while the system property
 * pixelweaponmerge.googleAccount holds an account ("id|email|display name|photo url", the later fields optional)
 * it signs that account in, otherwise the sign-in is cancelled.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public class SignInHubActivity extends Activity {
    public static final String ACCOUNT_PROPERTY = "pixelweaponmerge.googleAccount";
    public static final String EXTRA_ACCOUNT = "googleSignInAccount";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String account = System.getProperty(ACCOUNT_PROPERTY);
        if (account == null || account.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            String[] f = (account + "|||").split("\\|", -1);
            // The ID token is the id with a prefix, not a signed token as Google issues.
            setResult(RESULT_OK, new Intent().putExtra(EXTRA_ACCOUNT,
                    new GoogleSignInAccount(f[0], "token-" + f[0], f[1], f[2], f[3].isEmpty() ? null : f[3])));
        }
        finish();
    }
}
