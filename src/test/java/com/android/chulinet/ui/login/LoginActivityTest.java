/*
 * Drives login through the phone and code fields against the stub server. A ten-digit phone is
 * refused with a toast. An eleven-digit one gets a code, but logging in with the code field empty
 * is refused and leaves Account logged out. Entering the code the stub stored for that number
 * finishes the screen with RESULT_OK and sets the account's mobile.
 */
package com.android.chulinet.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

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
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Test
    public void logsInWithTheIssuedCodeAndRefusesBadInput() {
        final StubServer server = AppTestSupport.startServer();
        final LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText phone = activity.findViewById(R.id.et_phone);
        // Ten digits, one short of the number used below, so the code button answers with the
        // wrong-number toast at once.
        phone.setText("1380000000");
        activity.findViewById(R.id.btn_code).performClick();
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());

        phone.setText("13800000003");
        activity.findViewById(R.id.btn_code).performClick();
        // The code request is answered asynchronously, so the test idles until the sent toast
        // appears instead of asserting at once.
        AppTestSupport.idleUntil(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        AppTestSupport.click(activity.findViewById(R.id.btn_login));
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        assertFalse(Account.getInstance().isLogin());

        ((EditText) activity.findViewById(R.id.et_code)).setText(server.store().codeFor("13800000003"));
        activity.findViewById(R.id.btn_login).performClick();
        // A successful login finishes the activity only after the asynchronous reply, so the test
        // waits for isFinishing before reading the result code.
        AppTestSupport.idleUntil(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("13800000003", Account.getInstance().getMobile());
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
    }
}
