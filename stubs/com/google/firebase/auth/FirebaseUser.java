// Stand-in for Firebase Auth's FirebaseUser (see FirebaseAuth), Parcelable as the real one.
package com.google.firebase.auth;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Holds only uid and phone number; the real, abstract FirebaseUser also gives email, display name
 * and more.
 */
public class FirebaseUser implements Parcelable {
    private final String uid;
    private final String phoneNumber;

    FirebaseUser(String uid, String phoneNumber) {
        this.uid = uid;
        this.phoneNumber = phoneNumber;
    }

    public String getUid() {
        return uid;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uid);
        dest.writeString(phoneNumber);
    }

    public static final Creator<FirebaseUser> CREATOR = new Creator<FirebaseUser>() {
        @Override
        public FirebaseUser createFromParcel(Parcel in) {
            return new FirebaseUser(in.readString(), in.readString());
        }

        @Override
        public FirebaseUser[] newArray(int size) {
            return new FirebaseUser[size];
        }
    };
}
