/*
 * Tests two parts. FocusStateMachine turns its trigger on and off frame by frame. EntryMap is a
 * concurrent map with strong references and equals-based keys, and it must grow its segments
 * without losing entries.
 */
package app.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The Camera2 autofocus trigger's states, and the SDK's concurrent map that grows its segments. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FocusAndMapTest {
    @Test
    public void focusTriggerTurnsOnHoldsWhileBlurredAndTurnsOffSixtyFramesLater() {
        FocusStateMachine machine = new FocusStateMachine();
        // These first values leave the trigger off; the next call, with larger second and third
        // values, turns it on.
        assertFalse(machine.updateState(1f, 7f, 7f));
        assertTrue(machine.updateState(1f, 100f, 100f));
        // Two hundred frames with a low first value keep it on throughout.
        for (int i = 0; i < 200; i++) {
            assertTrue(machine.updateState(0.1f, 0f, 0f));
            machine.advanceFrame();
        }
        // Once the first value is back at 1, the trigger stays on for 61 more calls, counted here
        // up to the first false.
        int frames = 0;
        while (machine.updateState(1f, 0f, 0f)) {
            machine.advanceFrame();
            frames++;
        }
        assertEquals(61, frames);
    }

    @Test
    public void segmentsGrowAndKeepEveryEntry() {
        // A hundred keys make the map grow; every entry must still be found afterwards.
        EntryMap map = new EntryMap(StrongReferenceFactory.getInstance(), EqualsEquivalence.INSTANCE);
        String[] keys = new String[100];
        for (int i = 0; i < keys.length; i++) {
            keys[i] = "key" + i;
            assertNull(map.put(keys[i], i));
        }
        assertEquals(100, map.size());
        for (int i = 0; i < keys.length; i++) {
            assertEquals(i, map.get(keys[i]));
        }
        // Putting an existing key returns the old value 5 and replaces it with 50.
        assertEquals(5, map.put(keys[5], 50));
        assertEquals(50, map.get("key5"));
        assertTrue(map.values().contains(99));
        // Clearing the values view empties the map itself.
        map.values().clear();
        assertTrue(map.isEmpty());
    }
}
