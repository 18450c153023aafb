/*
 * Binds the activity_chart layout to typed final fields. The layout is a ConstraintLayout root
 * with a title bar, two LineChart views, a RadioGroup with day, month and year buttons, and paired
 * title, total, unit and hint text views. Callers either inflate through one of two overloads or
 * bind an existing view, and both paths end in bind. bind looks up seventeen children in a fixed
 * order. The binding exists only when every lookup returns a view, so every public field is
 * non-null once it is built; otherwise a NullPointerException names the first missing ID.
 */
package com.obmevia.yoga.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obmevia.yoga.R;
import com.github.mikephil.charting.charts.LineChart;
import com.hjq.bar.TitleBar;

public final class ActivityChartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clChart2;

  @NonNull
  public final LineChart lineChart1;

  @NonNull
  public final LineChart lineChart2;

  /**
   * The group and the three buttons below are each found by their own ID, searched from the root,
   * so the binding does not tie the buttons to this group.
   */
  @NonNull
  public final RadioGroup rbDate;

  @NonNull
  public final RadioButton rbDay;

  @NonNull
  public final RadioButton rbMon;

  @NonNull
  public final RadioButton rbYear;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvHint1;

  @NonNull
  public final TextView tvHint2;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final TextView tvTotalMoney1;

  @NonNull
  public final TextView tvTotalMoney2;

  @NonNull
  public final TextView tvUnit1;

  @NonNull
  public final TextView tvUnit2;

  private ActivityChartBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clChart2, @NonNull LineChart lineChart1,
      @NonNull LineChart lineChart2, @NonNull RadioGroup rbDate, @NonNull RadioButton rbDay,
      @NonNull RadioButton rbMon, @NonNull RadioButton rbYear, @NonNull TitleBar titleBar,
      @NonNull TextView tvHint1, @NonNull TextView tvHint2, @NonNull TextView tvTime,
      @NonNull TextView tvTitle1, @NonNull TextView tvTitle2, @NonNull TextView tvTotalMoney1,
      @NonNull TextView tvTotalMoney2, @NonNull TextView tvUnit1, @NonNull TextView tvUnit2) {
    this.rootView = rootView;
    this.clChart2 = clChart2;
    this.lineChart1 = lineChart1;
    this.lineChart2 = lineChart2;
    this.rbDate = rbDate;
    this.rbDay = rbDay;
    this.rbMon = rbMon;
    this.rbYear = rbYear;
    this.titleBar = titleBar;
    this.tvHint1 = tvHint1;
    this.tvHint2 = tvHint2;
    this.tvTime = tvTime;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.tvTotalMoney1 = tvTotalMoney1;
    this.tvTotalMoney2 = tvTotalMoney2;
    this.tvUnit1 = tvUnit1;
    this.tvUnit2 = tvUnit2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChartBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form passes a null parent and no attachment, so the root gets layout params
    // only when some caller adds it to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout's own root. The manual addView
    // below runs only when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChartBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Each step sets id before searching, so the break leaves it at the failing view. For example,
    // if rb_mon is absent, cl_chart2 through rb_day have been found, the error names rb_mon, and
    // rb_year and every later ID are never searched.
    missingId: {
      id = R.id.cl_chart2;
      ConstraintLayout clChart2 = ViewBindings.findChildViewById(rootView, id);
      if (clChart2 == null) {
        break missingId;
      }

      id = R.id.lineChart1;
      LineChart lineChart1 = ViewBindings.findChildViewById(rootView, id);
      if (lineChart1 == null) {
        break missingId;
      }

      id = R.id.lineChart2;
      LineChart lineChart2 = ViewBindings.findChildViewById(rootView, id);
      if (lineChart2 == null) {
        break missingId;
      }

      id = R.id.rb_date;
      RadioGroup rbDate = ViewBindings.findChildViewById(rootView, id);
      if (rbDate == null) {
        break missingId;
      }

      id = R.id.rb_day;
      RadioButton rbDay = ViewBindings.findChildViewById(rootView, id);
      if (rbDay == null) {
        break missingId;
      }

      id = R.id.rb_mon;
      RadioButton rbMon = ViewBindings.findChildViewById(rootView, id);
      if (rbMon == null) {
        break missingId;
      }

      id = R.id.rb_year;
      RadioButton rbYear = ViewBindings.findChildViewById(rootView, id);
      if (rbYear == null) {
        break missingId;
      }

      // The order of these checks matters only when several views are absent: the one earliest in
      // this sequence is the one reported.
      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_hint1;
      TextView tvHint1 = ViewBindings.findChildViewById(rootView, id);
      if (tvHint1 == null) {
        break missingId;
      }

      id = R.id.tv_hint2;
      TextView tvHint2 = ViewBindings.findChildViewById(rootView, id);
      if (tvHint2 == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_title2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_total_money1;
      TextView tvTotalMoney1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalMoney1 == null) {
        break missingId;
      }

      id = R.id.tv_total_money2;
      TextView tvTotalMoney2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalMoney2 == null) {
        break missingId;
      }

      id = R.id.tv_unit1;
      TextView tvUnit1 = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit1 == null) {
        break missingId;
      }

      id = R.id.tv_unit2;
      TextView tvUnit2 = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit2 == null) {
        break missingId;
      }

      // The cast requires the bound view to be a ConstraintLayout; any other root type throws
      // ClassCastException after all seventeen lookups succeed.
      return new ActivityChartBinding((ConstraintLayout) rootView, clChart2, lineChart1, lineChart2,
          rbDate, rbDay, rbMon, rbYear, titleBar, tvHint1, tvHint2, tvTime, tvTitle1, tvTitle2,
          tvTotalMoney1, tvTotalMoney2, tvUnit1, tvUnit2);
    }
    // getResourceName converts the failing int ID into its package:id/name string, which is
    // appended to the fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
