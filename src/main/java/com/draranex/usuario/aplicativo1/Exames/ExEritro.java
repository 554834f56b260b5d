/*
 * Shows the erythrogram reference page with four collapsible sections: red cell count, hemoglobin,
 * hematocrit and erythrocyte indices, filled from the EG_1 to EG_4 strings. onCreate sets the
 * header texts and builds each section from the same fragmento_aba_retr layout. It stores each
 * section's toggle and body in fields, wires the open and close listeners, and attaches all four
 * to criar_aba. The bibliography, back button, orientation toggle and, last, the native ad follow.
 * Each section keeps its own toggle state, so any number can be open at once. Back, from the
 * on-screen button or the system key, opens Lista_Exame and finishes this activity.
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

public class ExEritro extends AppCompatActivity {
	/**
	 * Each frame field and its toggle are assigned in onCreate before their listeners are set. The
	 * anonymous listeners read these fields when they fire.
	 */
	private LinearLayout resultFrame, hemoglobinFrame, hematocritFrame, erythrocyteIndicesFrame;
	/**
	 * A checked toggle means its matching frame is VISIBLE and an unchecked one means GONE; the
	 * two listeners of each section keep them in step.
	 */
	private ToggleButton resultToggle, hemoglobinToggle, hematocritToggle, erythrocyteIndicesToggle;
	
	/**
	 * Attaches the ad frame to criar_aba immediately and fills it later, so it sits after the four
	 * sections that onCreate attached before calling this.
	 */
	public void addNativeAd() {
		final LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		Objects.requireNonNull(inflater);
		final LinearLayout mAdView = (LinearLayout) inflater.inflate(R.layout.native_ad_m, null); final LinearLayout ctlAd = findViewById(R.id.criar_aba); ctlAd.addView(mAdView);
		MobileAds.initialize(this);
		// A load failure hides the template inside the ad frame, and a success passes the ad to
		// populateNativeAd with that frame.
		AdLoader adLoader = new AdLoader.Builder(this,getString(R.string.nativeUnit)).forNativeAd(unifiedNativeAd -> populateNativeAd(mAdView, unifiedNativeAd)).withAdListener(new AdListener() { @Override public void onAdFailedToLoad(LoadAdError adError) { TemplateView template = mAdView.findViewById(R.id.my_template); template.setVisibility(View.GONE);}}).build();
		adLoader.loadAd(new AdRequest.Builder().build());
	}
	private static void populateNativeAd(LinearLayout ctlAd, NativeAd nativeAd) {
		// The white background style is set first, so it is in effect when the template binds the
		// ad.
		NativeTemplateStyle styles = new NativeTemplateStyle.Builder().withMainBackgroundColor(new ColorDrawable(Color.WHITE)).build(); TemplateView template = ctlAd.findViewById(R.id.my_template); template.setStyles(styles); template.setNativeAd(nativeAd);
	}
	//BackButton NavigateItem
	@Override
	public void onBackPressed() {
		// Starts Lista_Exame as a new activity, then finishes this one.
		Intent intent = new Intent(this, Lista_Exame.class);	startActivity(intent);
		// Must follow startActivity so the slide animations apply to the switch to Lista_Exame.
		overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
		// Finishing removes this instance from the back stack, so going back from the list does
		// not reopen it.
		finish();
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) { super.onCreate(savedInstanceState);
		// Must precede every findViewById below, which all search this layout.
		setContentView(R.layout.tela_conteudo_html);
		// MetaData SetTextView
		TextView mTitulo = findViewById(R.id.titulo); mTitulo.setText("Eritrograma");
		TextView mAutor = findViewById(R.id.autor); mAutor.setText("Autor: Renato Alves");
		TextView mData = findViewById(R.id.data); mData.setText("Mai. 03, 2021");
		TextView mConteudo = findViewById(R.id.citacao); mConteudo.setText("O Eritrograma é a parte do hemograma que avalia os eritrócitos, também chamados de hemácias. Nesta análise são verificados seu tamanho, formato, intensidade de cor, e quantidade de hemoglobina que cada eritrócito possui.");
		// SetTabsViews
		final LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE); Objects.requireNonNull(inflater);
		// The four sections are built the same way from one layout, differing only in title, text
		// resource and field pair. A null parent drops the root's XML layout_ attributes, and
		// addView later applies the container's defaults.
		final LinearLayout mAbFrame0 = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);
		TextView mTitulo0 = mAbFrame0.findViewById(R.id.titu_aba); mTitulo0.setText("Contagem de Hemácias");
		TextView mConteudo0 = mAbFrame0.findViewById(R.id.texto_html);
		// API 24 and newer use the compact flag; older devices use the single-argument call.
		mConteudo0.setText(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Html.fromHtml(getString(R.string.EG_1), FROM_HTML_MODE_COMPACT) : Html.fromHtml(getString(R.string.EG_1)));
		// The body starts hidden so the section opens collapsed.
		resultToggle = mAbFrame0.findViewById(R.id.botao_aba); resultFrame = mAbFrame0.findViewById(R.id.frame_aba); resultFrame.setVisibility(View.GONE);
		resultToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) { resultFrame.setVisibility(isChecked ? View.VISIBLE : View.GONE); }});
		// Tapping an open body unchecks its toggle, and the toggle's listener then sets the body
		// GONE. A GONE body takes no clicks, so this never fires while the section is closed.
		resultFrame.setOnClickListener(new View.OnClickListener() { public void onClick(View v) { resultToggle.setChecked(false); }});
		// This block and the next two repeat the count section's steps with their own title, text
		// resource and fields. One section's listeners never touch another section's views.
		final LinearLayout mAbFrame1 = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);
		TextView mTitulo1 = mAbFrame1.findViewById(R.id.titu_aba); mTitulo1.setText("Hemoglobina (Hb)");
		TextView mConteudo1 = mAbFrame1.findViewById(R.id.texto_html);
		mConteudo1.setText(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Html.fromHtml(getString(R.string.EG_2), FROM_HTML_MODE_COMPACT) : Html.fromHtml(getString(R.string.EG_2)));
		hemoglobinToggle = mAbFrame1.findViewById(R.id.botao_aba); hemoglobinFrame = mAbFrame1.findViewById(R.id.frame_aba); hemoglobinFrame.setVisibility(View.GONE);
		hemoglobinToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) { hemoglobinFrame.setVisibility(isChecked ? View.VISIBLE : View.GONE); }});
		hemoglobinFrame.setOnClickListener(new View.OnClickListener() { public void onClick(View v) { hemoglobinToggle.setChecked(false); }});
		final LinearLayout mAbFrame2 = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);
		TextView mTitulo2 = mAbFrame2.findViewById(R.id.titu_aba); mTitulo2.setText("Hematócrito (Hct)");
		TextView mConteudo2 = mAbFrame2.findViewById(R.id.texto_html);
		mConteudo2.setText(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Html.fromHtml(getString(R.string.EG_3), FROM_HTML_MODE_COMPACT) : Html.fromHtml(getString(R.string.EG_3)));
		hematocritToggle = mAbFrame2.findViewById(R.id.botao_aba); hematocritFrame = mAbFrame2.findViewById(R.id.frame_aba); hematocritFrame.setVisibility(View.GONE);
		hematocritToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) { hematocritFrame.setVisibility(isChecked ? View.VISIBLE : View.GONE); }});
		hematocritFrame.setOnClickListener(new View.OnClickListener() { public void onClick(View v) { hematocritToggle.setChecked(false); }});
		final LinearLayout mAbFrame3 = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);
		TextView mTitulo3 = mAbFrame3.findViewById(R.id.titu_aba); mTitulo3.setText("Índices Eritrocitários");
		TextView mConteudo3 = mAbFrame3.findViewById(R.id.texto_html);
		mConteudo3.setText(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Html.fromHtml(getString(R.string.EG_4), FROM_HTML_MODE_COMPACT) : Html.fromHtml(getString(R.string.EG_4)));
		erythrocyteIndicesToggle = mAbFrame3.findViewById(R.id.botao_aba); erythrocyteIndicesFrame = mAbFrame3.findViewById(R.id.frame_aba); erythrocyteIndicesFrame.setVisibility(View.GONE);
		erythrocyteIndicesToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) { erythrocyteIndicesFrame.setVisibility(isChecked ? View.VISIBLE : View.GONE); }});
		erythrocyteIndicesFrame.setOnClickListener(new View.OnClickListener() { public void onClick(View v) { erythrocyteIndicesToggle.setChecked(false); }});
		final LinearLayout ctlAbas = findViewById(R.id.criar_aba);
		// The attach order sets the display order: count, hemoglobin, hematocrit, indices. The ad
		// is appended after them at the end of onCreate.
		ctlAbas.addView(mAbFrame0); ctlAbas.addView(mAbFrame1); ctlAbas.addView(mAbFrame2); ctlAbas.addView(mAbFrame3);
		// Bibliografia
		TextView mCitacao = findViewById(R.id.bibliografia); mCitacao.setText("Bibliografia:\nPAGANA, K. D.; PAGANA, T. J. Guia de Exames Laboratoriais & de imagem para a enfermagem. 11ºed. Rio de Janeiro: Elsevier, 2015.\n\nFISHBACH, F.; DUNNING, M. B. Exames Laboratoriais e Diagnósticos em Enfermagem. 9ºed. Rio de Janeiro: Guanabara Koogan, 2016.\n");
		// BackButton
		ImageButton mBackButton = findViewById(R.id.voltar); mBackButton.setOnClickListener(view -> goBack(view));
		// GetPreference
		final SharedPreferences sharedPref = getSharedPreferences("MODE", Context.MODE_PRIVATE); boolean darkModeChecked = sharedPref.getBoolean("darkMode", false);
		// FlipButton
		final ToggleButton mFlipToggle = findViewById(R.id.flip); mFlipToggle.setBackgroundResource(darkModeChecked ? R.drawable.vetor_flip_dark : R.drawable.vetor_flip);
		// A checked toggle requests landscape and an unchecked one requests portrait. The
		// dark-mode flag, false when never stored, only chooses the icon.
		mFlipToggle.setOnCheckedChangeListener((view, isChecked) -> setLandscape(view, isChecked));
		// SetDefaultAd
		addNativeAd();
	}
	/**
	 * Routes the on-screen back button through onBackPressed, so both exits open Lista_Exame the
	 * same way.
	 */
	private void goBack(View v) {
		onBackPressed();
	}
	/**
	 * Only the toggle state matters here: checked asks for landscape and unchecked asks for
	 * portrait.
	 */
	private void setLandscape(CompoundButton buttonView, boolean isChecked) {
		this.setRequestedOrientation(isChecked ? SCREEN_ORIENTATION_LANDSCAPE : SCREEN_ORIENTATION_PORTRAIT);
	}
}
