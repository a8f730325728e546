/*
 * Plain Dialog whose content view is inflated from a layout resource in the constructor, so
 * getContentView can be used to reach child views before the dialog is shown. show and dismiss
 * swallow exceptions thrown by the framework. A failed show is logged only when
 * GlobalSwitch.isEnabled() returns true. stopped turns true once onStop runs and is not reset
 * here.
 */
package com.syvetor.business.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.syvetor.business.R;
import com.syvetor.vipgift.StringDecoder;

import com.syvetor.business.utils.DebugLog;
import unnamed.GlobalSwitch;

/**
 * 普通对话框，内部可以自定义内容View
 */
public class BaseDialog extends Dialog {
	protected View contentView;
	private int layoutResId;
	private boolean stopped;

	public BaseDialog(Activity activity, int layoutResId) {
		this(activity, R.style.customDialog, layoutResId);
	}

	public BaseDialog(Activity activity, int theme, int layoutResId) {
		super(activity, theme);
		this.layoutResId = layoutResId;
		// Inflated with a null parent, so the root's layout_ attributes are not applied;
		// setContentView in onCreate gives it default window layout.
		contentView = LayoutInflater.from(getContext()).inflate(this.layoutResId, null);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(contentView);
	}
	
	protected boolean isStopped() {
		return stopped;
	}
	@Override
	protected void onStop() {
		// Set before super.onStop so isStopped already reports true to anything the stop triggers.
		this.stopped = true;
		super.onStop();
	}
	public View getContentView() {
		return contentView;
	}
	@Override
	public void dismiss() {
		try {
			super.dismiss();
		} catch (Exception e) { }
	}
	@Override
	public void show() {
		try {
			super.show();
		} catch (Exception e) {
			if (GlobalSwitch.isEnabled()) {
				DebugLog.log(StringDecoder.decode(new byte[]{}, new byte[]{}), e.getMessage());
			}
		}
	}
}
