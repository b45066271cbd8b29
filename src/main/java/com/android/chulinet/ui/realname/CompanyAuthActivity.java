/*
 * Collects a company's real-name verification data and submits it through API.realnamecompany. The
 * data is the person's name, ID number and ID expiry, the company name, credit code and licence
 * expiry, and three photos. Each picked photo reaches the overridden onUpload, which tags it with
 * a sequence number. The success and failure handlers match that number against the three slots,
 * so holdImageId, frontImageId and backImageId only take ids from the newest upload of each slot.
 * Both expiry fields use one year/month/day option set built in onCreate. A CompanyState passed as
 * "extra_data" prefills the form and the stored image ids, and commit validates the fields in
 * order before sending.
 */
package com.android.chulinet.ui.realname;

import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.chulinet.Account;
import com.android.chulinet.R;
import com.android.chulinet.baseconfig.API;
import com.android.chulinet.basenet.RetrofitClient;
import com.android.chulinet.basenet.callback.BaseCallback;
import com.android.chulinet.entity.resp.CommonResp;
import com.android.chulinet.entity.resp.mine.CompanyState;
import com.android.chulinet.entity.resp.publish.UpLoadImageModel;
import com.android.chulinet.ui.BaseUploadPicActivity;
import com.android.chulinet.ui.webview.WebviewActivity;
import com.android.chulinet.utils.UrlConst;
import com.android.chulinet.utils.Utils;
import com.android.chulinet.utils.upload.UploadFileListTask;
import com.android.chulinet.utils.upload.UploadRequest;
import com.android.chulinet.utils.upload.UploadSeqGenerator;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

import java.io.File;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class CompanyAuthActivity extends BaseUploadPicActivity {
    @BindView(R.id.tv_intro)
    TextView tvIntro;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_card)
    EditText etCardNum;
    @BindView(R.id.tv_card_time)
    TextView tvCardTime;

    @BindView(R.id.et_company_name)
    EditText etCompanyName;
    @BindView(R.id.et_company_card)
    EditText etCompanyCard;
    @BindView(R.id.tv_company_card_time)
    TextView tvCompanyCardTime;

    @BindView(R.id.tv_card_guide)
    TextView tvCardGuide;
    @BindView(R.id.fl_hold_id_card)
    UploadImageView holdLayout;
    @BindView(R.id.fl_front_id_card)
    UploadImageView frontLayout;
    @BindView(R.id.fl_back_id_card)
    UploadImageView backLayout;

    /**
     * Slot codes that onUpload switches on to decide which photo view and which id field an upload
     * belongs to.
     */
    public static final int TYPE_ID_CARD_HOLD = 1;
    public static final int TYPE_ID_CARD_FRONT = 2;
    public static final int TYPE_ID_CARD_BACK = 3;
    /**
     * Set by the slot's click handler just before choosePic, and read back in onUpload for the
     * file that comes out of it.
     */
    private int uploadType;

    private UploadFileListTask uploadTask;
    /**
     * Sequence number of the most recent upload started for each slot; callbacks are matched
     * against these.
     */
    private int holdCardReq, frontCardReq, backCardReq;
    /**
     * Server ids of the uploaded photos; empty while a slot is uploading or after a failure, and
     * commit refuses to send while any is empty.
     */
    private String holdImageId, frontImageId, backImageId;

    /**
     * Three parallel wheel lists indexed by year position: optionMonths.get(i) and
     * optionDays.get(i) belong to optionYears.get(i), so all three must always grow together.
     */
    private List<String> optionYears = new ArrayList<>();
    private List<List<String>> optionMonths = new ArrayList<>();
    private List<List<List<String>>> optionDays = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_realname_company);
        // Must follow setContentView, because binding looks the fields up in the layout just
        // inflated.
        ButterKnife.bind(this);

        setIntro();

        tvPhone.setText(Account.getInstance().getMobile());
        tvCardGuide.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvCardGuide.getPaint().setAntiAlias(true);//去掉锯齿

        initPickerData();

        holdLayout.setTip("营业执照和认证人身份证一起拍");
        frontLayout.setTip("认证人身份证正面照");
        backLayout.setTip("认证人身份证反面照");

        // Prefills the form when reopened with earlier submitted data, including image ids, so
        // existing photos count without a new upload.
        if (getIntent() != null && getIntent().hasExtra("extra_data")) {
            CompanyState state = (CompanyState) getIntent().getSerializableExtra("extra_data");
            fillData(state);
        }
    }

    private void setIntro() {
        Drawable drawable = getResources().getDrawable(R.drawable.icon_auth_company);
        // Without explicit bounds the drawable has zero size and the span would draw nothing.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        CenterAlignImageSpan span = new CenterAlignImageSpan(drawable);
        StringBuilder sbText = new StringBuilder();
        sbText.append("实名后可全国发帖，并显示已认证图标").append("/").append("，1-3个工作日内人工审核");

        SpannableString ss = new SpannableString(sbText.toString());
        // The intro text has 17 characters before "/", so range 17–18 covers exactly that
        // placeholder, which the icon replaces; editing the text before it means moving both
        // indices.
        ss.setSpan(span, 17, 18, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tvIntro.setText(ss);
    }

    private void fillData(CompanyState data) {
        if (data != null) {
            etName.setText(data.name);
            etCardNum.setText(data.idcard);
            tvCardTime.setText(data.idcardexpire);
            etCompanyName.setText(data.companyname);
            etCompanyCard.setText(data.licensenum);
            tvCompanyCardTime.setText(data.licenseexpire);
            if (data.images != null) {
                holdLayout.setImageData(data.images.licenseimg1);
                frontLayout.setImageData(data.images.idcardimg1);
                backLayout.setImageData(data.images.idcardimg2);

                // Taking the ids makes the prefilled photos pass the commit check as if just
                // uploaded.
                holdImageId = data.images.licenseimg1.id;
                frontImageId = data.images.idcardimg1.id;
                backImageId = data.images.idcardimg2.id;
            }
        }
    }

    @OnClick(R.id.iv_back)
    void back() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the upload task that onUpload started lazily, so queued requests don't outlive the
        // screen.
        if (uploadTask != null && !uploadTask.isQuit()) {
            uploadTask.quit();
        }
    }

    /**
     * "请选择" heads the years as a neutral entry (the wheels open on it), then this year and the
     * next 50 (licences run up to 50 years) with their months and real day counts, then "长期".
     */
    private void initPickerData() {
        List<String> months = new ArrayList<>();
        List<String> days = new ArrayList<>();
        // One loop builds both label sets, zero-padded: i runs to 31 for days, and only the first
        // 12 also become months ("01月" to "12月").
        for (int i = 1; i <= 31; i++) {
            if (i <= 12) months.add(String.format(Locale.CHINA, "%02d月", i));
            days.add(String.format(Locale.CHINA, "%02d日", i));
        }
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        addPickerLabel("请选择");
        for (int y = year; y <= year + 50; y++) {
            List<List<String>> monthDays = new ArrayList<>();
            for (int m = 0; m < 12; m++) {
                // Setting day 1 along with year and month keeps a lenient Calendar from rolling
                // into the next month when today's day is past the target month's end.
                calendar.set(y, m, 1);
                // Each month takes a prefix view of the shared 31-day list, e.g. February of a
                // leap year gets the first 29 labels and April gets 30.
                monthDays.add(days.subList(0, calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
            }
            optionYears.add(y + "年");
            // The same twelve-label month list is reused for every year; only the day lists differ
            // per year.
            optionMonths.add(months);
            optionDays.add(monthDays);
        }
        addPickerLabel("长期");
    }

    /**
     * A label year gets a single empty month and day, so the dependent wheels stay valid at index
     * 0 and show a blank.
     */
    private void addPickerLabel(String label) {
        optionYears.add(label);
        optionMonths.add(Collections.singletonList(""));
        optionDays.add(Collections.singletonList(Collections.singletonList("")));
    }

    @OnClick(R.id.tv_card_time)
    void pickTime() {
        Utils.hideKeyboard(etCardNum);
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Index 0 and the last index are the label entries; their text is shown as is, and
                // commit later swaps "长期" for a fixed date.
                if (options1 == 0 || options1 == optionYears.size() - 1) {
                    tvCardTime.setText(optionYears.get(options1));
                } else {
                    // Zero-padded labels give text like "<year>年03月05日" (month index 2, day index
                    // 4), which matches the parser pattern exactly.
                    String text =
                            optionYears.get(options1) + optionMonths.get(options1).get(options2)
                                    + optionDays.get(options1).get(options2).get(options3);
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA);
                    ParsePosition pos = new ParsePosition(0);
                    // Parsing and reformatting turns the wheel text into the dash form sent to the
                    // server, e.g. "…年03月05日" becomes "…-03-05".
                    Date date = formatter.parse(text, pos);
                    SimpleDateFormat newSimpleDateFormat =
                            new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                    String dateText = newSimpleDateFormat.format(date);

                    tvCardTime.setText(dateText);
                }
            }
        }).setTitleText("选择时间")//标题文字
                .setSubCalSize(16)//确定和取消文字大小
                .setTitleSize(16)//标题文字大小
                .setContentTextSize(18)//滚轮文字大小
                .setTitleColor(0xFF2F2F2F)//标题文字颜色
                .setSubmitColor(0xFFFF6000)//确定按钮文字颜色
                .setCancelColor(0xFF686868)//取消按钮文字颜色
                .setTitleBgColor(0xFFF9F9F9)//标题背景颜色
                .isRestoreItem(true)//切换时是否还原，设置默认选中第一项。
                .build();

        // Both date pickers use the same three lists, which is safe because they are only read
        // after initPickerData.
        pvOptions.setPicker(optionYears, optionMonths, optionDays);
        pvOptions.show();
    }

    @OnClick(R.id.tv_company_card_time)
    void pickComCardTime() {
        Utils.hideKeyboard(etCardNum);
        // Same picker as pickTime; only the field receiving the result differs.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                if (options1 == 0 || options1 == optionYears.size() - 1) {
                    tvCompanyCardTime.setText(optionYears.get(options1));
                } else {
                    String text =
                            optionYears.get(options1) + optionMonths.get(options1).get(options2)
                                    + optionDays.get(options1).get(options2).get(options3);
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA);
                    ParsePosition pos = new ParsePosition(0);
                    Date date = formatter.parse(text, pos);
                    SimpleDateFormat newSimpleDateFormat =
                            new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                    String dateText = newSimpleDateFormat.format(date);

                    tvCompanyCardTime.setText(dateText);
                }
            }
        }).setTitleText("选择时间")//标题文字
                .setSubCalSize(16)//确定和取消文字大小
                .setTitleSize(16)//标题文字大小
                .setContentTextSize(18)//滚轮文字大小
                .setTitleColor(0xFF2F2F2F)//标题文字颜色
                .setSubmitColor(0xFFFF6000)//确定按钮文字颜色
                .setCancelColor(0xFF686868)//取消按钮文字颜色
                .setTitleBgColor(0xFFF9F9F9)//标题背景颜色
                .isRestoreItem(true)//切换时是否还原，设置默认选中第一项。
                .build();

        pvOptions.setPicker(optionYears, optionMonths, optionDays);
        pvOptions.show();
    }

    @OnClick(R.id.tv_card_guide)
    void guide() {
        Intent intent = new Intent(this, WebviewActivity.class);
        intent.putExtra("url", UrlConst.URL_COMPANY_AUTH);
        startActivity(intent);
    }

    @OnClick(R.id.fl_hold_id_card)
    void uploadHoldCard() {
        uploadType = TYPE_ID_CARD_HOLD;
        choosePic();
    }

    @OnClick(R.id.fl_front_id_card)
    void uploadFrontCard() {
        uploadType = TYPE_ID_CARD_FRONT;
        choosePic();
    }

    @OnClick(R.id.fl_back_id_card)
    void uploadBackCard() {
        uploadType = TYPE_ID_CARD_BACK;
        choosePic();
    }


    @Override
    protected void onUpload(File file) {
        // A fresh sequence number per upload lets the callback tell which slot, and which attempt,
        // it answers.
        int seq = UploadSeqGenerator.getSeq();
        switch (uploadType) {
            case TYPE_ID_CARD_HOLD:
                // The disabled slot stays disabled until its callback, which is how commit detects
                // an upload still in flight.
                holdLayout.setEnabled(false);
                holdLayout.onUploading(file);
                holdCardReq = seq;
                // Clearing the old id ensures a failed replacement cannot leave the previous image
                // to be submitted.
                holdImageId = "";
                break;

            case TYPE_ID_CARD_FRONT:
                frontLayout.setEnabled(false);
                frontLayout.onUploading(file);
                frontCardReq = seq;
                frontImageId = "";
                break;

            case TYPE_ID_CARD_BACK:
                backLayout.setEnabled(false);
                backLayout.onUploading(file);
                backCardReq = seq;
                backImageId = "";
                break;
        }

        // The task is created and started once, on the first upload; later uploads only queue
        // requests onto it.
        if (uploadTask == null) {
            uploadTask = new UploadFileListTask();
            uploadTask.start();
        }

        String path = file.getAbsolutePath();
        UploadRequest request = new UploadRequest(this)
                .setType(2)
                .setFilePath(path)
                .setSequence(seq)
                .setUploadInterface(new UploadRequest.UploadInterface() {
                    @Override
                    public void onUploadCallBack(int sequence, UpLoadImageModel model) {
                        // A null model and a model that is not successful are both treated as a
                        // failure.
                        if (model != null && model.isSuccess()) {
                            onUploadSuccess(sequence, model.imageid);
                        } else {
                            onUploadFail(sequence);
                        }

                    }
                });
        uploadTask.appendRequest(request);
    }


    /**
     * Separate checks rather than else-if compare the sequence with every slot; a sequence from an
     * older, superseded upload matches none and changes nothing.
     */
    private void onUploadSuccess(int seq, String imageId) {
        if (seq == holdCardReq) {
            holdLayout.setEnabled(true);
            holdLayout.onUploadSuccess();
            holdImageId = imageId;
        }

        if (seq == frontCardReq) {
            frontLayout.setEnabled(true);
            frontLayout.onUploadSuccess();
            frontImageId = imageId;
        }

        if (seq == backCardReq) {
            backLayout.setEnabled(true);
            backLayout.onUploadSuccess();
            backImageId = imageId;
        }
    }

    /**
     * Re-enables the slot so the user can pick again, and empties its id so commit asks for the
     * photo.
     */
    private void onUploadFail(int seq) {
        if (seq == holdCardReq) {
            holdLayout.setEnabled(true);
            holdLayout.onUploadFailed();
            holdImageId = "";
        }

        if (seq == frontCardReq) {
            frontLayout.setEnabled(true);
            frontLayout.onUploadFailed();
            frontImageId = "";
        }

        if (seq == backCardReq) {
            backLayout.setEnabled(true);
            backLayout.onUploadFailed();
            backImageId = "";
        }
    }

    @OnClick(R.id.btn_auth)
    void commit() {
        String name = etName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            Utils.showShortToast("请输入认证人姓名");
            return;
        }

        String idcard = etCardNum.getText().toString().trim();
        if (TextUtils.isEmpty(idcard)) {
            Utils.showShortToast("请输入认证人身份证号");
            return;
        }

        String iddate = tvCardTime.getText().toString().trim();
        if (TextUtils.isEmpty(iddate)) {
            Utils.showShortToast("请选择身份证有效期");
            return;
        }
        // "长期" (picked from the last year entry) is sent as a fixed date string rather than as the
        // label.
        if (iddate.equals("长期")) {
            iddate = "2099-12-31";
        }

        String companyName = etCompanyName.getText().toString().trim();
        if (TextUtils.isEmpty(companyName)) {
            Utils.showShortToast("请输入企业名称");
            return;
        }

        String comCard = etCompanyCard.getText().toString().trim();
        if (TextUtils.isEmpty(comCard)) {
            Utils.showShortToast("请输入统一社会信用代码");
            return;
        }

        String licenseDate = tvCompanyCardTime.getText().toString().trim();
        if (TextUtils.isEmpty(licenseDate)) {
            Utils.showShortToast("请选择营业有效期");
            return;
        }
        if (licenseDate.equals("长期")) {
            licenseDate = "2099-12-31";
        }

        // Tested before the id check so an in-flight upload reports "uploading" instead of "please
        // upload".
        if (!frontLayout.isEnabled() || !backLayout.isEnabled() || !holdLayout.isEnabled()) {
            Utils.showShortToast("图片正在上传");
            return;
        }

        if (TextUtils.isEmpty(holdImageId) || TextUtils.isEmpty(frontImageId) || TextUtils.isEmpty(backImageId)) {
            Utils.showShortToast("请上传证件照片");
            return;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("name", name);
        params.put("idcard", idcard);
        params.put("idcardexpire", iddate);
        params.put("companyname", companyName);
        params.put("licensenum", comCard);
        params.put("licenseexpire", licenseDate);
        params.put("licenseimg1", holdImageId);
        params.put("idcardimg1", frontImageId);
        params.put("idcardimg2", backImageId);

        // Only success is handled here: it shows the server's message and moves on to the
        // confirmation screen.
        RetrofitClient.getInstance(this)
                .requestData(API.realnamecompany, params, new BaseCallback<CommonResp>(this) {
                    @Override
                    public void onSuccess(CommonResp data) {
                        Utils.showShortToast(data.message);
                        gotoSuccessPage();
                    }

                });
    }

    /**
     * Finishing the form means back from the confirmation screen does not return to it.
     */
    private void gotoSuccessPage() {
        Intent intent = new Intent(this, AuthCommitActivity.class);
        startActivity(intent);
        finish();
    }
}
