/*
 * Shows the strings of jubao_array as a single-choice grid in a NiftyDialogBuilder dialog with two
 * buttons. Picking a cell moves the adapter's check position. The second button sends analysisId,
 * the checked string and type to OnJubaoListener. These values are read at click time, so the
 * setters only need to run before that click. Each showSelectDialog call inflates a new view and
 * adapter, and both buttons dismiss the dialog and clear the builder.
 */
package com.ixleto.common.widget.customdialog;

import android.content.Context;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.ixleto.common.R;
import com.ixleto.common.ui.adapter.analysis.JubaoGridAapter;
import com.ixleto.common.utils.ColorUtils;
import com.ixleto.common.widget.dialog.Effectstype;
import com.ixleto.common.widget.dialog.NiftyDialogBuilder;

public class JubaoDialog {
	
	/**
	 * These constants are only offered to callers; setType stores any int, and the value is passed
	 * to the listener unchanged.
	 */
	public static final int TYPE_ANALYSIS=0;
	public static final int TYPE_COMMENT=1;
	private Context activity;

	public JubaoDialog(Context activity) {
		this.activity = activity;
		// The array is loaded once and is shared by the grid adapter and the confirm lookup, so a
		// grid position indexes the same string.
		jubaoArray = activity.getResources().getStringArray(R.array.jubao_array);
	}

	NiftyDialogBuilder mDialogBuilder;
	TextView tv_title;
	String[] jubaoArray;
	GridView gv_jubao_choice;
	TextView tv_cancel,tv_sure;
	JubaoGridAapter aapter;
	private int type;
	private String analysisId;
	private OnJubaoListener jubaoListener;

	public void showSelectDialog() {
		View customView = LayoutInflater.from(activity).inflate(R.layout.dialog_show_jubao, null, false);
		tv_title = (TextView) customView.findViewById(R.id.tv_title);
		// The title is made bold by setting fake bold on its paint instead of using a bold
		// typeface.
		TextPaint tp = tv_title.getPaint(); 
		tp.setFakeBoldText(true);
		gv_jubao_choice = (GridView) customView.findViewById(R.id.gv_jubao_choice);
		
		setJubaoGridviewData(activity);
		
		
		Effectstype effect = Effectstype.RotateBottom;
		mDialogBuilder = NiftyDialogBuilder.getInstance(activity, 1);
		mDialogBuilder.withTitle(null).withMessage(null).isCancelableOnTouchOutside(true).withDuration(400)
		.withEffect(effect).setCustomView(customView, activity).withButton1Text("取消").withButton1TextColor(ColorUtils.getColorFromValueXml(activity, R.color.dialog_sure_color)).withButton2Text("确认").withButton2TextColor(ColorUtils.getColorFromValueXml(activity, R.color.dialog_sure_color))
		.setButton1Click(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				mDialogBuilder.dismiss();
				mDialogBuilder = null;
			}
		}).setButton2Click(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				mDialogBuilder.dismiss();
				mDialogBuilder = null;
				// The checked position indexes jubaoArray, so after a tap on the third cell the
				// position is 2 and jubaoArray[2] is sent. The listener call reads only fields, so
				// clearing the builder first is harmless.
				jubao(analysisId, jubaoArray[aapter.getCheckPosition()]);
			}
		}).show(true, 2);
	}

	private void setJubaoGridviewData(Context context) {
		aapter = new JubaoGridAapter(context, jubaoArray);
		gv_jubao_choice.setAdapter(aapter);
		gv_jubao_choice.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Redrawing happens only when the selection changes; tapping the already checked
				// cell does nothing.
				if(aapter.getCheckPosition()!=position){
					aapter.setCheckPosition(position);
					aapter.notifyDataSetChanged();
				}
			}
		});
	}
	
	public void setType(int type) {
		this.type = type;
	}

	public void setAnalysisId(String analysisId) {
		this.analysisId = analysisId;
	}

	public void setJubaoListener(OnJubaoListener jubaoListener) {
		this.jubaoListener = jubaoListener;
	}

	/**
	 * With no listener set, confirming just closes the dialog.
	 */
	private void jubao(String analysisId,String content){
		if(jubaoListener!=null){
			jubaoListener.jubao(analysisId, content, type);
		}
	}
	
	public interface OnJubaoListener{
		void jubao(String analysisId,String content,int type);
	}
}
