package com.draranex.usuario.aplicativo1.Login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.draranex.usuario.aplicativo1.Menu.menu_App;
import com.draranex.usuario.aplicativo1.R;
import com.google.android.gms.tasks.Task;
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.auth.FirebaseAuth;

/**
 * Entry screen for email and password sign-in. It skips itself when mAuth.getCurrentUser() already returns a
 * value.
 */
public class Login extends AppCompatActivity
{

    Button btn_login,btn_register;
    TextInputEditText email, password;
    FirebaseAuth mAuth;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
       setContentView(R.layout.tela_login);
        mAuth=FirebaseAuth.getInstance();
        email=findViewById(R.id.email);
        password=findViewById(R.id.password);
        btn_login=findViewById(R.id.btn_login);
        btn_register=findViewById(R.id.btn_register);

        btn_register.setOnClickListener(v -> onRegisterClick(v));
        btn_login.setOnClickListener(v -> attemptLogin(v));
    }

    @Override
    public void onStart()
    {

        super.onStart();
        // This runs on every start, including the return from Register. A non-null mAuth.getCurrentUser() goes
        // straight to the menu, and finish() keeps Login off the back stack.
        if (mAuth.getCurrentUser()!=null)
        {
            startActivity(new Intent(getApplicationContext(), menu_App.class));
            finish();
        }
    }

    private void onRegisterClick(View v)
    {
        startActivity(new Intent(getApplicationContext(), Register.class));
    }

    private void attemptLogin(View v)
    {
        String email1=String.valueOf(email.getText());
        String password1=String.valueOf(password.getText());

        // Only empty text is rejected here. Whitespace or malformed addresses still reach mAuth.signInWithEmailAndPassword.
        if (TextUtils.isEmpty(email1)){
            Toast.makeText(this,"Insira um endereço de e-mail válido",Toast.LENGTH_SHORT ).show();
            return;
        }
        if (TextUtils.isEmpty(password1)){
            Toast.makeText(this,"Insira uma senha válida",Toast.LENGTH_SHORT ).show();
            return;
        }

        // Passing the activity ties the listener to its lifecycle, so the callback is dropped once
        // the activity stops.
        mAuth.signInWithEmailAndPassword(email1, password1)
                .addOnCompleteListener(this, task -> onLoginComplete(task));
    }

    /**
     * On success, finish() removes Login so Back from the menu does not return here. On failure
     * the user stays with the fields still filled.
     */
    private void onLoginComplete(Task task)
    {
        if (task.isSuccessful())
        {
            Toast.makeText(this,"Logado",Toast.LENGTH_SHORT).show();
            startActivity(new Intent(getApplicationContext(), menu_App.class));
            finish();
        } else
        {
            Toast.makeText(Login.this,"Authentication failed.",Toast.LENGTH_SHORT).show();
        }
    }

}
