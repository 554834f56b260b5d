/*
 * Shows one reference page about the CPK lab exam. onCreate fills the header texts of the shared
 * tela_conteudo_html layout, then appends two collapsible sections and a native ad into the
 * criar_aba container, in that order. Each section is a copy of fragmento_aba_retr: its toggle
 * shows or hides an HTML body, and tapping the open body unchecks the toggle so the section closes
 * again. A flip toggle switches the requested orientation between landscape and portrait. Both the
 * on-screen back button and the system back key open Lista_Exame and finish this activity.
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

public class ExCPK extends AppCompatActivity {
	/**
	 * Holds the criar_aba container. Each tab method looks it up again and reassigns it before
	 * appending its own frame, so it always ends up pointing at the same view.
	 */
	private LinearLayout tabContainer;

	/**
	 * Attaches the ad frame to criar_aba at once and fills it only when the ad arrives. Its
	 * position therefore follows whatever was added earlier; onCreate calls this after both tabs,
	 * so the ad sits below them.
	 */
	public void addNativeAd() {
		final LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		Objects.requireNonNull(inflater);
		final LinearLayout mAdView = (LinearLayout) inflater.inflate(R.layout.native_ad_m, null); final LinearLayout ctlAd = findViewById(R.id.criar_aba); ctlAd.addView(mAdView);
		MobileAds.initialize(this);
		// A loaded ad is handed to populateNativeAd together with the frame. On failure the
		// listener hides only the template view and leaves the inflated frame attached.
		AdLoader adLoader = new AdLoader.Builder(this,getString(R.string.nativeUnit)).forNativeAd(unifiedNativeAd -> populateNativeAd(mAdView, unifiedNativeAd)).withAdListener(new AdListener() { @Override public void onAdFailedToLoad(LoadAdError adError) { TemplateView template = mAdView.findViewById(R.id.my_template); template.setVisibility(View.GONE);}}).build();
		adLoader.loadAd(new AdRequest.Builder().build());
	}
	/**
	 * Sets the white background style before binding the ad, so the template shows the ad with
	 * that style.
	 */
	private static void populateNativeAd(LinearLayout ctlAd, NativeAd nativeAd) {
		NativeTemplateStyle styles = new NativeTemplateStyle.Builder().withMainBackgroundColor(new ColorDrawable(Color.WHITE)).build(); TemplateView template = ctlAd.findViewById(R.id.my_template); template.setStyles(styles); template.setNativeAd(nativeAd);
	}
	public void addResultTab() {
		final LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE); Objects.requireNonNull(inflater);
		// The layout is inflated with a null parent, so the root's XML layout_ attributes are
		// dropped and addView gives it the container's default layout parameters.
		final LinearLayout mAbFrame = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);
		tabContainer = findViewById(R.id.criar_aba); tabContainer.addView(mAbFrame);
		TextView mTitulo = mAbFrame.findViewById(R.id.titu_aba); mTitulo.setText("Resultados");
		TextView mConteudo = mAbFrame.findViewById(R.id.texto_html);
		// API 24 (N) and later use the compact flag. Older devices fall back to the one-argument
		// fromHtml, the only form they have.
		mConteudo.setText(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Html.fromHtml(getString(R.string.CK_1), FROM_HTML_MODE_COMPACT) : Html.fromHtml(getString(R.string.CK_1)));
		// Hiding the body here makes every section start collapsed, whatever the layout declares.
		final ToggleButton mAbToggle = mAbFrame.findViewById(R.id.botao_aba);	final LinearLayout mAbItem = mAbFrame.findViewById(R.id.frame_aba); mAbItem.setVisibility(View.GONE);
		// Tapping the body unchecks the toggle, whose listener then receives false and hides the
		// body. A GONE view gets no clicks, so this path only runs while the section is open.
		mAbToggle.setOnCheckedChangeListener((view, isChecked) -> setResultFrameVisible(mAbItem, view, isChecked)); mAbItem.setOnClickListener(view -> uncheckResultButton(mAbToggle, view));
	}
	/**
	 * Only isChecked decides the result: true makes the frame VISIBLE, and false makes it GONE so
	 * it takes no space.
	 */
	private static void setResultFrameVisible(LinearLayout mAbItem, CompoundButton buttonView, boolean isChecked) {
		mAbItem.setVisibility(isChecked ? View.VISIBLE : View.GONE);
	}
	private static void uncheckResultButton(ToggleButton mAbToggle, View v) {
		mAbToggle.setChecked(false);
	}
	/**
	 * Repeats the addResultTab steps with the CK_2 text and its own toggle and frame. The two
	 * sections keep separate state, so both can be open at once.
	 */
	public void addInterpretationTab() {
		final LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE); Objects.requireNonNull(inflater);
		final LinearLayout mAbFrame = (LinearLayout) inflater.inflate(R.layout.fragmento_aba_retr, null);
		tabContainer = findViewById(R.id.criar_aba); tabContainer.addView(mAbFrame);
		TextView mTitulo = mAbFrame.findViewById(R.id.titu_aba); mTitulo.setText("Interpretação");
		TextView mConteudo = mAbFrame.findViewById(R.id.texto_html);
		mConteudo.setText(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Html.fromHtml(getString(R.string.CK_2), FROM_HTML_MODE_COMPACT) : Html.fromHtml(getString(R.string.CK_2)));
		final ToggleButton mAbToggle = mAbFrame.findViewById(R.id.botao_aba);	final LinearLayout mAbItem = mAbFrame.findViewById(R.id.frame_aba); mAbItem.setVisibility(View.GONE);
		mAbToggle.setOnCheckedChangeListener((view, isChecked) -> setInterpretationFrameVisible(mAbItem, view, isChecked)); mAbItem.setOnClickListener(view -> uncheckInterpretationButton(mAbToggle, view));
	}
	private static void setInterpretationFrameVisible(LinearLayout mAbItem, CompoundButton buttonView, boolean isChecked) {
		mAbItem.setVisibility(isChecked ? View.VISIBLE : View.GONE);
	}
	private static void uncheckInterpretationButton(ToggleButton mAbToggle, View v) {
		mAbToggle.setChecked(false);
	}
	//BackButton NavigateItem
	@Override
	public void onBackPressed() {
		// Back launches Lista_Exame as a new activity and then finishes this one.
		Intent intent = new Intent(this, Lista_Exame.class);	startActivity(intent);
		// This call must follow startActivity so the slide animations apply to this transition:
		// Lista_Exame slides in from the left while this page slides out to the right.
		overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
		// Finishing removes this instance from the back stack, so going back from Lista_Exame does
		// not return to it.
		finish();
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) { super.onCreate(savedInstanceState);
		// The layout has to be set first, because every later findViewById searches it. After that
		// the tabs and then the ad are appended to its criar_aba container in call order.
		setContentView(R.layout.tela_conteudo_html);
		// MetaData SetTextView
		TextView mTitulo = findViewById(R.id.titulo); mTitulo.setText("Creatinofosfoquinase (CPK) ");
		TextView mAutor = findViewById(R.id.autor); mAutor.setText("Enf.Renato Alves");
		TextView mData = findViewById(R.id.data); mData.setText("Jan. 05, 2022");
		TextView mConteudo = findViewById(R.id.citacao); mConteudo.setText("A Creatinofosfoquinase (CPK/CK) é uma enzima encontrada em maiores concentrações nos músculos cardíaco e esquelético e em concentrações muito menores no tecido encefálico. Como a CK é encontrada em relativamente poucos órgãos, esse exame é usado como indicador específico de lesão miocárdica e muscular.");
		// SetTabsViews
		addResultTab(); addInterpretationTab();
		// SetDefaultAd
		addNativeAd();
		// Bibliografia
		TextView mCitacao = findViewById(R.id.bibliografia); mCitacao.setText("Bibliografia:\nPAGANA, K. D.; PAGANA, T. J. Guia de Exames Laboratoriais & de imagem para a enfermagem. 11ºed. Rio de Janeiro: Elsevier, 2015.\n\nFISHBACH, F.; DUNNING, M. B. Exames Laboratoriais e Diagnósticos em Enfermagem. 9ºed. Rio de Janeiro: Guanabara Koogan, 2016.\n");
		// BackButton
		ImageButton mBackButton = findViewById(R.id.voltar); mBackButton.setOnClickListener(view -> goBack(view));
		// GetPreference
		final SharedPreferences sharedPref = getSharedPreferences("MODE", Context.MODE_PRIVATE); boolean darkModeChecked = sharedPref.getBoolean("darkMode", false);
		// FlipButton
		final ToggleButton mFlipToggle = findViewById(R.id.flip); mFlipToggle.setBackgroundResource(darkModeChecked ? R.drawable.vetor_flip_dark : R.drawable.vetor_flip);
		// A checked toggle requests landscape and an unchecked one requests portrait. The
		// dark-mode preference read above only picks the icon drawable; it defaults to the light
		// icon when the key was never stored.
		mFlipToggle.setOnCheckedChangeListener((view, isChecked) -> setLandscape(view, isChecked));
	}
	/**
	 * Sends the on-screen back button through onBackPressed, so both ways out behave the same.
	 */
	private void goBack(View v) {
		onBackPressed();
	}
	/**
	 * Asks the system for a fixed orientation; the toggle state alone decides which one.
	 */
	private void setLandscape(CompoundButton buttonView, boolean isChecked) {
		this.setRequestedOrientation(isChecked ? SCREEN_ORIENTATION_LANDSCAPE : SCREEN_ORIENTATION_PORTRAIT);
	}
}
