/*
 * Connects a ChatRoomTopPanelFragment's view fields to views found under a source view, and sends
 * taps on six of those views to the fragment's single click(View) method. The constructor looks up
 * each required view by id and casts it to the field's type. For every view that gets a listener,
 * it also keeps the view here so unbind can detach the listener later. unbind is meant to run once
 * after construction: it clears the fragment's fields and the listeners, and a second call throws.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsarex.xiaoErduo.chatroom.R;
import com.torsarex.xiaoErduo.chatroom.weight.MarqueeTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class ChatRoomTopPanelFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound. unbind sets it to null, which is how a repeated unbind is
     * detected.
     */
    private ChatRoomTopPanelFragment target;

    /**
     * These six fields each hold a view that received a click listener in the constructor. They
     * exist only so unbind can remove those listeners.
     */
    private View view2131493015;
    private View view2131493406;
    private View view2131493661;
    private View view2131492949;
    private View view2131493359;
    private View view2131492957;

    @UiThread
    public ChatRoomTopPanelFragment_ViewBinding(final ChatRoomTopPanelFragment target, View
            source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails if the id is missing from the source layout or the view has
        // another type; the quoted text names the field in that error.
        target.chatroomIntroTv = Utils.findRequiredViewAsType(source, R.id
                .chatroomIntroTv, "field 'chatroomIntroTv'", MarqueeTextView.class);
        target.chatroomOnlineTv = Utils.findRequiredViewAsType(source, R.id
                .chatroomOnlineTv, "field 'chatroomOnlineTv'", TextView.class);
        // A view that is both a field and a click target is looked up once as a plain View and
        // then cast, so the field and the listener refer to the same instance.
        view = Utils.findRequiredView(source, R.id.chatRoomIdTv,
                "field 'chatRoomIdTv' and method 'click'");
        target.chatRoomIdTv = Utils.castView(view, R.id.chatRoomIdTv, "field 'chatRoomIdTv'",
                TextView.class);
        view2131493015 = view;
        // DebouncingOnClickListener suppresses rapid repeated taps. Every tap goes to the same
        // click(View), so that method has to tell the views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.more, "field 'more' and method 'click'");
        target.more = Utils.castView(view, R.id.more, "field 'more'", ImageView.class);
        view2131493406 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.share_topPanel,
                "field 'shareTopPanel' and method 'click'");
        target.shareTopPanel = Utils.castView(view, R.id.share_topPanel, "field 'shareTopPanel'",
                ImageView.class);
        view2131493661 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.atten_topPanel,
                "field 'attenTopPanel' and method 'click'");
        target.attenTopPanel = Utils.castView(view, R.id.atten_topPanel, "field 'attenTopPanel'",
                ImageView.class);
        view2131492949 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        target.civHead = Utils.findRequiredViewAsType(source, R.id.civHead, "field " +
                "'civHead'", CircleImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_notice, "field 'mLlNotice' and method 'click'");
        // castView throws unless the view with id ll_notice is an ImageView in the layout.
        target.mLlNotice = Utils.castView(view, R.id.ll_notice, "field 'mLlNotice'", ImageView.class);
        view2131493359 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        target.rl_rank = Utils.findRequiredViewAsType(source, R.id.rl_rank,
                "field 'rl_rank'", RelativeLayout.class);
        target.bhbrecycler = Utils.findRequiredViewAsType(source, R.id.bhbrecycler,
                "field 'bhbrecycler'", RecyclerView.class);
        // backBtn has no field on the fragment; only its listener is bound, so this binding class
        // is the only place that holds it.
        view = Utils.findRequiredView(source, R.id.backBtn, "method 'click'");
        view2131492957 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local before the field is nulled, so its fields can still be
        // cleared after the binding is marked as cleared.
        ChatRoomTopPanelFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.chatroomIntroTv = null;
        target.chatroomOnlineTv = null;
        target.chatRoomIdTv = null;
        target.more = null;
        target.shareTopPanel = null;
        target.attenTopPanel = null;
        target.civHead = null;
        target.mLlNotice = null;
        target.rl_rank = null;
        target.bhbrecycler = null;

        // These views are never null at this point: the constructor either sets all six or throws
        // before the binding exists.
        view2131493015.setOnClickListener(null);
        view2131493015 = null;
        view2131493406.setOnClickListener(null);
        view2131493406 = null;
        view2131493661.setOnClickListener(null);
        view2131493661 = null;
        view2131492949.setOnClickListener(null);
        view2131492949 = null;
        view2131493359.setOnClickListener(null);
        view2131493359 = null;
        view2131492957.setOnClickListener(null);
        view2131492957 = null;
    }
}
