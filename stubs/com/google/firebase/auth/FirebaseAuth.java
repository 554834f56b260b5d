// Stand-in for Firebase Auth's FirebaseAuth (a sign-in service is not rebuilt): accounts are kept in
// memory for the process. createUserWithEmailAndPassword registers an email and password (fails for
// one already registered); signInWithEmailAndPassword succeeds only for a registered pair and makes
// it the current user; getCurrentUser is that user or null. Results are real play-services Tasks.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

public class FirebaseAuth {

    private static final FirebaseAuth instance = new FirebaseAuth();

    private final Map<String, String> passwords = new HashMap<>();
    private FirebaseUser currentUser;

    private FirebaseAuth() {}

    public static FirebaseAuth getInstance() {
        return instance;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        if (passwords.containsKey(email)) {
            return Tasks.forException(new Exception("Authentication failed."));
        }
        passwords.put(email, password);
        return Tasks.forResult(new AuthResult());
    }

    public Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        if (!password.equals(passwords.get(email))) {
            return Tasks.forException(new Exception("Authentication failed."));
        }
        currentUser = new FirebaseUser();
        return Tasks.forResult(new AuthResult());
    }
}
