/*
 * Shows the coach, the booked count and the member list for one class, named by the "pid" extra.
 * initView reads pid; initData attaches the sort listener and adapter, then loadRoomMembers
 * fetches the data. The response fills the header and stores the user list in members. A sort
 * change reverses that list in place and binds it again.
 */
package com.obmevia.yoga.features.booking;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.obmevia.yoga.R;
import com.obmevia.yoga.base.TitleBarActivity;
import com.obmevia.yoga.databinding.ActivityRoomMembersBinding;
import com.obmevia.yoga.features.booking.adapter.RoomMembersAdapter;
import com.obmevia.yoga.net.RetrofitUtil;
import com.obmevia.yoga.net.api.HttpResponse;
import com.obmevia.yoga.net.api.IBookService;
import com.obmevia.yoga.net.model.book.MembersVo;
import com.obmevia.yoga.net.model.book.RoomMembersVo;

import app.storage.LayoutAnimations;

import io.reactivex.observers.DisposableObserver;

import java.util.Collections;
import java.util.List;

import toast.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

public class ClassroomMembersActivity extends TitleBarActivity<ActivityRoomMembersBinding> {

    /**
     * Set from the "pid" extra; it is 0 when the extra is missing and is still sent to
     * getRoomMembers.
     */
    private long pid;
    /**
     * The same list object given to the adapter, kept so onSortChanged can reverse it in place.
     */
    private List<MembersVo> members;
    private RoomMembersAdapter roomMembersAdapter;

    private void onSortChanged(RadioGroup group, int checkedId) {
        // Sort changes are ignored until a non-empty list has loaded.
        if (members == null || members.size() == 0 || roomMembersAdapter == null)
            return;
        // 翻转集合
        Collections.reverse(members);
        if (checkedId == R.id.rb_1) {
            roomMembersAdapter.setData(members);
        } else if (checkedId == R.id.rb_2) {
            roomMembersAdapter.setData(members);
        }
    }

    public static void start(Context context, long pid) {
        // The class id goes in the "pid" extra, which initView reads back.
        context.startActivity(new Intent(context, ClassroomMembersActivity.class).putExtra("pid", pid));
    }

    @Override
    protected void initView() {
        pid = getIntent().getLongExtra("pid", 0);
    }

    public void loadRoomMembers() {
        showLoading();
        RetrofitUtil.getInstance().getProxy(IBookService.class)
                .getRoomMembers(pid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<HttpResponse<RoomMembersVo>>() {

                    @Override
                    public void onNext(@NonNull HttpResponse<RoomMembersVo> response) {
                        dismissLoading();
                        // With null data only the loading dialog closes, and the views keep their
                        // layout defaults.
                        if (response.getData() == null) return;

                        Glide.with(ClassroomMembersActivity.this)
                                .load(response.getData().getCuratorPortraits())
                                .circleCrop()
                                .into(binding.ivCoach);
                        binding.tvCoachName.setText(response.getData().getCuratorName());
                        // The booked-member count from the response fills the book_people_count2
                        // text.
                        binding.tv2.setText(String.format(getString(R.string.book_people_count2), response.getData().getNumber()));

                        // A null or empty user list shows tvEmpty and leaves members as it was.
                        if (response.getData().getUserList() == null || response.getData().getUserList().size() == 0) {
                            binding.tvEmpty.setVisibility(View.VISIBLE);
                        } else {
                            binding.tvEmpty.setVisibility(View.GONE);
                            members = response.getData().getUserList();
                            LayoutAnimations.applyLayoutAnimationReverse(ClassroomMembersActivity.this, binding.recyclerView);
                            roomMembersAdapter.setData(members);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        dismissLoading();
                        // Errors close the loading dialog and show the message in a toast; the
                        // views are left unchanged.
                        ToastUtil.show(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    protected void initData() {
        // The listener is attached before the load, so a sort tap before the data arrives hits the
        // guard in onSortChanged.
        binding.rgName.setOnCheckedChangeListener(this::onSortChanged);
        roomMembersAdapter = new RoomMembersAdapter(this);
        binding.recyclerView.setAdapter(roomMembersAdapter);
        // Needs roomMembersAdapter from the line above, since onNext calls setData on it.
        loadRoomMembers();
    }
}
