/* Stand-in for Google Sign-In's hub activity (play-services-auth): sign-in is not rebuilt here. */
package com.google.android.gms.auth.api.signin.internal;

import android.app.Activity;

public class SignInHubActivity extends Activity {
}
