/*
 * Reads the loan product stored under "LoanEntity" in the activity's intent, then sends its name
 * to the toolbar and the whole product to the view, both through the activity as Listener.
 */
package com.dorbetro.xiaoanhua.presenter;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;

import com.dorbetro.xiaoanhua.entity.LoanEntity;

/**
 * 描述: 贷款申请，展示LoanApplyActivity.open传入的产品
 */
public class LoanApplyPresenter extends BasePresenter {

    private Listener listener;

    public LoanApplyPresenter(AppCompatActivity activity) {
        super(activity);
        // The activity must implement Listener, or this cast throws ClassCastException at
        // construction.
        listener = (Listener) activity;
    }

    @Override
    public void init() {
        Intent intent = getActivity().getIntent();
        if (intent != null) {
            LoanEntity.list entity = (LoanEntity.list) intent.getSerializableExtra("LoanEntity");
            // With no intent or no extra, nothing is shown.
            if (entity != null) {
                listener.setToolbar(entity.getName());
                listener.onView(entity);
            }
        }
    }

    @Override
    public void destroy() {
        finishCalls();
        listener = null;
    }

    public interface Listener {
        void setToolbar(String title);

        void onToast(String content);

        void onView(LoanEntity.list entity);
    }
}
