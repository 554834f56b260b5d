// Stand-in for Firebase Auth's FirebaseUser (a sign-in service is not rebuilt): the signed-in user;
// the app only checks whether there is one.
package com.google.firebase.auth;

public class FirebaseUser {

    FirebaseUser() {}
}
