// Stand-in for Firebase Auth (not served): a local sign-in service for phone numbers. No SMS
// exists here, so PhoneAuthProvider keeps each code it "sends" where a test can read it
// (PhoneAuthProvider.codeSentTo). A credential whose code matches signs its number in; the user's
// uid is "uid" followed by the number's digits, the same on every run.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseAuth {

    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public Task<AuthResult> signInWithCredential(PhoneAuthCredential credential) {
        String phoneNumber = PhoneAuthProvider.phoneNumberFor(credential);
        if (phoneNumber == null) {
            return Tasks.forException(new FirebaseAuthInvalidCredentialsException(
                    "The verification code is invalid."));
        }
        FirebaseUser user = new FirebaseUser("uid" + phoneNumber.replaceAll("\\D", ""), phoneNumber);
        return Tasks.forResult(() -> user);
    }
}
