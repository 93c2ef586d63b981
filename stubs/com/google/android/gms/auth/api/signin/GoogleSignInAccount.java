/* Stand-in for play-services-auth's GoogleSignInAccount: the signed-in account's getters the app reads. */
package com.google.android.gms.auth.api.signin;

import android.net.Uri;
import java.io.Serializable;

/**
 * Serializable here to travel as an intent extra; Google's account is Parcelable.
 */
public class GoogleSignInAccount implements Serializable {
    private final String id, idToken, email, displayName, photoUrl;

    public GoogleSignInAccount(String id, String idToken, String email, String displayName, String photoUrl) {
        this.id = id;
        this.idToken = idToken;
        this.email = email;
        this.displayName = displayName;
        this.photoUrl = photoUrl;
    }

    public String getId() { return id; }

    public String getIdToken() { return idToken; }

    public String getEmail() { return email; }

    public String getDisplayName() { return displayName; }

    public Uri getPhotoUrl() { return photoUrl == null ? null : Uri.parse(photoUrl); }
}
