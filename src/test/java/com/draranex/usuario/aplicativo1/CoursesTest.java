/*
 * Robolectric tests that follow the course screens from the course menu through the lesson list
 * into each lesson, and check every lesson against the LESSONS table: texts, Glide images, link
 * cards, audio card and video card. The audio tests register a ShadowMediaPlayer create listener
 * in setUp that fills players, so each lesson's tests first clear the list and then expect exactly
 * one player when the screen opens. The flashcard tests answer the deck screen with results and
 * read back the "lista2" preferences. The menu_feridas test waits for a real Timer thread and
 * tracks it from creation to shutdown. AppHost.start runs in setUp before any screen is opened.
 */
package com.draranex.usuario.aplicativo1;

import static com.draranex.usuario.aplicativo1.AppHost.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.draranex.usuario.aplicativo1.Flashcards.CardsActivity;
import com.draranex.usuario.aplicativo1.Menu.menu_App;
import com.draranex.usuario.aplicativo1.Paginas.procedimentos.Exame_Fisico.paginaexfisicteg;
import com.draranex.usuario.aplicativo1.cursos.C_LPP_01;
import com.draranex.usuario.aplicativo1.cursos.C_LPP_02;
import com.draranex.usuario.aplicativo1.cursos.C_LPP_03;
import com.draranex.usuario.aplicativo1.cursos.C_LPP_04;
import com.draranex.usuario.aplicativo1.cursos.C_LPP_05;
import com.draranex.usuario.aplicativo1.cursos.C_LPP_06;
import com.draranex.usuario.aplicativo1.cursos.C_LPP_07;
import com.draranex.usuario.aplicativo1.cursos.C_LPP_08;
import com.draranex.usuario.aplicativo1.cursos.C_LPP_09;
import com.draranex.usuario.aplicativo1.cursos.aula_teste;
import com.draranex.usuario.aplicativo1.cursos.listaCurso;
import com.draranex.usuario.aplicativo1.cursos.menu_cursos;
import com.draranex.usuario.aplicativo1.cursos.menu_feridas;
import com.draranex.usuario.aplicativo1.escalas.escalaBraden;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class CoursesTest {

    /**
     * Audio data sources are this prefix plus a lesson's audio id, and the same string is
     * registered with ShadowMediaPlayer so the shadow knows the clip.
     */
    private static final String DRIVE_AUDIO = "https://drive.google.com/uc?export=open&id=";
    /**
     * Toast text the audio and video cards are expected to show when there is no active network.
     */
    private static final String OFFLINE = "Verifique Sua Conexão de Internet";

    /** One lesson as the code sets it out: its texts, the images it hands to Glide, its link cards, audio clip, video. */
    private static final class Lesson {
        /**
         * texts is the number of text blocks. images holds, in block order, the Drive ids expected
         * in Glide requests. Each links entry is either a Class, meaning the card must start that
         * activity, or a String, meaning it must fire ACTION_VIEW with data containing that
         * fragment. A null audio or video means the lesson has no such card.
         */
        final Class<? extends Activity> type; final String title; final int texts; final String[] images;
        final Object[] links; final String audio; final String video;
        Lesson(Class<? extends Activity> type, String title, int texts, String[] images, Object[] links, String audio, String video) {
            this.type = type; this.title = title; this.texts = texts; this.images = images;
            this.links = links; this.audio = audio; this.video = video;
        }
    }

    /**
     * Shared empty array for lessons that hand no image to Glide; with length 0, no text block may
     * carry an image request.
     */
    private static final String[] NONE = {};

    /**
     * Order matters: entry i must be row i of listaCurso and lesson number i + 1, which also
     * builds the string names LPP_A{n}_TXT{k}.
     */
    private static final Lesson[] LESSONS = {
        new Lesson(C_LPP_01.class, "As 3 Fases da Cicatrização", 2, NONE,
                new Object[]{"1h5p0fM-S8CMNWcNu-y3c9qeBi3PYcm8-"}, "1XGFV9KSimrpXgCkLgH19bV-bnbA3eJ7p", "8BpjTSHK1-E"),
        new Lesson(C_LPP_02.class, "O que são Lesões por Pressão?", 1, NONE,
                new Object[]{"1MLut4h488mHbRnav8bf9mzZJiXAbXrh1", "1skL-PLAtAyddobLJjr2T3ZO6qZkfhnrM"},
                "1DNUOqXSxjP95BXORgUzbS39Xbsyr5NIN", "okcOzINsBPw"),
        new Lesson(C_LPP_03.class, "Classificação das LPPs", 4,
                new String[]{"1TkbQQIJFjVdkEv1XiDCjofBSSK27gp4s", "1b6iKPD0I-J5BnhORdONbVAjrH3B8U7eE",
                        "1LwhhTa-Ms7DznYFdCb3NELMuIoPwMGr7", "11nnNk4jSlUD5JA2KmztGbzk-OMlvfb_0"},
                new Object[]{"eerp.usp.br/feridascronicas/recurso_educacional_lp_1_4.html"}, "13r21WspNUtfhLOhkMbFYmoLjOoAfaNfV", null),
        new Lesson(C_LPP_04.class, "Avaliação das LPP", 1, NONE,
                new Object[]{escalaBraden.class, paginaexfisicteg.class, "1XyHAvVn2o-uglUZVDHtO5VMqVu7R-9RT"},
                "1UTSkIenFxgR0mpR2_EWHGD25ks1MkcN4", "pjPfTkTSl_U"),
        new Lesson(C_LPP_05.class, "A importância do Estado Nutricional", 1, NONE,
                new Object[]{"1X2hEMcxr7YcIDeGPfqB39bjOWZdWApye", "13qYwuECf1gepSL0BP8dkdWCq_j31Dpca",
                        "1HZ5c3ygaHMDGgBc2oZ4MiouIqnsAUozS", "avantenestle.com.br/servicos/calculadoras/nrs-2002"},
                "1IZB9tEeUsHrU0L30-PCjdRESzeAHev95", null),
        new Lesson(C_LPP_06.class, "Reposicionamento do Paciente", 2, new String[]{"1-RRSWD9vLbBmA9WfahgqyvcxG5k8MV-f"},
                new Object[]{"eerp.usp.br/feridascronicas/recurso_educacional_lp_3_2.html", "1s_npfAA05pWg_ZzeGasM0MK2j9Jn7YQg"},
                "10J0AxugMWFyhYEsPijqfemPxonEYKAni", "7WbV5va4ASc"),
        new Lesson(C_LPP_07.class, "Avaliação da Lesão", 1, NONE,
                new Object[]{"1czpTrRV9JDRdL-dG3pwKKkGBNV2-IpXX"}, "1zNlNWnJtuAOwJZ7Tr5x1HIFlc4gpuD5V", null),
        new Lesson(C_LPP_08.class, "Técnica de Curativo", 1, NONE,
                new Object[]{"filesusr.com/ugd/78b27d_565938ac508a40f68e6ebad03ad65cfa.pdf", "12QjwySnKzWq4EpC21Mgt09eItVgElnNS"},
                "19tsK4qpCOZWSWWKAGuPl-D_i5E-yIh8G", null),
        new Lesson(C_LPP_09.class, "Papel do Enfermeiro", 1, NONE,
                new Object[]{"cofen.gov.br/resolucao-cofenno-567-2018_60340.html", "planalto.gov.br/ccivil_03/leis/l7498.htm"},
                null, null),
    };

    /** aula_teste, started directly (nothing starts it): same audio and video cards as the lessons. */
    private static final Lesson TEMPLATE = new Lesson(aula_teste.class, "Título da Aula", 2,
            new String[]{"1S2WfNXFQHmZk6gXuIb258h2LdOgTCDAc"}, new Object[]{"instagram.com/perfil.exemplo/"},
            "1w8JTt0HUefo2AgGUdm5tKNaxevJ5163-", "cKoKYn15xyg");

    /**
     * Filled by the create listener set in setUp; a test clears it before opening each lesson, so
     * index 0 is that lesson's player.
     */
    private final List<MediaPlayer> players = new ArrayList<>();

    @Before
    public void setUp() {
        AppHost.start();
        // The listener runs for every MediaPlayer constructed from now on, including those the
        // screens create in onCreate.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
    }

    // ---- helpers ------------------------------------------------------------------------------

    private static void click(View v) {
        // performClick returns false when the view has no click listener, so a bare view fails
        // here. Idling runs the work the click posted, such as activity starts and toasts, before
        // the caller asserts.
        assertTrue("not clickable/visible: " + v, v.performClick());
        ShadowLooper.idleMainLooper();
    }

    static void assertStarted(Activity from, Class<?> expected) {
        // Compares only the component class name of the intent that AppHost reports as started
        // from this activity.
        assertEquals(expected.getName(), AppHost.started(from).getComponent().getClassName());
    }

    static void assertOpensAddress(Activity from, String fragment) {
        Intent intent = AppHost.started(from);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // A substring match, so the table can store a host and path without a scheme and still
        // match the full data string.
        assertTrue(intent.getDataString() + " lacks " + fragment, intent.getDataString().contains(fragment));
    }

    /**
     * Pre-order depth-first walk: root first, then children in index order. The resulting list
     * follows layout order, which assertLessonContent relies on to pair buttons with LESSONS
     * links.
     */
    private static <T extends View> List<T> all(View root, Class<T> type, List<T> out) {
        if (type.isInstance(root)) out.add(type.cast(root));
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) all(g.getChildAt(i), type, out);
        }
        return out;
    }

    private static void setNetwork(Activity a, boolean on) {
        ConnectivityManager cm = (ConnectivityManager) a.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is what the screens read as offline; otherwise a connected Wi-Fi
        // network is installed on the shadow ConnectivityManager.
        shadowOf(cm).setActiveNetworkInfo(on ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    private static String text(Activity a, int id) {
        // Throws if the id is missing (null) or is not a TextView.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    // ---- jobs ---------------------------------------------------------------------------------

    @Test
    public void courseCardOpensTheLessonList() {
        menu_cursos menu = open(menu_cursos.class);
        LinearLayout courses = menu.findViewById(R.id.lista_cursos);
        // The menu holds a single course card.
        assertEquals(1, courses.getChildCount());
        assertEquals("Manejo de Lesões\npor Pressão (LPPs)", text(menu, R.id.titu_curso));
        assertEquals(View.GONE, menu.findViewById(R.id.slide_Curso).getVisibility());

        // Both course buttons must lead to listaCurso; the first started activity is followed and
        // discarded, and the second one is kept.
        click(menu.findViewById(R.id.btnCurso));
        AppHost.follow(menu, listaCurso.class);
        click(menu.findViewById(R.id.btn_curso));
        listaCurso list = AppHost.follow(menu, listaCurso.class);
        LinearLayout rows = list.findViewById(R.id.criar_aba);
        // Ten rows: the nine lessons, then the flashcard row at index 9, which the flashcard tests
        // cover.
        assertEquals(10, rows.getChildCount());
        for (int i = 0; i < 9; i++) {
            View row = rows.getChildAt(i);
            assertEquals(LESSONS[i].title, ((TextView) row.findViewById(R.id.tituItem)).getText().toString());
            // Row labels are 1-based: row 0 reads "Aula 1".
            assertEquals("Aula " + (i + 1), ((TextView) row.findViewById(R.id.TxtIr)).getText().toString());
        }

        click(list.findViewById(R.id.voltar));
        assertStarted(list, menu_cursos.class);
        // Back from the menu finishes it as well as starting menu_App.
        click(menu.findViewById(R.id.voltar));
        assertTrue(menu.isFinishing());
        assertStarted(menu, menu_App.class);
    }

    @Test
    public void eachLessonRowOpensItsLessonWithItsTextsImagesAndLinks() {
        listaCurso list = open(listaCurso.class);
        LinearLayout rows = list.findViewById(R.id.criar_aba);
        for (int i = 0; i < LESSONS.length; i++) {
            Lesson l = LESSONS[i];
            // The tap target is the row's card background, not the row itself; all clicks go
            // through the same list instance.
            click(rows.getChildAt(i).findViewById(R.id.fundoCardLista));
            Activity lesson = AppHost.follow(list, l.type);
            assertLessonContent(lesson, l, i + 1);

            click(lesson.findViewById(R.id.voltar));
            // The lesson's back button finishes it rather than starting the list again.
            assertTrue(l.type.getSimpleName() + " back", lesson.isFinishing());
        }
    }

    /** Lesson {@code n}'s title, number, its texts (strings LPP_A{n}_TXT1..), the images it hands to Glide, its link cards and which media cards it has. */
    private static void assertLessonContent(Activity lesson, Lesson l, int n) {
        String name = l.type.getSimpleName();
        assertEquals(name, l.title, text(lesson, R.id.titu_aula));
        assertEquals(name, "Aula " + n, text(lesson, R.id.num_aula));

        LinearLayout texts = lesson.findViewById(R.id.text_aula_inf);
        assertEquals(name + " texts", l.texts, texts.getChildCount());
        List<String> images = new ArrayList<>();
        for (int k = 0; k < texts.getChildCount(); k++) {
            View block = texts.getChildAt(k);
            // The resource name comes from lesson number n and the 1-based block index: n = 3, k =
            // 0 gives LPP_A3_TXT1. A missing name gives 0, and getString then throws.
            int string = lesson.getResources().getIdentifier("LPP_A" + n + "_TXT" + (k + 1), "string", lesson.getPackageName());
            // The expected text is the string rendered as compact HTML, which is how the block is
            // compared.
            assertEquals(name + " text " + k, Html.fromHtml(lesson.getString(string), Html.FROM_HTML_MODE_COMPACT).toString(),
                    ((TextView) block.findViewById(R.id.texto_inf)).getText().toString());
            // A fresh target on the same ImageView reads back the request Glide stored on that
            // view; blocks without an image give null.
            Request request = new DrawableImageViewTarget((ImageView) block.findViewById(R.id.img_inf)).getRequest();
            if (request != null) images.add(request.toString());
        }
        // The number of blocks with a request must equal the expected image ids, and the loop
        // below pairs them in block order.
        assertEquals(name + " images", l.images.length, images.size());
        for (int k = 0; k < l.images.length; k++) {
            // The request's string form includes its model, so each must name the Drive download
            // URL for its id.
            assertTrue(images.get(k), images.get(k).contains("model=https://drive.google.com/uc?id=" + l.images[k]));
        }

        List<View> buttons = all(lesson.findViewById(R.id.midia_aula), View.class, new ArrayList<>());
        // Only link buttons are kept; aula_teste uses a different button id than the numbered
        // lessons.
        buttons.removeIf(v -> v.getId() != (l.type == aula_teste.class ? R.id.link_artigo : R.id.btnLink));
        assertEquals(name + " links", l.links.length, buttons.size());
        for (int k = 0; k < l.links.length; k++) {
            click(buttons.get(k));
            // Class entries must start that screen, and String entries must open an address
            // containing them.
            if (l.links[k] instanceof Class) assertStarted(lesson, (Class<?>) l.links[k]);
            else assertOpensAddress(lesson, (String) l.links[k]);
        }

        // The audio card exists in the layout only when the lesson has audio, so it is checked by
        // presence rather than visibility.
        assertEquals(name + " audio card", l.audio != null, lesson.findViewById(R.id.inicializadorAudio) != null);
        // The video starter is always present but hidden when the lesson has no video.
        assertEquals(name + " video starter", l.video != null ? View.VISIBLE : View.GONE,
                lesson.findViewById(R.id.imgPlayVid).getVisibility());
    }

    @Test
    public void audioCardWarnsOfflineAndPlaysTheLessonClipOnline() {
        List<Lesson> withAudio = new ArrayList<>();
        // The audio lessons plus aula_teste, which has the same audio card.
        for (Lesson l : LESSONS) if (l.audio != null) withAudio.add(l);
        withAudio.add(TEMPLATE);
        for (Lesson l : withAudio) {
            String name = l.type.getSimpleName();
            players.clear();
            // MediaInfo(125000, 0) declares a 125000 ms clip that prepares with no delay; 125 s is
            // the "2:05" asserted below.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(DRIVE_AUDIO + l.audio), new ShadowMediaPlayer.MediaInfo(125000, 0));
            Activity a = open(l.type);
            // Opening the lesson creates exactly one player, before any tap.
            assertEquals(name, 1, players.size());
            MediaPlayer player = players.get(0);
            View starter = a.findViewById(R.id.inicializadorAudio);

            // Offline: the tap must only toast, leaving the starter visible and nothing playing.
            setNetwork(a, false);
            click(starter);
            assertEquals(name, OFFLINE, ShadowToast.getTextOfLatestToast());
            assertEquals(name, View.VISIBLE, starter.getVisibility());
            assertFalse(name, player.isPlaying());

            setNetwork(a, true);
            click(starter);
            assertEquals(name, View.GONE, starter.getVisibility());
            assertTrue(name + " plays", player.isPlaying());
            assertEquals(name, DataSource.toDataSource(DRIVE_AUDIO + l.audio), shadowOf(player).getDataSource());
            assertEquals(name, "2:05", text(a, R.id.textTotalDuration));
            assertEquals(name, R.drawable.vetor_pause,
                    shadowOf(((ImageView) a.findViewById(R.id.imagePlayPause)).getDrawable()).getCreatedFromResId());
            // Three seconds of main-looper time must move the current-time label to 0:03.
            ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
            assertEquals(name, "0:03", text(a, R.id.textCurretTime));

            click(a.findViewById(R.id.imagePlayPause));
            assertFalse(name + " pause", player.isPlaying());
            click(a.findViewById(R.id.imagePlayPause));
            assertTrue(name + " resume", player.isPlaying());
            // Leaving the lesson must pause playback and finish the screen.
            click(a.findViewById(R.id.voltar));
            assertFalse(name + " paused on back", player.isPlaying());
            assertTrue(name, a.isFinishing());
        }
    }

    @Test
    public void aFailedAudioLoadBringsTheStarterBackForARetryAndLeavingReleasesThePlayer() {
        List<Lesson> withAudio = new ArrayList<>();
        for (Lesson l : LESSONS) if (l.audio != null) withAudio.add(l);
        withAudio.add(TEMPLATE);
        for (Lesson l : withAudio) {
            String name = l.type.getSimpleName();
            players.clear();
            // This time preparation takes 1000 ms, so the error below arrives while the first load
            // is still pending.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(DRIVE_AUDIO + l.audio), new ShadowMediaPlayer.MediaInfo(125000, 1000));
            Activity a = open(l.type);
            MediaPlayer player = players.get(0);
            View starter = a.findViewById(R.id.inicializadorAudio);
            setNetwork(a, true);
            click(starter);
            // Simulates a failed load through the player's registered error listener.
            shadowOf(player).invokeErrorListener(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
            ShadowLooper.idleMainLooper();
            assertEquals(name + " starter back", View.VISIBLE, starter.getVisibility());
            assertFalse(name, player.isPlaying());
            click(starter);
            // One second covers the 1000 ms preparation of the retry, after which playback has
            // started.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            assertEquals(name, View.GONE, starter.getVisibility());
            assertTrue(name + " plays on retry", player.isPlaying());
            // Closing every screen must release the player, which the shadow reports as END.
            AppHost.closeAll();
            assertEquals(name + " released", ShadowMediaPlayer.State.END, shadowOf(player).getState());
        }
    }

    @Test
    public void videoCardAddsTheConfiguredPlayerAndFlipSwitchesLandscapeFullScreen() {
        List<Lesson> withVideo = new ArrayList<>();
        for (Lesson l : LESSONS) if (l.video != null) withVideo.add(l);
        withVideo.add(TEMPLATE);
        for (Lesson l : withVideo) {
            String name = l.type.getSimpleName();
            // setup() drives create through resume; the controller is kept for the configuration
            // change later.
            ActivityController<? extends Activity> run = Robolectric.buildActivity(l.type).setup();
            Activity a = run.get();
            LinearLayout frame = a.findViewById(R.id.frame_video);
            View starter = a.findViewById(R.id.imgPlayVid);

            setNetwork(a, false);
            click(starter);
            assertEquals(name, OFFLINE, ShadowToast.getTextOfLatestToast());
            // Offline, the frame keeps its single starting child and no player is added.
            assertEquals(name, 1, frame.getChildCount());

            setNetwork(a, true);
            click(starter);
            assertEquals(name, View.GONE, starter.getVisibility());
            // Online, the tap adds the player as the frame's second child.
            assertEquals(name, 2, frame.getChildCount());
            YouTubePlayerView player = (YouTubePlayerView) frame.getChildAt(1);
            // Android's part: the connectivity broadcast (sticky on a device) the player waits for.
            RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            ShadowLooper.idleMainLooper();
            // The player renders through its first nested WebView; the loaded page carries the
            // player options.
            WebView web = all(player, WebView.class, new ArrayList<>()).get(0);
            String page = shadowOf(web).getLastLoadDataWithBaseURL().data;
            // Each option must appear in that page's JSON exactly as written.
            for (String option : new String[]{"\"controls\":1", "\"rel\":0", "\"iv_load_policy\":1", "\"cc_load_policy\":1"}) {
                assertTrue(name + " " + option, page.contains(option));
            }
            // The web page's part (the host's): the IFrame API and the player report ready.
            YouTubePlayerBridge bridge = (YouTubePlayerBridge) shadowOf(web).getJavascriptInterface("YouTubePlayerBridge");
            bridge.sendYouTubeIFrameAPIReady();
            ShadowLooper.idleMainLooper();
            bridge.sendReady();
            ShadowLooper.idleMainLooper();
            // After both ready calls the player loads the lesson's video id starting at 0.0
            // seconds.
            assertEquals(name, "javascript:loadVideo('" + l.video + "', 0.0)", shadowOf(web).getLastLoadedUrl());

            View flip = a.findViewById(R.id.flip);   // a ToggleButton: a tap toggles it, no click listener
            flip.performClick();
            assertEquals(name, ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, a.getRequestedOrientation());
            assertTrue(name, player.isFullScreen());
            // Only aula_teste has the full-screen button label.
            if (l == TEMPLATE) assertEquals("Minimizar", text(a, R.id.txtBtnTela));
            // The device turns: the lesson takes the change itself, keeping its player and audio.
            Configuration turned = new Configuration(a.getResources().getConfiguration());
            turned.orientation = Configuration.ORIENTATION_LANDSCAPE;
            turned.screenWidthDp = turned.screenHeightDp;
            // Reads the width from the activity's own configuration, because turned.screenWidthDp
            // was already overwritten above.
            turned.screenHeightDp = a.getResources().getConfiguration().screenWidthDp;
            run.configurationChange(turned);
            // The controller hands back the same instance only when the activity handles the
            // change itself instead of being recreated.
            assertSame(name, a, run.get());
            flip.performClick();
            // Flipping back requests portrait and leaves full screen.
            assertEquals(name, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, a.getRequestedOrientation());
            assertFalse(name, player.isFullScreen());
            if (l == TEMPLATE) assertEquals("Tela Cheia", text(a, R.id.txtBtnTela));
        }
    }

    @Test
    public void flashcardRowOpensTheLpDeckAndStoresItsResult() {
        listaCurso list = open(listaCurso.class);
        // Row 9 is the flashcard row after the nine lessons.
        View row = ((LinearLayout) list.findViewById(R.id.criar_aba)).getChildAt(9);
        assertEquals("Flashcards: Lesão por Pressão", ((TextView) row.findViewById(R.id.tituItem)).getText().toString());
        assertEquals("0 / 62", ((TextView) row.findViewById(R.id.txtProgresso)).getText().toString());

        Intent deck = play(list, row, Activity.RESULT_OK, 10, 62);
        assertEquals(CardsActivity.class.getName(), deck.getComponent().getClassName());
        // The deck request selects the deck with the "selection" extra "LP".
        assertEquals("LP", deck.getStringExtra("selection"));
        assertEquals("10 / 62", ((TextView) row.findViewById(R.id.txtProgresso)).getText().toString());
        assertEquals(10, ((LinearProgressIndicator) row.findViewById(R.id.barra)).getProgress());
        // The accepted progress is kept in the "lista2" preferences under "progresso".
        assertEquals(10, stored().getInt("progresso", -1));
    }

    /** Taps the flashcard row and answers the deck screen it asked for with a result; returns the request. */
    private static Intent play(Activity list, View row, int code, int progress, int size) {
        click(row.findViewById(R.id.fundoCardLista));
        // Takes the next for-result start from the list; if the tap started nothing, this throws.
        Intent deck = shadowOf(list).getNextStartedActivityForResult().intent;
        shadowOf(list).receiveResult(deck, code, new Intent().putExtra("progresso", progress).putExtra("tamanhoMaximo", size));
        // Idling lets the list's result handling update the row and preferences before the caller
        // asserts.
        ShadowLooper.idleMainLooper();
        return deck;
    }

    private static SharedPreferences stored() {
        // The preferences file the list writes flashcard progress and deck size into.
        return RuntimeEnvironment.getApplication().getSharedPreferences("lista2", Context.MODE_PRIVATE);
    }

    /** Each result compares with what is stored now, and the text shows what is stored. */
    @Test
    public void flashcardResultsCompareWithStoredValuesAndTheTextShowsThem() {
        listaCurso list = open(listaCurso.class);
        View row = ((LinearLayout) list.findViewById(R.id.criar_aba)).getChildAt(9);
        TextView progress = row.findViewById(R.id.txtProgresso);

        // Starting from an empty store, 10 of 62 becomes the stored progress.
        play(list, row, Activity.RESULT_OK, 10, 62);
        play(list, row, Activity.RESULT_OK, 5, 62);        // a later, lower result keeps the higher one
        assertEquals(10, stored().getInt("progresso", -1));
        assertEquals("10 / 62", progress.getText().toString());

        play(list, row, Activity.RESULT_OK, 8, 70);        // the deck grew: the text keeps the stored progress
        assertEquals("10 / 70", progress.getText().toString());
        assertEquals("70 Cards", ((TextView) row.findViewById(R.id.descItem)).getText().toString());
        assertEquals(70, stored().getInt("tamanhoMaximo", -1));

        play(list, row, Activity.RESULT_OK, 15, 80);       // both grew: the text shows both new values
        assertEquals("15 / 80", progress.getText().toString());

        play(list, row, Activity.RESULT_OK, 20, 40);       // more progress, a smaller size: the stored size stays
        assertEquals("20 / 80", progress.getText().toString());
        assertEquals(80, stored().getInt("tamanhoMaximo", -1));

        play(list, row, Activity.RESULT_CANCELED, 80, 80); // leaving the deck changes nothing
        assertEquals("20 / 80", progress.getText().toString());
        assertEquals(20, stored().getInt("progresso", -1));
        // With 20 of 80 the deck is not complete, so no check image is set.
        assertNull(((ImageView) row.findViewById(R.id.imgConcl)).getDrawable());

        stored().edit().putInt("progresso", 80).apply();   // a completed deck shows the check on the next visit
        // A new list screen reads the stored values when it is built, so the changed progress
        // shows there.
        listaCurso again = open(listaCurso.class);
        ImageView check = ((LinearLayout) again.findViewById(R.id.criar_aba)).getChildAt(9).findViewById(R.id.imgConcl);
        assertEquals(R.drawable.vetor_check_on, shadowOf(check.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void menuFeridasIsRegisteredShowsItsCourseAndSlidesByItself() throws InterruptedException {
        // resolveActivity returns null for an activity the manifest does not declare.
        assertNotNull(RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(new Intent(RuntimeEnvironment.getApplication(), menu_feridas.class), 0));
        // Snapshot of the timer threads before creation, so the thread the screen starts can be
        // told apart.
        Set<Thread> before = AppHost.timerThreads();
        ActivityController<menu_feridas> run = Robolectric.buildActivity(menu_feridas.class).create();
        // As on a device, the step at 0 s reaches the main thread while the screen starts, before
        // its first layout.
        Thread timer = AppHost.newTimerAfterFirstTick(before);
        // Finishes the lifecycle by hand after the timer is found, ending resumed and visible.
        menu_feridas menu = run.start().postCreate(null).resume().visible().topActivityResumed(true).get();
        assertEquals("Tratamento de Feridas", text(menu, R.id.tituCardCurso));
        assertEquals("Manejo de Lesões\npor Pressão", text(menu, R.id.titu_curso));
        click(menu.findViewById(R.id.btn_curso));
        assertStarted(menu, listaCurso.class);

        RecyclerView slides = menu.findViewById(R.id.slide_Curso);
        // Three banners; the first is fully visible after one second of looper time.
        assertEquals(3, slides.getAdapter().getItemCount());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        LinearLayoutManager layout = (LinearLayoutManager) slides.getLayoutManager();
        assertEquals(0, layout.findFirstCompletelyVisibleItemPosition());
        ImageView first = layout.findViewByPosition(0).findViewById(R.id.imagebanner);
        assertEquals(R.drawable.banner01, shadowOf(first.getDrawable()).getCreatedFromResId());

        // The Timer steps every 7 s of real time, from its own thread.
        long end = System.currentTimeMillis() + 15000;
        // Waits up to 15 s of real time, enough for two 7 s timer periods, for item 1 to be fully
        // visible.
        while (layout.findFirstCompletelyVisibleItemPosition() != 1 && System.currentTimeMillis() < end) {
            Thread.sleep(500);
            // The step runs on the main thread: no scroll begins before the looper runs it.
            assertFalse(layout.isSmoothScrolling());
            // Runs the step the timer posted and lets the smooth scroll finish.
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        }
        assertEquals(1, layout.findFirstCompletelyVisibleItemPosition());
        ImageView second = layout.findViewByPosition(1).findViewById(R.id.imagebanner);
        assertEquals(R.drawable.banner02, shadowOf(second.getDrawable()).getCreatedFromResId());

        click(menu.findViewById(R.id.voltar));
        assertStarted(menu, menu_cursos.class);
        // Destroying the screen must stop its timer; join waits at most 5 s before checking that
        // the thread has ended.
        run.pause().stop().destroy();
        timer.join(5000);
        assertFalse("the timer outlives its screen", timer.isAlive());
    }

    @Test
    public void aulaTesteIsRegisteredAndShowsItsSections() {
        assertNotNull(RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(new Intent(RuntimeEnvironment.getApplication(), aula_teste.class), 0));
        // aula_teste counts as lesson 1 for its string names and number label.
        Activity a = open(aula_teste.class);
        assertLessonContent(a, TEMPLATE, 1);
        click(a.findViewById(R.id.voltar));
        assertTrue(a.isFinishing());
    }
}
