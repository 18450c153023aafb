/*
 * Shows one agreement text in a scrolling TextView, and the screen's layout depends on which start
 * method built the Intent. initData checks the extras in a fixed order. A nonzero "time" gives the
 * card-agreement view with an acceptance hint. Otherwise a non-empty "content" shows only the text
 * under the revoke title, and failing both, an AgreementVo "data" parcel supplies the title, time
 * and statement.
 */
package com.obmevia.yoga.features.me;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;

import app.storage.DateUtils;

import com.obmevia.yoga.R;
import com.obmevia.yoga.base.TitleBarActivity;
import com.obmevia.yoga.databinding.ActivityAgreementDetailBinding;
import com.obmevia.yoga.net.model.me.AgreementVo;

public class AgreementDetailActivity extends TitleBarActivity<ActivityAgreementDetailBinding> {

    /**
     * time is in seconds, matching formatDateMinuteFromSeconds in initData; a time of 0 falls
     * through to the content branch.
     */
    public static void startWithTime(Context context, long time, String content) {
        context.startActivity(new Intent(context, AgreementDetailActivity.class)
                .putExtra("time", time)
                .putExtra("content", content));
    }

    public static void startWithData(Context context, AgreementVo data) {
        // Unlike the other two start methods, this one checks for a null context.
        if (context != null) {
            context.startActivity(new Intent(context, AgreementDetailActivity.class)
                    .putExtra("data", data));
        }
    }

    public static void startWithContent(Context context, String content) {
        context.startActivity(new Intent(context, AgreementDetailActivity.class)
                .putExtra("content", content));
    }

    @Override
    protected void initView() {
        binding.tvContent.setMovementMethod(ScrollingMovementMethod.getInstance());
    }

    @Override
    protected void initData() {
        // 0 is both the default and the "absent" marker, so a real timestamp of 0 is treated as
        // missing.
        if (getIntent().getLongExtra("time", 0) != 0) {
            setTitle("卡项电子协议");
            binding.tvTimeHint.setText("您已阅读并同意卡项协议");
            binding.tvTime.setText(DateUtils.formatDateMinuteFromSeconds(getIntent().getLongExtra("time", 0)));
            binding.tvContent.setText(getIntent().getStringExtra("content"));
        } else if (!TextUtils.isEmpty(getIntent().getStringExtra("content"))) {
            setTitle(R.string.str_action_revoke);
            binding.tvTimeHint.setVisibility(View.GONE);
            binding.tvTime.setVisibility(View.GONE);
            binding.tvContent.setText(getIntent().getStringExtra("content"));
        } else {
            AgreementVo data = getIntent().getParcelableExtra("data");
            // A missing parcel leaves the title and text views as the layout defines them.
            if (data == null) {
                return;
            }
            setTitle(data.getBrand());
            // createTime uses formatDateMinute, not the seconds variant used for the "time" extra.
            binding.tvTime.setText(DateUtils.formatDateMinute(data.getCreateTime()));
            binding.tvContent.setText(data.getStatement());
        }
    }


}
