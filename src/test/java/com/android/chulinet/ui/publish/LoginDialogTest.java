/*
 * Checks LoginDialog's change-phone link on its own, with a bare Activity as the host. Clicking
 * the link must dismiss the dialog and call onChangePhone once, and never onLogin.
 */
package com.android.chulinet.ui.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import com.android.chulinet.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Logging in through the dialog is driven in PublishActivityTest; here the change-phone link. */
@RunWith(RobolectricTestRunner.class)
public class LoginDialogTest {

    @Test
    public void changePhoneClosesTheDialogAndTellsTheListener() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Each callback appends its own token, so the final string records which callbacks ran and
        // how often. "change;" alone rules out both onLogin and a second call.
        final StringBuilder heard = new StringBuilder();
        LoginDialog dialog = new LoginDialog(activity);
        dialog.setListener(new LoginDialog.OnClickListener() {
            @Override
            public void onChangePhone() {
                heard.append("change;");
            }

            @Override
            public void onLogin() {
                heard.append("login;");
            }
        });
        dialog.show();
        // The click goes straight to the view, so the dialog must already be showing for the
        // assertion on isShowing to mean anything.
        dialog.findViewById(R.id.tv_change).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("change;", heard.toString());
    }
}
