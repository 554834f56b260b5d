package com.draranex.usuario.aplicativo1.Login;

import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Handles the outcome of mAuth.createUserWithEmailAndPassword. It holds the Register activity to reach its mAuth and to show
 * the failure toast.
 */
class RegisterResultListener implements OnCompleteListener {
  final Register register;
  RegisterResultListener(Register register) {this.register = register;}

  @Override
  public void onComplete(Task task){
    // On success this only calls mAuth.getCurrentUser(), and no screen change is made here.
    if (task.isSuccessful()) {
      register.mAuth.getCurrentUser();
    } else {
      Toast.makeText(register, "Authentication failed.",Toast.LENGTH_SHORT).show();
    }
  }

}
