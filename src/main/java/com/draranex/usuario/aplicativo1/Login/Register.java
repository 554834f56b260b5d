/*
 * Sign-up screen that creates an account from an email and password. attemptRegister rejects empty
 * fields, then hands the request to mAuth.createUserWithEmailAndPassword. RegisterResultListener
 * receives the result and either opens menu_App or shows a failure toast. onStart sends a user who
 * is already signed in straight to the menu.
 */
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.auth.FirebaseAuth;

public class Register extends AppCompatActivity
{

    TextInputEditText email, password;
    Button btn_reg;
    FirebaseAuth mAuth;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tela_register);

        mAuth=FirebaseAuth.getInstance();
        email=findViewById(R.id.email);
        password=findViewById(R.id.password);
        btn_reg=findViewById(R.id.btn_reg);

        btn_reg.setOnClickListener(v -> attemptRegister(v));
    }

    @Override
    public void onStart()
    {
        super.onStart();
        // If mAuth.getCurrentUser() is non-null on start, go to the menu and finish so this screen is not left
        // on the back stack.
        if (mAuth.getCurrentUser()!=null){
            startActivity(new Intent(getApplicationContext(), menu_App.class));
            finish();
        }
    }

    private void attemptRegister(View ignoredView)
    {
        String email1 = String.valueOf(email.getText());
        String password1 = String.valueOf(password.getText());

        // Only empty text is rejected here; whitespace-only or malformed input is left for the
        // auth call to refuse.
        if (TextUtils.isEmpty(email1)){
            Toast.makeText(this,"Insira um endereço de e-mail válido",Toast.LENGTH_SHORT ).show();
            return;
        }
        if (TextUtils.isEmpty(password1)){
            Toast.makeText(this,"Insira uma senha válida",Toast.LENGTH_SHORT ).show();
            return;
        }

        // Passing this activity scopes the listener to it, so the Tasks API removes the listener
        // when the activity stops and no result is delivered to a stopped screen.
        mAuth.createUserWithEmailAndPassword(email1,password1).addOnCompleteListener(this, new RegisterResultListener(this));
    }
}
