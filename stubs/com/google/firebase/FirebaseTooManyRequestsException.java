// Stand-in for com.google.firebase.FirebaseTooManyRequestsException (see auth.FirebaseAuth).
package com.google.firebase;

public class FirebaseTooManyRequestsException extends FirebaseException {
    public FirebaseTooManyRequestsException(String message) {
        super(message);
    }
}
