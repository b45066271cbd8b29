/*
 * Robolectric tests of the real-name screen for three seeded phone numbers. The first has no
 * verification, the second has a failed company review and the third is fully verified. For each
 * one the test checks the status texts, the buttons and what the company form receives. A second
 * test drives the quick personal verification dialog through one refused ID number and one
 * accepted ID number.
 */
package com.android.chulinet.ui.realname;

import static com.android.chulinet.AppTestSupport.click;
import static com.android.chulinet.AppTestSupport.companyForm;
import static com.android.chulinet.AppTestSupport.idleUntil;
import static com.android.chulinet.AppTestSupport.realName;
import static com.android.chulinet.AppTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.android.chulinet.AppTestSupport;
import com.android.chulinet.R;
import com.android.chulinet.entity.resp.mine.CompanyState;
import com.android.chulinet.ui.publish.QuickRealnameDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RealNameActivityTest {

    @Before
    public void setUp() {
        AppTestSupport.startServer();
    }

    @Test
    public void statusLeadsToEachPath() {
        RealNameActivity a = realName("13800000003");
        assertEquals("个人实名：未实名", text(a, R.id.tv_person));
        click(a.findViewById(R.id.btn_person));
        assertTrue(ShadowDialog.getLatestDialog() instanceof QuickRealnameDialog);
        // Nothing was submitted before, so the company form gets no prefilled data.
        assertFalse(companyForm(a).hasExtra("extra_data"));

        // Company review not passed: the earlier submission pre-fills the form.
        a = realName("13800000004");
        // After a failed review, the form is prefilled with the earlier company name.
        assertEquals("企业认证：审核未通过", text(a, R.id.tv_company));
        CompanyState state = (CompanyState) companyForm(a).getSerializableExtra("extra_data");
        assertEquals("广州红星物资回收有限公司", state.companyname);

        a = realName("13800000001");
        assertEquals("企业认证：已认证", text(a, R.id.tv_company));
        // Once the user is verified, both buttons are hidden.
        assertEquals(View.GONE, a.findViewById(R.id.btn_person).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.btn_company).getVisibility());
    }

    @Test
    public void quickRealnameRefusesABadIdNumberAndAcceptsAValidOne() {
        RealNameActivity a = realName("13800000003");
        click(a.findViewById(R.id.btn_person));
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("13800000003", text(d.findViewById(R.id.tv_phone)));
        ((TextView) d.findViewById(R.id.et_name)).setText("张三");
        ((TextView) d.findViewById(R.id.et_card)).setText("110101199003070039");
        click(d.findViewById(R.id.btn_sure));
        // The test waits for the refusal instead of reading it at once. The dialog must stay open
        // afterwards.
        idleUntil(() -> "请输入正确的18位身份证号".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(d.isShowing());

        ((TextView) d.findViewById(R.id.et_card)).setText("110101199003070038");
        click(d.findViewById(R.id.btn_sure));
        // Success closes the dialog first. The screen's status text updates separately, so the
        // test waits for it on its own.
        idleUntil(() -> !d.isShowing());
        assertEquals("实名认证成功", ShadowToast.getTextOfLatestToast());
        // startsWith is used because more text may follow the name on that line.
        idleUntil(() -> text(a, R.id.tv_person).startsWith("个人实名：已实名 张三"));
        assertEquals(View.GONE, a.findViewById(R.id.btn_person).getVisibility());
    }
}
