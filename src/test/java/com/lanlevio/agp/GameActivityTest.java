/*
 * Tests the card matching game: sixteen cards of eight faces in a four-column grid, pairs that
 * vanish when matched, a new game offered after the last pair, and the hint path through a reward
 * video. Cards are read by asking the adapter for a fresh view per position, so visibility and
 * clicks go through the adapter's current state rather than the grid's laid-out children.
 */
package com.lanlevio.agp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListAdapter;

import androidx.appcompat.app.AlertDialog;

import com.lanlevio.app.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class GameActivityTest extends AppSandbox {
    private GameActivity activity;
    private GridView grid;

    @Before
    public void startGame() {
        this.activity = start(GameActivity.class);
        this.grid = this.activity.findViewById(R.id.gridView);
    }

    /**
     * A null convertView makes the adapter build a new view on each call; its visibility comes
     * from the adapter's state for that position.
     */
    private View card(int position) {
        return this.grid.getAdapter().getView(position, null, this.grid);
    }

    private void tap(int... positions) {
        for (int position : positions) card(position).performClick();
    }

    /** The position of the other card with the same face. */
    private int match(int position) {
        ListAdapter adapter = this.grid.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (i != position && adapter.getItem(i).equals(adapter.getItem(position))) return i;
        }
        throw new AssertionError("no match for " + position);
    }

    private int visibleCards() {
        int visible = 0;
        for (int i = 0; i < 16; i++) if (card(i).getVisibility() == View.VISIBLE) visible++;
        return visible;
    }

    @Test
    public void dealsEightPairsInFourColumnsUnderBanner() {
        assertEquals(4, this.grid.getNumColumns());
        List<Object> faces = new ArrayList<>();
        for (int i = 0; i < this.grid.getAdapter().getCount(); i++) faces.add(this.grid.getAdapter().getItem(i));
        // A null comparator sorts the faces by natural order so the whole set can be compared.
        Collections.sort(faces, null);
        // Eight faces, 0 to 7, each dealt twice.
        assertEquals(List.of(0, 0, 1, 1, 2, 2, 3, 3, 4, 4, 5, 5, 6, 6, 7, 7), faces);
        assertEquals(16, visibleCards());
        assertTrue(texts(this.activity.findViewById(R.id.flBanner)).contains("广告"));
    }

    @Test
    public void matchingPairsHideAndTheLastOneOffersANewGame() {
        int first = 0;
        // Position 1 is either first's match or not; if it is, position 2 cannot be, since each
        // face has only two cards, so other always has a different face.
        int other = match(first) == 1 ? 2 : 1;
        // The same card again, then a different face, each only clear the selection.
        tap(first, first, match(first), other, first);
        assertEquals(16, visibleCards());
        // The last tap of the sequence left first selected, so tapping its match completes the
        // pair and both cards turn invisible.
        tap(match(first));
        assertEquals(14, visibleCards());
        assertEquals(View.INVISIBLE, card(first).getVisibility());
        assertEquals(View.INVISIBLE, card(match(first)).getVisibility());

        // Each card that is still visible is paired with its match; positions hidden earlier in
        // the loop are skipped.
        for (int i = 0; i < 16; i++) {
            if (card(i).getVisibility() == View.VISIBLE) tap(i, match(i));
        }
        assertEquals(0, visibleCards());
        AlertDialog over = (AlertDialog) ShadowDialog.getLatestDialog();
        Button again = over.getButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals("再来一局", again.getText().toString());
        // Clicking the positive button and idling lets the new deal run, which brings all sixteen
        // cards back.
        again.performClick();
        idle();
        assertEquals(16, visibleCards());
    }

    @Test
    public void hintAfterRewardVideoShowsPopupAdAndTechnique() {
        click(this.activity.getWindow().getDecorView(), R.id.ivTipBtn);
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(texts(prompt).contains("才能获得通关提示"));
        // After confirming, the prompt must be gone and the open dialogs must together show the
        // pos1 popup ad and the technique text.
        click(prompt, R.id.but_ok);

        assertFalse(prompt.isShowing());
        String shown = "";
        // The texts of all dialogs still showing are joined, so the check does not depend on which
        // one is latest.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) if (dialog.isShowing()) shown += texts(dialog);
        assertTrue(shown, shown.contains("广告 · pos1") && shown.contains("通关技巧"));
        assertFalse(this.activity.isFinishing());
    }

    @Test
    public void cancelledHintClosesThePromptAndTheGameGoesOn() {
        click(this.activity.getWindow().getDecorView(), R.id.ivTipBtn);
        Dialog prompt = ShadowDialog.getLatestDialog();
        click(prompt, R.id.but_cancel);
        assertFalse(prompt.isShowing());
        // Only the prompt was ever shown, and no other screen was started.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertNull(nextStarted());
        assertFalse(this.activity.isFinishing());
    }
}
