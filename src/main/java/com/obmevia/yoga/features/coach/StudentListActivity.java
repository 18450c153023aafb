/*
 * Lists students, filtered by a type and by a threshold chosen from a popup. The "type" extra, 1
 * by default, picks the titles and values in initView: card counts for type 2, expiry ages for
 * type 3, and days until expiry otherwise. loadStudents sends the type and values[selectedIndex];
 * picking a filter updates the index and label, then reloads. The radio group reverses the loaded
 * list in place and redraws it. titles and values are static, so every instance shares them and
 * each initView replaces them.
 */
package com.obmevia.yoga.features.coach;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;

import com.obmevia.yoga.R;
import com.obmevia.yoga.base.TitleBarActivity;
import com.obmevia.yoga.databinding.ActivityStudentBinding;
import com.obmevia.yoga.features.booking.SelectedPopupWindow;
import com.obmevia.yoga.features.coach.adapter.StudentAdapter;
import com.obmevia.yoga.net.RetrofitUtil;
import com.obmevia.yoga.net.api.HttpResponse;
import com.obmevia.yoga.net.api.IBookService;
import com.obmevia.yoga.net.model.coach.StudentListVo;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;

import io.reactivex.observers.DisposableObserver;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;

import toast.ToastUtil;

import app.storage.LayoutAnimations;

public class StudentListActivity extends TitleBarActivity<ActivityStudentBinding> {
    /**
     * Also passed to StudentAdapter, so the rows are built for the same type.
     */
    private int type = 1;
    private StudentAdapter adapter;
    /**
     * Last non-empty result; the radio group reverses it in place.
     */
    private List<StudentListVo> students;
    private int selectedIndex = 0;
    /**
     * titles[i] is the label for values[i]; for example, type 3 with index 2 shows "已过期15天" and
     * sends -15.
     */
    private static String[] titles;
    private static int[] values;

    @Override
    protected void initView() {
        // A missing extra gives 1, which falls into the last branch below.
        type = getIntent().getIntExtra("type", 1);
        if (type == 2) {
            titles = new String[]{"卡次数小于3", "卡次数小于2"};
            values = new int[]{3, 2};
        } else if (type == 3) {
            titles = new String[]{"卡项已过期", "已过期7天", "已过期15天", "已过期30天", "已过期90天"};
            values = new int[]{0, -7, -15, -30, -90};
        } else {
            titles = new String[]{"30天内过期", "15天内过期", "7天内过期"};
            values = new int[]{30, 15, 7};
        }
        // The label starts at the first title, to match selectedIndex 0.
        binding.tv1.setText(titles[0]);
    }

    public void loadStudents() {
        showLoading();
        // Sends the type and the chosen threshold; the default type 1 with index 0 sends 30.
        RetrofitUtil.getInstance().getProxy(IBookService.class).getStudentList(type, values[selectedIndex]).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DisposableObserver<HttpResponse<List<StudentListVo>>>() {
            @Override
            public void onError(@NonNull Throwable throwable) {
                dismissLoading();
                ToastUtil.showToast(throwable.getMessage());
            }

            @Override
            public void onNext(@NonNull HttpResponse<List<StudentListVo>> response) {
                dismissLoading();
                // An empty result clears the rows, but students keeps the previous list.
                if (response.getData() == null || response.getData().isEmpty()) {
                    adapter.clearData();
                    binding.tvEmpty.setVisibility(View.VISIBLE);
                    return;
                }
                binding.tvEmpty.setVisibility(View.GONE);

                // Stored so the radio group can reorder it without a new request.
                students = response.getData();

                LayoutAnimations.applyLayoutAnimationReverse(StudentListActivity.this, binding.recyclerView);

                adapter.setData(students);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    protected void initData() {
        // 选择按钮点击事件
        binding.rgName.setOnCheckedChangeListener(this::onCheckedChanged);

        binding.tv1.setOnClickListener(this::onTitleClick);

        // 设置适配器
        adapter = new StudentAdapter(this, type);
        // The adapter is created before loadStudents, because onNext uses it.
        binding.recyclerView.setAdapter(adapter);

        // 加载数据
        loadStudents();
    }

    private void onCheckedChanged(RadioGroup radioGroup, int id) {
        // Without loaded data there is nothing to reorder.
        if (students == null || students.size() == 0 || adapter == null) {
            return;
        }

        // Every checked change reverses the list in place, so the order flips with each switch;
        // both buttons then show that list.
        Collections.reverse(students);

        if (id == R.id.rb1) {
            adapter.setData(students);
        } else if (id == R.id.rb2) {
            adapter.setData(students);
        }
    }

    private void onTitleClick(View v) {
        showFilterPopup();
    }

    private void selectFilter(int position) {
        selectedIndex = position;
        // position indexes titles and values together, which keeps the label and the sent value
        // paired.
        binding.tv1.setText(titles[position]);
        // 执行筛选
        loadStudents();
    }

    private void showFilterPopup() {
        // The popup gets the current index and the titles.
        SelectedPopupWindow popupView = new SelectedPopupWindow(this, selectedIndex, Arrays.asList(titles));
        popupView.setOnItemSelectedListener(this::selectFilter);
        // Shown below the viewBg anchor and destroyed when dismissed.
        new XPopup.Builder(this).atView(binding.viewBg).isDestroyOnDismiss(true).isViewMode(true).popupPosition(PopupPosition.Bottom).asCustom(popupView).show();
    }

    /**
     * 启动当前Activity的入口函数
     *
     * @param context 上下文实例
     * @param type    当前type值
     */
    public static void start(Context context, int type) {
        // The value is stored under "type", the key that initView reads with a default of 1.
        context.startActivity(new Intent(context, StudentListActivity.class).putExtra("type", type));
    }
}
