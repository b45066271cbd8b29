package com.android.chulinet.ui.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.android.chulinet.Account;
import com.android.chulinet.AppTestSupport;
import com.android.chulinet.R;
import com.android.chulinet.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginDialogTest {

    @Test
    public void logsInTheGivenPhoneThenCallsOnLogin() {
        final StubServer server = AppTestSupport.startServer();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final StringBuilder heard = new StringBuilder();
        LoginDialog.OnClickListener listener = new LoginDialog.OnClickListener() {
            @Override
            public void onChangePhone() {
                heard.append("change;");
            }

            @Override
            public void onLogin() {
                heard.append("login;");
            }
        };
        LoginDialog change = new LoginDialog(activity);
        change.setListener(listener);
        change.show();
        change.findViewById(R.id.tv_change).performClick();
        assertFalse(change.isShowing());

        final LoginDialog dialog = new LoginDialog(activity);
        dialog.setData("13800000002");
        dialog.setListener(listener);
        dialog.show();
        dialog.findViewById(R.id.btn_code).performClick();
        AppTestSupport.idleUntil(() -> server.store().codeFor("13800000002") != null);
        ((EditText) dialog.findViewById(R.id.et_code)).setText(server.store().codeFor("13800000002"));
        dialog.findViewById(R.id.btn_login).performClick();
        AppTestSupport.idleUntil(() -> heard.toString().endsWith("login;"));
        assertEquals("change;login;", heard.toString());
        assertFalse(dialog.isShowing());
        assertTrue(Account.getInstance().isLogin());
        assertEquals("13800000002", Account.getInstance().getMobile());
    }
}
