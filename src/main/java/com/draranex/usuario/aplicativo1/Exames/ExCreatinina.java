/*
 * Shows the blood creatinine reference page. onCreate fills the shared layout's header texts,
 * builds the Resultados and Interpretação sections from the CS_1 and CS_2 strings, and attaches
 * both to criar_aba. It then sets up the bibliography, the back button and the orientation toggle,
 * and appends a native ad last. Each section's toggle shows or hides its HTML body, and tapping
 * the open body unchecks the toggle to close it. The section views are kept in fields, so the
 * listeners can reach them after onCreate returns, whether they are anonymous classes or private
 * methods.
 */
package com.draranex.usuario.aplicativo1.Exames;

import static android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
import static android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
import static android.text.Html.FROM_HTML_MODE_COMPACT;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.app.AppCompatActivity;

import com.draranex.usuario.aplicativo1.Lista.Lista_Exame;
import com.draranex.usuario.aplicativo1.R;
import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.Objects;

public class ExCreatinina extends AppCompatActivity {
	/**
	 * These fields are set once in onCreate before any listener is registered, so the handlers
	 * that read them never see null.
	 */
	private LinearLayout resultFrame, interpretationFrame;
	private ToggleButton resultToggle, interpretationToggle;

	/**
	 * Called at the very end of onCreate, so the ad frame lands below both sections in criar_aba.
	 */
	public void addNativeAd() {
		final LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		Objects.requireNonNull(inflater);
		final LinearLayout mAdView = (LinearLayout) inflater.inflate(R.layout.native_ad_m, null); final LinearLayout ctlAd = findViewById(R.id.criar_aba); ctlAd.addView(mAdView);
		MobileAds.initialize(this);
		// A failed load hides only the template view, while a loaded ad goes to populateNativeAd
		// with the same frame.
		AdLoader adLoader = new AdLoader.Builder(this,getString(R.string.nativeUnit)).forNativeAd(unifiedNativeAd -> populateNativeAd(mAdView, unifiedNativeAd)).withAdListener(new AdListener() { @Override public void onAdFailedToLoad(LoadAdError adError) { TemplateView template = mAdView.findViewById(R.id.my_template); template.setVisibility(View.GONE);}}).build();
		adLoader.loadAd(new AdRequest.Builder().build());
	}
	private static void populateNativeAd(LinearLayout ctlAd, NativeAd nativeAd) {
		// The style is applied before the ad so the white background is in place when the template
		// binds it.
		NativeTemplateStyle styles = new NativeTemplateStyle.Builder().withMainBackgroundColor(new ColorDrawable(Color.WHITE)).build(); TemplateView template = ctlAd.findViewById(R.id.my_template); template.setStyles(styles); template.setNativeAd(nativeAd);
	}
	/**
	 * Reads the field rather than a captured local. True shows the frame and false makes it GONE.
	 */
	private void setInterpretationFrameVisible(CompoundButton buttonView, boolean isChecked) {
		interpretationFrame.setVisibility(isChecked ? View.VISIBLE : View.GONE);
	}
	/**
	 * Unchecking calls setInterpretationFrameVisible with false, which hides the frame. A GONE
	 * frame takes no clicks, so this runs only while the section is open.
	 */
	private void uncheckInterpretationToggle(View v) {
		interpretationToggle.setChecked(false);
	}
	//BackButton NavigateItem
	@Override
	public void onBackPressed() {
		// Starts Lista_Exame as a new activity, then finishes this one.
		Intent intent = new Intent(this, Lista_Exame.class);	startActivity(intent);
		// Placed after startActivity so the slide-in-left and slide-out-right animations apply to
		// this switch.
		overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
		finish();
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) { super.onCreate(savedInstanceState);
		// Must come before every findViewById below, since they all search this layout.
		setContentView(R.layout.tela_conteudo_html);
		// MetaData SetTextView
		TextView mTitulo = findViewById(R.id.titulo); mTitulo.setText("Creatinina Sanguínea");
		TextView mAutor = findViewById(R.id.autor); mAutor.setText("Autor: Renato Alves");
		TextView mData = findViewById(R.id.data); mData.setText("Mai. 02, 2021");
		TextView mConteudo = findViewById(R.id.citacao); mConteudo.setText("O exame de creatinina é usado para avaliar a função dos rins. A creatinina é um resíduo produzido pela quebra de uma proteína chamada creatina fosfato. Em níveis elevados, a creatinina pode indicar condições como insuficiência renal, infecção nos rins e desidratação.");
		// SetTabsViews
		final LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE); Objects.requireNonNull(inflater);
		// Both frames are built completely before either is attached. With a null parent, the
		// root's XML layout_ attributes are dropped and addView later applies the container's
		// defaults.
		final LinearLayout mAbFrame0 = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);
		TextView mTitulo0 = mAbFrame0.findViewById(R.id.titu_aba); mTitulo0.setText("Resultados");
		TextView mConteudo0 = mAbFrame0.findViewById(R.id.texto_html);
		// API 24 and later use the compact HTML mode; older versions fall back to the one-argument
		// fromHtml.
		mConteudo0.setText(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Html.fromHtml(getString(R.string.CS_1), FROM_HTML_MODE_COMPACT) : Html.fromHtml(getString(R.string.CS_1)));
		// Hidden at the start so the section opens collapsed.
		resultToggle = mAbFrame0.findViewById(R.id.botao_aba); resultFrame = mAbFrame0.findViewById(R.id.frame_aba); resultFrame.setVisibility(View.GONE);
		resultToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) { resultFrame.setVisibility(isChecked ? View.VISIBLE : View.GONE); }});
		// Tapping the open body unchecks the toggle, and the toggle's listener then hides the
		// body. setChecked(false) fires that listener only when the state actually changes.
		resultFrame.setOnClickListener(new View.OnClickListener() { public void onClick(View v) { resultToggle.setChecked(false); }});
		final LinearLayout mAbFrame1 = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);
		TextView mTitulo1 = mAbFrame1.findViewById(R.id.titu_aba); mTitulo1.setText("Interpretação");
		TextView mConteudo1 = mAbFrame1.findViewById(R.id.texto_html);
		mConteudo1.setText(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Html.fromHtml(getString(R.string.CS_2), FROM_HTML_MODE_COMPACT) : Html.fromHtml(getString(R.string.CS_2)));
		interpretationToggle = mAbFrame1.findViewById(R.id.botao_aba); interpretationFrame = mAbFrame1.findViewById(R.id.frame_aba); interpretationFrame.setVisibility(View.GONE);
		// Gives the interpretation section the same open and close behaviour as the results
		// section, using lambdas that call private methods on the fields.
		interpretationToggle.setOnCheckedChangeListener((view, isChecked) -> setInterpretationFrameVisible(view, isChecked)); interpretationFrame.setOnClickListener(view -> uncheckInterpretationToggle(view));
		final LinearLayout ctlAbas = findViewById(R.id.criar_aba);
		// The attach order sets the display order: results first, then interpretation. The ad is
		// appended after both at the end of onCreate.
		ctlAbas.addView(mAbFrame0); ctlAbas.addView(mAbFrame1);
		// Bibliografia
		TextView mCitacao = findViewById(R.id.bibliografia); mCitacao.setText("Bibliografia:\nPAGANA, K. D.; PAGANA, T. J. Guia de Exames Laboratoriais & de imagem para a enfermagem. 11ºed. Rio de Janeiro: Elsevier, 2015.\n\nFISHBACH, F.; DUNNING, M. B. Exames Laboratoriais e Diagnósticos em Enfermagem. 9ºed. Rio de Janeiro: Guanabara Koogan, 2016.\n");
		// BackButton
		ImageButton mBackButton = findViewById(R.id.voltar); mBackButton.setOnClickListener(view -> goBack(view));
		// GetPreference
		final SharedPreferences sharedPref = getSharedPreferences("MODE", Context.MODE_PRIVATE); boolean darkModeChecked = sharedPref.getBoolean("darkMode", false);
		// FlipButton
		final ToggleButton mFlipToggle = findViewById(R.id.flip); mFlipToggle.setBackgroundResource(darkModeChecked ? R.drawable.vetor_flip_dark : R.drawable.vetor_flip);
		// A checked toggle requests landscape and an unchecked one requests portrait. The
		// dark-mode flag, false when never stored, only picks the icon drawable.
		mFlipToggle.setOnCheckedChangeListener((view, isChecked) -> setLandscape(view, isChecked));
		// SetDefaultAd
		addNativeAd();
	}
	/**
	 * Routes the on-screen back button through onBackPressed, so it matches the system back key.
	 */
	private void goBack(View v) {
		onBackPressed();
	}
	private void setLandscape(CompoundButton buttonView, boolean isChecked) {
		this.setRequestedOrientation(isChecked ? SCREEN_ORIENTATION_LANDSCAPE : SCREEN_ORIENTATION_PORTRAIT);
	}
}
