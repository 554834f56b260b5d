// Stand-in for Firebase Auth's AuthResult (a sign-in service is not rebuilt): the result value of
// the sign-up and sign-in Tasks; the app reads none of it.
package com.google.firebase.auth;

public class AuthResult {

    AuthResult() {}
}
