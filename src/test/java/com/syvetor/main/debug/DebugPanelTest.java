/*
 * Follows the debug entry from the main service's view, through PasswordDialog, to the
 * DebugToolsManager panel, and checks the environment and info items built by DebugMenu and
 * DebugInfoMenu. Every test starts from LocalServer.freshApp and a new activity.
 * ShadowDialog.getLatestDialog shows which dialog is on top, and the main looper is idled after
 * each click so the posted work runs. Choosing another environment writes ServerSettings, then
 * kills the process and starts LaunchActivity two seconds later.
 */
package com.syvetor.main.debug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.syvetor.business.net.LocalServer;
import com.syvetor.business.net.ServerSettings;
import com.syvetor.main.dialog.PasswordDialog;
import com.polestar.core.debugtools.DebugToolsManager;
import com.polestar.core.debugtools.model.DebugModel;

import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;

import unnamed.AppConstants;
import unnamed.RouterServiceManager;

/** The debug entry asks for the password first, then shows the panel (environment row first, device tools last);
 *  the environment row switches the server base URL and restarts the app; the info group shows the user id the
 *  account service holds. */
@RunWith(RobolectricTestRunner.class)
public class DebugPanelTest {
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        LocalServer.freshApp();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // a device always has its Android id
        android.provider.Settings.Secure.putString(activity.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID, "a1");
    }

    @Test
    public void onlyThePasswordOpensThePanel() {
        // The view from createView is the debug entry; clicking it opens the password dialog, not
        // the panel.
        RouterServiceManager.getInstance().getMainService().createView(activity).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog gate = ShadowDialog.getLatestDialog();
        assertTrue(gate instanceof PasswordDialog);

        View content = gate.findViewById(android.R.id.content);
        // find searches the dialog depth-first and takes the first EditText and the first Button,
        // so the test relies on the dialog holding its input and its confirm button first of their
        // kinds.
        find(content, EditText.class).setText("not-the-password");
        find(content, Button.class).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // A wrong password leaves the same dialog open and opens no new one.
        assertTrue(gate.isShowing());
        assertSame(gate, ShadowDialog.getLatestDialog());

        // the build's password (the debug_password resource, empty in the tree) opens the panel
        find(content, EditText.class).setText(activity.getString(com.syvetor.main.R.string.debug_password));
        find(content, Button.class).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(gate.isShowing());
        // A different dialog that is showing means the panel has opened and the password dialog
        // has closed.
        assertTrue(ShadowDialog.getLatestDialog() != gate && ShadowDialog.getLatestDialog().isShowing());

        // the panel: its environment row switches the server, its last group opens the device tools
        DebugToolsManager panel = DebugToolsManager.getLastShown();
        List<DebugModel> groups = panel.getDebugModels();
        // Moving the base URL away from the default makes choosing the first environment below a
        // real switch.
        ServerSettings.getInstance().setBaseUrl("https://other.example/");
        groups.get(0).getItems().get(0).onClick(activity);
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
        // Item 0 of the environment chooser is the default, AppConstants.BASE_URL.
        assertEquals(AppConstants.BASE_URL, ServerSettings.getInstance().getServerUrl());
        // The last group's action opens the device tools as a new panel whose first group has
        // items.
        groups.get(groups.size() - 1).getAction().run();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(DebugToolsManager.getLastShown() != panel);
        assertFalse(DebugToolsManager.getLastShown().getDebugModels().get(0).getItems().isEmpty());
    }

    @Test
    public void environmentRowSwitchesTheBaseUrlAndRestarts() {
        ServerSettings.getInstance().setBaseUrl("https://other.example/");
        DebugMenu.createEnvironmentItem(activity).onClick(activity);
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);

        assertEquals(AppConstants.BASE_URL, ServerSettings.getInstance().getServerUrl());
        // The restart is delayed: right after the choice nothing has been killed, and only after 2
        // seconds of looper time is the process killed and LaunchActivity started.
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        Intent restart = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.syvetor.vipgift.LaunchActivity", restart.getComponent().getClassName());
        int flags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        // Masking keeps any other flags on the intent from failing the check; both NEW_TASK and
        // CLEAR_TASK must be set.
        assertEquals(flags, restart.getFlags() & flags);
    }

    @Test
    public void choosingTheCurrentEnvironmentChangesNothing() {
        // Here the base URL is already the default, so picking item 0 is no switch, and no kill
        // happens even after 2 seconds.
        DebugMenu.createEnvironmentItem(activity).onClick(activity);
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        assertEquals(AppConstants.BASE_URL, ServerSettings.getInstance().getServerUrl());
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void infoGroupShowsTheUserIdOfTheAccountService() {
        // a signed-in user, as a login saves it (its key is hidden: "")
        com.syvetor.business.utils.SharedPrefs prefs = com.syvetor.business.utils.SharedPrefs.getSecondaryPrefs(activity);
        prefs.putString("", "{\"userId\":\"user-42\",\"nickname\":\"user-42\"}");
        prefs.commit2();

        // shown becomes true once any item's value equals the user id; the order and number of
        // items do not matter.
        boolean shown = false;
        for (com.polestar.core.debugtools.model.subitem.DebugModelItem item : DebugInfoMenu.createInfoModel(activity).getItems()) {
            shown |= "user-42".equals(item.value());
        }
        assertTrue(shown);
    }

    /**
     * Depth-first search: returns view itself if it is of the type, otherwise the first match
     * among its children in child order, and null when nothing in the subtree matches.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
