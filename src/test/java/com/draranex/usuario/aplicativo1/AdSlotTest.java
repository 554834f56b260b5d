package com.draranex.usuario.aplicativo1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;

import com.draranex.usuario.aplicativo1.Paginas.vacinas.febrea;
import com.draranex.usuario.aplicativo1.Vacinas.vacinacrianca;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** With no ad to fill a slot, its template is hidden and the screen goes on. */
@RunWith(RobolectricTestRunner.class)
public class AdSlotTest {

    @Before
    public void setUp() {
        AppHost.start();
    }

    @Test
    public void noFillHidesEachTemplateAndTheListGoesOn() {
        vacinacrianca list = Robolectric.buildActivity(vacinacrianca.class).setup().get();
        ShadowLooper.idleMainLooper();

        // The medium slot after the 8th card and the small slot at the end.
        ViewGroup container = list.findViewById(R.id.criar_aba);
        List<View> templates = new ArrayList<>();
        List<View> cards = new ArrayList<>();
        for (int i = 0; i < container.getChildCount(); i++) {
            View block = container.getChildAt(i);
            if (block.findViewById(R.id.my_template) != null) templates.add(block.findViewById(R.id.my_template));
            if (block.findViewById(R.id.fundoCardLista) != null) cards.add(block.findViewById(R.id.fundoCardLista));
        }
        assertEquals(2, templates.size());
        for (View template : templates) {
            assertEquals(View.GONE, template.getVisibility());
            // Only the template goes; the slot's wrapper stays in the list.
            assertEquals(View.VISIBLE, ((View) template.getParent()).getVisibility());
        }

        // The screen goes on: still in front, and the card below the first slot opens its page.
        assertEquals(Lifecycle.State.RESUMED, list.getLifecycle().getCurrentState());
        cards.get(8).performClick();
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(febrea.class.getName(), next.getComponent().getClassName());
    }
}
