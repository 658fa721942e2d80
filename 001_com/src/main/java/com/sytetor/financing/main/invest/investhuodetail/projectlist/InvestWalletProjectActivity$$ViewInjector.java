/*
 * Binds the three views that InvestWalletProjectActivity marks with @InjectView. inject looks up
 * each id in the source, casts the view to the field's type and stores it on the target; reset
 * nulls the same three fields.
 */
package com.sytetor.financing.main.invest.investhuodetail.projectlist;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.sytetor.financing.R;

public class InvestWalletProjectActivity$$ViewInjector<T extends InvestWalletProjectActivity>
        implements ButterKnife.Injector<T> {

    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field description when an id is missing, so the
        // activity's layout must contain all three ids.
        view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshWidget'");
        target.mSwipeRefreshWidget = (SwipeRefreshLayout) finder.castView(view, R.id.swipeRefreshLayout, "field 'mSwipeRefreshWidget'");
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
        target.mRecyclerView = (RecyclerView) finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.ll_invest_up, "field 'll_invest_up'");
        target.ll_invest_up = (LinearLayout) finder.castView(view, R.id.ll_invest_up, "field 'll_invest_up'");
    }

    @Override
    public void reset(T target) {
        // Clears exactly the fields that inject set, so the activity holds no views after reset.
        target.mSwipeRefreshWidget = null;
        target.mRecyclerView = null;
        target.ll_invest_up = null;
    }
}
