/*
 * Checks the login and register screens against Firebase Auth through their own fields, buttons
 * and toasts. submit() fills in the e-mail and password, taps a button and returns the toast that
 * tap produced, and nextStarted() looks for a started intent on the screen's shadow first and then
 * through AppHost. The empty-field and failure cases expect no navigation and no current user. The
 * success cases expect menu_App to start and the screen to finish.
 */
package com.draranex.usuario.aplicativo1;

import static com.draranex.usuario.aplicativo1.AppHost.open;
import static com.draranex.usuario.aplicativo1.CoursesTest.assertStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.draranex.usuario.aplicativo1.Login.Login;
import com.draranex.usuario.aplicativo1.Login.Register;
import com.draranex.usuario.aplicativo1.Menu.menu_App;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.Before;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * Sign-in on the Firebase Auth stand-in, which keeps its accounts and its signed-in user in memory
 * for the process and has no sign-out: the tests run in name order, the signed-out cases first, and
 * each uses its own e-mails.
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class LoginTest {

    /**
     * Exact toast texts; assertEquals compares them character for character.
     */
    private static final String NO_EMAIL = "Insira um endereço de e-mail válido";
    private static final String NO_PASSWORD = "Insira uma senha válida";
    private static final String FAILED = "Authentication failed.";

    @Before
    public void setUp() {
        AppHost.start();
    }

    /**
     * Returns null only when neither the screen's shadow nor AppHost has a started intent, which
     * the no-navigation checks rely on.
     */
    private static Intent nextStarted(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        return intent != null ? intent : AppHost.nextStarted();
    }

    /** Types the pair into the screen's fields and taps its button; returns the latest toast. */
    private static String submit(Activity screen, int button, String email, String password) {
        ((EditText) screen.findViewById(R.id.email)).setText(email);
        ((EditText) screen.findViewById(R.id.password)).setText(password);
        // Clearing earlier toasts makes a null result mean this tap showed no toast at all.
        ShadowToast.reset();
        assertTrue(screen.findViewById(button).performClick());
        ShadowLooper.idleMainLooper();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void beforeSignIn_emptyEmailOrPasswordShowsItsMessageOnBothScreens() {
        // Login must resolve through the package manager, meaning the manifest declares it.
        assertNotNull(RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(new Intent(RuntimeEnvironment.getApplication(), Login.class), 0));
        Login login = open(Login.class);
        Register register = open(Register.class);
        for (Activity screen : new Activity[]{login, register}) {
            // Each screen has its own submit button id.
            int button = screen == login ? R.id.btn_login : R.id.btn_reg;
            String name = screen.getClass().getSimpleName();
            assertEquals(name, NO_EMAIL, submit(screen, button, "", "segredo"));
            // A valid-looking e-mail with an empty password must give the password message, while
            // an empty e-mail with a password gives the e-mail one.
            assertEquals(name, NO_PASSWORD, submit(screen, button, "vazio@teste.example", ""));
            assertNull(name, nextStarted(screen));
        }
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
    }

    @Test
    public void beforeSignIn_wrongPairOrTakenEmailShowsAuthenticationFailed() {
        Register register = open(Register.class);
        // A fresh pair registers with no toast and opens the menu; registering the same e-mail
        // again with another password must then fail.
        assertNull(submit(register, R.id.btn_reg, "errada@teste.example", "certa1"));
        assertStarted(register, menu_App.class);
        assertEquals(FAILED, submit(register, R.id.btn_reg, "errada@teste.example", "outra2"));

        Login login = open(Login.class);
        // Both a wrong password for an existing e-mail and a never-registered e-mail must fail,
        // with no navigation.
        assertEquals(FAILED, submit(login, R.id.btn_login, "errada@teste.example", "outra2"));
        assertEquals(FAILED, submit(login, R.id.btn_login, "ninguem@teste.example", "certa1"));
        assertNull(nextStarted(login));
        assertFalse(login.isFinishing());
        // The current user is expected to stay null even after the successful registration above.
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
    }

    @Test
    public void signIn_registeringOpensTheMenuAndSigningInShowsLogadoAndOpensIt() {
        Login login = open(Login.class);
        // The login screen's register button starts Register, which AppHost.follow hands back for
        // the next steps.
        assertTrue(login.findViewById(R.id.btn_register).performClick());
        Register register = AppHost.follow(login, Register.class);

        assertNull(submit(register, R.id.btn_reg, "nova@teste.example", "senha123"));
        assertStarted(register, menu_App.class);
        assertTrue(register.isFinishing());

        // The pair just registered signs in with the toast "Logado" and opens the menu.
        assertEquals("Logado", submit(login, R.id.btn_login, "nova@teste.example", "senha123"));
        assertStarted(login, menu_App.class);
        assertTrue(login.isFinishing());
        assertNotNull(FirebaseAuth.getInstance().getCurrentUser());
    }

    @Test
    public void signedIn_startingEitherScreenGoesStraightToTheMenu() {
        // The account is made and signed in directly through FirebaseAuth, with no screen
        // involved.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("ja@teste.example", "senha456");
        FirebaseAuth.getInstance().signInWithEmailAndPassword("ja@teste.example", "senha456");
        assertNotNull(FirebaseAuth.getInstance().getCurrentUser());
        // With a user signed in, each screen must start the menu and finish as soon as it opens.
        for (Class<? extends Activity> type : List.of(Login.class, Register.class)) {
            Activity screen = open(type);
            assertStarted(screen, menu_App.class);
            assertTrue(type.getSimpleName(), screen.isFinishing());
        }
    }
}
