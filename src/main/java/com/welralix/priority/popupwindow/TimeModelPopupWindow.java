/*
 * Shows a popup that lists the four display modes (day, week, month and year) in a vertical
 * RecyclerView and reports the one the user picks. The adapter calls back into onTimeModel, which
 * stores the chosen mode code in one shared HomeTimeModelEvent, posts it on the default EventBus
 * and closes the popup. Each dismiss also puts the host activity's window alpha back to fully
 * opaque.
 */
package com.welralix.priority.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welralix.priority.R;
import com.welralix.priority.adapter.TimeModelAdapter;
import com.welralix.priority.event.HomeTimeModelEvent;
import com.welralix.priority.listener.OnTimeModelListener;
import com.welralix.priority.model.TimeModel;
import com.welralix.priority.utils.ConstantUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @description: 选择显示模式
 */
public class TimeModelPopupWindow extends PopupWindow implements OnTimeModelListener {
    private Context context;
    private RecyclerView recycler_view;

    private HomeTimeModelEvent event;
    private List<TimeModel> list;
    private TimeModelAdapter adapter;//显示模式适配器

    public TimeModelPopupWindow(Context context) {
        super(context);
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.popupwindow_time_model, null);
        recycler_view = view.findViewById(R.id.recycler_view);
        // The list must be filled before setContentView, and initParams must run after it, because
        // initParams calls getContentView(), which would still be null earlier.
        initView();
        setContentView(view);//设置视图
        initParams();
    }

    private void initView() {
        // One event object is created here and reused for every selection, so subscribers receive
        // the same instance each time.
        event = new HomeTimeModelEvent();
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recycler_view.setLayoutManager(layoutManager);
        adapter = new TimeModelAdapter(context);
        adapter.setOnTimeModelListener(this);
        recycler_view.setAdapter(adapter);

        list = new ArrayList<>();
        list.add(new TimeModel(ConstantUtils.TIME_MODEL_DAY, "日", "day"));
        list.add(new TimeModel(ConstantUtils.TIME_MODEL_WEEK, "周", "week"));
        list.add(new TimeModel(ConstantUtils.TIME_MODEL_MONTH, "月", "month"));
        list.add(new TimeModel(ConstantUtils.TIME_MODEL_YEAR, "年", "year"));
        // Day is always shown as selected when the popup opens, whatever mode is currently active
        // elsewhere.
        list.get(0).setSelected(true);
        adapter.setList(list);
    }

    private void initParams() {
        setFocusable(true);//允许弹框获取焦点
        // A background, even one with no bitmap, is set together with outside touchability so that
        // taps outside the popup can close it.
        setBackgroundDrawable(new BitmapDrawable(context.getResources(), (Bitmap) null));//设置背景图
        setOutsideTouchable(true);//允许区域外点击关闭

        setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //区域外不能点击，区域内可以点击
                if (!isOutsideTouchable()) {//已经设置OutsideTouchable为true时，区域外也能拦截到点击事件
                    View contentView = getContentView();
                    if (contentView != null) {
                        contentView.dispatchTouchEvent(event);
                    }
                }
                // With outside touch enabled, the forwarding above is skipped and this returns
                // true && false = false, so the popup handles the touch normally.
                return isFocusable() && !isOutsideTouchable();//这一句事件返回true的时候不会触发图层的onTouchEvent事件
            }
        });
        //响应返回键
        getContentView().setFocusableInTouchMode(true);
        getContentView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Returning false leaves every key, back included, to default handling.
                return false;
            }
        });
        //需要输入法，并调整窗口大小
        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    /**
     * 设置背景的透明度
     *
     * @param bgAlpha
     */
    private void backgroundAlpha(float bgAlpha) {
        // The context passed to the constructor must be an Activity, or this cast fails.
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        lp.alpha = bgAlpha;
        ((Activity) context).getWindow().setAttributes(lp);
    }

    @Override
    public void dismiss() {
        // Alpha is reset here so both outside-tap closes and selections restore the dimmed window.
        backgroundAlpha(1f);
        super.dismiss();
    }

    @Override
    public void onTimeModel(int time_model) {
        event.setTime_model(time_model);
        EventBus.getDefault().post(event);
        dismiss();
    }
}
