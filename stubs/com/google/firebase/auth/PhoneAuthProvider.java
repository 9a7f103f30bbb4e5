// Stand-in for Firebase Auth's PhoneAuthProvider (see FirebaseAuth): verifyPhoneNumber makes a
// six-digit code for a number in international form (+ and 8 to 15 digits) and reports it sent;
// any other number fails with FirebaseAuthInvalidCredentialsException, as the real service does.
package com.google.firebase.auth;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.firebase.FirebaseException;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

public class PhoneAuthProvider {

    private static final PhoneAuthProvider INSTANCE = new PhoneAuthProvider();
    private static final SecureRandom RANDOM = new SecureRandom();

    /** verification id -> {phone number, code} */
    private static final Map<String, String[]> SENT = new HashMap<>();
    /** phone number -> last code sent to it */
    private static final Map<String, String> LAST_CODE = new HashMap<>();

    public static PhoneAuthProvider getInstance() {
        return INSTANCE;
    }

    /** The last code sent to this number (what the SMS would carry), or null. */
    public static synchronized String codeSentTo(String phoneNumber) {
        return LAST_CODE.get(phoneNumber);
    }

    public static PhoneAuthCredential getCredential(String verificationId, String code) {
        return new PhoneAuthCredential(verificationId, code);
    }

    static synchronized String phoneNumberFor(PhoneAuthCredential credential) {
        String[] sent = SENT.get(credential.verificationId);
        return sent != null && sent[1].equals(credential.smsCode) ? sent[0] : null;
    }

    public void verifyPhoneNumber(String phoneNumber, long timeout, TimeUnit unit, Activity activity,
                                  OnVerificationStateChangedCallbacks callbacks) {
        Handler handler = new Handler(Looper.getMainLooper());
        if (phoneNumber == null || !phoneNumber.matches("\\+\\d{8,15}")) {
            handler.post(() -> callbacks.onVerificationFailed(
                    new FirebaseAuthInvalidCredentialsException("The format of the phone number is incorrect.")));
            return;
        }
        String verificationId = UUID.randomUUID().toString();
        String code = String.format("%06d", RANDOM.nextInt(1_000_000));
        synchronized (PhoneAuthProvider.class) {
            SENT.put(verificationId, new String[]{phoneNumber, code});
            LAST_CODE.put(phoneNumber, code);
        }
        handler.post(() -> callbacks.onCodeSent(verificationId, new ForceResendingToken()));
    }

    /** A forced resend: a new code is sent, as with the first request. */
    public void verifyPhoneNumber(String phoneNumber, long timeout, TimeUnit unit, Activity activity,
                                  OnVerificationStateChangedCallbacks callbacks, ForceResendingToken token) {
        verifyPhoneNumber(phoneNumber, timeout, unit, activity, callbacks);
    }

    public static class ForceResendingToken {
        ForceResendingToken() {
        }
    }

    public abstract static class OnVerificationStateChangedCallbacks {
        public abstract void onVerificationCompleted(PhoneAuthCredential credential);

        public abstract void onVerificationFailed(FirebaseException e);

        public void onCodeSent(String verificationId, ForceResendingToken token) {
        }
    }
}
