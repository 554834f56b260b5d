package com.draranex.usuario.aplicativo1.Login;

import android.content.Intent;
import android.widget.Toast;

import com.draranex.usuario.aplicativo1.Menu.menu_App;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Handles the outcome of mAuth.createUserWithEmailAndPassword. It holds the Register activity to reach its mAuth, to open
 * the menu and to show the failure toast.
 */
class RegisterResultListener implements OnCompleteListener {
  final Register register;
  RegisterResultListener(Register register) {this.register = register;}

  @Override
  public void onComplete(Task task){
    // On success the menu is opened and Register finishes, as Login does after signing in.
    if (task.isSuccessful()) {
      register.mAuth.getCurrentUser();
      register.startActivity(new Intent(register.getApplicationContext(), menu_App.class));
      register.finish();
    } else {
      Toast.makeText(register, "Authentication failed.",Toast.LENGTH_SHORT).show();
    }
  }

}
