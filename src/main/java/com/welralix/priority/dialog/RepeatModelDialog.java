/*
 * Presents six fixed repeat modes in a bottom-anchored dialog and broadcasts the one the user
 * picks. The RecyclerView adapter calls onRepeatModelSelect with a row position. That position is
 * turned into the row's code and name, posted on the default EventBus as a
 * RepeatModelSelectedEvent, and then the dialog is dismissed. defaultClick marks the row for a
 * given code after a one-second delay, sleeping on a pool thread and then touching the adapter on
 * the main thread.
 */
package com.welralix.priority.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welralix.priority.R;
import com.welralix.priority.adapter.RepeatModelAdapter;
import com.welralix.priority.event.RepeatModelSelectedEvent;
import com.welralix.priority.listener.OnRepeatModelSelectListener;
import com.welralix.priority.model.RepeatModel;
import com.welralix.priority.utils.ScreenUtils;
import com.welralix.priority.utils.ThreadPoolUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class RepeatModelDialog extends Dialog implements OnRepeatModelSelectListener {

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    private RepeatModelAdapter adapter;
    /**
     * List order fixes the positions: codes 1 to 6 sit at positions 0 to 5.
     */
    private List<RepeatModel> list = new ArrayList<>();
    /**
     * A single event instance is reused, and each selection overwrites its code and name before
     * posting it.
     */
    private RepeatModelSelectedEvent event = new RepeatModelSelectedEvent();

    public RepeatModelDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_repeat_dialog);
        ButterKnife.bind(this);

        initParams();
        init();
    }

    private void initParams() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // The width is 92% of the screen width, truncated by the int cast.
        lp.width = (int) (ScreenUtils.getInstance().getScreenWidth(getContext()) * 0.92);
        getWindow().setAttributes(lp);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setWindowAnimations(R.style.BottomDialogAnimation);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    private void init() {
        // Each code is its position plus one, so code 4 sits at position 3.
        list.add(new RepeatModel("不重复", 1));
        list.add(new RepeatModel("每天", 2));
        list.add(new RepeatModel("法定工作日", 3));
        list.add(new RepeatModel("每周", 4));
        list.add(new RepeatModel("每月", 5));
        list.add(new RepeatModel("每年", 6));

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler_view.setLayoutManager(layoutManager);
        adapter = new RepeatModelAdapter(getContext());
        recycler_view.setAdapter(adapter);
        adapter.setList(list);
        // Registers this dialog as the adapter's selection callback.
        adapter.setOnRepeatModelSelectListener(this);
    }

    /**
     * Scans the whole list. The last match wins, and an unknown code falls back to position 0, the
     * first row. For example, modelCode 5 gives position 4.
     */
    public void defaultClick(int modelCode) {
        int position = 0;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getModelCode() == modelCode) {
                position = i;
            }
        }
        final int finalPosition = position;
        ThreadPoolUtils.getInstance().getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // The sleep runs on a pool thread so the main thread is not blocked. The catch
                    // also absorbs an interrupt during the sleep.
                    Thread.sleep(1 * 1000);
                    // adapter.defaultClick updates views, so it is posted to the main looper.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            adapter.defaultClick(finalPosition);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onRepeatModelSelect(int position) {
        // position indexes the list directly, so it must be between 0 and 5.
        event.setModelCode(list.get(position).getModelCode());
        event.setModelName(list.get(position).getRepeatModel());
        EventBus.getDefault().post(event);
        dismiss();
    }
}
