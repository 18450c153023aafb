/*
 * Shows the user's invitation progress: avatar, name, level label, progress toward the goal, the
 * invited users and remaining invites. onCreate sets the status bar and then calls loadGiftMsg,
 * whose data goes to bindCardFeed. bindCardFeed fills every view, stores shareUrl and writes the
 * user list into userListAdapter, which initData creates. Sharing is enabled only while giveCount
 * is positive, and the share dialog opens only once shareUrl is non-empty.
 */
package com.obmevia.yoga.features.me;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import app.storage.WeChatShare;

import com.obmevia.yoga.R;
import com.obmevia.yoga.base.TitleBarActivity;
import com.obmevia.yoga.databinding.ActivityCardFeedBinding;
import com.obmevia.yoga.features.dialog.ShareDialog;
import com.obmevia.yoga.features.me.adapter.UserListAdapter;
import com.obmevia.yoga.net.RetrofitUtil;
import com.obmevia.yoga.net.api.HttpResponse;
import com.obmevia.yoga.net.api.IPayService;
import com.obmevia.yoga.net.model.me.CardFeedVo;
import com.lxj.xpopup.XPopup;

import io.reactivex.observers.DisposableObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class CardFeedActivity extends TitleBarActivity<ActivityCardFeedBinding> {


    private UserListAdapter userListAdapter;

    /**
     * Set from the response; until data arrives it stays null, which keeps showShareDialog from
     * opening.
     */
    private String shareUrl;

    private void loadGiftMsg() {
        showLoading();
        RetrofitUtil.getInstance()
                .getProxy(IPayService.class)
                .queryGiftMsg()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<HttpResponse<CardFeedVo>>() {
                    // Failures only dismiss the indicator; the views keep their layout defaults
                    // and no message is shown.
                    @Override
                    public void onError(@NonNull Throwable e) {
                        dismissLoading();
                    }

                    @Override
                    public void onNext(@NonNull HttpResponse<CardFeedVo> response) {
                        dismissLoading();
                        // A response without data is treated like a failure and leaves the views
                        // untouched.
                        if (response.getData() == null) {
                            return;
                        }
                        bindCardFeed(response.getData());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void onBackClick(View v) {
        finish();
    }

    private void onShareClick(View v) {
        showShareDialog();
    }

    private void onShareTypeSelected(int type) {
        // type 1 passes true to shareWebpage and any other value passes false.
        WeChatShare.shareWebpage(this, shareUrl, type == 1);
    }

    private void bindCardFeed(CardFeedVo vo) {
        this.shareUrl = vo.getUrl();
        // Avatar is loaded at 100x100 with a circle crop, and the default head drawable is shown
        // until it arrives.
        com.bumptech.glide.Glide.with(this).load(vo.getPortraits())
                .placeholder(R.drawable.default_user_head)
                .override(100, 100)
                .circleCrop()
                .into(binding.ivHead);
        binding.tvName.setText(vo.getUserName());
        // Grades 1 to 7 pick their own label; any other value, including 0 or a negative, falls to
        // the Lv.0 label.
        if(vo.getGrade() == 1){
            binding.tvLv.setText("Lv.1瑜伽入门者");
        }else if(vo.getGrade() == 2){
            binding.tvLv.setText("Lv.2瑜伽爱好者");
        }else if(vo.getGrade() == 3){
            binding.tvLv.setText("Lv.3瑜伽热爱者");
        }else if(vo.getGrade() == 4){
            binding.tvLv.setText("Lv.4瑜伽进修者");
        }else if(vo.getGrade() == 5){
            binding.tvLv.setText("Lv.5中级瑜伽士");
        }else if(vo.getGrade() == 6){
            binding.tvLv.setText("Lv.6高级瑜伽士");
        }else if(vo.getGrade() == 7){
            binding.tvLv.setText("Lv.7至高瑜伽士");
        }else {
            binding.tvLv.setText("Lv.0瑜伽小白");
        }
        // Expects a non-null user list; an empty one hides the list instead of filling the
        // adapter.
        if(vo.getUserList().isEmpty()){
            binding.recyclerView.setVisibility(View.GONE);
        }else {
            userListAdapter.setData(vo.getUserList());
        }
        // giveCount > 0 drives three things together: the hint text, whether tvShare is enabled,
        // and its purple or grey background.
        binding.tv2.setText(vo.getGiveCount() > 0 ? "你获得了邀请好友免费体验的机会" : "加油！继续上课签到即可获取邀请资格！");
        binding.tvShare.setEnabled(vo.getGiveCount() > 0);
        binding.tvShare.getShapeDrawableBuilder()
                .setSolidColor(ContextCompat.getColor(this, vo.getGiveCount() > 0 ? R.color.color_4E3BB4 : R.color.color_CCCCCC))
                .intoBackground();
        // Integer percent: count 3 of sum 8 gives 300 / 8 = 37; a sum of 0 yields 0 instead of
        // dividing.
        binding.progressBar.setProgress(vo.getSum() == 0 ? 0 : vo.getCount() * 100 / vo.getSum());
        // The formatted string is parsed as HTML, so markup in the resource can style the count
        // and the sum.
        binding.tvNum.setText(Html.fromHtml(String.format(getString(R.string.str_card_feed_progress), vo.getCount(), vo.getSum())));
        binding.tvTimes.setText(String.format(getString(R.string.str_card_feed_times), vo.getGiveCount()));
        binding.tvHint.setText(vo.getContent());
    }

    private void showShareDialog() {
        // Nothing to share until loadGiftMsg has stored a URL.
        if (TextUtils.isEmpty(shareUrl)) {
            return;
        }
        ShareDialog dialog = new ShareDialog(this, false);
        dialog.setOnSelectedListener(this::onShareTypeSelected);
        // The dialog closes on back press or an outside touch, and is destroyed on dismiss.
        new XPopup.Builder(this)
                .isDestroyOnDismiss(true)
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(true)
                .asCustom(dialog).show();
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, CardFeedActivity.class));
    }

    @Override
    protected void initView() {
        binding.ivBack.setOnClickListener(this::onBackClick);
        binding.tvShare.setOnClickListener(this::onShareClick);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Status bar is tinted but content is not padded below it, with light status-bar icons.
        getImmersionBar()
                .statusBarColor(R.color.color_FAF9FF)
                .fitsSystemWindows(false)
                .statusBarDarkFont(false)
                .init();
        loadGiftMsg();
    }

    @Override
    protected void initData() {
        // Must exist before bindCardFeed runs, since that method fills it with the user list.
        userListAdapter = new UserListAdapter(this);
        binding.recyclerView.setAdapter(userListAdapter);
    }

}
