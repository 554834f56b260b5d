/*
 * Empty activity class; it adds nothing to AppCompatActivity's behaviour.
 */
package com.draranex.usuario.aplicativo1.Biblio;

import androidx.appcompat.app.AppCompatActivity;

public class listaFolder extends AppCompatActivity {
}
