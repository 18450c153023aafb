/*
 * Renders a coach's course entries (CoachCourseVo) as list rows and runs the cancel and accept
 * requests that the rows' buttons start. bind picks the texts, badge and colours from the card
 * type, whether the course has finished, and the status and PC flags, and decides which buttons to
 * show. Requests go through RetrofitUtil's IBookService proxy on the io scheduler, with results
 * delivered on the Android main thread. Outcomes reach the host only through OnItemRemoveListener
 * as an int event, so the host refreshes the list itself. Accepting is the one case that changes
 * item data locally.
 */
package com.obmevia.yoga.features.coach.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.obmevia.yoga.R;
import com.obmevia.yoga.YogaApp;
import com.obmevia.yoga.base.AppAdapter;
import com.obmevia.yoga.base.BaseActivity;
import com.obmevia.yoga.base.BaseAdapter;
import com.obmevia.yoga.customview.popup.InputPopupWindow;
import com.obmevia.yoga.databinding.WorkEnvelopeItemBinding;
import com.obmevia.yoga.features.booking.CancelDialogFragment;
import com.obmevia.yoga.features.booking.ClassroomMembersActivity;
import com.obmevia.yoga.net.RetrofitUtil;
import com.obmevia.yoga.net.api.BaseResponse;
import com.obmevia.yoga.net.api.IBookService;
import com.obmevia.yoga.net.model.coach.CoachCourseVo;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;

import io.reactivex.schedulers.Schedulers;
import app.storage.DisplayUtils;
import app.storage.DateUtils;
import toast.ToastUtil;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Locale;

/**
 * 工作信封数据适配器
 */
public class WorkEnvelopeAdapter extends AppAdapter<CoachCourseVo> {
    RoundedCorners roundedCorners;

    public WorkEnvelopeAdapter(@NonNull Context context) {
        super(context);
        // The radius comes from the application's resources, not from the passed context, and the
        // converted int becomes the radius of the Glide RoundedCorners transformation.
        float lessonRadius = YogaApp.getInstance().getResources().getDimension(R.dimen.cp_10);
        int roundable = DisplayUtils.dpToPx(context, lessonRadius);
        roundedCorners = new RoundedCorners(roundable);
    }

    /**
     * Cancels a whole course by its pkid. The response body is not inspected here, and the
     * listener receives event 0.
     */
    public void cancelCoachCourse(long pkid) {
        RetrofitUtil.getInstance().getProxy(IBookService.class).cancelCoachCourse(pkid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.observers.DisposableObserver<BaseResponse>() {
                    @Override
                    public void onNext(@NonNull BaseResponse baseResponse) {
                        //请求返回后，通知移除
                        if (onItemRemoveListener != null) {
                            // Event 0 marks a plain course cancel, as opposed to the status-based
                            // events sent by cancelAcceptedAppoint. Nothing is removed locally;
                            // the listener has to refresh the list.
                            onItemRemoveListener.onItemRemoved(0);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // A failed request only shows a toast with the throwable's message; the
                        // listener is not called.
                        ToastUtil.show(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * The status argument serves as both the request parameter and the listener event: 9 comes
     * from the Accept button and 1 comes from the reason popup. position is the adapter position
     * captured when the row was bound.
     */
    public void cancelAcceptedAppoint(CoachCourseVo c, int position, int status, String reason) {
        RetrofitUtil.getInstance().getProxy(IBookService.class).cancelAcceptedAppoint(c.getPkid(), status, reason)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.observers.DisposableObserver<BaseResponse>() {
                    @Override
                    public void onNext(@NonNull BaseResponse baseResponse) {
                        // If the server reports failure, nothing is shown and the listener is not
                        // called.
                        if (!baseResponse.success()) {
                            return;
                        }
                        // Accepting sets the item's status to 1. On rebind, the check isUserPc &&
                        // status == 7 fails, so the Accept button and PC hint stay hidden for that
                        // row.
                        if (status == 9) {
                            c.setStatus(1);
                            notifyItemChanged(position);
                        }
                        // After an accept the listener receives 9, and after a reason-based cancel
                        // it receives 1. These values differ from the 0 used by cancelCoachCourse,
                        // so the host can tell the cases apart.
                        if (onItemRemoveListener != null) {
                            onItemRemoveListener.onItemRemoved(status);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        ToastUtil.show(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Holds a single listener and stays null until set. Every callback checks for null before
     * calling it.
     */
    private OnItemRemoveListener onItemRemoveListener;

    public void setOnItemRemoveListener(OnItemRemoveListener onItemRemoveListener) {
        this.onItemRemoveListener = onItemRemoveListener;
    }

    @NonNull
    @Override
    public BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated without being attached to the parent; RecyclerView attaches it
        // itself.
        return new WorkEnvelopeViewHolder(WorkEnvelopeItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    /**
     * The popup's save callback forwards the typed text as the cancel reason. isDestroyOnDismiss
     * makes each call build and show a fresh popup.
     */
    public void showCancelReasonPopup(CoachCourseVo c, int position, int status) {
        InputPopupWindow inputPopupWindow = new InputPopupWindow(getContext(), 2, "");
        inputPopupWindow.setOnSaveListener(content -> cancelAcceptedAppoint(c, position, status, content));
        new XPopup.Builder(getContext())
                .isDestroyOnDismiss(true)
                .popupAnimation(PopupAnimation.ScrollAlphaFromBottom)
                .autoOpenSoftInput(Boolean.TRUE)
                .asCustom(inputPopupWindow)
                .show();


    }

    private final class WorkEnvelopeViewHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {
        private final WorkEnvelopeItemBinding binding;

        WorkEnvelopeViewHolder(@NonNull WorkEnvelopeItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Only card type 5 reacts to a tap. A PC-booked item with status 7 is routed to the reason
         * popup before isCanCancel is checked. Any other cancellable item gets a confirm dialog,
         * and only the affirm action sends cancelCoachCourse.
         */
        private void onCancelClick(CoachCourseVo c, int position, View view) {
            if (c.getCardType() != 5) {
                return;
            }
            if (c.isUserPc() && c.getStatus() == 7) {
                showCancelReasonPopup(c, position, 1);
                return;
            }
            if (!c.isCanCancel()) {
                return;
            }
            // Only the id is captured for the affirm lambda.
            long pkid = c.getPkid();
            CancelDialogFragment cancelDialogFragment = CancelDialogFragment.newInstance();
            cancelDialogFragment.setDialogType(4);
            cancelDialogFragment.setOnAffirmListener(() -> {
                cancelCoachCourse(pkid);
            });
            // The adapter's context must be a BaseActivity, otherwise this cast throws
            // ClassCastException.
            cancelDialogFragment.show(((BaseActivity) getContext()).getSupportFragmentManager(), "CancelDialogFragment");
        }

        private void onAcceptedClick(CoachCourseVo c, int position, View view) {
            // Accepting sends status 9 with an empty reason.
            cancelAcceptedAppoint(c, position, 9, "");
        }

        private void openClassroomMembers(CoachCourseVo c, View view) {
            ClassroomMembersActivity.start(getContext(), c.getPkid());
        }

        @Override
        public void bind(int position) {
            CoachCourseVo item = getItem(position);
            // A null item returns early and leaves the recycled row's previous contents in place.
            if (item == null) {
                return;
            }
            // Recycled holders keep the last item's state, so the optional views are reset here
            // and the branches below show them again only when they apply.
            binding.tvPCHint.setVisibility(View.GONE);
            binding.tvAccepted.setVisibility(View.INVISIBLE);
            binding.tvCancel.setVisibility(View.INVISIBLE);
            binding.tvTime.setText(DateUtils.formatTime(item.getBeginTime()));
            binding.tvDuration.setText(String.valueOf(item.getDuration()));
            binding.tvPCHint.setText(Html.fromHtml(getString(R.string.hint_pc)));
            // The PC booking label appears only on type 5 rows booked by PC.
            binding.tvPCAppoint.setVisibility( item.getCardType() == 5 && item.isUserPc() ? View.VISIBLE : View.GONE);


            // For example, a type 5 row shows card name, student info, then gym and classroom. Any
            // other type shows course name, gym and classroom, then actual and total attendance
            // formatted as HTML.
            if (item.getCardType() == 5) {
                binding.tvTitle.setText(item.getCardName());
                binding.tvNamePhone.setText(item.getStuInfo());
                binding.tvVenue.setText(String.format(Locale.US, getContext().getString(R.string.activity_classroom_gymsum), item.getGymName(), item.getClassRoom()));
            } else {
                binding.tvTitle.setText(item.getCourseName());
                binding.tvNamePhone.setText(String.format(Locale.US, getContext().getString(R.string.activity_classroom_gymsum), item.getGymName(), item.getClassRoom()));
                binding.tvVenue.setText(Html.fromHtml(String.format(Locale.US, getContext().getString(R.string.activity_classroom_gymsum2), item.getActualNum(), item.getUserNum())));
            }

            // Only card types 1 through 6 set a badge colour and label. Any other value leaves the
            // badge as it was last bound.
            if (item.getCardType() == 1) {
                binding.tvType.getShapeDrawableBuilder().setSolidColor(ContextCompat.getColor(getContext(), R.color.colorPrimary)).intoBackground();
                binding.tvType.setText(R.string.trial_card);
            } else if (item.getCardType() == 2) {
                binding.tvType.getShapeDrawableBuilder().setSolidColor(ContextCompat.getColor(getContext(), R.color.cornflowerblue)).intoBackground();
                binding.tvType.setText(R.string.limit_times_card);
            } else if (item.getCardType() == 3) {
                binding.tvType.getShapeDrawableBuilder().setSolidColor(ContextCompat.getColor(getContext(), 2131099792)).intoBackground();
                binding.tvType.setText(R.string.limit_days_card);
            } else if (item.getCardType() == 4) {
                binding.tvType.getShapeDrawableBuilder().setSolidColor(ContextCompat.getColor(getContext(), R.color.darkorange)).intoBackground();
                binding.tvType.setText(R.string.duration_card);
            } else if (item.getCardType() == 5) {
                binding.tvType.getShapeDrawableBuilder().setSolidColor(ContextCompat.getColor(getContext(), R.color.dodgerblue)).intoBackground();
                binding.tvType.setText(R.string.course_card);
            } else if (item.getCardType() == 6) {
                binding.tvType.getShapeDrawableBuilder().setSolidColor(ContextCompat.getColor(getContext(), R.color.olive)).intoBackground();
                binding.tvType.setText(R.string.course_multi_card);
            }
            // 判断课程是否结束
            if (item.isHasFinish()) {
                // A finished course turns the badge gray whatever its type. The cancel and accept
                // buttons stay hidden because they are shown only in the unfinished branch.
                binding.tvType.getShapeDrawableBuilder().setSolidColor(ContextCompat.getColor(getContext(), R.color.darkgray)).intoBackground();
                binding.tvTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.darkslategray));
                binding.tvNamePhone.setTextColor(ContextCompat.getColor(getContext(), R.color.darkslategray));
                binding.tvDuration.setTextColor(ContextCompat.getColor(getContext(), R.color.darkslategray));
                binding.tvPCAppoint.setTextColor(ContextCompat.getColor(getContext(), R.color.darkslategray));
                binding.tvRemark.setTextColor(ContextCompat.getColor(getContext(), R.color.darkslategray));
                binding.tvRemark.getShapeDrawableBuilder().setSolidColor(ContextCompat.getColor(getContext(), R.color.lightgrey2)).intoBackground();
            } else {
                binding.tvTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.dimgray));
                binding.tvDuration.setTextColor(ContextCompat.getColor(getContext(), R.color.dimgray));
                binding.tvPCAppoint.setTextColor(ContextCompat.getColor(getContext(), 2131099721));
                // The second line is dimgray when it holds student info (type 5) and darkslategray
                // when it holds the venue.
                binding.tvNamePhone.setTextColor(ContextCompat.getColor(getContext(), item.getCardType() == 5 ? R.color.dimgray : R.color.darkslategray));
                binding.tvRemark.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
                binding.tvRemark.getShapeDrawableBuilder().setSolidColor(ContextCompat.getColor(getContext(), R.color.lightcyan)).intoBackground();
                // Example: an unfinished type 5 item with canCancel true, userPc true and status 7
                // shows Cancel, Accept and the PC hint together.
                if (item.getCardType() == 5) {
                    if (item.isCanCancel()) {
                        binding.tvCancel.setVisibility(View.VISIBLE);
                    }
                    if (item.isUserPc() && item.getStatus() == 7) {
                        binding.tvAccepted.setVisibility(View.VISIBLE);
                        binding.tvPCHint.setVisibility(View.VISIBLE);
                    }
                }
            }

            // The remark is shown only for type 5 with a non-empty remark, yet its text is
            // formatted on every bind.
            binding.tvRemark.setVisibility(item.getCardType() == 5 && !TextUtils.isEmpty(item.getRemark()) ? View.VISIBLE : View.GONE);
            binding.tvRemark.setText(String.format(Locale.US, getContext().getString(R.string.product_remark), item.getRemark()));

            // The click handlers are rebound on each bind so they capture the current item and its
            // position.
            binding.tvCancel.setOnClickListener(v -> onCancelClick(item, position, v));
            binding.tvAccepted.setOnClickListener(v -> onAcceptedClick(item, position, v));
            binding.getRoot().setOnClickListener(v -> openClassroomMembers(item, v));
        }

    }

    /**
     * Reports the outcome of a request as an int event: 0 for a course cancel, otherwise the
     * status that was sent.
     */
    public interface OnItemRemoveListener {
        void onItemRemoved(int event);
    }
}
