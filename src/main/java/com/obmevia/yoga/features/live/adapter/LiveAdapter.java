/*
 * Shows live shows grouped under header rows; each child row has a cover, title, coach, duration
 * and a status button. The button's label, color and click action follow the show's showSts: 1
 * watch live, 3 reservable, 4 reserved, 5 replay pending, 6 watch replay. Live and replay open a
 * player only when the MMKV flag isVip is true and otherwise show a buy-VIP dialog. Reserving
 * needs a notification channel to be enabled, or else the user is asked to open notification
 * settings. A successful reservation sets the model to 4 and redraws the row, so it then binds and
 * acts as reserved.
 */
package com.obmevia.yoga.features.live.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.obmevia.yoga.R;
import com.obmevia.yoga.YogaApp;
import com.obmevia.yoga.base.BaseActivity;
import com.obmevia.yoga.customview.AspectRatioImageView;
import com.obmevia.yoga.customview.expand.RecyclerExpandBaseAdapter;
import com.obmevia.yoga.features.live.activity.LivePlayerActivity;
import com.obmevia.yoga.features.live.activity.ReplayActivity;
import com.obmevia.yoga.features.live.dialog.BuyVipTipDialogFragment;
import com.obmevia.yoga.net.RetrofitUtil;
import com.obmevia.yoga.net.api.BaseResponse;
import com.obmevia.yoga.net.api.ILiveService;
import com.obmevia.yoga.net.model.live.LiveListVoModel;
import com.hjq.shape.view.ShapeTextView;
import com.lxj.xpopup.XPopup;
import com.tencent.mmkv.MMKV;

import app.storage.DateUtils;
import app.storage.DisplayUtils;
import app.storage.NotificationHelper;

import java.util.Locale;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.observers.DisposableObserver;

import toast.ToastUtil;

/**
 * A grouped list: Integer group keys become header rows, and LiveListVoModel children become show
 * rows. positions maps each adapter position to a group index and a child index.
 */
public class LiveAdapter extends RecyclerExpandBaseAdapter<Integer, LiveListVoModel, RecyclerView.ViewHolder> {
    /**
     * Used for string and color lookups, for launching activities and dialogs, and, when it is a
     * BaseActivity, for its fragment manager.
     */
    private final Context context;

    /**
     * Built once in the constructor and shared by every cover load, so the radius is not
     * recomputed on each bind.
     */
    RoundedCorners cornerTransform;

    public LiveAdapter(Context context) {
        this.context = context;

        // The 6dp radius is turned into pixels for this device's density before it is given to
        // Glide.
        int cornerRadius = DisplayUtils.dpToPx(context, 6);
        cornerTransform = new RoundedCorners(cornerRadius);

    }

    /**
     * Does nothing when there are no groups, which avoids a full redraw of a list that is already
     * empty.
     */
    public void clear() {
        if (groups == null || groups.isEmpty()) {
            return;
        }
        groups.clear();
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // For header rows, getGroupIndex() holds the group index; for child rows, getGroupIndex() is
        // the group and getChildIndex() is the child within it.
        if (isGroup(position)) {
            // For a header row only getGroupIndex() is meaningful.
            int headerIndex = positions.get(position).getGroupIndex();
            TitleItemHolder titleHolder = (TitleItemHolder) holder;
            // The tag holds the whole group object, so code that reads it can recover the header's
            // group.
            holder.itemView.setTag(groups.get(headerIndex));
            // A group key greater than 0 is formatted by DateUtils.formatHourMinute as the header
            // text; 0 or a negative key shows no time.
            if (groups.get(headerIndex).getGroup() > 0) {
                titleHolder.rankText.setVisibility(View.VISIBLE);
                titleHolder.rankText.setText(DateUtils.formatHourMinute(groups.get(headerIndex).getGroup()));
                titleHolder.rankBadge.setVisibility(View.VISIBLE);
                // 设置emptyRankView可见性为隐藏，但仍占位
                titleHolder.emptyRankView.setVisibility(View.INVISIBLE);
            } else {
                // 当分组值不大于0时，隐藏rankText、rankBadge，显示emptyRankView
                titleHolder.rankText.setVisibility(View.INVISIBLE);
                // The text is cleared as well as hidden, so a recycled holder does not keep an
                // earlier header's time.
                titleHolder.rankText.setText("");
                titleHolder.rankBadge.setVisibility(View.INVISIBLE);
                titleHolder.emptyRankView.setVisibility(View.VISIBLE);
            }
            // A no-op listener makes header rows take clicks without acting on them.
            titleHolder.itemView.setOnClickListener(LiveAdapter::noOp);
        } else {
            LiveItemHolder itemHolder = (LiveItemHolder) holder;
            int parentIndex = positions.get(position).getGroupIndex();
            int childIndex = positions.get(position).getChildIndex();
            // The model is looked up through the position map, so it can be found without
            // flattening the groups into one list.
            LiveListVoModel folder = groups.get(parentIndex).getChildren().get(childIndex);
            holder.itemView.setTag(folder);
            if (folder != null) {
                // The load uses the application context, so it is not tied to the hosting screen's
                // lifecycle. CenterCrop runs before cornerTransform, so the rounding is applied to
                // the cropped image.
                Glide.with(YogaApp.getInstance()).load(folder.getCoverImg()).placeholder(2131230894).transform(new CenterCrop(), cornerTransform).into(itemHolder.coverImage);
                itemHolder.titleText.setText(folder.getMainTitle());
                itemHolder.coachNameText.setText(folder.getCoachName());
                // Locale.US fixes the digit format of the duration whatever the device language
                // is.
                itemHolder.durationText.setText(String.format(Locale.US, context.getString(R.string.video_duration), folder.getDuration()));
                // Each status branch sets text, trailing icon and background color together; only
                // status 1 shows the right-arrow icon.
                if (folder.getShowSts() == 1) {
                    itemHolder.statusButton.setText(context.getString(R.string.live_status_watch_live));
                    itemHolder.statusButton.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.icon_arrow_right, 0);
                    itemHolder.statusButton.getShapeDrawableBuilder().setSolidColor(ContextCompat.getColor(context, R.color.colorLike)).intoBackground();
                } else if (folder.getShowSts() == 3) {
                    itemHolder.statusButton.setText(context.getString(R.string.live_status_reservations));
                    itemHolder.statusButton.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                    itemHolder.statusButton.getShapeDrawableBuilder().setSolidColor(ContextCompat.getColor(context, R.color.iconColor)).intoBackground();
                } else if (folder.getShowSts() == 4) {
                    itemHolder.statusButton.setText(context.getString(R.string.live_chapter_status_reserved));
                    itemHolder.statusButton.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                    itemHolder.statusButton.getShapeDrawableBuilder().setSolidColor(ContextCompat.getColor(context, R.color.tvBadgeColor)).intoBackground();
                } else if (folder.getShowSts() == 5) {
                    itemHolder.statusButton.setText(context.getString(R.string.live_status_replay_waiting));
                    itemHolder.statusButton.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                    itemHolder.statusButton.getShapeDrawableBuilder().setSolidColor(ContextCompat.getColor(context, R.color.tvBadgeBgColor)).intoBackground();
                } else if (folder.getShowSts() == 6) {
                    itemHolder.statusButton.setText(context.getString(R.string.live_status_watch_replay));
                    itemHolder.statusButton.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                    itemHolder.statusButton.getShapeDrawableBuilder().setSolidColor(ContextCompat.getColor(context, R.color.colorStolen)).intoBackground();
                }
                // The adapter position from this bind is captured here and later given to
                // reserveShow, which redraws that same position.
                itemHolder.statusButton.setOnClickListener(v -> handleItemClick(folder, position, v));

            }
        }
    }

    /**
     * Dispatches on the same showSts values that set the button's label.
     */
    private void handleItemClick(LiveListVoModel folder, int position, View v) {
        if (folder.getShowSts() == 1) {
            // VIP status is read from the default MMKV store at click time, so a change to the
            // stored flag takes effect on the next tap without a rebind.
            if (MMKV.defaultMMKV().decodeBool("isVip")) {
                LivePlayerActivity.launch(context, folder.getShowId());
            } else {
                showBuyVipDialog(false);
            }
        } else if (folder.getShowSts() == 3) {
            // Reserves directly only when the notification channel is enabled; otherwise the
            // dialog sends the user to the notification settings.
            if (NotificationHelper.isChannelEnabled(context, "-1")) {
                reserveShow(position, folder);
            } else {
                showReserveDialog();
            }
        } else if (folder.getShowSts() == 4) {
            ToastUtil.showResource(R.string.live_chapter_status_reserved);
        } else if (folder.getShowSts() == 6) {
            if (MMKV.defaultMMKV().decodeBool("isVip")) {
                ReplayActivity.launch(context, folder.getTranscodeUrl(), folder.getMainTitle());
            } else {
                showBuyVipDialog(true);
            }
        } else if (folder.getShowSts() == 5) {
            ToastUtil.showResource(R.string.live_status_replay_waiting);
        }
    }

    /**
     * The confirm dialog's OK button runs goToLogin; cancel only closes it, and the dialog is
     * destroyed on dismiss.
     */
    private void showReserveDialog() {
        new XPopup.Builder(context)
                .isDestroyOnDismiss(true)
                .asConfirm(null,
                        context.getString(R.string.go_to_open_notification),
                        context.getString(R.string.button_cancel),
                        context.getString(R.string.button_confirm),
                        this::goToLogin, null, false)
                .show();
    }


    private void showBuyVipDialog(boolean isReplay) {
        // The dialog needs a fragment manager, so it is shown only when the context is a
        // BaseActivity; any other context shows nothing.
        if (context != null && context instanceof BaseActivity) {
            // The dialog's text depends on isReplay: the replay string for replays and the
            // watch-live string for live shows.
            BuyVipTipDialogFragment.newInstance(context.getString(isReplay ? R.string.btnReplay : R.string.btn_watch_live)).show(((BaseActivity) context).getSupportFragmentManager(),
                    BuyVipTipDialogFragment.class.getSimpleName());
        }
    }

    /**
     * Opens the system notification settings for this app through NotificationHelper.
     */
    private void goToLogin() {
        NotificationHelper.openNotificationSettings(context);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // View type 0 inflates a header row, and any other value inflates a show row.
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.live_list_item_header, parent, false);
            return new TitleItemHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.live_list_item_expandable, parent, false);
            return new LiveItemHolder(view);
        }
    }

    /**
     * Holds the header row's time text, a badge, a placeholder that is shown when there is no
     * time, and a divider.
     */
    public static class TitleItemHolder extends RecyclerView.ViewHolder {
        TextView rankText;
        TextView rankBadge;
        TextView emptyRankView;
        View headerDivider;

        TitleItemHolder(@NonNull View itemView) {
            super(itemView);
            rankText = itemView.findViewById(R.id.title);
            rankBadge = itemView.findViewById(R.id.rankBadge);
            emptyRankView = itemView.findViewById(R.id.emptyRankView);
            headerDivider = itemView.findViewById(R.id.headerDivider);
        }
    }

    /**
     * Holds the views of one show row; statusButton is a ShapeTextView so its background color can
     * be changed on each bind.
     */
    static class LiveItemHolder extends RecyclerView.ViewHolder {
        AspectRatioImageView coverImage;
        TextView titleText;
        ShapeTextView statusButton;
        TextView durationText;

        TextView coachNameText;

        LiveItemHolder(@NonNull View itemView) {
            super(itemView);
            coverImage = itemView.findViewById(R.id.coverImage);
            titleText = itemView.findViewById(R.id.title);
            statusButton = itemView.findViewById(R.id.liveStatusButton);
            durationText = itemView.findViewById(R.id.durationText);
            coachNameText = itemView.findViewById(R.id.coachNameText);
        }
    }


    /**
     * Used as a method reference for header clicks, so no lambda object is made on each bind.
     */
    private static void noOp(View v) {
        // Do nothing for title items
    }

    /**
     * Asks the live service to reserve the show off the main thread and updates the row on the
     * main thread.
     */
    public void reserveShow(int position, LiveListVoModel model) {
        RetrofitUtil.getInstance().getProxy(ILiveService.class)
                .reserveLiveShow(model.getShowId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResponse>() {

                    @Override
                    public void onNext(@NonNull BaseResponse baseResponse) {
                        // A response that is not marked success leaves the model and the row
                        // unchanged.
                        if (!baseResponse.success()) {
                            return;
                        }
                        // Setting status 4 on the model makes the next bind show the reserved
                        // label, and further taps only show the reserved toast.
                        model.setShowSts(4);
                        notifyItemChanged(position);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Network errors show the exception's message as a toast; the status stays
                        // 3, so the user can tap again.
                        ToastUtil.show(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

}
