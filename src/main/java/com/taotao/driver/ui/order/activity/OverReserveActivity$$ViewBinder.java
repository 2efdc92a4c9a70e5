/*
 * Binds OverReserveActivity's views for ButterKnife. bind looks up each required view in source
 * through the Finder, casts the matching ones into the activity's fields, and attaches debouncing
 * click listeners that all forward to the single target.onClick. unbind nulls the nine fields
 * again. The back button, subtitle, jump_money and jump_evaluate views get only a listener and no
 * field, so unbind has nothing to clear for them. bind has to run before the activity reads any of
 * these fields.
 */
package com.taotao.driver.ui.order.activity;

import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.taotao.driver.R;

import www.linwg.org.lib.LCardView;

public class OverReserveActivity$$ViewBinder<T extends com.taotao.driver.ui.order.activity.OverReserveActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source){
        // findRequiredView does not hand back a missing view; the description string is what
        // ButterKnife puts in its error when the id is absent from source.
        View view = finder.findRequiredView(source, R.id.tv_money,"field 'tv_money' and method 'onClick'");
        target.tv_money = finder.castView(view, R.id.tv_money,"field 'tv_money'");
        // ButterKnife's DebouncingOnClickListener suppresses a rapid repeat click, so a double tap
        // on this view reaches target.onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener(){

            public void doClick(View p0){ 
                // Every listener in this binder passes the clicked view to the same onClick, which
                // then switches on the view id.
                target.onClick(p0);
            }
        });
        // tv_maintitle is cast into its field but gets no listener, because onClick does not
        // handle it.
        target.tv_maintitle = finder.castView(finder.findRequiredView(source, R.id.tv_maintitle,"field 'tv_maintitle'"),R.id.tv_maintitle,"field 'tv_maintitle'" );
        // The local view is reused for each view that needs both a field and a listener. This
        // makes sure the listener goes on the same instance that was cast into the field.
        view = finder.findRequiredView(source, R.id.toolbar_right_tv,"field 'toolbar_right_tv' and method 'onClick'");
        target.toolbar_right_tv = finder.castView(view,R.id.toolbar_right_tv,"field 'toolbar_right_tv'" );
        view.setOnClickListener(new DebouncingOnClickListener(){

            public void doClick(View p0){ 
                target.onClick(p0);
            }
        });
        target.nestedScrollView = finder.castView(finder.findRequiredView(source, R.id.nestedScrollView,"field 'nestedScrollView'"), R.id.nestedScrollView,"field 'nestedScrollView'");
        target.swipeLayout = finder.castView(finder.findRequiredView(source, R.id.swipeLayout,"field 'swipeLayout'"), R.id.swipeLayout,"field 'swipeLayout'");
        target.btn_state = finder.castView(finder.findRequiredView(source, R.id.btn_state,"field 'btn_state'"),R.id.btn_state,"field 'btn_state'" );
        target.tvMobile = finder.castView(finder.findRequiredView(source, R.id.tv_mobile,"field 'tvMobile'"),R.id.tv_mobile,"field 'tvMobile'" );
        view = finder.findRequiredView(source, R.id.lcv_dispearcar,"field 'lcvDispearcar' and method 'onClick'");
        // The cast target is LCardView, so the layout must hold that type under lcv_dispearcar or
        // the cast fails.
        target.lcvDispearcar = finder.castView(view, R.id.lcv_dispearcar,"field 'lcvDispearcar'");
        view.setOnClickListener(new DebouncingOnClickListener(){

            public void doClick(View p0){ 
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_receive,"field 'btn_receive' and method 'onClick'");
        target.btn_receive = finder.castView(view, R.id.btn_receive,"field 'btn_receive'");
        view.setOnClickListener(new DebouncingOnClickListener(){

            public void doClick(View p0){ 
                target.onClick(p0);
            }
        });
        ((View) finder.findRequiredView(source, R.id.toolbar_back_btn,"method 'onClick'")).setOnClickListener(new DebouncingOnClickListener(){

            // toolbar_back_btn is found only for its click, so it is never stored and never
            // cleared in unbind.
            public void doClick(View p0){ 
                target.onClick(p0);
            }
        });
        ((View) finder.findRequiredView(source, R.id.tv_subtitle,"method 'onClick'")).setOnClickListener(new DebouncingOnClickListener(){

            public void doClick(View p0){ 
                target.onClick(p0);
            }
        });
        ((View) finder.findRequiredView(source, R.id.jump_money,"method 'onClick'")).setOnClickListener(new DebouncingOnClickListener(){

            public void doClick(View p0){ 
                target.onClick(p0);
            }
        });
        ((View) finder.findRequiredView(source, R.id.jump_evaluate,"method 'onClick'")).setOnClickListener(new DebouncingOnClickListener(){

            public void doClick(View p0){ 
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target){
        // Only the nine stored fields are nulled here. The listeners set in bind stay attached to
        // their views.
        target.tv_money = null;
        target.tv_maintitle = null;
        target.toolbar_right_tv = null;
        target.nestedScrollView = null;
        target.swipeLayout = null;
        target.btn_state = null;
        target.tvMobile = null;
        target.lcvDispearcar = null;
        target.btn_receive = null;
    }

}
