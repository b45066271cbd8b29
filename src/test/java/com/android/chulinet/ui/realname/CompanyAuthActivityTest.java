/*
 * Robolectric tests of the company verification form, each run against a backend started fresh in
 * setUp. The first test taps submit over and over and fills one field after each refusal, so the
 * toasts must come in the order of the fields. The second test fills every field, picks both
 * expiry dates from a three-wheel dialog and attaches one PNG to the three photo slots before it
 * submits. It then submits again from the form that the real-name screen prefills, and checks that
 * the same image ids are sent both times.
 */
package com.android.chulinet.ui.realname;

import static com.android.chulinet.AppTestSupport.click;
import static com.android.chulinet.AppTestSupport.companyForm;
import static com.android.chulinet.AppTestSupport.idleUntil;
import static com.android.chulinet.AppTestSupport.login;
import static com.android.chulinet.AppTestSupport.next;
import static com.android.chulinet.AppTestSupport.realName;
import static com.android.chulinet.AppTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.android.chulinet.AppTestSupport;
import com.android.chulinet.R;
import com.android.chulinet.entity.resp.mine.CompanyState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class CompanyAuthActivityTest {

    /**
     * These are the three photo slots the second test fills, in this order. Each slot is expected
     * to turn disabled right after a pick and to be enabled again later.
     */
    private static final int[] PHOTOS = {R.id.fl_hold_id_card, R.id.fl_front_id_card, R.id.fl_back_id_card};

    @Before
    public void setUp() {
        AppTestSupport.startServer();
    }

    @Test
    public void formRefusesEachMissingFieldInOrder() {
        CompanyAuthActivity a = Robolectric.buildActivity(CompanyAuthActivity.class).setup().get();
        int[] ids = {R.id.et_name, R.id.et_card, R.id.tv_card_time, R.id.et_company_name, R.id.et_company_card,
                R.id.tv_company_card_time};
        String[] values = {"张三", "110101199003070038", "长期", "南京测试机械有限公司", "91320102MA1N2B3C4W", "长期"};
        String[] toasts = {"请输入认证人姓名", "请输入认证人身份证号", "请选择身份证有效期", "请输入企业名称",
                "请输入统一社会信用代码", "请选择营业有效期", "请上传证件照片"};
        // There are seven toasts but only six fields. Each round taps submit, expects the next
        // message and then fills that field. The last round comes after every text field is set,
        // so it expects the photo message and fills nothing.
        for (int i = 0; i < toasts.length; i++) {
            click(a.findViewById(R.id.btn_auth));
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
            if (i < ids.length) {
                ((TextView) a.findViewById(ids[i])).setText(values[i]);
            }
        }
        // No round may get through, so the activity is still open after the photo refusal.
        assertFalse(a.isFinishing());
    }

    @Test
    public void threePhotosUploadedAndPickedDatesSubmittedThenThePrefilledFormKeepsItsImageIds() throws Exception {
        login("13800000003");
        CompanyAuthActivity a = Robolectric.buildActivity(CompanyAuthActivity.class).setup().get();
        ((TextView) a.findViewById(R.id.et_name)).setText("张三");
        ((TextView) a.findViewById(R.id.et_card)).setText("110101199003070038");
        ((TextView) a.findViewById(R.id.et_company_name)).setText("南京测试机械有限公司");
        ((TextView) a.findViewById(R.id.et_company_card)).setText("91320102MA1N2B3C4W");
        // The values 2, 5 and 29 are asserted below to be sent as 30 June of next year. The values
        // -1 pick each wheel's last entry, which shows as 长期 and is sent as 2099-12-31.
        pick(a.findViewById(R.id.tv_card_time), 2, 5, 29);
        pick(a.findViewById(R.id.tv_company_card_time), -1, 0, 0);
        assertEquals("长期", text(a, R.id.tv_company_card_time));

        // One PNG in the cache directory serves all three slots.
        File png = AppTestSupport.png(new File(a.getCacheDir(), "photo.png"));
        for (int id : PHOTOS) {
            AppTestSupport.pickFromAlbum(a, a.findViewById(id), png);
            View slot = a.findViewById(id);
            // The slot is disabled at once, and the loop goes on to the next slot only after it is
            // enabled again.
            assertFalse(slot.isEnabled());
            idleUntil(slot::isEnabled);
        }
        submit(a);
        // The submitted data is read back from the extra_data of the company-form intent that the
        // real-name screen builds for the same phone number.
        Intent form = companyForm(realName("13800000003"));
        CompanyState first = (CompanyState) form.getSerializableExtra("extra_data");
        int year = Calendar.getInstance().get(Calendar.YEAR) + 1;
        assertEquals(year + "-06-30", first.idcardexpire);
        assertEquals("2099-12-31", first.licenseexpire);
        for (CompanyState.Image image : new CompanyState.Image[]{first.images.licenseimg1, first.images.idcardimg1,
                first.images.idcardimg2}) {
            // Each image must carry a 32-character lowercase hex id. The id also serves as the
            // failure message.
            assertTrue(image.id, image.id.matches("[0-9a-f]{32}"));
        }

        // the form pre-filled from the first submission keeps its image ids
        a = Robolectric.buildActivity(CompanyAuthActivity.class, form).setup().get();
        assertEquals("南京测试机械有限公司", text(a, R.id.et_company_name));
        submit(a);
        CompanyState second = (CompanyState) companyForm(realName("13800000003")).getSerializableExtra("extra_data");
        // Equal ids show that a resubmission without new picks sends the earlier images' ids
        // again.
        assertEquals(first.images.licenseimg1.id, second.images.licenseimg1.id);
        assertEquals(first.images.idcardimg1.id, second.images.idcardimg1.id);
        assertEquals(first.images.idcardimg2.id, second.images.idcardimg2.id);
    }

    /** Turns the picker's wheels to the given entries (-1: the last) and confirms. */
    private static void pick(View field, int... values) {
        // Tapping the field opens the date dialog, which is then taken as the latest dialog shown.
        click(field);
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        for (int i = 0; i < 3; i++) {
            // The wheels are found by the tags options1 to options3, so values needs at least
            // three entries. Fewer entries throw ArrayIndexOutOfBoundsException.
            NumberPicker wheel = root.findViewWithTag("options" + (i + 1));
            wheel.setValue(values[i] < 0 ? wheel.getMaxValue() : values[i]);
        }
        root.findViewWithTag("submit").performClick();
    }

    private static void submit(CompanyAuthActivity a) {
        click(a.findViewById(R.id.btn_auth));
        // A submission counts as done once the activity finishes. next is given AuthCommitActivity
        // as the screen expected to follow.
        idleUntil(a::isFinishing);
        next(AuthCommitActivity.class);
    }
}
