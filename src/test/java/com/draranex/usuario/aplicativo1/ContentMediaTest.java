/*
 * Robolectric tests for the media parts of the content screens. The tables list, for each screen,
 * the image addresses handed to Glide, the streamed audio clip, and the link targets, and each
 * test opens every listed screen by reflection. The tests check image sizes and Glide requests,
 * walk the audio card through play, pause, seek, end, failure and retry, follow each link card or
 * button, and feed results back from the flashcard deck to see what progress is stored and shown.
 * The helper all walks the view tree, and iconOf reads which drawable resource an ImageView shows.
 */
package com.draranex.usuario.aplicativo1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.request.Request;
import com.draranex.usuario.aplicativo1.Flashcards.CardsActivity;
import com.draranex.usuario.aplicativo1.Paginas.PatologiasHtml.cardio_has;
import com.draranex.usuario.aplicativo1.Paginas.procedimentos.Tecnicas.paginaTecPa;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** The extras of the content screens: images, audio cards, link cards and buttons, the flashcard card. */
@RunWith(RobolectricTestRunner.class)
public class ContentMediaTest {
    /**
     * Prefix joined with the table class names to load screens by reflection.
     */
    private static final String PKG = "com.draranex.usuario.aplicativo1.";
    private static final String DRIVE = "https://drive.google.com/uc?id=";

    /** The 17 screens with images: class, width, height, bottom margin, then each image's address in display order. */
    private static final String[][] IMAGES = {
            {"Paginas.PatologiasHtml.cardio_iam", "600", "600", "20", DRIVE + "1S2WfNXFQHmZk6gXuIb258h2LdOgTCDAc", DRIVE + "19CfHtoN1vNi-e4ayas84fwqPQ-rodFe8"},
            {"Paginas.PatologiasHtml.cardio_icc", "600", "600", "20", DRIVE + "1S2WfNXFQHmZk6gXuIb258h2LdOgTCDAc", DRIVE + "1Wh5TMpUPlKMB-zkaD4X4VV3FDnoMpngt"},
            {"Paginas.PatologiasHtml.cardio_ivc", "600", "600", "20", DRIVE + "1viY02gVUu8LpbfO6JU58BGlBt6DGsa5O"},
            {"Paginas.PatologiasHtml.endocri_dm", "700", "400", "10", DRIVE + "1bbn2esJVgZ3pqn51QeHyVYYDPFA1baTc"},
            {"Paginas.PatologiasHtml.gastro_gastri", "600", "600", "20", DRIVE + "1W97MFqteDyD9-_gpRbBmy982GefGqE_M"},
            {"Paginas.PatologiasHtml.gastro_peri", "600", "600", "20", DRIVE + "1FuLaN8OwBG6BIZkzR701_Yl8E870S-KL"},
            {"Paginas.PatologiasHtml.gastro_sii", "600", "600", "20", DRIVE + "1xxRGGMUvkHaZYQ1XslydKtrVD_gSAUS6"},
            {"Paginas.PatologiasHtml.gastro_ulpep", "600", "600", "20", DRIVE + "1C_H-UX3vd9X-gI4JknxJH6TSIyAA91qz"},
            {"Paginas.PatologiasHtml.nefro_ira", "600", "600", "20", DRIVE + "1OYzp1voEB2-vSfEQ4FwVdZmF7MGCleav"},
            {"Paginas.PatologiasHtml.nefro_irc", "600", "600", "20", DRIVE + "YOUR_FILE_ID"},
            {"Paginas.PatologiasHtml.nefro_litiase", "600", "600", "20", DRIVE + "FILE_ID_PLACEHOLDER"},
            {"Paginas.PatologiasHtml.neuro_ave", "600", "600", "20", DRIVE + "1SMtgiiD3HAuOqxfBLwXHO03d0W0LdIM-", DRIVE + "1eHR4bGuiY0JEuEvQYRVY990V39e44Rn7"},
            {"Paginas.PatologiasHtml.pneumo_dpoc", "600", "600", "20", DRIVE + "19cjeV5wNLurceYETmWHvrKFlFcrmZwzK"},
            {"Paginas.PatologiasHtml.pneumo_pnm", "600", "600", "20", DRIVE + "FILE_ID_PLACEHOLDER"},
            {"Paginas.procedimentos.Exame_Fisico.paginaexfisicabd", "600", "600", "20", DRIVE + "1FuLaN8OwBG6BIZkzR701_Yl8E870S-KL"},
            {"Paginas.procedimentos.Exame_Fisico.paginaexfisiccardio", "600", "600", "20", DRIVE + "EXAMPLE_INSPECTION_IMAGE_ID", DRIVE + "EXAMPLE_AUSCULTATION_IMAGE_ID"},
            {"Paginas.procedimentos.Exame_Fisico.paginaexfisicneuro", "600", "600", "20", DRIVE + "1BY01XcIU-kLDivdKB7gWYV3ycWC3hUOq", DRIVE + "1eHR4bGuiY0JEuEvQYRVY990V39e44Rn7"},
    };

    /** The 4 screens with an audio card, and the clip address each one streams. */
    private static final String[][] AUDIO = {
            {"Paginas.PatologiasHtml.cardio_has", "https://drive.google.com/uc?export=open&id=AUDIO_FILE_ID"},
            {"Paginas.PatologiasHtml.cardio_icc", "https://drive.google.com/uc?export=open&id=1JqaC6IzmvyJ10urNFllSvgBbgeNcGRKx"},
            {"Paginas.procedimentos.Exame_Fisico.paginaexfisiccardio", "https://drive.google.com/uc?export=open&id=EXAMPLE_AUDIO_ID"},
            {"Paginas.procedimentos.Exame_Fisico.paginaexfisicresp", "https://drive.google.com/uc?export=open&id=AUDIO_FILE_ID"},
    };

    /** The screens with link cards or link buttons, and what each link opens in display order (an address, or a screen). */
    private static final String[][] LINKS = {
            {"Paginas.PatologiasHtml.cardio_has", "https://abccardiol.org/article/diretrizes-brasileiras-de-hipertensao-arterial-2020/",
                    "Paginas.procedimentos.Tecnicas.paginaTecPa"},
            {"Paginas.PatologiasHtml.endocri_dm", "https://diretriz.diabetes.org.br/"},
            {"Paginas.PatologiasHtml.neuro_hans", "https://bvsms.saude.gov.br/bvs/saudelegis/svs/2009/anexos/ANEXO_III_AVALIACAO_DO_GRAU_DE_INCAPACIDADE.pdf"},
            {"Paginas.PatologiasHtml.pneumo_tub",
                    "https://www.gov.br/saude/pt-br/centrais-de-conteudo/publicacoes/publicacoes-svs/tuberculose/manual-de-recomendacoes-e-para-diagnostico-laboratorial-de-tuberculose-e-micobacterias-nao-tuberculosas-de-interesse-em-saude-publica-no-brasil.pdf/view",
                    "https://www.gov.br/saude/pt-br/centrais-de-conteudo/publicacoes/publicacoes-svs/tuberculose/manual-de-recomendacoes-e-controle-da-ttuberculose-no-brasil-2a-ed.pdf/view"},
    };

    @Before
    public void setUp() {
        AppHost.start();
    }

    @SuppressWarnings("unchecked")
    private Activity open(String name) throws Exception {
        // The unchecked cast holds because every table entry names an Activity subclass.
        return AppHost.open((Class<? extends Activity>) Class.forName(PKG + name));
    }

    @Test
    public void imagesAreSizedAndHandedToGlide() throws Exception {
        for (String[] row : IMAGES) {
            Activity a = open(row[0]);
            List<ImageView> loaded = new ArrayList<>();
            for (View v : all(a.findViewById(R.id.criar_aba))) {
                // Only img_texto_html views that carry Glide's target tag count, that is images
                // for which a load was started.
                if (v.getId() == R.id.img_texto_html
                        && v.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag) != null) {
                    loaded.add((ImageView) v);
                }
            }
            // The first four entries of a row are name, width, height and margin, so the rest are
            // the image addresses.
            assertEquals(row[0] + " images", row.length - 4, loaded.size());
            for (int i = 0; i < loaded.size(); i++) {
                ImageView img = loaded.get(i);
                ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) img.getLayoutParams();
                assertEquals(row[0] + " width", Integer.parseInt(row[1]), lp.width);
                assertEquals(row[0] + " height", Integer.parseInt(row[2]), lp.height);
                // The margins are compared as one string, "left top right bottom", with left, top
                // and right fixed at 10, 0 and 15.
                assertEquals(row[0] + " margins", "10 0 15 " + row[3],
                        lp.leftMargin + " " + lp.topMargin + " " + lp.rightMargin + " " + lp.bottomMargin);
                Object request = img.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
                assertTrue(row[0], request instanceof Request);
                // The request text must contain the expected address as its model; images are
                // matched to addresses in tree order.
                assertTrue(row[0] + " " + request, request.toString().contains("[model=" + row[4 + i] + ","));
            }
        }
    }

    @Test
    public void audioNeedsNetworkThenPlaysPausesAndFollows() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // The default active network is kept, so it can be put back after the offline check.
        NetworkInfo online = cm.getActiveNetworkInfo();
        for (String[] row : AUDIO) {
            String name = row[0];
            // A 65000 ms clip with no preparation delay, so the duration shows as "1:05" as soon
            // as playback starts.
            ShadowMediaPlayer.MediaInfo clip = new ShadowMediaPlayer.MediaInfo(65000, 0);
            // One second into playback the screen's own buffering listener is called with 40 %,
            // which must reach the bar's secondary progress.
            clip.scheduleEventAtOffset(1000, (mp, smp) -> ReflectionHelpers.<MediaPlayer.OnBufferingUpdateListener>getField(
                    mp, "mOnBufferingUpdateListener").onBufferingUpdate(mp, 40));
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(row[1]), clip);
            Activity a = open(name);
            View card = a.findViewById(R.id.audio);
            View starter = card.findViewById(R.id.inicializadorAudio);
            ImageView play = card.findViewById(R.id.imagePlayPause);
            ProgressBar bar = card.findViewById(R.id.playerSeekBar);
            TextView now = card.findViewById(R.id.textCurretTime);
            TextView total = card.findViewById(R.id.textTotalDuration);

            // With no active network the starter must show the toast and stay visible.
            shadowOf(cm).setActiveNetworkInfo(null);
            starter.performClick();
            ShadowLooper.idleMainLooper();
            assertEquals(name, "Verifique Sua Conexão de Internet", ShadowToast.getTextOfLatestToast());
            assertEquals(name + " starter stays", View.VISIBLE, starter.getVisibility());

            shadowOf(cm).setActiveNetworkInfo(online);
            starter.performClick();
            ShadowLooper.idleMainLooper();
            assertEquals(name + " starter hidden", View.GONE, starter.getVisibility());
            // 65000 ms is 1 min 5 s.
            assertEquals(name + " total", "1:05", total.getText().toString());
            assertEquals(name + " playing", R.drawable.vetor_pause, iconOf(play));
            ShadowLooper.idleMainLooper(13, TimeUnit.SECONDS);
            assertEquals(name + " time follows", "0:13", now.getText().toString());
            // 13 s of 65 s is 20 %, so the bar is expected to hold percent of the duration.
            assertEquals(name + " bar follows", 20, bar.getProgress());
            assertEquals(name + " buffered", 40, bar.getSecondaryProgress());

            play.performClick();
            assertEquals(name + " paused", R.drawable.vetor_play, iconOf(play));
            ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
            assertEquals(name + " time stops", "0:13", now.getText().toString());

            // Setting the progress to 50 and then touching the bar seeks to half the clip, 32.5 s.
            bar.setProgress(50);
            long t = SystemClock.uptimeMillis();
            MotionEvent touch = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, 0, 0);
            bar.dispatchTouchEvent(touch);
            touch.recycle();
            ShadowLooper.idleMainLooper();

            play.performClick();
            assertEquals(name + " plays again", R.drawable.vetor_pause, iconOf(play));
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            // 32.5 s plus 1 s of play is 33.5 s, shown as "0:33", and 33.5 / 65 is 51 % after
            // truncation.
            assertEquals(name + " from the touched point", "0:33", now.getText().toString());
            assertEquals(name + " bar follows", 51, bar.getProgress());
            // 40 more seconds passes the 65 s end, so the player must return to the play icon with
            // the bar reset.
            ShadowLooper.idleMainLooper(40, TimeUnit.SECONDS);
            assertEquals(name + " ended", R.drawable.vetor_play, iconOf(play));
            assertEquals(name + " bar back to 0", 0, bar.getProgress());
            assertEquals(name + " prepared again", "1:05", total.getText().toString());
            play.performClick();
            assertEquals(name + " replays", R.drawable.vetor_pause, iconOf(play));
            play.performClick();
            // The screens are closed before the next row so that only one audio screen is open at
            // a time.
            AppHost.closeAll();
        }
    }

    @Test
    public void aFailedAudioLoadBringsTheStarterBackForARetryAndLeavingReleasesThePlayer() throws Exception {
        List<MediaPlayer> players = new ArrayList<>();
        // Every MediaPlayer created from here on is recorded, so the test holds the player the
        // screen made.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        for (String[] row : AUDIO) {
            String name = row[0];
            players.clear();
            // A 1000 ms preparation delay keeps the player preparing long enough for the error to
            // arrive first.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(row[1]), new ShadowMediaPlayer.MediaInfo(65000, 1000));
            Activity a = open(name);
            // The first player created after opening is taken as the screen's player.
            MediaPlayer player = players.get(0);
            View starter = a.findViewById(R.id.audio).findViewById(R.id.inicializadorAudio);
            starter.performClick();
            ShadowLooper.idleMainLooper();
            // An error from the player must bring the starter back and stop playback.
            shadowOf(player).invokeErrorListener(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
            ShadowLooper.idleMainLooper();
            assertEquals(name + " starter back", View.VISIBLE, starter.getVisibility());
            assertFalse(name, player.isPlaying());
            starter.performClick();
            // One second covers the 1000 ms preparation, so the retry must be playing by then.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            assertEquals(name, View.GONE, starter.getVisibility());
            assertTrue(name + " plays on retry", player.isPlaying());
            AppHost.closeAll();
            // Closing the screen must release the player, which the shadow reports as the END
            // state.
            assertEquals(name + " released", ShadowMediaPlayer.State.END, shadowOf(player).getState());
        }
    }

    @Test
    public void linksOpenTheirAddressOrTheTechniquePage() throws Exception {
        for (String[] row : LINKS) {
            Activity a = open(row[0]);
            List<Button> links = new ArrayList<>();
            for (View v : all(a.findViewById(R.id.criar_aba))) {
                // A link is a Button with id btnLink or with exactly the text "  Acesse o Link",
                // two leading spaces included.
                if (v instanceof Button && (v.getId() == R.id.btnLink
                        || ((Button) v).getText().toString().equals("  Acesse o Link"))) {
                    links.add((Button) v);
                }
            }
            // Every entry after the class name is one link target, in the same tree order as the
            // buttons.
            assertEquals(row[0] + " links", row.length - 1, links.size());
            for (int i = 0; i < links.size(); i++) {
                links.get(i).performClick();
                ShadowLooper.idleMainLooper();
                String target = row[1 + i];
                // An address target must start an ACTION_VIEW intent for that address; any other
                // target names a screen of the app.
                if (target.startsWith("https://")) {
                    Intent intent = shadowOf(a).getNextStartedActivity();
                    assertNotNull(row[0] + " link " + i, intent);
                    assertEquals(Intent.ACTION_VIEW, intent.getAction());
                    assertEquals(target, intent.getDataString());
                } else {
                    // The only screen target in LINKS is the blood-pressure technique page.
                    assertEquals(paginaTecPa.class.getName(), PKG + target);
                    AppHost.follow(a, paginaTecPa.class);
                }
            }
        }
    }

    @Test
    public void flashcardCardShowsProgressAndKeepsOnlyLargerResults() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Stored progress 10 of a 62-card deck seeds the card before the screen opens.
        app.getSharedPreferences("lista4", Context.MODE_PRIVATE).edit()
                .putInt("progresso", 10).putInt("tamanhoMaximo", 62).commit();
        cardio_has a = (cardio_has) open("Paginas.PatologiasHtml.cardio_has");
        View card = a.findViewById(R.id.fundoCardLista);
        ViewGroup item = (ViewGroup) card.getParent();
        TextView progress = item.findViewById(R.id.txtProgresso);
        assertEquals("10 / 62", progress.getText().toString());
        assertEquals("62 Cards", ((TextView) item.findViewById(R.id.descItem)).getText().toString());
        ProgressBar bar = item.findViewById(R.id.barra);
        assertEquals(10, bar.getProgress());
        assertEquals(62, bar.getMax());
        assertNull(((ImageView) item.findViewById(R.id.imgConcl)).getDrawable());

        card.performClick();
        ShadowActivity.IntentForResult launch = shadowOf(a).getNextStartedActivityForResult();
        assertNotNull(launch);
        assertEquals(CardsActivity.class.getName(), launch.intent.getComponent().getClassName());
        // The deck is chosen by the "selection" extra, "HA" for this screen.
        assertEquals("HA", launch.intent.getStringExtra("selection"));

        shadowOf(a).receiveResult(launch.intent, Activity.RESULT_OK,
                new Intent().putExtra("progresso", 20).putExtra("tamanhoMaximo", 50));
        ShadowLooper.idleMainLooper();
        // 20 is above the stored 10, so it is saved and shown; 50 is below 62, so the stored size
        // stays 62.
        assertEquals("20 / 62", progress.getText().toString());
        assertEquals(20, app.getSharedPreferences("lista4", Context.MODE_PRIVATE).getInt("progresso", -1));
        assertEquals(62, app.getSharedPreferences("lista4", Context.MODE_PRIVATE).getInt("tamanhoMaximo", -1));

        card.performClick();
        launch = shadowOf(a).getNextStartedActivityForResult();
        shadowOf(a).receiveResult(launch.intent, Activity.RESULT_OK,
                new Intent().putExtra("progresso", 5).putExtra("tamanhoMaximo", 70));
        ShadowLooper.idleMainLooper();
        // 5 is below the stored 20, so the progress is not lowered; 70 is above 62, so the size,
        // label and bar maximum all move to 70.
        assertEquals(20, app.getSharedPreferences("lista4", Context.MODE_PRIVATE).getInt("progresso", -1));
        assertEquals(70, app.getSharedPreferences("lista4", Context.MODE_PRIVATE).getInt("tamanhoMaximo", -1));
        assertEquals("70 Cards", ((TextView) item.findViewById(R.id.descItem)).getText().toString());
        assertEquals(70, bar.getMax());
        assertEquals("20 / 70", progress.getText().toString());

        // A later, smaller result in the same visit keeps the larger stored progress.
        card.performClick();
        launch = shadowOf(a).getNextStartedActivityForResult();
        // A size of 0 must not replace the stored 70, and 15 must not lower the stored 20.
        shadowOf(a).receiveResult(launch.intent, Activity.RESULT_OK,
                new Intent().putExtra("progresso", 15).putExtra("tamanhoMaximo", 0));
        ShadowLooper.idleMainLooper();
        assertEquals(20, app.getSharedPreferences("lista4", Context.MODE_PRIVATE).getInt("progresso", -1));
        assertEquals("20 / 70", progress.getText().toString());
        AppHost.closeAll();

        // A finished deck shows the check mark.
        app.getSharedPreferences("lista4", Context.MODE_PRIVATE).edit().putInt("progresso", 70).commit();
        cardio_has done = (cardio_has) open("Paginas.PatologiasHtml.cardio_has");
        ViewGroup doneItem = (ViewGroup) done.findViewById(R.id.fundoCardLista).getParent();
        // Progress equal to the deck size is expected to show vetor_check_on in imgConcl.
        assertEquals(R.drawable.vetor_check_on, iconOf(doneItem.findViewById(R.id.imgConcl)));
        assertFalse(done.isFinishing());
    }

    private static int iconOf(View v) {
        // Robolectric records which resource a drawable was built from, so an icon is identified
        // by its resource id.
        return shadowOf(((ImageView) v).getDrawable()).getCreatedFromResId();
    }

    /** Every view under {@code root}, depth first (display order). */
    private static List<View> all(View root) {
        // The root comes first, then each child's subtree in child order, so the list follows
        // on-screen order.
        List<View> out = new ArrayList<>();
        out.add(root);
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) out.addAll(all(g.getChildAt(i)));
        }
        return out;
    }
}
