/*
 * Shows the report that the activity's intent carries under "CreditIquiry" by handing it to the
 * Listener after setting the title. This presenter makes no request, so finishCalls in destroy
 * finds nothing queued.
 */
package com.dorbetro.xiaoanhua.presenter;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;

import com.dorbetro.xiaoanhua.entity.CreditIquiryEntity;

/**
 * 描述: 征信报告，展示CreditIquiryDetailActivity.open传入的报告
 */
public class CreditIquiryDetailPresenter extends BasePresenter {

    private Listener listener;

    public CreditIquiryDetailPresenter(AppCompatActivity activity) {
        super(activity);
        listener = (Listener) activity;
    }

    @Override
    public void init() {
        listener.setToolbar("征信报告");
        Intent intent = getActivity().getIntent();
        if (intent != null) {
            // The cast expects a CreditIquiryEntity.list. A missing extra gives null, and setView
            // is then skipped, leaving only the title.
            CreditIquiryEntity.list entity = (CreditIquiryEntity.list) intent.getSerializableExtra("CreditIquiry");
            if (entity != null) {
                listener.setView(entity);
            }
        }
    }

    @Override
    public void destroy() {
        finishCalls();
        listener = null;
    }

    public interface Listener {
        void setToolbar(String name);

        void setView(CreditIquiryEntity.list entity);
    }
}
