/* Stand-in for play-services-auth's GoogleSignInOptions: the default options only. */
package com.google.android.gms.auth.api.signin;

/**
 * No Builder here, unlike Google's options.
 */
public class GoogleSignInOptions {
    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions();
}
